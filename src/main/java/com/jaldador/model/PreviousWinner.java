/*
 * Holds one previous winner's text fields; the constructor sets ID and the rest start as empty
 * strings.
 */
package com.jaldador.model;

public class PreviousWinner {
    public String ID = "";
    public String title = "";
    public String description = "";
    public String image = "";
    public String link = "";
    public String created = "";

    public PreviousWinner(String ID) {
        this.ID = ID;
    }
}
