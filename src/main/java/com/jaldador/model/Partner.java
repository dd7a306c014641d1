/*
 * Holds one partner's profile and discount data as public fields, and the constructor sets only
 * ID. ID, the three per-tier discount strings and state start as empty strings, tags and
 * categories start as empty lists, and every other field starts null.
 */
package com.jaldador.model;

import java.util.ArrayList;

public class Partner {
    public String ID = "";
    public String title;
    public String content;
    public String logo;
    public String onlineShop;
    public String email;
    public String contact;
    public String facebook;
    public String instagram;
    public String youtube;
    public String website;
    public String country;
    public String location;
    public String delivery;
    public String discount;
    public Integer discount_numeric;
    public String discount_short;
    public String discount_per_entry = "";
    public String discount_per_premium = "";
    public String discount_per_elite = "";
    public ArrayList<String> tags = new ArrayList<>();
    public ArrayList<String> categories = new ArrayList<>();
    public String state = "";

    public Partner(String ID) {
        this.ID = ID;
    }
}
