// Stand-in for the maker's HTTP library (mobi.ixtevan.http), which no registry serves:
// one request (url, method, headers, parameters, body, files) and, once sent, its reply
// (code, headers, raw text).
package mobi.ixtevan.http;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Talab {

    /** GET, parameters in the query string. */
    public static final int METHOD_GET = 1;
    /** POST, parameters form-encoded (multipart when files are attached). */
    public static final int METHOD_POST = 2;
    /** POST, parameters as one JSON object. */
    public static final int METHOD_POST_JSON = 3;

    private String url;
    private int method = METHOD_GET;
    private final LinkedHashMap<String, String> headers = new LinkedHashMap<>();
    private final LinkedHashMap<String, Object> params = new LinkedHashMap<>();
    private final LinkedHashMap<String, File> files = new LinkedHashMap<>();
    private String body;

    private int responseCode;
    private String response;
    private Map<String, List<String>> responseHeaders;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getMethod() {
        return method;
    }

    public void setMethod(int method) {
        this.method = method;
    }

    /** Sets a header; a later value for the same name replaces the earlier one. */
    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void addParam(String key, Object value) {
        params.put(key, value);
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public void addFile(String key, File file) {
        files.put(key, file);
    }

    public Map<String, File> getFiles() {
        return files;
    }

    /** A body given here is sent as is; the parameters then go in the query string. */
    public void setBody(String body) {
        this.body = body;
    }

    public String getBody() {
        return body;
    }

    /** Parameters as "a=1&b=2" (UTF-8 url-encoded). */
    public String encodeParams() {
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, Object> e : params.entrySet()) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }

    /** Parameters as one JSON object; JSON values stay nested. */
    public String paramsAsJson() {
        JSONObject o = new JSONObject();
        try {
            for (Map.Entry<String, Object> e : params.entrySet()) {
                o.put(e.getKey(), e.getValue());
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return o.toString();
    }

    public int getResponseCode() {
        return responseCode;
    }

    /** The reply's raw text. */
    public String getResponse() {
        return response;
    }

    /** First value of a reply header (name case-insensitive), or null. */
    public String getResponseHeader(String name) {
        if (responseHeaders == null) {
            return null;
        }
        for (Map.Entry<String, List<String>> e : responseHeaders.entrySet()) {
            if (e.getKey() != null && e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) {
                return e.getValue().get(0);
            }
        }
        return null;
    }

    void setResponse(int code, String response, Map<String, List<String>> headers) {
        this.responseCode = code;
        this.response = response;
        this.responseHeaders = headers;
    }
}
