// Part of the stand-in for the app's backend (see BackendServer): one incoming request with its
// parameters gathered from the query string, a form body and a JSON body.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

final class Request {

    final String method;
    /** The path without the query, e.g. "/api/v1/auth/login". */
    final String path;
    private final Map<String, JsonElement> params = new LinkedHashMap<>();
    private final HttpExchange exchange;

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
            if (type != null && type.toLowerCase(Locale.ROOT).contains("json")) {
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
