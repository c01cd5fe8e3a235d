// App server stand-in for local runs and tests: it stands in for the app's remote app server
// (the endpoints of api/ApiService), keeps its state in memory and serves it on 127.0.0.1.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

/**
 * The app server stand-in: a router over the JDK HttpServer, the in-memory tables and the
 * catalogue. Each area (Users, Pets, Devices, Health, Content) registers its own paths.
 */
public final class AppServer {

    static final int OK = 200;
    static final int TOKEN_INVALID = 101;
    static final int BAD_REQUEST = 400;

    final Gson gson = new Gson();
    final SecureRandom random = new SecureRandom();
    /** Catalogue data the app only reads (resources/stubserver/catalogue.json). */
    final JsonObject catalogue;
    /** Tables by name: id -> row. Rows are plain maps written out as JSON as they are. */
    private final Map<String, Map<Integer, Map<String, Object>>> tables = new HashMap<>();
    private int nextId = 1;
    /** Verification codes by account (phone or e-mail), and login tokens to user ids. */
    final Map<String, String> codes = new HashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    /** Uploaded files by name, with their content types. */
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> fileTypes = new HashMap<>();

    private final Map<String, Route> routes = new HashMap<>();
    private HttpServer http;

    /** One request's parameters (query, form and multipart text parts), files and caller. */
    static final class Req {
        final Map<String, List<String>> params = new HashMap<>();
        final Map<String, FilePart> files = new LinkedHashMap<>();
        String body = "";
        Map<String, Object> user;

