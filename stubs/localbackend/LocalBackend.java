/*
 * Stands in for the app's backend, which can't be had: a small HTTP server on this machine's loopback
 * interface (an ephemeral port) that answers the app's requests from what they carry and from a little
 * state of its own (users and their coins, reports received, ads and bids handed out).
 *
 * One line points a run or a test at it: LocalBackend.use() starts it and sets the base-URL setting
 * (system property AppEnvironment.BASE_URL_PROPERTY) to its address; start() only starts it.
 *
 * What it answers, by the first path segment (the rest, or the query parameter "id", names the item):
 *   tabs            the main tabs, MainTabBean list; web tabs open pages of this server (page/NAME);
 *                   a POST of a tab list makes it the list served
 *   plaque          the feature switches, TablePlaqueConfigBean list (query types=1,2: those types)
 *   ab              the float-window A/B group, FloatWindowABBean (group kept per user, times asked today)
 *   config          the settings: switches posted to it so far, server time, user, coins
 *   guide-reward    the new-user guide reward (GuideRewardInfo): adds coins to the user once
 *   position/ID     the ad position's configuration, PositionConfigBean (strategy, waterfall, bidding)
 *   meteor/ID       an in-house (meteor) ad for the placement, AdInfo4 (query type=2: a video ad)
 *   bid/ID          a bid for the unit: price, ad markup id, win and loss notice URLs (back to this server)
 *   user/ID         the user's state: id, coins, reports
 *   report          an ack; each event reported (a JSON object, or each item of a JSON array) adds coins
 *   page/NAME       a small HTML page
 *   image/NAME      a small solid PNG (ad pictures and icons)
 *   speed           the speed test's transfers, streamed: a GET downloads the bytes asked for (query "bytes"),
 *                   a POST's upload is read and counted ("received")
 * The app's own request paths and JSON keys are hidden strings (StringDecoder hands back ""), so its
 * requests arrive at "/": those are routed by what they carry (an array body is a report; an object body by
 * the bean fields it holds; a page load that accepts HTML gets a page); a request that carries nothing to
 * route by gets a 404 answer saying so. log() lists the last requests and their answers' status.
 *
 * Answers are JSON in the app's envelope (result code, message, data), whose keys are the same hidden
 * strings the app's request classes read them with (SecureApiRequest, ApiJsonRequest2); data is in the
 * shape of the beans that parse it (their field names, as fastjson and Gson read them).
 */
package localbackend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

import unnamed.AppEnvironment;
import unnamed.StringDecoder;

public final class LocalBackend {

    /** Coins a reported event earns. */
    static final int COINS_PER_EVENT = 10;
    /** Coins of the new-user guide reward. */
    static final int GUIDE_REWARD_COINS = 100;
    /** Bytes of a speed-test download that asks for no size, and the most that one may ask for. */
    static final int SPEED_BYTES = 8 * 1024 * 1024;
    static final int SPEED_MAX_BYTES = 64 * 1024 * 1024;

    // The envelope's keys: the app reads them as hidden strings, so they are named the same way here.
    static final String KEY_CODE = StringDecoder.decode("");
    static final String KEY_MESSAGE = StringDecoder.decode("");
    static final String KEY_DATA = StringDecoder.decode("");

    private static HttpServer server;
    private static ExecutorService executor;
    private static String baseUrl;
    private static State state = new State();
    private static final List<String> LOG = new ArrayList<>();
    private static final int LOG_SIZE = 100;

    private LocalBackend() {
    }

