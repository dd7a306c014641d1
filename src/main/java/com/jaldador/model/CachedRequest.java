/*
 * Holds one cached page request: its URL, its result text and a long timestamp, all set by the
 * constructor and read through getters.
 */
package com.jaldador.model;

/**
 * Class that contains cached page request
 */
public class CachedRequest {
    String url;
    String result;
    long datetime;

    public CachedRequest(String url, String result, long datetime) {
        this.url = url;
        this.result = result;
        this.datetime = datetime;
    }

    public String getUrl() {
        return url;
    }

    public String getResult() {
        return result;
    }

    public long getDatetime() {
        return datetime;
    }
}
