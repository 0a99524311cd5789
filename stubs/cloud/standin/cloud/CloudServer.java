package standin.cloud;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the cloud API that the app calls (shared notes, hosts.md §1): one HTTP server on
 * this machine, JSON in and out, answering in the envelope {code, message, data} from what it
 * keeps in memory. Route groups register their paths on it; tables of JSON records hold the
 * state, which is saved to a file when the server stops and read back when it starts, as a real
 * server keeps its data across the app's restarts. Files that answers point to (images, packages,
 * pages) are served under /files/.
 */
public class CloudServer {

    /** One route: reads the call and returns the envelope's data, or throws CloudError. */
    public interface Route {
        Object handle(Call call) throws CloudError;
    }

    /** A business error: the envelope's code and message. */
    public static class CloudError extends Exception {
        final int code;

        public CloudError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** What the app sent: the JSON body (form and multipart fields too), the caller and any file. */
    public static class Call {
        public final JsonObject body;
        public final String userId;
        public final String path;
        public final byte[] file;
        public final String fileName;

        Call(JsonObject body, String userId, String path, byte[] file, String fileName) {
            this.body = body;
            this.userId = userId;
            this.path = path;
            this.file = file;
            this.fileName = fileName;
        }

        public String str(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        public int num(String key, int fallback) {
            String s = str(key);
            return s == null || s.isEmpty() ? fallback : Integer.parseInt(s);
        }
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    /** What an access token is sent after in the Authorization header. */
    public static final String TOKEN_PREFIX = "Bearer ";

    private final HttpServer server;
    private final File stateFile;
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final Map<String, Route> openRoutes = new LinkedHashMap<>();
    /** Table name -> record id -> record. */
    private Map<String, Map<String, JsonObject>> tables = new LinkedHashMap<>();
    private final List<String> log = new ArrayList<>();
    /** Sees each call before it is served, outside the one-call-at-a-time lock. */
    private volatile java.util.function.Consumer<Call> hold = call -> { };

    private CloudServer(int port, File stateFile) throws IOException {
        this.stateFile = stateFile;
        if (stateFile != null && stateFile.isFile()) {
            tables = GSON.fromJson(new String(Files.readAllBytes(stateFile.toPath()), StandardCharsets.UTF_8),
                    new TypeToken<Map<String, Map<String, JsonObject>>>() { }.getType());
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", this::serve);
    }

    /** Starts a server on this machine (port 0: any free port) with every route group. */
    public static CloudServer start(int port, File stateFile) throws IOException {
        CloudServer cloud = new CloudServer(port, stateFile);
        boolean seeded = !cloud.tables.isEmpty();
        for (RouteGroup group : RouteGroup.ALL) {
            group.register(cloud);
            if (!seeded) group.seed(cloud);
        }
        cloud.server.start();
        return cloud;
    }

    /** A set of routes and the records they start with. */
    public interface RouteGroup {
        RouteGroup[] ALL = {new UserRoutes(), new SupportRoutes(), new ProjectRoutes(), new HomeRoutes(), new CatalogRoutes(),
                new OtaRoutes(), new GatewayRoutes(), new DriverRoutes(), new CompleteRoutes(), new BackupRoutes(),
                new TemplateRoutes()};

        void register(CloudServer cloud);

        void seed(CloudServer cloud);
    }

    public void stop() throws IOException {
        server.stop(0);
        if (stateFile != null) {
            stateFile.getParentFile().mkdirs();
            Files.write(stateFile.toPath(), GSON.toJson(tables).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The base URL, with no trailing slash. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** A route that needs a valid access token. */
    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** Lets a test hold a call back before it is served (a slow answer), while later calls go on. */
    public void hold(java.util.function.Consumer<Call> hold) {
        this.hold = hold;
    }

    /** A route that anyone may call (region lookup, login). */
    public void open(String path, Route route) {
        openRoutes.put(path, route);
    }

    public synchronized Map<String, JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new LinkedHashMap<>());
    }

    /** Keeps a file and returns the URL it is served at. */
    public String putFile(String name, byte[] data) {
        JsonObject file = new JsonObject();
        file.addProperty("data", Base64.getEncoder().encodeToString(data));
        table("files").put(name, file);
        return fileUrl(name);
    }

    /** The URL a kept file is served at (records keep the name: the port may change between starts). */
    public String fileUrl(String name) {
        return url() + "/files/" + name;
    }

    /** What the server did, one line each (a sent verification code, for instance). */
    public synchronized void log(String line) {
        log.add(line);
        System.err.println("[cloud] " + line);
    }

    public synchronized List<String> log() {
        return new ArrayList<>(log);
    }

    /** A page of records as the app reads it: pageNo, pageSize, totalCount, totalPage, list. */
    public static JsonObject page(List<?> items, int pageNo, int pageSize) {
        JsonObject page = new JsonObject();
        int total = items.size();
        int from = Math.min(total, Math.max(0, (pageNo - 1) * pageSize));
        int to = Math.min(total, from + pageSize);
        page.addProperty("pageNo", pageNo);
        page.addProperty("pageSize", pageSize);
        page.addProperty("totalCount", total);
        page.addProperty("totalPage", pageSize <= 0 ? 0 : (total + pageSize - 1) / pageSize);
        page.add("list", GSON.toJsonTree(items.subList(from, to)));
        return page;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.startsWith("/files/")) {
                JsonObject file = table("files").get(path.substring("/files/".length()));
                if (file == null) {
                    reply(exchange, 404, new byte[0], "text/plain");
                } else {
                    String name = path.toLowerCase();
                    String type = name.endsWith(".html") ? "text/html; charset=utf-8"
                            : name.endsWith(".png") ? "image/png" : name.endsWith(".mp4") ? "video/mp4"
                            : name.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
                    reply(exchange, 200, Base64.getDecoder().decode(file.get("data").getAsString()), type);
                }
                return;
            }
            Route route = openRoutes.get(path);
            String userId = null;
            if (route == null) {
                route = routes.get(path);
                if (route == null) {
                    reply(exchange, 404, new byte[0], "text/plain");
                    return;
                }
                try {
                    userId = userOf(exchange.getRequestHeaders().getFirst("Authorization"));
                } catch (CloudError e) {
                    log(e.code + " " + path);
                    envelope(exchange, e.code, e.getMessage(), null);
                    return;
                }
                if (userId == null) {
                    log("401 " + path);
                    reply(exchange, 401, new byte[0], "text/plain");
                    return;
                }
            }
            Call call = read(exchange, path, userId);
            hold.accept(call);
            try {
                Object data;
                synchronized (this) { // one call at a time: the tables are plain maps
                    data = route.handle(call);
                }
                envelope(exchange, 0, "success", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
            } catch (CloudError e) {
                envelope(exchange, e.code, e.getMessage(), null);
            }
        } catch (RuntimeException e) {
            log("500 " + path + " " + e);
            reply(exchange, 500, new byte[0], "text/plain");
        }
    }

    private static void envelope(HttpExchange exchange, int code, String message, JsonElement data) throws IOException {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("message", message);
        envelope.add("data", data);
        reply(exchange, 200, GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8), "application/json;charset=UTF-8");
    }

    /**
     * The user whose access token the header carries ("Bearer " + token, a record of the tokens
     * table under the token), or null for an unknown one. No header: 10004; another form: 10003;
     * a token taken back (password changed): 10002; an expired one: 10001.
     */
    private synchronized String userOf(String authorization) throws CloudError {
        if (authorization == null || authorization.isEmpty()) throw new CloudError(10004, "no token");
        if (!authorization.startsWith(TOKEN_PREFIX)) throw new CloudError(10003, "token not standard");
        JsonObject token = table("tokens").get(authorization.substring(TOKEN_PREFIX.length()));
        if (token == null || "refresh".equals(token.get("kind").getAsString())) return null;
        if ("revoked".equals(token.get("kind").getAsString())) throw new CloudError(10002, "please log in again");
        if (token.get("expiresAt").getAsLong() < System.currentTimeMillis()) throw new CloudError(10001, "token timeout");
        return token.get("userId").getAsString();
    }

    private Call read(HttpExchange exchange, String path, String userId) throws IOException {
        byte[] raw = readAll(exchange.getRequestBody());
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        JsonObject body = new JsonObject();
        byte[] file = null;
        String fileName = null;
        if (type.startsWith("multipart/form-data")) {
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
            for (byte[] part : split(raw, boundary.getBytes(StandardCharsets.ISO_8859_1))) {
                int end = indexOf(part, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), 0);
                if (end < 0) continue;
                String head = new String(part, 0, end, StandardCharsets.UTF_8);
                byte[] content = java.util.Arrays.copyOfRange(part, end + 4, Math.max(end + 4, part.length - 2));
                String name = between(head, "name=\"", "\"");
                if (head.contains("filename=\"")) {
                    file = content;
                    fileName = between(head, "filename=\"", "\"");
                } else if (name != null) {
                    body.addProperty(name, new String(content, StandardCharsets.UTF_8));
                }
            }
        } else if (raw.length > 0) {
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                body = JsonParser.parseString(text).getAsJsonObject();
            } else {
                for (String pair : text.split("&")) {
                    String[] kv = pair.split("=", 2);
                    body.addProperty(java.net.URLDecoder.decode(kv[0], "UTF-8"),
                            kv.length > 1 ? java.net.URLDecoder.decode(kv[1], "UTF-8") : "");
                }
            }
        }
        String query = exchange.getRequestURI().getRawQuery(); // fields sent in the URL (an upload's id)
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] kv = pair.split("=", 2);
            if (!body.has(kv[0])) body.addProperty(java.net.URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? java.net.URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        return new Call(body, userId, path, file, fileName);
    }

    private static String between(String s, String start, String end) {
        int i = s.indexOf(start);
        if (i < 0) return null;
        int j = s.indexOf(end, i + start.length());
        return j < 0 ? null : s.substring(i + start.length(), j);
    }

    private static List<byte[]> split(byte[] data, byte[] boundary) {
        List<byte[]> parts = new ArrayList<>();
        int from = indexOf(data, boundary, 0);
        while (from >= 0) {
            int start = from + boundary.length + 2;
            int next = indexOf(data, boundary, start);
            if (next < 0) break;
            parts.add(java.util.Arrays.copyOfRange(data, start, next));
            from = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static void reply(HttpExchange exchange, int status, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }
}