    /** Starts the server (once) on localhost at a free port; returns its base URL, http://localhost:PORT/. */
    public static synchronized String start() {
        if (server != null) {
            return baseUrl;
        }
        try {
            HttpServer created = HttpServer.create(new InetSocketAddress(InetAddress.getByName("localhost"), 0), 0);
            created.createContext("/", LocalBackend::handle);
            executor = Executors.newCachedThreadPool(r -> {
                Thread thread = new Thread(r, "local-backend");
                thread.setDaemon(true);
                return thread;
            });
            created.setExecutor(executor);
            // The server's dispatcher thread takes the daemon flag of the thread that starts it: a daemon,
            // so a run ends when its own threads do.
            Thread starter = new Thread(created::start, "local-backend-start");
            starter.setDaemon(true);
            starter.start();
            starter.join();
            server = created;
            baseUrl = "http://localhost:" + created.getAddress().getPort() + "/";
            return baseUrl;
        } catch (IOException e) {
            throw new IllegalStateException("local backend can't listen on localhost", e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException("interrupted while starting the local backend", e);
        }
    }

    /** Starts the server and makes it the app's server: the base-URL setting of this run points at it. */
    public static String use() {
        String url = start();
        System.setProperty(AppEnvironment.BASE_URL_PROPERTY, url);
        return url;
    }

    /** The last requests (at most 100), oldest first, each as "METHOD path -> status". */
    public static List<String> log() {
        synchronized (LOG) {
            return new ArrayList<>(LOG);
        }
    }

    /** Stops the server and forgets its state. */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
            baseUrl = null;
        }
        state = new State();
        synchronized (LOG) {
            LOG.clear();
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        if (exchange.getRequestURI().getPath().endsWith("/speed")) {
            speed(exchange);
            return;
        }
        byte[] out;
        int status;
        String contentType = "application/json; charset=utf-8";
        String line = exchange.getRequestMethod() + " " + exchange.getRequestURI();
        try {
            Call call = Call.read(exchange);
            Answer answer = answer(call);
            status = answer.status;
            if (answer.png != null) {
                contentType = "image/png";
                out = answer.png;
            } else if (answer.html != null) {
                contentType = "text/html; charset=utf-8";
                out = answer.html.getBytes(StandardCharsets.UTF_8);
            } else {
                out = answer.envelope().toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (IllegalArgumentException e) {
            status = 400;
            out = Answer.failure(400, String.valueOf(e)).envelope().toString().getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            status = 500;
            out = Answer.failure(500, String.valueOf(e)).envelope().toString().getBytes(StandardCharsets.UTF_8);
        }
        record(line, status);
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(out);
        }
    }

    private static void record(String line, int status) {
        synchronized (LOG) {
            if (LOG.size() == LOG_SIZE) {
                LOG.remove(0);
            }
            LOG.add(line + " -> " + status);
        }
    }

    /**
     * The speed test's resource, streamed both ways: a GET gets the bytes that its query "bytes" asks for (at most
     * SPEED_MAX_BYTES, SPEED_BYTES without it), written as they go; a POST's body is read as it comes and only
     * counted, and the answer's data tells how many bytes came ("received").
     */
    private static void speed(HttpExchange exchange) throws IOException {
        String line = exchange.getRequestMethod() + " " + exchange.getRequestURI();
        byte[] buffer = new byte[8192];
        for (int i = 0; i < buffer.length; i++) {
            buffer[i] = (byte) i;
        }
        try {
            if ("POST".equals(exchange.getRequestMethod())) {
                long received = 0;
                try (InputStream in = exchange.getRequestBody()) {
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        received += n;
                    }
                }
                byte[] out = Answer.ok(new JSONObject().put("received", received)).envelope().toString()
                        .getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(200, out.length);
                exchange.getResponseBody().write(out);
            } else {
                Call call = new Call("GET", "/speed", exchange.getRequestURI().getRawQuery(), "", "", new byte[0]);
                long size = Math.min(SPEED_MAX_BYTES, Math.max(0, parseInt(call.param("bytes"), SPEED_BYTES)));
                exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
                exchange.sendResponseHeaders(200, size == 0 ? -1 : size);
                OutputStream body = exchange.getResponseBody();
                for (long sent = 0; sent < size; sent += buffer.length) {
                    body.write(buffer, 0, (int) Math.min(buffer.length, size - sent));
                }
            }
            record(line, 200);
        } catch (IOException | JSONException e) {
            record(line + " (" + e + ")", 500);
        } finally {
            exchange.close();
        }
    }

