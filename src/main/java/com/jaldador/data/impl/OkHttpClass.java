/*
 * Sends JSON POST and plain GET requests to backend addresses and builds the JSON bodies that
 * those POST calls carry. post and get both pass the address through route, which may move it onto
 * another base, and then return the response text or null. The builders write every field as a
 * quoted JSON string, putting text values through escape, so a caller passes a builder's result
 * straight to post.
 */
package com.jaldador.data.impl;

import android.util.Log;

import org.json.JSONObject;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class OkHttpClass {

    private static final String LOG_TAG = "OkHttpClass";
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    public String post(String addr, String json) {
        // post json data to backend server endpoint
        RequestBody body = RequestBody.create(json, JSON);
        // route runs before the try, so an addr that cannot be parsed as an HTTP URL throws
        // IllegalArgumentException to the caller instead of returning null.
        Request request = new Request.Builder()
                .url(route(addr))
                .post(body)
                .build();
        // Each call builds a fresh client with its own connection pool and 60-second connect, read
        // and write limits.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(60, TimeUnit.SECONDS);
        builder.readTimeout(60, TimeUnit.SECONDS);
        builder.writeTimeout(60, TimeUnit.SECONDS);
        OkHttpClient client = builder.build();
        try {
            // execute blocks the calling thread until the response arrives or a limit expires. The
            // body text is returned whatever the HTTP status, so an error page comes back just
            // like a success; try-with-resources closes the body after reading.
            try (ResponseBody responseBody = client.newCall(request).execute().body()) {
                if (responseBody == null) return null;
                return responseBody.string();
            }
        } catch (Exception e) {
            // Network failures, timeouts and Android's exception for network calls on the main
            // thread all end here as a log line and a null result.
            Log.i(LOG_TAG, e.toString());
            return null;
        }
    }

    /**
     * The setting that points the app at another backend: when the system property jaldador.api
     * is set (for example http://127.0.0.1:8080), the request goes to that base with the path and
     * query of addr; unset, addr is used as written. It is read at each request.
     */
    private static String route(String addr) {
        String base = System.getProperty("jaldador.api");
        if (base == null || base.isEmpty()) return addr;
        HttpUrl url = HttpUrl.get(addr);
        String query = url.encodedQuery();
        return base + url.encodedPath() + (query == null ? "" : "?" + query);
    }

    public String get(String addr) {
        // fetch data from backend server endpoint
        Request request = new Request.Builder()
                .url(route(addr))
                .get()
                .build();
        // Built per call exactly as in post, so no connections are reused between requests.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(60, TimeUnit.SECONDS);
        builder.readTimeout(60, TimeUnit.SECONDS);
        builder.writeTimeout(60, TimeUnit.SECONDS);
        OkHttpClient client = builder.build();
        try {
            try (ResponseBody responseBody = client.newCall(request).execute().body()) {
                if (responseBody == null) return null;
                return responseBody.string();
            }
        } catch (Exception e) {
            Log.i(LOG_TAG, e.toString());
            return null;
        }
    }

    // escapes a value for use inside a JSON string literal; null stays "null"
    private static String escape(String value) {
        if (value == null) return "null";
        // quote adds surrounding quotes and escapes the content, and substring strips those
        // quotes: a"b becomes "a\"b", then a\"b.
        String quoted = JSONObject.quote(value);
        return quoted.substring(1, quoted.length() - 1);
    }

    /**
     * Produces {"email":"…", "password":"…"}; a null argument becomes the text "null" inside
     * quotes, not a JSON null.
     */
    public String requestJson(String email, String password) {
        return "" +
                "{" +
                "\"email\":" +  "\"" + escape(email) + "\", " +
                "\"password\":" +  "\"" + escape(password) + "\"" +
                "}";
    }

    public String requestPartners(String email, String password, String limit) {
        return "" +
                "{" +
                "\"email\":" +  "\"" + escape(email) + "\", " +
                "\"password\":" +  "\"" + escape(password) + "\", " +
                "\"limit\":" +  "\"" + escape(limit) + "\"" +
                "}";
    }

    public String updateAccountJson(String email, String password, String displayName, String newEmail, String phone, String address, String postcode, String city, String state, String country) {
        return "" +
                "{" +
                "\"email\":" +  "\"" + escape(email) + "\", " +
                "\"password\":" +  "\"" + escape(password) + "\", " +
                "\"displayName\":" +  "\"" + escape(displayName) + "\", " +
                "\"newEmail\":" +  "\"" + escape(newEmail) + "\", " +
                "\"phone\":" +  "\"" + escape(phone) + "\", " +
                "\"address\":" +  "\"" + escape(address) + "\", " +
                "\"postcode\":" +  "\"" + escape(postcode) + "\", " +
                "\"city\":" +  "\"" + escape(city) + "\", " +
                "\"state\":" +  "\"" + escape(state) + "\", " +
                "\"country\":" +  "\"" + escape(country) + "\"" +
                "}";
    }

    public String updatePasswordJson(String email, String password, String newPassword) {
        return "" +
                "{" +
                "\"email\":" +  "\"" + escape(email) + "\", " +
                "\"password\":" +  "\"" + escape(password) + "\", " +
                "\"newPassword\":" +  "\"" + escape(newPassword) + "\"" +
                "}";
    }

    public String stripeSessionJson(String email, String password, String customerId) {
        return "" +
                "{" +
                "\"email\":" +  "\"" + escape(email) + "\", " +
                "\"password\":" +  "\"" + escape(password) + "\", " +
                "\"customer_id\":" +  "\"" + escape(customerId) + "\"" +
                "}";
    }

    public String overdueInvoicePaymentJson(String email, String password, String invoiceId) {
        return "" +
                "{" +
                "\"email\":" +  "\"" + escape(email) + "\", " +
                "\"password\":" +  "\"" + escape(password) + "\", " +
                "\"invoice_id\":" +  "\"" + escape(invoiceId) + "\"" +
                "}";
    }
    /**
     * The space before the subscription_id value is only whitespace and keeps the JSON valid.
     */
    public String UpdatePlanJson(String email, String password, String plan, String subID) {
        return "" +
                "{" +
                "\"email\":" +  "\"" + escape(email) + "\", " +
                "\"password\":" +  "\"" + escape(password) + "\", " +
                "\"plan_id\":" +  "\"" + escape(plan) + "\", " +
                "\"subscription_id\":" +  " \"" + escape(subID) + "\"" +
                "}";
    }

    /**
     * redeem_amount is concatenated inside quotes without escape, so 3 is sent as the string "3"
     * and null as "null".
     */
    public String redeemJson(String email, String password, String giveawayId, Integer redeem_amount) {
        return "" +
                "{" +
                "\"email\":" +  "\"" + escape(email) + "\", " +
                "\"password\":" +  "\"" + escape(password) + "\", " +
                "\"id\":" +  "\"" + escape(giveawayId) + "\", " +
                "\"number\":" +  "\"" + redeem_amount + "\"" +
                "}";
    }

}
