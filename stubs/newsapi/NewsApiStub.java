// Local stand-in for the news API the app calls (NOT the real service): a tiny HTTP server on
// 127.0.0.1 that serves the audio list from a data file (audio_list.json), answers the DAU report
// and serves the pictures in pic/. Used by tests and local start runs only.
package newsapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class NewsApiStub {
    static final int PAGE_SIZE = 5;

    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final List<String> requests = new ArrayList<>();
    private final Path dataDir = Paths.get(System.getProperty("newsapi.dataDir", "stubs/newsapi"));

    private NewsApiStub(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    /** Starts the stub on 127.0.0.1; port 0 picks any free port. */
    public static NewsApiStub start(int port) throws IOException {
        return new NewsApiStub(port);
    }

    public int port() { return server.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Copy of the request URIs (path?query) received so far, in order. */
    public List<String> requests() {
        synchronized (requests) { return new ArrayList<>(requests); }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            synchronized (requests) { requests.add(ex.getRequestURI().toString()); }
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            if (!"GET".equals(ex.getRequestMethod())) {
                send(ex, 405, "application/json", error("method not allowed"));
            } else if (path.equals("/") && "audio/list".equals(q.get("resource"))) {
                audioList(ex, q.get("page"));
            } else if (path.equals("/") && "clientDau".equals(q.get("resource"))) {
                send(ex, 200, "application/json", json("{\"data\":null,\"code\":0,\"message\":\"ok\"}"));
            } else if (path.matches("/pic/[A-Za-z0-9_-]+\\.png") && Files.isRegularFile(dataDir.resolve(path.substring(1)))) {
                send(ex, 200, "image/png", Files.readAllBytes(dataDir.resolve(path.substring(1))));
            } else {
                send(ex, 404, "application/json", error("not found"));
            }
        } catch (RuntimeException e) { // e.g. bad %-escape in the query or a broken data file
            send(ex, 500, "application/json", error(String.valueOf(e)));
        } finally {
            ex.close();
        }
    }

    private void audioList(HttpExchange ex, String pageParam) throws IOException {
        int page;
        try {
            page = Integer.parseInt(pageParam);
        } catch (NumberFormatException e) {
            page = 0;
        }
        if (page < 1) {
            send(ex, 400, "application/json", error("missing or invalid page"));
            return;
        }
        String host = ex.getRequestHeaders().getFirst("Host");
        String origin = "http://" + (host != null ? host : "127.0.0.1:" + port());
        JsonArray all = JsonParser.parseString(Files.readString(dataDir.resolve("audio_list.json"))).getAsJsonArray();
        // Past the last page the list has ended: the app learns that from a failed request.
        if ((page - 1) * PAGE_SIZE >= all.size()) {
            send(ex, 404, "application/json", error("no more items"));
            return;
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) {
            JsonObject item = all.get(i).getAsJsonObject().deepCopy();
            absolute(item, "kpic", origin);
            absolute(item, "pic", origin);
            absolute(item.getAsJsonObject("audioInfo"), "mp3", origin);
            absolute(item.getAsJsonObject("mpInfo"), "pic", origin);
            absolute(item.getAsJsonObject("shareInfo"), "pic", origin);
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        JsonObject body = new JsonObject();
        body.add("data", data);
        body.addProperty("code", 0);
        body.addProperty("message", "ok");
        send(ex, 200, "application/json", json(body.toString()));
    }

    /** Turns a relative path like "/pic/1.png" into an absolute URL on this stub. */
    private static void absolute(JsonObject obj, String key, String origin) {
        if (obj != null && obj.has(key) && obj.get(key).getAsString().startsWith("/")) {
            obj.addProperty(key, origin + obj.get(key).getAsString());
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            map.putIfAbsent(decode(k), decode(v));
        }
        return map;
    }

    private static String decode(String s) {
        return java.net.URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static byte[] json(String s) { return s.getBytes(StandardCharsets.UTF_8); }

    private static byte[] error(String message) {
        JsonObject body = new JsonObject();
        body.add("data", null);
        body.addProperty("code", -1);
        body.addProperty("message", message);
        return json(body.toString());
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type.startsWith("application/json") ? type + "; charset=utf-8" : type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }
}