    static Answer answer(Call call) throws JSONException, IOException {
        String resource = call.resource();
        if (resource.isEmpty()) {
            resource = routeByBody(call);
            if (resource == null) {
                return Answer.failure(404, "the request names no resource: path \"" + call.path
                        + "\", " + call.body.length + " body bytes that name no bean");
            }
        }
        State s = state;
        switch (resource) {
            case "tabs":
                return Answer.ok(s.tabs(call));
            case "plaque":
                return Answer.ok(s.plaque(call));
            case "ab":
                return Answer.ok(s.abGroup(call));
            case "config":
                return Answer.ok(s.config(call));
            case "guide-reward":
                return Answer.ok(s.guideReward(call));
            case "position":
                return Answer.ok(s.positionConfig(call));
            case "meteor":
                return Answer.ok(s.meteorAd(call));
            case "bid":
                return Answer.ok(s.bid(call));
            case "user":
                return Answer.ok(s.user(s.userId(call)).toJson());
            case "report":
                return Answer.ok(s.report(call));
            case "page":
                return Answer.page(s.page(call.item()));
            case "image":
                return Answer.image(image(call.item()));
            default:
                return Answer.failure(404, "no resource \"" + resource + "\"");
        }
    }

    /** The resource a request at "/" asks for, told from what it carries; null when it tells nothing. */
    static String routeByBody(Call call) {
        if (call.body.length == 0 && "GET".equals(call.method) && call.accept.contains("text/html")) {
            return "page";
        }
        Object body = call.json();
        if (body instanceof JSONArray) {
            return "report";
        }
        if (!(body instanceof JSONObject)) {
            return null;
        }
        JSONObject json = (JSONObject) body;
        if (json.has("imp")) {
            return "bid";
        }
        if (json.has("adPosId") || json.has("position")) {
            return "position";
        }
        if (json.has("placementId")) {
            return "meteor";
        }
        if (json.has("event") || json.has("events")) {
            return "report";
        }
        if (json.has("userId")) {
            return "user";
        }
        return null;
    }

    /** One request: method, path, query and body. */
    static final class Call {
        final String method;
        final String path;
        final List<String> segments = new ArrayList<>();
        final Map<String, String> query = new HashMap<>();
        final String host;
        final String accept;
        /** The client's address as the server sees it. */
        String remote = "";
        final byte[] body;
        private Object json;
        private boolean jsonRead;

