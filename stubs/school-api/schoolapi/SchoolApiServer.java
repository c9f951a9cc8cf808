/*
 * Stand-in for the school's REST server (the one behind rest/ApiInterface.java), which cannot be
 * reached here. A small HTTP server on 127.0.0.1 that answers every path of ApiInterface from the
 * seed file beside it (seed.json), keeps what the app posts in memory, serves placeholder files for
 * the photos/PDFs the data names and a small link shortener in place of the outside service.
 */
package schoolapi;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The server: routes "METHOD path" to the handlers of {@link AccountApi}, {@link StudentApi},
 * {@link SchoolInfoApi} and {@link TeacherApi}; paths are matched without their leading "/".
 */
public class SchoolApiServer {

    /** Path (under the base URL) that stands in for the link-shortening service. */
    public static final String SHORT_LINK_PATH = "v1/shortLinks";
    /** Prefix of the short links it hands out; GET base + "/s/" + code redirects to the long link. */
    public static final String SHORT_LINK_PREFIX = "s/";

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** One endpoint: reads the request, answers a JSON tree. */
    interface Handler {
        JsonElement handle(Req req) throws Exception;
    }

    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private final Map<String, Handler> routes = new HashMap<>();

    private SchoolApiServer(int port, Store store) throws IOException {
        this.store = store;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newFixedThreadPool(4);
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        AccountApi.register(this);
        StudentApi.register(this);
        SchoolInfoApi.register(this);
        TeacherApi.register(this);
    }

    /** Starts on 127.0.0.1 with a free port and the seed file beside this class. */
    public static SchoolApiServer start() throws IOException {
        return start(0);
    }

