/*
 * Replacement for the maker's servers, which can't be had: one small HTTP server on 127.0.0.1 that
 * answers the app and its ad library from a data file (see stubs/stubserver/data.json).
 *
 *   GET  /ads-switch?pkg=P         ads switch of app P (SMAdUtils.enabledisable)
 *   GET  /adconfig?pkg=P           ad config of app P (AdsHandler.initAdConfig)
 *   GET  /inhouse                  in-house ads (AdsHandler.initInHouseAd); creatives under /img/
 *   POST /track                    click record (InHouseAd): appended to the data file, answers the count
 *   GET  /index3.php?app_id=P      store details of P (ApiService1.getAppDetails); 404 when unknown
 *   POST /check_update.php         {"packageName","version"} -> {"data":{"updated","playStoreVersion","size"}}
 *
 * Run: mvn -B -q compile exec:java -Dexec.mainClass=stubserver.ReplacementServer [-Dexec.args="DATA_FILE PORT"]
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * Every request goes to one handler on the loopback address, which rereads the JSON data file each
 * time and answers by path: sections looked up by the pkg or app_id query value, the in-house
 * list, files from an img folder beside the data file (last path segment only, always sent as
 * PNG), and an update check that compares the stored appVersion with the posted version number by
 * number. A POST to /track appends to "clicks" and rewrites the file; data() and track() are
 * synchronized on the server object. Unknown keys or paths get a JSON 404, and runtime failures
 * get a 400 carrying the exception message.
 */
public final class ReplacementServer {
    public static final int DEFAULT_PORT = 18089;
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private final Path dataFile;
    private final HttpServer server;

    public ReplacementServer(Path dataFile, int port) throws IOException {
        this.dataFile = dataFile;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public ReplacementServer start() { server.start(); return this; }

    public void stop() { server.stop(0); }

    public static void main(String[] args) throws IOException {
        Path data = Paths.get(args.length > 0 ? args[0] : "stubs/stubserver/data.json");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : DEFAULT_PORT;
        new ReplacementServer(data, port).start();
        System.out.println("replacement server on http://127.0.0.1:" + port + "/ with " + data);
    }

    private synchronized JsonObject data() throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) q.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = query(ex);
            JsonObject data = data();
            if (path.equals("/ads-switch")) {
                send(ex, byKey(data, "adsSwitch", q.get("pkg")));
            } else if (path.equals("/adconfig")) {
                send(ex, byKey(data, "adConfig", q.get("pkg")));
            } else if (path.equals("/inhouse")) {
                JsonObject out = new JsonObject();
                out.add("inhousead", data.has("inhousead") ? data.get("inhousead") : new JsonArray());
                send(ex, out);
            } else if (path.startsWith("/img/")) {
                Path img = dataFile.toAbsolutePath().getParent().resolve("img").resolve(Paths.get(path).getFileName().toString());
                if (Files.isRegularFile(img)) reply(ex, 200, "image/png", Files.readAllBytes(img));
                else reply(ex, 404, "text/plain", "no such image".getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/track") && ex.getRequestMethod().equals("POST")) {
                reply(ex, 200, "text/plain", String.valueOf(track(body(ex))).getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/index3.php")) {
                send(ex, byKey(data, "apps", q.get("app_id")));
            } else if (path.equals("/check_update.php") && ex.getRequestMethod().equals("POST")) {
                JsonObject req = JsonParser.parseString(body(ex)).getAsJsonObject();
                JsonElement app = byKey(data, "apps", str(req, "packageName"));
                if (app == null) { send(ex, null); return; }
                String stored = str(app.getAsJsonObject(), "appVersion");
                JsonObject result = new JsonObject();
                result.addProperty("updated", compareVersions(stored, str(req, "version")) > 0);
                result.addProperty("playStoreVersion", stored);
                result.addProperty("size", app.getAsJsonObject().has("size") ? str(app.getAsJsonObject(), "size") : "0K");
                JsonObject out = new JsonObject();
                out.add("data", result);
                send(ex, out);
            } else {
                send(ex, null);
            }
        } catch (RuntimeException e) {
            reply(ex, 400, "text/plain", String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static JsonElement byKey(JsonObject data, String section, String key) {
        if (key == null || !data.has(section)) return null;
        JsonObject s = data.getAsJsonObject(section);
        return s.has(key) ? s.get(key) : null;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** Dotted versions compared number by number ("2.10" > "2.9"); missing parts count as 0. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("[^0-9]+"), y = b.split("[^0-9]+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0;
            long r = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
            if (p != r) return Long.compare(p, r);
        }
        return 0;
    }

    /** Appends the posted record to "clicks" in the data file; returns how many are stored. */
    private synchronized int track(String record) throws IOException {
        JsonObject data = data();
        JsonArray clicks = data.has("clicks") ? data.getAsJsonArray("clicks") : new JsonArray();
        clicks.add(JsonParser.parseString(record));
        data.add("clicks", clicks);
        Files.write(dataFile, GSON.toJson(data).getBytes(StandardCharsets.UTF_8));
        return clicks.size();
    }

    private static String body(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static void send(HttpExchange ex, JsonElement json) throws IOException {
        if (json == null) reply(ex, 404, "application/json", "{\"error\":\"not found\"}".getBytes(StandardCharsets.UTF_8));
        else reply(ex, 200, "application/json", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    private static void reply(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
