/*
 * Stand-in for the app's backend, whose server cannot be had here. A small HTTP server on the
 * JDK's own com.sun.net.httpserver: it routes on the path (/api/mobile/<endpoint>, whatever host
 * the app named), reads the JSON body that OkHttpClass builds, checks email and password against
 * the users in stubs/backend-data.json, keeps its state in memory for the run and computes each
 * answer from that data and the request. The app is pointed at it with the system property
 * jaldador.api (see OkHttpClass). Run on its own:
 *   mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=com.jaldador.stubs.Backend -Dexec.args=8080
 */
package com.jaldador.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Backend {

    private static final String PREFIX = "/api/mobile/";
    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    /** The whole state of the run, loaded from the data file; writes change it in place. */
    private final JSONObject data;
    private final long startedAt = System.currentTimeMillis();
    private final HttpServer server;
    /** The endpoints called so far, in order. */
    public final List<String> calls = Collections.synchronizedList(new ArrayList<>());

    private Backend(int port) throws IOException, JSONException {
        data = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/backend-data.json")),
                StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the stand-in on the port (0 picks a free one). */
    public static Backend start(int port) throws IOException, JSONException {
        return new Backend(port);
    }

    public static void main(String[] args) throws Exception {
        Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in backend on " + backend.baseUrl()
                + " (run the app with -Djaldador.api=" + backend.baseUrl() + ")");
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The state of the run, for a caller that must see what earlier calls changed. */
    public synchronized JSONObject data() {
        return data;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int at = path.indexOf(PREFIX);
        String endpoint = at < 0 ? path : path.substring(at + PREFIX.length());
        calls.add(endpoint);
        String reply;
        int status = 200;
        try {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JSONObject request = body.trim().isEmpty() ? new JSONObject() : new JSONObject(body);
            synchronized (this) {
                reply = answer(endpoint, request, query(exchange.getRequestURI().getRawQuery()));
            }
            if (reply == null) {
                status = 404;
                reply = "unknown endpoint " + endpoint;
            }
        } catch (JSONException e) {
            status = 400;
            reply = "bad request: " + e.getMessage();
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    /** The user whose email and password the request carries, or null. */
    private JSONObject user(JSONObject request) throws JSONException {
        JSONArray users = data.getJSONArray("users");
        for (int i = 0; i < users.length(); i++) {
            JSONObject user = users.getJSONObject(i);
            if (user.getString("email").equals(request.optString("email", null))
                    && user.getString("password").equals(request.optString("password", null))) {
                return user;
            }
        }
        return null;
    }

    /** The reply to one call, or null for an endpoint it does not know. */
    private String answer(String endpoint, JSONObject request, Map<String, String> query)
            throws JSONException {
        switch (endpoint) {
            case "login":
                return login(request);
            case "get_access":
                return access(request);
            default:
                return null;
        }
    }

    private String login(JSONObject request) throws JSONException {
        JSONObject user = user(request);
        if (user == null) return "login_incorrect";
        JSONObject reply = new JSONObject();
        reply.put("ID", user.getInt("ID"));
        reply.put("user_nicename", user.getString("user_nicename"));
        reply.put("display_name", user.getString("display_name"));
        JSONArray usermeta = new JSONArray();
        JSONObject meta = user.optJSONObject("usermeta");
        if (meta != null) {
            for (java.util.Iterator<String> keys = meta.keys(); keys.hasNext(); ) {
                String key = keys.next();
                usermeta.put(new JSONObject().put("meta_key", key).put("meta_value", meta.getString(key)));
            }
        }
        reply.put("usermeta", usermeta);
        return reply.toString();
    }

    /**
     * The user's access: a Loyalty status, the days left of a once-off access (counted from the
     * start of the run and the clock), or the plain reply its state gives.
     */
    private String access(JSONObject request) throws JSONException {
        JSONObject user = user(request);
        if (user == null) return "login_incorrect";
        Object access = user.get("access");
        if (!(access instanceof JSONObject)) return access.toString();
        JSONObject given = (JSONObject) access;
        JSONObject reply = new JSONObject().put("type", given.getString("type"));
        if (given.getString("type").equals("Loyalty")) {
            reply.put("status", given.getString("status"));
        } else {
            long end = startedAt + given.getLong("days_from_start") * DAY_MS;
            reply.put("days", Math.max(0, (end - System.currentTimeMillis() + DAY_MS - 1) / DAY_MS));
        }
        return reply.toString();
    }
}