        String str(String key) {
            List<String> v = params.get(key);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        String need(String key) {
            String v = str(key);
            if (v == null) throw new ApiError(BAD_REQUEST, "missing " + key);
            return v;
        }

        Integer integer(String key) {
            String v = str(key);
            if (v == null || v.isEmpty()) return null;
            try {
                return (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                throw new ApiError(BAD_REQUEST, "bad " + key);
            }
        }

        int needInt(String key) {
            need(key);
            Integer v = integer(key);
            if (v == null) throw new ApiError(BAD_REQUEST, "missing " + key);
            return v;
        }

        Double dbl(String key) {
            String v = str(key);
            if (v == null || v.isEmpty()) return null;
            try {
                return Double.parseDouble(v);
            } catch (NumberFormatException e) {
                throw new ApiError(BAD_REQUEST, "bad " + key);
            }
        }

        List<String> all(String key) {
            return params.getOrDefault(key, List.of());
        }

        int uid() {
            return (Integer) user.get("user_id");
        }

        /** The first uploaded file, whatever its part name. */
        FilePart file() {
            return files.isEmpty() ? null : files.values().iterator().next();
        }
    }

    record FilePart(String name, String fileName, String contentType, byte[] bytes) {
    }

    /** An answer with a code other than 200. */
    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    private record Route(String method, boolean login, Handler handler) {
    }

    private AppServer() {
        try (InputStream in = AppServer.class.getResourceAsStream("/stubserver/catalogue.json")) {
            catalogue = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        Users.register(this);
        Pets.register(this);
        Devices.register(this);
        Health.register(this);
        Content.register(this);
    }

    /** Starts a server on 127.0.0.1 at the port (0 = a free port). */
    public static AppServer start(int port) {
        AppServer s = new AppServer();
        try {
            s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        s.http.createContext("/", s::serve);
        s.http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The last verification code made for the phone number or e-mail. */
    public synchronized String lastCode(String account) {
        return codes.get(account);
    }

    /** For tests: the feedback rows sent so far (upload_user_feedback), oldest first. */
    public synchronized List<Map<String, Object>> feedback() {
        return rows("feedback", row -> true);
    }

    /** Publishes a new app release: query_update_soft offers it to any older version_now. */
    public synchronized void releaseVersion(String version, String notice, String path) {
        catalogue.add("app_version", gson.toJsonTree(map("version", version, "notice", notice, "path", path, "is_must", "0")));
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        AppServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("app server stand-in at " + s.baseUrl());
    }

    // ---- routing ----

    void route(String method, String path, boolean login, Handler handler) {
        routes.put(path, new Route(method, login, handler));
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/") && "GET".equals(ex.getRequestMethod())) {
                serveFile(ex, path.substring("/files/".length()));
                return;
            }
            if (path.startsWith("/page/") && "GET".equals(ex.getRequestMethod())) {
                String html;
                synchronized (this) {
                    html = Content.page(this, path);
                }
                if (html == null) send(ex, 404, "text/plain", "no such page".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                return;
            }
            Route route = routes.get(path);
            if (route == null) {
                send(ex, 404, "text/plain", "no such path".getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (!route.method.equals(ex.getRequestMethod())) {
                send(ex, 405, "text/plain", "method not allowed".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req req = parse(ex);
            Map<String, Object> out = new LinkedHashMap<>();
            synchronized (this) {
                try {
                    if (route.login) {
                        Integer uid = tokens.get(ex.getRequestHeaders().getFirst("token"));
                        req.user = uid == null ? null : row("users", uid);
                        if (req.user == null) throw new ApiError(TOKEN_INVALID, "login timeout");
                    }
                    Object data = route.handler.handle(req);
                    out.put("code", OK);
                    out.put("msg", "success");
                    out.put("data", data);
                } catch (ApiError e) {
                    out.put("code", e.code);
                    out.put("msg", e.getMessage());
                }
                // The envelope fields BaseBean reads besides code and msg (the app checks no signature).
                out.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
                out.put("nonce", Long.toHexString(random.nextLong()));
                out.put("sign", "");
            }
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(out).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        byte[] bytes;
        String type;
        synchronized (this) {
            bytes = files.get(name);
            type = fileTypes.get(name);
        }
        if (bytes == null) send(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
        else send(ex, 200, type, bytes);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) decodeForm(query, r.params);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type == null || body.length == 0) return r;
        if (type.startsWith("application/x-www-form-urlencoded")) {
            decodeForm(new String(body, StandardCharsets.UTF_8), r.params);
        } else if (type.startsWith("multipart/")) {
            int at = type.indexOf("boundary=");
            if (at < 0) throw new ApiError(BAD_REQUEST, "no boundary");
            String boundary = type.substring(at + 9).replace("\"", "").split(";")[0].trim();
            parseMultipart(body, boundary, r);
        } else {
            r.body = new String(body, StandardCharsets.UTF_8);
        }
        return r;
    }

    private static void decodeForm(String s, Map<String, List<String>> into) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    /** Splits a multipart body at its boundary lines; parts with a filename become files. */
    private static void parseMultipart(byte[] body, String boundary, Req r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the boundary
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int end = next - 2; // CRLF before the next boundary
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > end) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, end));
            String name = headerParam(head, "name");
            String fileName = headerParam(head, "filename");
            String partType = "application/octet-stream";
            for (String line : head.split("\r\n")) {
                if (line.toLowerCase().startsWith("content-type:")) partType = line.substring(13).trim();
            }
            // A repeated part name (several images under one field) keeps each file.
            if (fileName != null) r.files.put(r.files.containsKey(name) ? name + "#" + r.files.size() : name,
                    new FilePart(name, fileName, partType, content));
            else if (name != null) r.params.computeIfAbsent(name, x -> new ArrayList<>())
                    .add(new String(content, StandardCharsets.UTF_8));
            pos = next;
        }
    }

    private static String headerParam(String head, String key) {
        String disposition = "";
        for (String line : head.split("\r\n")) {
            if (line.toLowerCase().startsWith("content-disposition:")) disposition = line;
        }
        for (String piece : disposition.split(";")) {
            String p = piece.trim();
            if (p.startsWith(key + "=")) return p.substring(key.length() + 1).replace("\"", "").trim();
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---- state ----

    /** A map from alternating keys and values, in order. */
    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    Map<Integer, Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, x -> new LinkedHashMap<>());
    }

    /** Stores the row under a new id, written to the row as idKey. */
    int insert(String table, String idKey, Map<String, Object> row) {
        int id = nextId++;
        row.put(idKey, id);
        table(table).put(id, row);
        return id;
    }

    Map<String, Object> row(String table, int id) {
        return table(table).get(id);
    }

    List<Map<String, Object>> rows(String table, Predicate<Map<String, Object>> filter) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : table(table).values()) if (filter.test(row)) out.add(row);
        return out;
    }

    /** Keeps the upload and gives the URL it is served back at. */
    String keepFile(FilePart part) {
        return baseUrl() + keepPath(part);
    }

    /** Keeps the upload and gives its path under the server's address. */
    String keepPath(FilePart part) {
        String fileName = part.fileName() == null ? "" : part.fileName();
        int dot = fileName.lastIndexOf('.');
        String name = Long.toHexString(random.nextLong() & Long.MAX_VALUE) + (dot >= 0 ? fileName.substring(dot) : "");
        files.put(name, part.bytes());
        fileTypes.put(name, part.contentType());
        return "files/" + name;
    }

    /** A copy of each catalogue entry of the section, as plain maps. */
    List<Map<String, Object>> catalogue(String section) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : catalogue.getAsJsonArray(section)) {
            @SuppressWarnings("unchecked")
            Map<String, Object> m = gson.fromJson(e, LinkedHashMap.class);
            for (Map.Entry<String, Object> en : m.entrySet()) {
                // Gson reads every JSON number as Double; whole numbers go back out as ints.
                if (en.getValue() instanceof Double d && d == Math.rint(d)) en.setValue(d.intValue());
            }
            out.add(m);
        }
        return out;
    }

    Map<String, Object> catalogueEntry(String section, String key, Object value) {
        if (value == null) return null;
        for (Map<String, Object> m : catalogue(section)) if (String.valueOf(value).equals(String.valueOf(m.get(key)))) return m;
        return null;
    }

    static ApiError notFound(String what) {
        return new ApiError(BAD_REQUEST, what + " not found");
    }
}
