// Stand-in backend for the app's shop API (no real backend can be had here): an in-memory HTTP
// server on 127.0.0.1 (the JDK's com.sun.net.httpserver) that serves /api/shopServer/... as the
// app's Retrofit interfaces call it, every answer HTTP 200 with {code, message, total, data}
// (code 0 success, 500 a business error), HTTP 401 on a call that needs a token without a valid
// one. It also serves what its answers and the app's Api name: img/<kind>/... and
// static/aptitude1.png, aptitude2.png as the placeholder PNGs in stubs/backend/ (<kind>.png,
// aptitude.png), h5/<name>.html as a plain page titled <name>; other paths answer 404.
// Billing never pays: only a test's own call here credits a wallet or ships an order.
package com.bridalix.stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.*;
import java.util.concurrent.atomic.AtomicInteger;

public final class StubBackend {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static HttpServer server;
    private static Db db;
    private static Router router;
    private static Path files;
    private static final AtomicInteger serving = new AtomicInteger();
    private static volatile long lastServed;

    private StubBackend() {
    }

    /** Starts the server once (later calls return the same port). */
    public static synchronized int start() {
        if (server != null) return server.getAddress().getPort();
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            load();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/", StubBackend::serve);
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized int port() {
        return server == null ? -1 : server.getAddress().getPort();
    }

    public static String baseUrl() {
        return "http://127.0.0.1:" + port() + "/api/";
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    /** Drops all state and starts again from the seed file (the port stays). */
    public static synchronized void reset() {
        try {
            load();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void load() throws IOException {
        String prop = System.getProperty("stub.seed");
        Path seed = Paths.get(prop != null ? prop : "stubs/backend/seed.json");
        if (!Files.exists(seed)) throw new IOException("stub backend: seed file not found: " + seed.toAbsolutePath());
        files = seed.toAbsolutePath().getParent();
        db = new Db(seed, "http://127.0.0.1:" + port() + "/");
        router = new Router();
        UserRoutes.register(router, db);
        BoxRoutes.register(router, db);
        ShopRoutes.register(router, db);
        WalletRoutes.register(router, db);
        BagRoutes.register(router, db);
    }

    private static Db db() {
        if (db == null) start();
        return db;
    }

    // ---- test-only calls (outside the app's contract) ----

    /** Seeds the one Random that every draw and SMS code comes from. */
    public static synchronized void seed(long value) {
        db().rnd.setSeed(value);
    }

    /** The last SMS code issued for the phone (the stand-in for the SMS gateway), or null. */
    public static synchronized String lastSmsCode(String phone) {
        return db().lastSms.get(phone);
    }

    /** As a paid recharge: balance (+rechargeTotal, today's recharge), gold and score, with ledger rows. */
    public static synchronized void credit(String userNoOrPhone, long balanceFen, long goldFen, long scoreFen) {
        db().recharge(db.byNoOrPhone(userNoOrPhone), balanceFen, goldFen, scoreFen);
    }

    /** Marks an order awaiting shipment (1) as shipped (2). */
    public static synchronized void shipOrder(String orderId) {
        for (Db.Order o : db().orders)
            if (o.id.equals(orderId)) {
                if (o.status != 1) throw new IllegalStateException("order " + orderId + " has status " + o.status);
                o.status = 2;
                o.postMethodName = "顺丰速运";
                o.postNo = "SF" + (1000000000L + Math.abs(orderId.hashCode()));
                o.updateTime = db.now();
                return;
            }
        throw new IllegalArgumentException("no such order: " + orderId);
    }

    /** Puts goods (seed ids) into the user's warehouse, as an open would; returns the new row ids. */
    public static synchronized List<String> grant(String userNoOrPhone, String... goodsIds) {
        Db.User u = db().byNoOrPhone(userNoOrPhone);
        List<String> ids = new ArrayList<>();
        for (String g : goodsIds) ids.add(db.addItem(u, db.goods.get(g), null).id);
        return ids;
    }

    /** The version the app is offered (the default in the seed is not newer than the app's). */
    public static synchronized void setVersion(String version, int force) {
        db().versionOverride = version;
        db.forceOverride = force;
    }

    /** Moves the server's clock (prize draws, packet expiry, boosts, days and weeks). */
    public static synchronized void advanceClock(long seconds) {
        db().clockOffset += seconds;
    }

    public static synchronized Map<String, Object> user(String userNoOrPhone) {
        return db().userView(db.byNoOrPhone(userNoOrPhone));
    }

    /** The user's warehouse rows (as the app's Store bean). */
    public static synchronized List<Map<String, Object>> storeItems(String userNoOrPhone) {
        Db.User u = db().byNoOrPhone(userNoOrPhone);
        List<Map<String, Object>> r = new ArrayList<>();
        for (Db.StoreItem s : Db.newest(db.store, s -> s.userId.equals(u.id) && "IN".equals(s.state))) r.add(db.storeView(s));
        return r;
    }

    public static synchronized List<Map<String, Object>> orders(String userNoOrPhone) {
        Db.User u = db().byNoOrPhone(userNoOrPhone);
        List<Map<String, Object>> r = new ArrayList<>();
        for (Db.Order o : Db.newest(db.orders, o -> o.userId.equals(u.id))) r.add(db.orderView(o));
        return r;
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("stub backend: " + baseUrl());
        Thread.currentThread().join();
    }

    // ---- HTTP ----

    /** True when no call is being served and none has ended in the last [ms] milliseconds. */
    public static boolean quiet(long ms) {
        return serving.get() == 0 && System.currentTimeMillis() - lastServed >= ms;
    }

    private static void serve(HttpExchange ex) {
        serving.incrementAndGet();
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/api/") || path.startsWith("/stub/")) answer(ex);
            else file(ex, path);
        } finally {
            lastServed = System.currentTimeMillis();
            serving.decrementAndGet();
        }
    }

    private static void answer(HttpExchange ex) {
        int status = 200;
        String json;
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> params = query(ex.getRequestURI().getRawQuery());
            byte[] raw;
            try (InputStream in = ex.getRequestBody()) {
                raw = in.readAllBytes();
            }
            String bodyText = new String(raw, StandardCharsets.UTF_8).trim();
            synchronized (StubBackend.class) {
                if (path.startsWith("/stub/")) {
                    json = envelope(0, "success", 0, testRoute(path.substring(6), params));
                } else {
                    String[] tail = new String[1];
                    Router.Route r = path.startsWith("/api/") ? router.find(path.substring(5), tail) : null;
                    if (r == null) {
                        status = 404;
                        json = envelope(404, "接口不存在", 0, null);
                    } else {
                        Req q = new Req(params, tail[0], bodyText.startsWith("{") ? JsonParser.parseString(bodyText).getAsJsonObject() : null);
                        String token = ex.getRequestHeaders().getFirst("token");
                        Db.User u = token == null || token.isEmpty() ? null : db.user(db.tokens.get(token));
                        q.user = u == null || u.deleted ? null : u;
                        if (r.auth == Router.REQ && q.user == null) {
                            status = 401;
                            json = envelope(401, "请先登录", 0, null);
                        } else {
                            Object data = r.h.handle(q);
                            int total = q.total >= 0 ? q.total : data instanceof Collection ? ((Collection<?>) data).size() : 0;
                            json = envelope(0, "success", total, data);
                        }
                    }
                }
            }
        } catch (Biz b) {
            json = envelope(500, b.getMessage(), 0, null);
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            json = envelope(500, "服务器错误：" + e.getMessage(), 0, null);
        }
        try (OutputStream out = ex.getResponseBody()) {
            byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
            ex.sendResponseHeaders(status, bytes.length);
            out.write(bytes);
        } catch (IOException ignored) {
            // the client went away
        }
    }

    private static void file(HttpExchange ex, String path) {
        try (OutputStream out = ex.getResponseBody()) {
            String type = "image/png";
            Path p = null;
            byte[] body = null;
            boolean get = "GET".equals(ex.getRequestMethod());
            if (get && path.matches("/img/\\w+/[\\w.-]+\\.png")) {
                p = files.resolve(path.split("/")[2] + ".png");
            } else if (get && path.matches("/static/aptitude[12]\\.png")) {
                p = files.resolve("aptitude.png");
            } else if (get && path.matches("/h5/[\\w-]+\\.html")) {
                type = "text/html;charset=utf-8";
                String name = path.substring("/h5/".length(), path.length() - ".html".length());
                body = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body><h1>" + name
                        + "</h1></body></html>").getBytes(StandardCharsets.UTF_8);
            }
            if (p != null && Files.exists(p)) body = Files.readAllBytes(p);
            if (body == null) {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(200, body.length);
            out.write(body);
        } catch (IOException ignored) {
            // the client went away
        }
    }

    private static String envelope(int code, String message, int total, Object data) {
        String d = data == null ? "null" : data instanceof JsonElement ? data.toString() : GSON.toJson(data);
        return "{\"code\":" + code + ",\"message\":" + GSON.toJson(message) + ",\"total\":" + total + ",\"data\":" + d + "}";
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> r = new LinkedHashMap<>();
        if (raw == null) return r;
        for (String kv : raw.split("&")) {
            if (kv.isEmpty()) continue;
            int eq = kv.indexOf('=');
            String k = eq < 0 ? kv : kv.substring(0, eq), v = eq < 0 ? "" : kv.substring(eq + 1);
            r.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return r;
    }

    /** /stub/... : the test-only calls over HTTP, for a server started by main() in another process. */
    private static Object testRoute(String name, Map<String, String> p) {
        switch (name) {
            case "seed": seed(Long.parseLong(p.get("value"))); return null;
            case "smsCode": return lastSmsCode(p.get("phone"));
            case "credit":
                credit(p.get("user"), Long.parseLong(p.getOrDefault("balance", "0")), Long.parseLong(p.getOrDefault("gold", "0")),
                        Long.parseLong(p.getOrDefault("score", "0")));
                return user(p.get("user"));
            case "ship": shipOrder(p.get("orderId")); return null;
            case "version": setVersion(p.get("version"), Integer.parseInt(p.getOrDefault("force", "0"))); return null;
            case "clock": advanceClock(Long.parseLong(p.get("seconds"))); return db.now();
            case "user": return user(p.get("user"));
            case "store": return storeItems(p.get("user"));
            case "orders": return orders(p.get("user"));
            case "reset": reset(); return null;
            default: throw new Biz("未知的测试接口");
        }
    }
}
