/*
 * Plain holder for a current entry's details, all as public strings, plus a nothingFound flag that
 * starts false.
 */
package com.jaldador.model;

public class CurrentEntry {
    public String entryNumberOnceOff;
    public String entryNumberLoyalty;
    public String entryType;
    public String drawType;
    public String drawDate;
    public String drawLink;
    public String drawName;
    public String packageName;
    public String image;

    public boolean nothingFound = false;
}
