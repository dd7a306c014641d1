package com.jaldador.model;

public class MemberDraw {
    public Integer id;
    public String title;
    public String image;
    public String price;
    public String details;
    public String make;
    public long timeUntil;
    /** When the draw ends, on the SystemClock.elapsedRealtime() clock, fixed when the reply is read. */
    public long endsAt;
}
