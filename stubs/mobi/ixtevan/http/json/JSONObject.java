// Stand-in for the maker's HTTP library (mobi.ixtevan.http), which no registry serves:
// an org.json.JSONObject whose nested objects and arrays come back as this package's types.
package mobi.ixtevan.http.json;

import org.json.JSONException;

import java.util.Iterator;

public class JSONObject extends org.json.JSONObject {

    public JSONObject() {
        super();
    }

    public JSONObject(String json) throws JSONException {
        this(new org.json.JSONObject(json));
    }

    /** A copy of src; nested values are wrapped when they are read. */
    public JSONObject(org.json.JSONObject src) {
        super();
        Iterator<String> keys = src.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                super.put(key, src.opt(key));
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }
    }

    @Override
    public JSONObject getJSONObject(String name) throws JSONException {
        JSONObject o = optJSONObject(name);
        if (o == null) {
            throw new JSONException("No JSONObject value for " + name);
        }
        return o;
    }

    @Override
    public JSONObject optJSONObject(String name) {
        Object v = opt(name);
        if (v instanceof JSONObject) {
            return (JSONObject) v;
        }
        if (v instanceof org.json.JSONObject) {
            // replaced in place, so later changes to the returned object stay in this one
            JSONObject wrapped = new JSONObject((org.json.JSONObject) v);
            replace(name, wrapped);
            return wrapped;
        }
        return null;
    }

    @Override
    public JSONArray getJSONArray(String name) throws JSONException {
        JSONArray a = optJSONArray(name);
        if (a == null) {
            throw new JSONException("No JSONArray value for " + name);
        }
        return a;
    }

    @Override
    public JSONArray optJSONArray(String name) {
        Object v = opt(name);
        if (v instanceof JSONArray) {
            return (JSONArray) v;
        }
        if (v instanceof org.json.JSONArray) {
            JSONArray wrapped = new JSONArray((org.json.JSONArray) v);
            replace(name, wrapped);
            return wrapped;
        }
        return null;
    }

    @Override
    public JSONObject put(String name, Object value) throws JSONException {
        super.put(name, value);
        return this;
    }

    @Override
    public JSONObject put(String name, boolean value) throws JSONException {
        super.put(name, value);
        return this;
    }

    @Override
    public JSONObject put(String name, int value) throws JSONException {
        super.put(name, value);
        return this;
    }

    @Override
    public JSONObject put(String name, long value) throws JSONException {
        super.put(name, value);
        return this;
    }

    @Override
    public JSONObject put(String name, double value) throws JSONException {
        super.put(name, value);
        return this;
    }

    private void replace(String name, Object value) {
        try {
            super.put(name, value);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
