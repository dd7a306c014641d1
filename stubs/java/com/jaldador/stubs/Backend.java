/*
 * Stand-in for the app's backend, whose server cannot be had here. A small HTTP server on the
 * JDK's own com.sun.net.httpserver: it routes on the path (/api/mobile/<endpoint>, whatever host
 * the app named), reads the JSON body that OkHttpClass builds, checks email and password against
 * the users in stubs/backend-data.json, keeps its state in memory for the run and computes each
 * answer from that data and the request. The app is pointed at it with the system property
 * jaldador.api (see OkHttpClass). Run on its own:
 *   mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=com.jaldador.stubs.Backend -Dexec.arguments=8080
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
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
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
        datesFromOffsets();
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
            case "minidraws":
                return draws();
            case "minidrawswinners":
                return drawWinners();
        }
        JSONObject user = user(request);
        if (user == null) {
            boolean known = KNOWN.contains(endpoint);
            if (!known) return null;
            return endpoint.equals("update_account") || endpoint.equals("update_password")
                    ? "error" : "login_incorrect";
        }
        switch (endpoint) {
            case "login":
                return login(user);
            case "get_access":
                return access(user);
            case "giveaways":
                return giveaways();
            case "previous_winners":
                return data.getJSONArray("previous_winners").toString();
            case "previous_winners_minor":
                return minorWinners();
            case "partners_mobile":
                return partners(user, request);
            case "dashboard-data":
                return new JSONObject().put("user_xp", new JSONObject().put("experience_points", tokens(user)))
                        .put("show_popup", 0).toString();
            case "current_entries_new":
                return entries(user);
            case "current_entries":
                return oldEntries(user);
            case "overdue-invoices":
                return invoices(user);
            case "purchase_history":
                return purchases(user);
            case "create_stripe_session_new":
                return stripeSessions(user);
            case "check-preference":
                return preference(user);
            case "get-membership-plans":
                return new JSONObject().put("plans", data.getJSONArray("plans")).toString();
            case "my-memberships":
                JSONArray memberships = new JSONArray();
                if (user.has("membership")) memberships.put(user.getJSONObject("membership"));
                return new JSONObject().put("memberships", memberships).toString();
            case "gamification-data":
                return gamification(user);
            case "token-history":
                return history(user, query.get("page"));
            case "update_account":
                return updateAccount(user, request);
            case "update_password":
                if (request.optString("newPassword", "").length() < 8) return "error";
                user.put("password", request.getString("newPassword"));
                return "success";
            case "subscribe-preference":
            case "unsubscribe-preference":
                user.put("email_subscribed", endpoint.startsWith("un") ? 0 : 1);
                return preference(user);
            case "create_stripe_session":
                if (customerId(user).isEmpty()) return "error";
                return "https://checkout.example/pay/cs_" + customerId(user) + "_" + (++sessions);
            case "update-membership":
                return updateMembership(user, request);
            case "pay-overdue-invoice":
                return payInvoice(user, request);
            case "daily-checkin":
                return checkIn(user);
            case "redeem-entries":
                return redeem(user, request);
            default:
                return null;
        }
    }

    private static final List<String> KNOWN = java.util.Arrays.asList("login", "get_access", "giveaways",
            "previous_winners", "previous_winners_minor", "partners_mobile", "dashboard-data",
            "current_entries_new", "current_entries", "overdue-invoices", "purchase_history",
            "create_stripe_session_new", "check-preference", "get-membership-plans", "my-memberships",
            "gamification-data", "token-history", "update_account", "update_password", "subscribe-preference",
            "unsubscribe-preference", "create_stripe_session", "update-membership", "pay-overdue-invoice",
            "daily-checkin", "redeem-entries");

    /** Checkout sessions made so far, so each one gets a new address. */
    private int sessions;

    private String login(JSONObject user) throws JSONException {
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
    private String access(JSONObject user) throws JSONException {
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

    private static final String[] META_KEYS = {"mr_logo", "mr_discount", "mr_discount_per", "mr_website",
            "mr_facebook_link", "mr_instagram_link", "mr_youtube_link", "mr_email", "mr_contact", "mr_location",
            "mr_online_shop", "mr_delivery", "mr_state", "mr_country"};

    /** The day the run started; the data's day offsets count back (or forward) from it. */
    private LocalDate startDay() {
        return Instant.ofEpochMilli(startedAt).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    /** Turns the data's day offsets of token history and check-ins into dates of this run. */
    private void datesFromOffsets() throws JSONException {
        JSONArray users = data.getJSONArray("users");
        for (int i = 0; i < users.length(); i++) {
            JSONObject user = users.getJSONObject(i);
            JSONArray given = user.optJSONArray("history");
            JSONArray history = new JSONArray();
            for (int j = 0; given != null && j < given.length(); j++) {
                JSONArray row = given.getJSONArray(j);
                JSONObject entry = new JSONObject().put("date", startDay().minusDays(row.getInt(0)).toString())
                        .put("points", row.getInt(1));
                if (row.length() > 2) entry.put("reason", row.getString(2));
                history.put(entry);
            }
            user.put("history", history);
            given = user.optJSONArray("checkins");
            JSONArray checkins = new JSONArray();
            for (int j = 0; given != null && j < given.length(); j++) {
                checkins.put(startDay().minusDays(given.getInt(j)).toString());
            }
            user.put("checkins", checkins);
        }
    }

    private static JSONArray list(JSONObject object, String key) {
        JSONArray list = object.optJSONArray(key);
        return list == null ? new JSONArray() : list;
    }

    private JSONObject find(String list, String key, String id) throws JSONException {
        JSONArray items = data.getJSONArray(list);
        for (int i = 0; i < items.length(); i++) {
            if (items.getJSONObject(i).getString(key).equals(id)) return items.getJSONObject(i);
        }
        return null;
    }

    private static String customerId(JSONObject user) {
        JSONObject meta = user.optJSONObject("usermeta");
        return meta == null ? "" : meta.optString("stripe_customer_id", "");
    }

    private static String dayText(LocalDate day) {
        return day.format(DateTimeFormatter.ofPattern("EEEE d MMMM yyyy", Locale.ENGLISH));
    }

    private String giveawayDate(JSONObject giveaway) throws JSONException {
        return dayText(startDay().plusDays(giveaway.getInt("draw_in_days")));
    }

    private long drawEnd(JSONObject draw) throws JSONException {
        return startedAt + draw.getLong("ends_in_seconds") * 1000;
    }

    private static JSONObject meta(String key, Object value) throws JSONException {
        return new JSONObject().put("meta_key", key).put("meta_value", value);
    }

    private String giveaways() throws JSONException {
        JSONArray reply = new JSONArray();
        JSONArray giveaways = data.getJSONArray("giveaways");
        for (int i = 0; i < giveaways.length(); i++) {
            JSONObject g = giveaways.getJSONObject(i);
            JSONArray postmeta = new JSONArray().put(meta("giveaway_status", g.getString("status")))
                    .put(meta("giveaway_draw_date", giveawayDate(g)))
                    .put(meta("giveaway_draw_link", g.getString("link")))
                    .put(meta("giveaway_wonby", g.optString("wonby", "")));
            reply.put(new JSONObject().put("ID", g.get("ID")).put("post_title", g.getString("post_title"))
                    .put("image", g.getString("image")).put("thumb", g.getString("thumb")).put("postmeta", postmeta));
        }
        return reply.toString();
    }

    /** The draws that have ended and have a winner in the data, as the winners' rows. */
    private List<JSONObject> endedDraws() throws JSONException {
        List<JSONObject> ended = new ArrayList<>();
        JSONArray draws = data.getJSONArray("draws");
        for (int i = 0; i < draws.length(); i++) {
            JSONObject draw = draws.getJSONObject(i);
            if (drawEnd(draw) <= System.currentTimeMillis() && draw.has("winner")) ended.add(draw);
        }
        return ended;
    }

    private String minorWinners() throws JSONException {
        JSONArray reply = new JSONArray();
        for (JSONObject draw : endedDraws()) {
            JSONObject winner = draw.getJSONObject("winner");
            String end = Instant.ofEpochMilli(drawEnd(draw)).atZone(ZoneId.systemDefault())
                    .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
            reply.put(new JSONObject().put("promotion_id", String.valueOf(draw.getInt("id")))
                    .put("promotion_title", draw.getString("title")).put("winner_createdon", end)
                    .put("winner_image", winner.getString("winner_image")).put("winner_name", winner.getString("winner_name")));
        }
        JSONArray given = data.getJSONArray("minor_winners");
        for (int i = 0; i < given.length(); i++) reply.put(given.get(i));
        return reply.toString();
    }

    /** The members' draws with the time left until each end, counted from the clock. */
    private String draws() throws JSONException {
        JSONArray reply = new JSONArray();
        JSONArray draws = data.getJSONArray("draws");
        for (int i = 0; i < draws.length(); i++) {
            JSONObject draw = draws.getJSONObject(i);
            long left = Math.max(0, drawEnd(draw) - System.currentTimeMillis()) / 1000;
            JSONObject time = new JSONObject().put("years", 0).put("months", 0).put("days", left / 86400)
                    .put("hours", left % 86400 / 3600).put("minutes", left % 3600 / 60).put("seconds", left % 60);
            reply.put(new JSONObject().put("id", draw.getInt("id")).put("title", draw.getString("title"))
                    .put("make", draw.getString("make")).put("price", draw.getString("price"))
                    .put("image", draw.getString("image")).put("details", draw.getString("details"))
                    .put("remaining_time", time));
        }
        return reply.toString();
    }

    private String drawWinners() throws JSONException {
        JSONArray reply = new JSONArray();
        for (JSONObject draw : endedDraws()) {
            JSONObject winner = new JSONObject(draw.getJSONObject("winner").toString());
            reply.put(winner.put("promotion_id", draw.getInt("id")).put("promotion_title", draw.getString("title")));
        }
        return reply.toString();
    }

    /** PHP's serialised form of a list of ids, as the backend stores categories and tags. */
    private static String serialised(JSONArray ids) throws JSONException {
        StringBuilder text = new StringBuilder("a:" + ids.length() + ":{");
        for (int i = 0; i < ids.length(); i++) {
            text.append("i:").append(i).append(";s:").append(ids.getString(i).length()).append(":\"")
                    .append(ids.getString(i)).append("\";");
        }
        return text.append("}").toString();
    }

    private static void count(Map<String, Integer> counts, String key) {
        counts.put(key, counts.getOrDefault(key, 0) + 1);
    }

    /** The partners (the first `limit`), with categories, tags and states counted over all of them. */
    private String partners(JSONObject user, JSONObject request) throws JSONException {
        if (!user.optBoolean("active", true)) return "user_not_active";
        if ("must_renew".equals(user.opt("access"))) return "must_renew";
        int limit;
        try {
            limit = Integer.parseInt(request.optString("limit", "9999"));
        } catch (NumberFormatException e) {
            limit = Integer.MAX_VALUE;
        }
        Map<String, Integer> counts = new HashMap<>();
        Map<String, Integer> states = new java.util.TreeMap<>();
        JSONArray partners = new JSONArray();
        JSONArray given = data.getJSONArray("partners");
        for (int i = 0; i < given.length(); i++) {
            JSONObject p = given.getJSONObject(i);
            JSONObject meta = p.getJSONObject("meta");
            JSONArray categories = list(p, "categories");
            JSONArray tags = list(p, "tags");
            for (int j = 0; j < categories.length(); j++) count(counts, "c" + categories.getString(j));
            for (int j = 0; j < tags.length(); j++) count(counts, "t" + tags.getString(j));
            count(states, meta.optString("mr_state", "").toUpperCase(Locale.ROOT));
            if (partners.length() >= limit) continue;
            JSONArray metadata = new JSONArray();
            for (String key : META_KEYS) metadata.put(meta(key, meta.optString(key, "")));
            metadata.put(meta("mr_category", serialised(categories))).put(meta("mr_tag", serialised(tags)));
            JSONObject partner = new JSONObject().put("ID", p.getString("ID")).put("post_title", p.getString("post_title"))
                    .put("post_content", p.getString("post_content")).put("post_metadata", metadata);
            if (p.has("discount")) partner.put("discount", p.getString("discount"));
            if (p.has("discount_metadata")) partner.put("discount_metadata", p.getJSONObject("discount_metadata"));
            partners.put(partner);
        }
        JSONObject reply = new JSONObject();
        for (String kind : new String[] {"categories", "tags"}) {
            JSONArray items = new JSONArray();
            JSONArray all = data.getJSONArray(kind);
            for (int i = 0; i < all.length(); i++) {
                JSONObject item = new JSONObject(all.getJSONObject(i).toString());
                items.put(item.put("count", counts.getOrDefault(kind.charAt(0) + item.getString("ID"), 0)));
            }
            reply.put(kind, items);
        }
        JSONArray stateList = new JSONArray();
        for (Map.Entry<String, Integer> state : states.entrySet()) {
            stateList.put(new JSONObject().put("name", state.getKey()).put("count", state.getValue()));
        }
        return reply.put("states", stateList).put("limitation", user.optBoolean("limitation", false))
                .put("partners", partners).toString();
    }

    /** The user's entries, one row per giveaway (major) or members' draw (mini). */
    private String entries(JSONObject user) throws JSONException {
        JSONArray reply = new JSONArray();
        JSONArray groups = list(user, "entries");
        for (int i = 0; i < groups.length(); i++) {
            JSONObject group = groups.getJSONObject(i);
            JSONObject row = new JSONObject();
            if (group.has("giveaway")) {
                JSONObject g = find("giveaways", "ID", group.getString("giveaway"));
                row.put("entry_name", g.getString("post_title")).put("draw_date", giveawayDate(g))
                        .put("draw_type", "major").put("guid", g.getString("image")).put("draw_link", g.getString("link"));
            } else {
                JSONObject d = find("draws", "id", group.getString("draw"));
                row.put("entry_name", d.getString("title"))
                        .put("draw_date", dayText(Instant.ofEpochMilli(drawEnd(d)).atZone(ZoneId.systemDefault()).toLocalDate()))
                        .put("draw_type", "mini").put("guid", d.getString("image"))
                        .put("draw_link", "https://members-portal.example/draw-winner");
            }
            reply.put(row.put("entries", group.getJSONArray("entries")));
        }
        return reply.toString();
    }

    /** The older shape of the entries: names, dates and entries side by side. */
    private String oldEntries(JSONObject user) throws JSONException {
        JSONArray rows = new JSONArray(entries(user));
        JSONArray names = new JSONArray();
        JSONArray dates = new JSONArray();
        JSONArray entries = new JSONArray();
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            names.put(row.getString("entry_name"));
            dates.put(row.getString("draw_date"));
            JSONArray given = row.getJSONArray("entries");
            JSONArray list = new JSONArray();
            for (int j = 0; j < given.length(); j++) {
                list.put(new JSONObject(given.getJSONObject(j).toString()).put("image", row.getString("guid"))
                        .put("draw_link", row.getString("draw_link")));
            }
            entries.put(list);
        }
        return new JSONObject().put("entry_names", names).put("entry_dates", dates).put("entries", entries).toString();
    }

    private String invoices(JSONObject user) throws JSONException {
        JSONArray reply = new JSONArray();
        JSONArray invoices = list(user, "invoices");
        for (int i = 0; i < invoices.length(); i++) {
            JSONObject invoice = invoices.getJSONObject(i);
            if (invoice.optBoolean("paid", false)) continue;
            reply.put(new JSONObject().put("invoice_url", invoice.getString("invoice_url"))
                    .put("invoice_id", invoice.getString("invoice_id")));
        }
        return new JSONObject().put("invoices", reply).toString();
    }

    /** The purchases under the user's customer id, each created a number of days before the run. */
    private String purchases(JSONObject user) throws JSONException {
        if (!user.optBoolean("active", true)) return "user_not_active";
        JSONObject reply = new JSONObject();
        if (customerId(user).isEmpty()) return reply.toString();
        JSONArray rows = new JSONArray();
        JSONArray purchases = list(user, "purchases");
        for (int i = 0; i < purchases.length(); i++) {
            JSONObject p = purchases.getJSONObject(i);
            rows.put(new JSONObject().put("amount", p.getString("amount")).put("title", p.getString("title"))
                    .put("status", p.getString("status"))
                    .put("created", startedAt / 1000 - p.getLong("days_ago") * 86400));
        }
        return reply.put(customerId(user), rows).toString();
    }

    private String stripeSessions(JSONObject user) throws JSONException {
        JSONArray reply = new JSONArray();
        String customer = customerId(user);
        if (customer.isEmpty()) return reply.toString();
        String status = user.optString("subscription_status", "active");
        return reply.put(new JSONObject().put("status", status)
                .put("stripe_url", status.equals("canceled") ? "" : "https://billing.example/portal/" + customer)
                .put("customer_id", customer)).toString();
    }

    private String preference(JSONObject user) throws JSONException {
        return new JSONObject().put("subscribed", user.optInt("email_subscribed", 0)).toString();
    }

    private static int tokens(JSONObject user) throws JSONException {
        int tokens = 0;
        JSONArray history = list(user, "history");
        for (int i = 0; i < history.length(); i++) tokens += history.getJSONObject(i).getInt("points");
        return tokens;
    }

    /** Level, tokens and the check-in streak, from the token history, the check-ins and the clock. */
    private String gamification(JSONObject user) throws JSONException {
        int tokens = tokens(user);
        JSONArray levels = data.getJSONArray("levels");
        JSONObject level = levels.getJSONObject(0);
        int nextLevelAt = 0;
        for (int i = 0; i < levels.length(); i++) {
            if (tokens < levels.getJSONObject(i).getInt("from")) break;
            level = levels.getJSONObject(i);
            nextLevelAt = i + 1 < levels.length() ? levels.getJSONObject(i + 1).getInt("from") - tokens : 0;
        }
        List<String> days = new ArrayList<>();
        JSONArray checkins = list(user, "checkins");
        for (int i = 0; i < checkins.length(); i++) days.add(checkins.getString(i));
        LocalDate today = LocalDate.now();
        boolean checkedToday = days.contains(today.toString());
        int run = 0;
        for (LocalDate d = checkedToday ? today : today.minusDays(1); days.contains(d.toString()); d = d.minusDays(1)) run++;
        JSONObject week = new JSONObject();
        for (int day = 1; day <= 7; day++) week.put("Day " + day, run > 0 && day <= (run - 1) % 7 + 1);
        long hours = (Duration.between(LocalDateTime.now(), today.plusDays(1).atStartOfDay()).toMinutes() + 59) / 60;
        return new JSONObject().put("user_level", level.getInt("level")).put("tokens", tokens)
                .put("multiplier", level.getDouble("multiplier")).put("nextLevelAt", nextLevelAt)
                .put("hasStreakToday", checkedToday).put("nextStreakIn", hours + (hours == 1 ? " hr" : " hrs"))
                .put("currentWeakStreak", week).put("total_weaks", run / 7).toString();
    }

    /** One page of the token history, newest first. */
    private String history(JSONObject user, String pageText) throws JSONException {
        int size = data.getInt("history_page_size");
        JSONArray history = list(user, "history");
        int page;
        try {
            page = Math.max(1, Integer.parseInt(pageText));
        } catch (NumberFormatException e) {
            page = 1;
        }
        JSONArray rows = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(page * size, history.length()); i++) {
            JSONObject entry = history.getJSONObject(i);
            JSONObject row = new JSONObject().put("created_at", entry.getString("date") + "T09:00:00.000000Z")
                    .put("points", entry.getInt("points"));
            if (entry.has("reason")) row.put("reason", entry.getString("reason"));
            rows.put(row);
        }
        return new JSONObject().put("current_page", page).put("last_page", Math.max(1, (history.length() + size - 1) / size))
                .put("per_page", size).put("total", history.length()).put("data", rows).toString();
    }

    /** The profile fields and the login email; "error" when another user has that email. */
    private String updateAccount(JSONObject user, JSONObject request) throws JSONException {
        String email = request.optString("newEmail", "");
        JSONArray users = data.getJSONArray("users");
        for (int i = 0; i < users.length(); i++) {
            if (users.getJSONObject(i) != user && users.getJSONObject(i).getString("email").equals(email)) return "error";
        }
        if (!email.isEmpty()) user.put("email", email);
        user.put("display_name", request.optString("displayName", user.getString("display_name")));
        JSONObject meta = user.optJSONObject("usermeta");
        if (meta == null) user.put("usermeta", meta = new JSONObject());
        String[][] fields = {{"phone", "your_phone_number"}, {"address", "your_billing_address"},
                {"postcode", "your_billing_postcode"}, {"city", "your_billing_city"}, {"state", "your_billing_state"},
                {"country", "your_billing_country"}};
        for (String[] field : fields) {
            if (request.has(field[0])) meta.put(field[1], request.getString(field[0]));
        }
        return "success";
    }

    private String updateMembership(JSONObject user, JSONObject request) throws JSONException {
        String plan = request.optString("plan_id", "");
        if (find("plans", "plan_id", plan) == null) return "error";
        if (!user.has("membership")) {
            user.put("membership", new JSONObject().put("subscription_id", "sub_" + user.getString("user_nicename")));
        }
        user.getJSONObject("membership").put("plan_id", plan);
        return "success";
    }

    /** Pays an unpaid invoice of the user, or answers "redirect" for one that must be paid in the browser. */
    private String payInvoice(JSONObject user, JSONObject request) throws JSONException {
        JSONArray invoices = list(user, "invoices");
        for (int i = 0; i < invoices.length(); i++) {
            JSONObject invoice = invoices.getJSONObject(i);
            if (!invoice.getString("invoice_id").equals(request.optString("invoice_id")) || invoice.optBoolean("paid", false)) {
                continue;
            }
            if (invoice.optBoolean("browser", false)) return new JSONObject().put("message", "redirect").toString();
            invoice.put("paid", true);
            user.put("subscription_status", "active");
            if (user.opt("access") instanceof JSONObject) user.getJSONObject("access").put("status", "active");
            return new JSONObject().put("message", "success").toString();
        }
        return new JSONObject().put("message", "not_found").toString();
    }

    /** Puts a row at the head of the user's token history (newest first). */
    private static void addHistory(JSONObject user, int points, String reason) throws JSONException {
        JSONArray history = new JSONArray().put(new JSONObject().put("date", LocalDate.now().toString())
                .put("points", points).put("reason", reason));
        JSONArray old = list(user, "history");
        for (int i = 0; i < old.length(); i++) history.put(old.get(i));
        user.put("history", history);
    }

    private String checkIn(JSONObject user) throws JSONException {
        JSONArray checkins = list(user, "checkins");
        for (int i = 0; i < checkins.length(); i++) {
            if (checkins.getString(i).equals(LocalDate.now().toString())) return "already_checked_in";
        }
        user.put("checkins", checkins.put(LocalDate.now().toString()));
        addHistory(user, data.getInt("checkin_points"), "Daily check-in");
        return "success";
    }

    /** Spends 50 tokens per entry and adds the entries, numbered after the giveaway's last one. */
    private String redeem(JSONObject user, JSONObject request) throws JSONException {
        JSONObject giveaway = find("giveaways", "ID", request.optString("id"));
        int number;
        try {
            number = Integer.parseInt(request.optString("number", ""));
        } catch (NumberFormatException e) {
            return "error";
        }
        if (giveaway == null || number < 0) return "error";
        if (tokens(user) < number * 50) return "not_enough_tokens";
        if (number == 0) return "success";
        String id = giveaway.getString("ID");
        int last = 999;
        JSONObject mine = null;
        JSONArray users = data.getJSONArray("users");
        for (int i = 0; i < users.length(); i++) {
            JSONArray groups = list(users.getJSONObject(i), "entries");
            for (int j = 0; j < groups.length(); j++) {
                JSONObject group = groups.getJSONObject(j);
                if (!id.equals(group.optString("giveaway"))) continue;
                if (users.getJSONObject(i) == user) mine = group;
                JSONArray entries = group.getJSONArray("entries");
                for (int k = 0; k < entries.length(); k++) {
                    last = Math.max(last, Integer.parseInt(entries.getJSONObject(k).getString("entry_number")));
                }
            }
        }
        if (mine == null) {
            mine = new JSONObject().put("giveaway", id).put("entries", new JSONArray());
            user.put("entries", list(user, "entries").put(mine));
        }
        for (int k = 1; k <= number; k++) {
            mine.getJSONArray("entries").put(new JSONObject().put("entry_type", "token-redemption")
                    .put("package_name", "Tokens").put("entry_number", String.valueOf(last + k)));
        }
        addHistory(user, -number * 50, "Redeemed " + number + (number == 1 ? " entry" : " entries") + " for "
                + giveaway.getString("post_title"));
        return "success";
    }
}
