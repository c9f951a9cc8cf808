/*
 * Stand-in for the school's REST server: its data. Tables of JSON rows read from seed.json at the
 * start, kept in memory with everything the app posts, plus uploaded files and short links.
 */
package schoolapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Tables by name (e.g. "registrations", "leaves"), each a list of JSON objects with an "id".
 * Handlers read and write it while holding its lock; tests may read it the same way.
 */
public class Store {

    /** Where the seed file is looked for when the system property schoolapi.seed is not set. */
    static final String SEED_RELATIVE = "stubs/school-api/seed.json";

    private static final Pattern FILE_PATH = Pattern.compile("^/[^\\s?#]+\\.(png|jpg|jpeg|gif|pdf|doc|docx|txt)$",
            Pattern.CASE_INSENSITIVE);
    /** A 1x1 PNG. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    private final Map<String, JsonArray> tables = new LinkedHashMap<>();
    private final Map<String, StoredFile> uploads = new HashMap<>();
    private final Set<String> namedFiles = new LinkedHashSet<>();
    final Map<String, String> shortLinks = new HashMap<>();

    /** A file part received or served. */
    public static class StoredFile {
        public final String name;
        public final String contentType;
        public final byte[] bytes;

        StoredFile(String name, String contentType, byte[] bytes) {
            this.name = name;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    Store(JsonObject seed) {
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getKey().startsWith("_")) {
                continue; // comments
            }
            if (e.getValue().isJsonArray()) {
                tables.put(e.getKey(), e.getValue().getAsJsonArray());
            } else {
                JsonArray one = new JsonArray();
                one.add(e.getValue());
                tables.put(e.getKey(), one);
            }
        }
        collectFilePaths(seed);
    }

    static Store loadSeed() throws IOException {
        File seed = findSeed();
        if (seed == null) {
            throw new IOException("seed.json not found: set -Dschoolapi.seed=PATH or run from the project root");
        }
        String text = new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8);
        return new Store(new JsonParser().parse(text).getAsJsonObject());
    }

    private static File findSeed() {
        String property = System.getProperty("schoolapi.seed");
        if (property != null && new File(property).isFile()) {
            return new File(property);
        }
        List<File> starts = new ArrayList<>();
        starts.add(new File(System.getProperty("user.dir")).getAbsoluteFile());
        try {
            starts.add(new File(Store.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
        } catch (Exception ignored) {
            // no code source: only the working directory is searched
        }
        for (File dir : starts) {
            for (File d = dir; d != null; d = d.getParentFile()) {
                File candidate = new File(d, SEED_RELATIVE);
                if (candidate.isFile()) {
                    return candidate;
                }
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- tables

    /** The rows of a table (live list; creates an empty table on first use). */
    public synchronized List<JsonObject> rows(String table) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array(table)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    private JsonArray array(String table) {
        JsonArray a = tables.get(table);
        if (a == null) {
            a = new JsonArray();
            tables.put(table, a);
        }
        return a;
    }

    /** Rows whose field equals the value (compared as text). */
    public synchronized List<JsonObject> where(String table, String field, Object value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows(table)) {
            if (str(row, field).equals(String.valueOf(value))) {
                out.add(row);
            }
        }
        return out;
    }

    public synchronized JsonObject byId(String table, Object id) {
        List<JsonObject> found = where(table, "id", id);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Adds a row, giving it the next free numeric id when it has none. */
    public synchronized JsonObject insert(String table, JsonObject row) {
        if (!row.has("id")) {
            int max = 0;
            for (JsonObject r : rows(table)) {
                max = Math.max(max, num(r, "id"));
            }
            row.addProperty("id", max + 1);
        }
        array(table).add(row);
        return row;
    }

    public synchronized boolean delete(String table, JsonObject row) {
        JsonArray a = array(table);
        for (int i = 0; i < a.size(); i++) {
            if (a.get(i) == row) {
                a.remove(i);
                return true;
            }
        }
        return false;
    }

    /** The long link behind a short-link code (the part after "/s/"), or null. */
    public synchronized String longLink(String code) {
        return shortLinks.get(code);
    }

    // ---------------------------------------------------------------- files

    /** Keeps an uploaded file and returns the path it is served under ("/uploads/<dir>/<name>"). */
    public synchronized String saveUpload(String dir, StoredFile file) {
        String name = new File(file.name == null || file.name.isEmpty() ? "file" : file.name).getName()
                .replaceAll("[^A-Za-z0-9._-]", "_");
        String path = "/uploads/" + dir + "/" + (uploads.size() + 1) + "_" + name;
        uploads.put(path, file);
        return path;
    }

    /** An uploaded file by its path, or a placeholder for a file the data names; else null. */
    public synchronized StoredFile file(String path) {
        StoredFile up = uploads.get(path);
        if (up != null) {
            return up;
        }
        if (!namedFiles.contains(path)) {
            return null;
        }
        String lower = path.toLowerCase();
        if (lower.endsWith(".pdf")) {
            return new StoredFile(path, "application/pdf", pdf(new File(path).getName()));
        } else if (lower.endsWith(".doc") || lower.endsWith(".docx") || lower.endsWith(".txt")) {
            return new StoredFile(path, "text/plain", ("Placeholder for " + path + "\n").getBytes(StandardCharsets.UTF_8));
        }
        return new StoredFile(path, "image/png", PNG.clone());
    }

    private void collectFilePaths(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> c : e.getAsJsonObject().entrySet()) {
                collectFilePaths(c.getValue());
            }
        } else if (e.isJsonArray()) {
            for (JsonElement c : e.getAsJsonArray()) {
                collectFilePaths(c);
            }
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()
                && FILE_PATH.matcher(e.getAsString()).matches()) {
            namedFiles.add(e.getAsString());
        }
    }

    /** A one-page PDF showing the title, with a correct cross-reference table. */
    static byte[] pdf(String title) {
        String text = title.replaceAll("[()\\\\]", "");
        String stream = "BT /F1 18 Tf 40 100 Td (" + text + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 300 200] /Contents 4 0 R"
                        + " /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"
        };
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = out.length();
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            out.append(String.format("%010d 00000 n \n", offset));
        }
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    // ---------------------------------------------------------------- row helpers

    /** The field as text ("" when absent or null). */
    public static String str(JsonObject row, String field) {
        JsonElement e = row == null ? null : row.get(field);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** The field as an int (-1 when absent or not a number). */
    public static int num(JsonObject row, String field) {
        try {
            return Integer.parseInt(str(row, field).trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** A deep copy, so answers can be shaped without touching the stored row. */
    public static JsonObject copy(JsonObject row) {
        return new JsonParser().parse(row.toString()).getAsJsonObject();
    }

    static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            Object v = keyValues[i + 1];
            String k = String.valueOf(keyValues[i]);
            if (v == null) {
                o.add(k, com.google.gson.JsonNull.INSTANCE);
            } else if (v instanceof JsonElement) {
                o.add(k, (JsonElement) v);
            } else if (v instanceof Number) {
                o.add(k, new JsonPrimitive((Number) v));
            } else if (v instanceof Boolean) {
                o.add(k, new JsonPrimitive((Boolean) v));
            } else {
                o.add(k, new JsonPrimitive(String.valueOf(v)));
            }
        }
        return o;
    }

    static JsonArray arr(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) {
            a.add(e);
        }
        return a;
    }
}
