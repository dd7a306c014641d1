/*
 * Holds one FAQ question and answer with an expanded flag that starts false and changes only
 * through setExpanded.
 */
package com.jaldador.model;

public class TokenFAQ {
    public String title;
    public String description;
    public Boolean expanded;

    public TokenFAQ(String title, String description) {
        this.title = title;
        this.description = description;
        this.expanded = false;
    }

    public void setExpanded(Boolean expanded) {
        this.expanded = expanded;
    }
}
