/*
 * Plain record of one token event; amount is boxed, starting null.
 */
package com.jaldador.model;

public class TokenHistory {
    public String date;
    public String event;
    public Integer amount;
}
