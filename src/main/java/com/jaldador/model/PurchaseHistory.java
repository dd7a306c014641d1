/*
 * Holds one purchase record; only ID is set, other fields start null.
 */
package com.jaldador.model;

public class PurchaseHistory {
    public String ID;
    public String title;
    public String date;
    public String amount;
    public String status;

    public PurchaseHistory(String ID) {
        this.ID = ID;
    }
}