        Call(String method, String path, String rawQuery, String host, String accept, byte[] body) {
            this.method = method;
            this.path = path == null ? "/" : path;
            for (String segment : this.path.split("/")) {
                if (!segment.isEmpty()) {
                    segments.add(decode(segment));
                }
            }
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        query.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
                    } else if (!pair.isEmpty()) {
                        query.put(decode(pair), "");
                    }
                }
            }
            this.host = host;
            this.accept = accept == null ? "" : accept;
            this.body = body;
        }

        static Call read(HttpExchange exchange) throws IOException {
            String host = exchange.getRequestHeaders().getFirst("Host");
            if (host == null) {
                host = "localhost:" + exchange.getLocalAddress().getPort();
            }
            Call call = new Call(exchange.getRequestMethod(), exchange.getRequestURI().getRawPath(),
                    exchange.getRequestURI().getRawQuery(), host, exchange.getRequestHeaders().getFirst("Accept"),
                    readAll(exchange.getRequestBody()));
            call.remote = exchange.getRemoteAddress().getAddress().getHostAddress();
            return call;
        }

        String resource() {
            return segments.isEmpty() ? "" : segments.get(0);
        }

        /** The item the request names: the rest of the path, else the query's id, else the body's. */
        String item() {
            if (segments.size() > 1) {
                return String.join("/", segments.subList(1, segments.size()));
            }
            String id = query.get("id");
            if (id != null) {
                return id;
            }
            return "";
        }

        /** A value the request carries under a name: in the query or in a JSON object body. */
        String param(String name) {
            String value = query.get(name);
            if (value == null && json() instanceof JSONObject) {
                value = ((JSONObject) json()).optString(name, null);
            }
            return value;
        }

        /** The body as JSON (an object or an array), or null when it isn't JSON. */
        Object json() {
            if (!jsonRead) {
                jsonRead = true;
                String text = new String(body, StandardCharsets.UTF_8).trim();
                try {
                    if (text.startsWith("{")) {
                        json = new JSONObject(text);
                    } else if (text.startsWith("[")) {
                        json = new JSONArray(text);
                    }
                } catch (JSONException e) {
                    json = null;
                }
            }
            return json;
        }

        String baseUrl() {
            return "http://" + host + "/";
        }

        private static String decode(String text) {
            return URLDecoder.decode(text, StandardCharsets.UTF_8);
        }
    }

    /** An answer: the envelope's code, message and data, or an HTML page. */
    static final class Answer {
        final int status;
        final int code;
        final String message;
        final Object data;
        final String html;
        final byte[] png;

        private Answer(int status, int code, String message, Object data, String html, byte[] png) {
            this.status = status;
            this.code = code;
            this.message = message;
            this.data = data;
            this.html = html;
            this.png = png;
        }

        static Answer ok(Object data) {
            return new Answer(200, 0, "", data, null, null);
        }

        static Answer failure(int code, String message) {
            return new Answer(code, code, message, null, null, null);
        }

        static Answer page(String html) {
            return new Answer(200, 0, "", null, html, null);
        }

        static Answer image(byte[] png) {
            return new Answer(200, 0, "", null, null, png);
        }

        /**
         * The envelope. While the keys are hidden they are one and the same key, and the last value put
         * is the one read: data on success, the code on failure.
         */
        JSONObject envelope() {
            JSONObject envelope = new JSONObject();
            try {
                if (code == 0) {
                    envelope.put(KEY_CODE, code);
                    envelope.put(KEY_MESSAGE, message);
                    envelope.put(KEY_DATA, data == null ? JSONObject.NULL : data);
                } else {
                    envelope.put(KEY_MESSAGE, message);
                    envelope.put(KEY_CODE, code);
                }
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            return envelope;
        }
    }

    /** A user as the server keeps it. */
    static final class User {
        final String id;
        long coins;
        int reports;
        boolean guideRewarded;

        User(String id) {
            this.id = id;
        }

        JSONObject toJson() throws JSONException {
            return new JSONObject()
                    .put("userId", id)
                    .put("coin", coins)
                    .put("reports", reports)
                    .put("guideRewarded", guideRewarded);
        }
    }

    /** What the server remembers between requests. */
    static final class State {
        private final Map<String, User> users = new HashMap<>();
        private final Map<String, Integer> positionRequests = new HashMap<>();
        private final Map<String, Integer> abAsked = new HashMap<>();
        private int abDay = -1;
        private int adsServed;
        private int bids;
        private int reports;
        private JSONArray tabTable;
        private final JSONObject settings = new JSONObject();

        /**
         * The tabs: the list last posted to tabs (a JSON array of MainTabBean), else a web home page and a web
         * tools page of this server and the native "mine" tab.
         */
        synchronized JSONArray tabs(Call call) throws JSONException {
            if ("POST".equals(call.method) && call.json() instanceof JSONArray) {
                tabTable = (JSONArray) call.json();
            }
            if (tabTable != null) {
                return tabTable;
            }
            String base = call.baseUrl();
            JSONArray tabs = new JSONArray();
            tabs.put(tab(base, 1, 0, 2, base + "page/home", "home"));
            tabs.put(tab(base, 2, 1, 2, base + "page/tools", "tools"));
            tabs.put(tab(base, 119, 2, 1, "", "mine"));
            return tabs;
        }

        private static JSONObject tab(String base, int id, int index, int type, String url, String title) throws JSONException {
            return new JSONObject()
                    .put("id", id)
                    .put("index", index)
                    .put("type", type)
                    .put("url", url)
                    .put("title", title)
                    .put("iconSelected", base + "image/tab-" + id + "-on.png")
                    .put("iconUnSelect", base + "image/tab-" + id + "-off.png")
                    .put("style", "");
        }

        /** The switched-on functions: one entry per function type the request asks about (query "types"), else types 1 to 3. */
        synchronized JSONArray plaque(Call call) throws JSONException {
            JSONArray list = new JSONArray();
            String types = call.param("types");
            if (types != null && !types.isEmpty()) {
                for (String type : types.split(",")) {
                    list.put(new JSONObject().put("functionType", Integer.parseInt(type.trim())));
                }
            } else {
                for (int type = 1; type <= 3; type++) {
                    list.put(new JSONObject().put("functionType", type));
                }
            }
            return list;
        }

        /** The A/B group is fixed per user (A or B by the id's hash); times counts today's asks. */
        synchronized JSONObject abGroup(Call call) throws JSONException {
            String userId = userId(call);
            int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
            if (today != abDay) {
                abDay = today;
                abAsked.clear();
            }
            int times = abAsked.merge(userId, 1, Integer::sum);
            return new JSONObject()
                    .put("group", (userId.hashCode() & 1) == 0 ? "A" : "B")
                    .put("times", times);
        }

        /** The settings: the switches posted to config so far (a JSON object), with the time, user and coins. */
        synchronized JSONObject config(Call call) throws JSONException {
            if ("POST".equals(call.method) && call.json() instanceof JSONObject) {
                JSONObject posted = (JSONObject) call.json();
                for (Iterator<String> keys = posted.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    settings.put(key, posted.get(key));
                }
            }
            User user = user(userId(call));
            JSONObject answer = new JSONObject(settings.toString());
            return answer
                    .put("serverTime", System.currentTimeMillis())
                    .put("userId", user.id)
                    .put("coin", user.coins)
                    .put("adEnabled", true)
                    .put("functionTypes", plaque(call));
        }

        /** The guide reward is paid once per user. */
        synchronized JSONObject guideReward(Call call) throws JSONException {
            User user = user(userId(call));
            int granted = 0;
            if (!user.guideRewarded) {
                user.guideRewarded = true;
                user.coins += GUIDE_REWARD_COINS;
                granted = GUIDE_REWARD_COINS;
            }
            return new JSONObject().put("coin", granted).put("total", user.coins);
        }

        /**
         * The position's configuration: a new strategy id per request of the position, a waterfall of
         * in-house (meteor) units priced from the request's floor (query "ecpm", else 100) and one bidding unit.
         */
        synchronized JSONObject positionConfig(Call call) throws JSONException {
            String posId = call.item();
            if (posId.isEmpty()) {
                posId = call.param("adPosId") != null ? call.param("adPosId") : call.param("position");
            }
            if (posId == null || posId.isEmpty()) {
                throw new IllegalArgumentException("position request without a position id");
            }
            int count = positionRequests.merge(posId, 1, Integer::sum);
            String stgId = posId + "-" + count;
            int type = parseInt(call.param("type"), 0);
            double floor = parseDouble(call.param("ecpm"), 100);
            JSONArray waterfall = new JSONArray();
            for (int i = 0; i < 2; i++) {
                waterfall.put(unit(posId, stgId, type, i, floor / (i + 1), 0));
            }
            JSONArray bidding = new JSONArray();
            bidding.put(unit(posId, stgId, type, 2, floor, 1));
            return new JSONObject()
                    .put("adPosId", posId)
                    .put("adPositionType", type)
                    .put("stgId", stgId)
                    .put("showLimit", parseInt(call.param("showLimit"), 0))
                    .put("ecpmLimit", 0)
                    .put("enableCache", true)
                    .put("ip", call.remote)
                    .put("adConfig", waterfall)
                    .put("bidConfigs", bidding);
        }

        private static JSONObject unit(String posId, String stgId, int type, int priority, double ecpm, int biddingType)
                throws JSONException {
            return new JSONObject()
                    .put("adPlatform", "meteor")
                    .put("adId", posId + "-" + priority)
                    .put("adType", type)
                    .put("ecpmPrice", ecpm)
                    .put("priorityS", priority)
                    .put("weight", 1)
                    .put("biddingType", biddingType)
                    .put("adPositionID", posId)
                    .put("adPositionType", type)
                    .put("stgId", stgId);
        }

        /**
         * An in-house ad for the placement: a new ad id each time, a picture ad (its picture served by this
         * server) unless the request asks for a video ad (type 2), whose video part names its placement.
         */
        synchronized JSONObject meteorAd(Call call) throws JSONException {
            String placement = call.item();
            if (placement.isEmpty()) {
                placement = call.param("placementId");
            }
            if (placement == null || placement.isEmpty()) {
                throw new IllegalArgumentException("ad request without a placement id");
            }
            int adId = ++adsServed;
            int type = parseInt(call.param("type"), 1);
            String base = call.baseUrl();
            JSONObject ad = new JSONObject()
                    .put("style", parseInt(call.param("style"), 1))
                    .put("type", type)
                    .put("imageUrl", base + "image/" + adId + ".png")
                    .put("buttonText", "open")
                    .put("scoreCount", adId)
                    .put("download", new JSONObject().put("url", ""))
                    .put("extra", new JSONObject().put("value", String.valueOf(adId)))
                    .put("appInfo", new JSONObject()
                            .put("iconUrl", base + "image/" + adId + ".png")
                            .put("name", "ad " + adId)
                            .put("score", "5"))
                    .put("descInfo", new JSONObject().put("summary", "in-house ad " + adId + " for " + placement));
            if (type == 2) {
                ad.put("request", new JSONObject()
                        .put("key", placement + "-" + adId)
                        .put("name", "video " + adId)
                        .put("data", "")
                        .put("host", "localhost")
                        .put("port", portOf(call.host)));
            }
            return ad;
        }

        /** A bid for the unit: its price from the request's floor (query/body "price", else 100) plus one. */
        synchronized JSONObject bid(Call call) throws JSONException {
            String unit = call.item();
            int bidId = ++bids;
            double price = parseDouble(call.param("price"), 100) + 1;
            String notice = call.baseUrl() + "report?bid=" + bidId;
            return new JSONObject()
                    .put("id", String.valueOf(bidId))
                    .put("unit", unit)
                    .put("price", price)
                    .put("adm", "bid-" + bidId)
                    .put("winUrls", new JSONArray().put(notice + "&result=win"))
                    .put("lossUrls", new JSONArray().put(notice + "&result=loss"));
        }

        /** Counts the reported events (an array's items, else one) and pays each with coins. */
        synchronized JSONObject report(Call call) throws JSONException {
            Object body = call.json();
            int events = body instanceof JSONArray ? ((JSONArray) body).length() : 1;
            User user = user(userId(call));
            user.reports += events;
            user.coins += (long) events * COINS_PER_EVENT;
            reports += events;
            return new JSONObject()
                    .put("received", events)
                    .put("total", reports)
                    .put("userId", user.id)
                    .put("coin", user.coins);
        }

        String page(String name) {
            String title = name.isEmpty() ? "index" : name;
            return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                    + "</title></head><body><h1>" + title + "</h1></body></html>";
        }

        /** The user a request speaks for: user/ID, else its "userId" (query or body), else the one local user. */
        String userId(Call call) {
            if ("user".equals(call.resource()) && !call.item().isEmpty()) {
                return call.item();
            }
            String id = call.param("userId");
            return id == null || id.isEmpty() ? "local" : id;
        }

        synchronized User user(String id) {
            return users.computeIfAbsent(id, User::new);
        }
    }

    /** A small solid picture, its colour drawn from its name (a picture of an ad, an icon). */
    static byte[] image(String name) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = name.hashCode() & 0xFFFFFF;
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static int portOf(String host) {
        int colon = host.lastIndexOf(':');
        return colon < 0 ? 80 : parseInt(host.substring(colon + 1), 80);
    }

    private static int parseInt(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static double parseDouble(String value, double fallback) {
        try {
            return value == null ? fallback : Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
