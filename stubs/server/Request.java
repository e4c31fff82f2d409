// Part of the stand-in for the app's backend (see BackendServer): one incoming request with its
// parameters gathered from the query string, a form body, a JSON body or a multipart body (its
// files as uploads).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Request {

    final String method;
    /** The path without the query, e.g. "/api/v1/auth/login". */
    final String path;
    private final Map<String, JsonElement> params = new LinkedHashMap<>();
    private final HttpExchange exchange;
    /** The files of a multipart body, in the order sent. */
    final List<Upload> uploads = new ArrayList<>();

    /** One file part of a multipart body. */
    static final class Upload {
        final String name;
        final String filename;
        final String type;
        final byte[] data;

        Upload(String name, String filename, String type, byte[] data) {
            this.name = name;
            this.filename = filename;
            this.type = type;
            this.data = data;
        }
    }

    Request(HttpExchange exchange) throws IOException {
        this.exchange = exchange;
        this.method = exchange.getRequestMethod().toUpperCase(Locale.ROOT);
        this.path = exchange.getRequestURI().getRawPath();
        readForm(exchange.getRequestURI().getRawQuery());

        byte[] raw;
        try (InputStream in = exchange.getRequestBody()) {
            raw = in.readAllBytes();
        }
        if (raw.length > 0) {
            String body = new String(raw, StandardCharsets.UTF_8);
            String type = header("Content-Type");
            if (type != null && type.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
                readParts(raw, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
            } else if (type != null && type.toLowerCase(Locale.ROOT).contains("json")) {
                JsonElement json = JsonParser.parseString(body);
                if (json.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                        params.put(e.getKey(), e.getValue());
                    }
                }
            } else {
                readForm(body);
            }
        }
    }

    private void readForm(String encoded) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            params.put(key, new com.google.gson.JsonPrimitive(value));
        }
    }

    /** A multipart body: its text parts become parameters, its file parts uploads. */
    private void readParts(byte[] raw, String boundary) {
        String body = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : body.split("--" + Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            String name = attribute(head, "name");
            String filename = attribute(head, "filename");
            if (name == null) {
                continue;
            }
            if (filename != null) {
                Matcher type = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(head);
                uploads.add(new Upload(name, filename, type.find() ? type.group(1) : null, content.getBytes(StandardCharsets.ISO_8859_1)));
            } else {
                params.put(name, new com.google.gson.JsonPrimitive(new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8)));
            }
        }
    }

    /** A Content-Disposition attribute, quoted or not (ApiAccess writes name=domain_id). */
    private static String attribute(String head, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=(?:\"([^\"]*)\"|([^;\\s]+))").matcher(head);
        return m.find() ? (m.group(1) != null ? m.group(1) : m.group(2)) : null;
    }

    /** The first uploaded file of that part name, or null. */
    Upload upload(String name) {
        for (Upload u : uploads) {
            if (u.name.equals(name)) {
                return u;
            }
        }
        return null;
    }

    /** A request header (names are case-insensitive), or null. */
    String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** A parameter as text; null when absent or empty. JSON arrays and objects come as their JSON text. */
    String param(String key) {
        JsonElement e = params.get(key);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        String s = e.isJsonPrimitive() ? e.getAsString() : e.toString();
        return s.isEmpty() ? null : s;
    }

    JsonElement json(String key) {
        return params.get(key);
    }

    long longParam(String key, long fallback) {
        String s = param(key);
        if (s == null) {
            return fallback;
        }
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** All parameters as one JSON object (for storing what a registration sent). */
    JsonObject all() {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> e : params.entrySet()) {
            o.add(e.getKey(), e.getValue());
        }
        return o;
    }
}
