/*
 * Holds a subscription's status, URL and customer id as strings, all set together by the one
 * constructor and publicly writable afterwards.
 */
package com.jaldador.model;

public class MembershipSubscription {
    public String status;
    public String stripe_url;
    public String customer_id;

    public MembershipSubscription(String status, String stripe_url, String customer_id) {
        this.status = status;
        this.stripe_url = stripe_url;
        this.customer_id = customer_id;
    }
}
