/*
 * Holds one giveaway's text fields; the constructor sets only ID, and every other field starts as
 * an empty string.
 */
package com.jaldador.model;

public class Giveaway {
    public String ID = "";
    public String image = "";
    public String thumb = "";
    public String name = "";
    public String status = "";
    public String date = "";
    public String winner = "";
    public String link = "";

    public Giveaway(String ID) {
        this.ID = ID;
    }
}
