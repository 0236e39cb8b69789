/*
 * Stand-in of the app's server for running the app here (not the real server): a JDK HttpServer on
 * 127.0.0.1 answering every endpoint the app's Retrofit interfaces (com.renrozo.words.api) call,
 * over the data and state of Store, plus the placeholder pictures under /img/.
 * Start: main(args) with options as key=value args or standin.<key> system properties, or
 * start(port, options) in-process. Options: port (8080; 0 picks a free one), adType (1), adOpen (1),
 * bdStat (0), versionCode (1).
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ApiServer {
    private static final String TOKEN_HEADER = "M-Token";
    private static final Set<String> NEED_USER = Set.of("api/member/info", "api/member/delMine",
            "api/gushi/favourite", "api/favourite", "api/topic/next", "api/topic/check", "api/topic/remind", "api/topic/tv");

    private final HttpServer server;
    private final Store store = new Store();
    private final Gson gson = new Gson();
    private final int adType, adOpen, bdStat, versionCode;

    private ApiServer(int port, Map<?, ?> options) throws IOException {
        adType = option(options, "adType", 1);
        adOpen = option(options, "adOpen", 1);
        bdStat = option(options, "bdStat", 0);
        versionCode = option(options, "versionCode", 1);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    private static int option(Map<?, ?> options, String key, int def) {
        Object v = options == null ? null : options.get(key);
        return v == null ? def : Integer.parseInt(v.toString().trim());
    }

    public static ApiServer start(int port, Map<?, ?> options) throws IOException {
        return new ApiServer(port, options);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The start options given as standin.<key> system properties. */
    public static Map<String, String> systemOptions() {
        Map<String, String> options = new HashMap<>();
        for (String key : new String[]{"port", "adType", "adOpen", "bdStat", "versionCode"}) {
            String v = System.getProperty("standin." + key);
            if (v != null) options.put(key, v);
        }
        return options;
    }

    public static void main(String[] args) throws IOException {
        Map<String, String> options = systemOptions();
        for (String a : args) {
            String[] kv = a.replaceFirst("^-+", "").split("=", 2);
            if (kv.length == 2) options.put(kv[0], kv[1]);
        }
        ApiServer s = start(option(options, "port", 8080), options);
        System.out.println("standin server: " + s.url());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            if (path.matches("img/\\w+\\.png")) {
                image(ex, path);
                return;
            }
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "127.0.0.1:" + server.getAddress().getPort()) + "/";
            Map<String, Object> res;
            try {
                res = route(path, query(ex.getRequestURI().getRawQuery()), body(ex),
                        store.user(ex.getRequestHeaders().getFirst(TOKEN_HEADER)), base);
            } catch (RuntimeException e) {
                res = Store.fail("请求有误：" + e.getMessage());
            }
            int status = res == null ? 404 : 200;
            if (res == null) {
                res = Store.fail("not found: " + path);
                res.put("code", 404);
            }
            byte[] out = gson.toJson(res).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(status, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        } finally {
            ex.close();
        }
    }

    private Map<String, Object> route(String path, Map<String, String> q, JsonObject b, Store.User user, String base) {
        if (NEED_USER.contains(path) && user == null) return Store.fail(Store.RELOGIN);
        switch (path) {
            case "api/setting/ad": return setting();
            case "api/tokens": return store.login(b);
            case "api/member/info": return store.info(user);
            case "api/member/delMine": return store.delMine(user);
            case "api/gushi": return store.gushiList(b);
            case "api/gushi/detail": return store.detail(q, user, base);
            case "api/gushi/favourite": return store.favourite(user, b);
            case "api/favourite": return store.favourites(user, b);
            case "api/topic/getCy": return store.idioms(b);
            case "api/topic/getTop": return store.top();
            case "api/suggest": return store.suggest(b);
            case "api/getShare": return share(base);
            case "api/version/info": return version(base);
            case "api/topic/next": return store.next(user, base);
            case "api/topic/check": return store.check(user, b, base);
            case "api/topic/remind": return store.remind(user, b);
            case "api/topic/tv": return store.tv(user, b);
            default: return null;
        }
    }

    private Map<String, Object> setting() {
        Map<String, Object> m = Store.ok();
        m.put("appId", "standin-app");
        m.put("appName", "成语词库");
        m.put("adOpen", adOpen);
        m.put("adType", adType);
        m.put("splashAdId", "standin-splash");
        m.put("videoAdId", "standin-video");
        m.put("bannerAdId", "standin-banner");
        m.put("bd_stat", bdStat);
        m.put("cpAdId", "standin-cp");
        m.put("msgAdId", "standin-msg");
        return m;
    }

    private Map<String, Object> share(String base) {
        Map<String, Object> m = Store.ok();
        m.put("title", "成语词库：古诗、文言文、成语和看图猜成语");
        m.put("link", base + "download/words.apk");
        return m;
    }

    private Map<String, Object> version(String base) {
        Map<String, Object> m = Store.ok();
        m.put("versionCode", versionCode);
        m.put("versionName", "1." + versionCode);
        m.put("url", base + "download/words.apk");
        return m;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String p : raw.split("&")) {
                String[] kv = p.split("=", 2);
                q.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length < 2 ? "" : URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
        }
        return q;
    }

    private static JsonObject body(HttpExchange ex) throws IOException {
        String s = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonElement e = s.isBlank() ? null : JsonParser.parseString(s);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static void image(HttpExchange ex, String path) throws IOException {
        try (InputStream in = ApiServer.class.getResourceAsStream("/standin/" + path)) {
            if (in == null) {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            byte[] png = in.readAllBytes();
            ex.getResponseHeaders().set("Content-Type", "image/png");
            ex.sendResponseHeaders(200, png.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(png);
            }
        }
    }
}
