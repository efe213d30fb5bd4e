// Stand-in for the app's backend API (which can't be had here): a small in-memory HTTP server on this machine.
// It keeps what the app (or a test) sends and answers from it: a write stores its JSON body at its path (and, when the body
// has an "id", also at path/id); a read answers what is stored at the path, or the list of what is stored directly below it;
// a delete removes what is stored at the path and below it, and answers what a read of its parent path then gives (an empty list when nothing is left).
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendStandIn {
    private static final Pattern ID = Pattern.compile("\"id\"\\s*:\\s*\"?([^\",}\\s]+)\"?");
    private final Map<String, String> store = new TreeMap<>();
    public final List<String> requests = new CopyOnWriteArrayList<>();
    /** What a POST/PUT/DELETE to a path answers, set by a test (e.g. the tokens of a login); else as the class comment says. */
    public final Map<String, String> answers = new java.util.concurrent.ConcurrentHashMap<>();
    /** The HTTP status a POST/PUT to a path answers, set by a test (e.g. 401 for a refused login); else 200. */
    public final Map<String, Integer> statuses = new java.util.concurrent.ConcurrentHashMap<>();
    private final HttpServer server;

    public BackendStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public BackendStandIn start() { server.start(); return this; }

    public void stop() { server.stop(0); }

    /** Forgets all that was stored, sent and set (a new test's backend). */
    public synchronized void clear() { store.clear(); requests.clear(); answers.clear(); statuses.clear(); }

    /** Stores JSON at a path (without the leading slash and API version), as a test's own data. */
    public synchronized void put(String path, String json) {
        store.put(key(path), json);
    }

    public synchronized String get(String path) { return store.get(key(path)); }

    /** "v2/mobile/orders/1" and "/v1/mobile/orders/1" both name "mobile/orders/1". */
    static String key(String path) {
        String p = path.replaceAll("^/+", "").replaceAll("/+$", "");
        return p.replaceFirst("^(auth/)?v\\d+/", "$1");
    }

    private void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = key(ex.getRequestURI().getPath());
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        requests.add(method + " " + path + (body.isEmpty() ? "" : " " + body));
        String answer;
        int code = 200;
        synchronized (this) {
            switch (method) {
                case "GET":
                    answer = read(path);
                    if (answer == null) code = 404;
                    break;
                case "DELETE":
                    store.keySet().removeIf(k -> k.equals(path) || k.startsWith(path + "/"));
                    String rest = read(path.contains("/") ? path.substring(0, path.lastIndexOf('/')) : "");
                    answer = answers.getOrDefault(path, rest == null ? "[]" : rest);
                    break;
                default:
                    answer = body.isEmpty() ? "{}" : body;
                    store.put(path, answer);
                    Matcher m = ID.matcher(answer);
                    if (answer.startsWith("{") && m.find()) store.put(path + "/" + m.group(1), answer);
                    // The customer's update changes the customer the app reads back (its fields there named in camel case).
                    if (path.equals("mobile/customer") && store.containsKey("customers/info")) {
                        JsonObject customer = JsonParser.parseString(store.get("customers/info")).getAsJsonObject();
                        JsonParser.parseString(answer).getAsJsonObject().entrySet().forEach(e ->
                            customer.add(Pattern.compile("_([a-z])").matcher(e.getKey()).replaceAll(c -> c.group(1).toUpperCase()), e.getValue()));
                        store.put("customers/info", customer.toString());
                    }
                    answer = answers.getOrDefault(path, answer);
                    code = statuses.getOrDefault(path, code);
            }
        }
        byte[] out = (answer == null ? "{\"message\":\"not found\"}" : answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json");
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    private String read(String path) {
        if (store.containsKey(path)) return store.get(path);
        List<String> below = new ArrayList<>();
        for (Map.Entry<String, String> e : store.entrySet()) {
            String rest = e.getKey().startsWith(path + "/") ? e.getKey().substring(path.length() + 1) : null;
            if (rest != null && !rest.contains("/")) below.add(e.getValue());
        }
        return below.isEmpty() ? null : "[" + String.join(",", below) + "]";
    }
}