    public static SchoolApiServer start(int port) throws IOException {
        SchoolApiServer server = new SchoolApiServer(port, Store.loadSeed());
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** "http://127.0.0.1:PORT", without a trailing slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The data: seed tables plus everything posted since the start. */
    public Store store() {
        return store;
    }

    void route(String method, String path, Handler handler) {
        routes.put(method + " " + path, handler);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        SchoolApiServer server = start(port);
        System.out.println("School API stand-in on " + server.baseUrl());
    }

    // ---------------------------------------------------------------------------------------------

    private void serve(HttpExchange ex) throws IOException {
        try {
            java.net.URI uri = ex.getRequestURI();
            String path = uri.getRawPath() == null ? "" : uri.getRawPath();
            if (uri.getScheme() == null && uri.getRawAuthority() != null) {
                path = "/" + uri.getRawAuthority() + path; // "//files/x.png" is read as an authority
            }
            path = path.replaceAll("/{2,}", "/");
            path = URLDecoder.decode(path.startsWith("/") ? path.substring(1) : path, "UTF-8");
            String method = ex.getRequestMethod().toUpperCase();
            Handler handler = routes.get(method + " " + path);
            if (handler != null) {
                Req req = Req.read(ex, path, this);
                JsonElement answer;
                synchronized (store) {
                    answer = handler.handle(req);
                }
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
            } else if (path.equals(SHORT_LINK_PATH) && method.equals("POST")) {
                shorten(ex, Req.read(ex, path, this));
            } else if (path.startsWith(SHORT_LINK_PREFIX) && method.equals("GET")) {
                String longLink = store.longLink(path.substring(SHORT_LINK_PREFIX.length()));
                if (longLink == null) {
                    send(ex, 404, "text/plain", "no such link".getBytes(StandardCharsets.UTF_8));
                } else {
                    ex.getResponseHeaders().set("Location", longLink);
                    send(ex, 302, "text/plain", longLink.getBytes(StandardCharsets.UTF_8));
                }
            } else if (method.equals("GET") && store.file("/" + path) != null) {
                Store.StoredFile file = store.file("/" + path);
                send(ex, 200, file.contentType, file.bytes);
            } else if (isApiPath(path)) {
                send(ex, 405, "text/plain", ("method " + method + " not allowed here").getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private boolean isApiPath(String path) {
        for (String key : routes.keySet()) {
            if (key.substring(key.indexOf(' ') + 1).equals(path)) {
                return true;
            }
        }
        return false;
    }

    /** Link shortener: form field longDynamicLink → {"shortLink": base/s/CODE, "previewLink"}. */
    private void shorten(HttpExchange ex, Req req) throws Exception {
        String longLink = req.s("longDynamicLink");
        JsonObject answer = new JsonObject();
        if (longLink.isEmpty()) {
            JsonObject error = new JsonObject();
            error.addProperty("code", 400);
            error.addProperty("message", "longDynamicLink is missing");
            error.addProperty("status", "INVALID_ARGUMENT");
            answer.add("error", error);
            send(ex, 400, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(longLink.getBytes(StandardCharsets.UTF_8));
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 5; i++) {
            code.append(String.format("%02x", digest[i]));
        }
        synchronized (store) {
            store.shortLinks.put(code.toString(), longLink);
        }
        String shortLink = baseUrl() + "/" + SHORT_LINK_PREFIX + code;
        answer.addProperty("shortLink", shortLink);
        answer.addProperty("previewLink", shortLink + "?d=1");
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    // ---------------------------------------------------------------------------------------------

    /** A parsed request: query, form and multipart text fields in one map, file parts apart. */
    static class Req {
        final String method;
        final String path;
        final Map<String, String> fields = new LinkedHashMap<>();
        final Map<String, Store.StoredFile> files = new LinkedHashMap<>();
        final Map<String, String> headers = new HashMap<>();
        final SchoolApiServer server;

        private Req(String method, String path, SchoolApiServer server) {
            this.method = method;
            this.path = path;
            this.server = server;
        }

        static Req read(HttpExchange ex, String path, SchoolApiServer server) throws IOException {
            Req req = new Req(ex.getRequestMethod().toUpperCase(), path, server);
            for (Map.Entry<String, java.util.List<String>> h : ex.getRequestHeaders().entrySet()) {
                req.headers.put(h.getKey().toLowerCase(), h.getValue().isEmpty() ? "" : h.getValue().get(0));
            }
            parseUrlEncoded(ex.getRequestURI().getRawQuery(), req.fields);
            byte[] body = readAll(ex.getRequestBody());
            String type = req.headers.containsKey("content-type") ? req.headers.get("content-type") : "";
            if (type.toLowerCase().startsWith("multipart/")) {
                Multipart.parse(body, type, req.fields, req.files);
            } else if (body.length > 0) {
                parseUrlEncoded(new String(body, StandardCharsets.UTF_8), req.fields);
            }
            return req;
        }

        /** The field's trimmed text, "" when absent. */
        String s(String name) {
            String v = fields.get(name);
            return v == null ? "" : v.trim();
        }

        boolean has(String name) {
            return !s(name).isEmpty();
        }

        /** The field as an int, or -1 when absent or not a number. */
        int i(String name) {
            try {
                return Integer.parseInt(s(name));
            } catch (NumberFormatException e) {
                return -1;
            }
        }

        /** The first of the named fields that is present and empty, or null when all are there. */
        String missing(String... names) {
            for (String name : names) {
                if (!has(name)) {
                    return name;
                }
            }
            return null;
        }

        /** Values of indexed fields name[0], name[1], ... (or name[]), in index order. */
        java.util.List<String> list(String name) {
            java.util.TreeMap<Integer, String> byIndex = new java.util.TreeMap<>();
            java.util.List<String> plain = new java.util.ArrayList<>();
            for (Map.Entry<String, String> f : fields.entrySet()) {
                String k = f.getKey();
                if (k.startsWith(name + "[") && k.endsWith("]")) {
                    String idx = k.substring(name.length() + 1, k.length() - 1);
                    if (idx.isEmpty()) {
                        plain.add(f.getValue());
                    } else {
                        try {
                            byIndex.put(Integer.parseInt(idx), f.getValue());
                        } catch (NumberFormatException e) {
                            plain.add(f.getValue());
                        }
                    }
                }
            }
            java.util.List<String> out = new java.util.ArrayList<>(byIndex.values());
            out.addAll(plain);
            java.util.List<String> nonEmpty = new java.util.ArrayList<>();
            for (String v : out) {
                if (v != null && !v.trim().isEmpty()) {
                    nonEmpty.add(v.trim());
                }
            }
            return nonEmpty;
        }

        String baseUrl() {
            return server.baseUrl();
        }

        /** The full address of a file this server serves, for fields the app loads as given ("" stays ""). */
        String fileUrl(String path) {
            return path.isEmpty() ? "" : baseUrl() + path;
        }
    }

    static void parseUrlEncoded(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** multipart/form-data bodies (Retrofit @Multipart/@PartMap). */
    static class Multipart {
        static void parse(byte[] body, String contentType, Map<String, String> fields,
                          Map<String, Store.StoredFile> files) {
            String boundary = null;
            for (String p : contentType.split(";")) {
                p = p.trim();
                if (p.toLowerCase().startsWith("boundary=")) {
                    boundary = p.substring(9).replace("\"", "");
                }
            }
            if (boundary == null) {
                return;
            }
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 2 <= body.length && body[start] == '-' && body[start + 1] == '-') {
                    break;
                }
                start += 2; // CRLF after the delimiter
                int next = indexOf(body, delim, start);
                if (next < 0) {
                    break;
                }
                int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headerEnd < 0 || headerEnd > next) {
                    break;
                }
                String head = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                int dataStart = headerEnd + 4;
                int dataEnd = next - 2; // CRLF before the next delimiter
                byte[] data = new byte[Math.max(0, dataEnd - dataStart)];
                System.arraycopy(body, dataStart, data, 0, data.length);
                String name = null;
                String filename = null;
                String partType = "application/octet-stream";
                for (String line : head.split("\r\n")) {
                    String lower = line.toLowerCase();
                    if (lower.startsWith("content-disposition:")) {
                        name = param(line, "name");
                        filename = param(line, "filename");
                    } else if (lower.startsWith("content-type:")) {
                        partType = line.substring(line.indexOf(':') + 1).trim();
                    }
                }
                if (name != null) {
                    if (filename != null) {
                        files.put(name, new Store.StoredFile(filename, partType, data));
                    } else {
                        fields.put(name, new String(data, StandardCharsets.UTF_8));
                    }
                }
                pos = next;
            }
        }

        /** Value of name="..." in a Content-Disposition line (the exact parameter, not filename for name). */
        private static String param(String line, String key) {
            String lower = line.toLowerCase();
            int from = 0;
            while (true) {
                int i = lower.indexOf(key + "=\"", from);
                if (i < 0) {
                    return null;
                }
                char before = i == 0 ? ' ' : lower.charAt(i - 1);
                if (before == ' ' || before == ';') {
                    int end = line.indexOf('"', i + key.length() + 2);
                    return end < 0 ? null : line.substring(i + key.length() + 2, end);
                }
                from = i + 1;
            }
        }

        private static int indexOf(byte[] hay, byte[] needle, int from) {
            outer:
            for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
                for (int j = 0; j < needle.length; j++) {
                    if (hay[i + j] != needle[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }
    }
}
