// Stand-in for the maker's HTTP library (mobi.ixtevan.http), which no registry serves:
// an org.json.JSONArray whose elements come back as this package's JSONObject/JSONArray.
package mobi.ixtevan.http.json;

import org.json.JSONException;

import java.util.Collection;

public class JSONArray extends org.json.JSONArray {

    public JSONArray() {
        super();
    }

    public JSONArray(String json) throws JSONException {
        this(new org.json.JSONArray(json));
    }

    public JSONArray(Collection<?> values) {
        super(values);
    }

    /** A copy of src; nested values are wrapped when they are read. */
    public JSONArray(org.json.JSONArray src) {
        super();
        for (int i = 0; i < src.length(); i++) {
            super.put(src.opt(i));
        }
    }

    @Override
    public JSONObject getJSONObject(int index) throws JSONException {
        JSONObject o = optJSONObject(index);
        if (o == null) {
            throw new JSONException("Value at " + index + " is not a JSONObject");
        }
        return o;
    }

    @Override
    public JSONObject optJSONObject(int index) {
        Object v = opt(index);
        if (v instanceof JSONObject) {
            return (JSONObject) v;
        }
        if (v instanceof org.json.JSONObject) {
            JSONObject wrapped = new JSONObject((org.json.JSONObject) v);
            replace(index, wrapped);
            return wrapped;
        }
        return null;
    }

    @Override
    public JSONArray getJSONArray(int index) throws JSONException {
        JSONArray a = optJSONArray(index);
        if (a == null) {
            throw new JSONException("Value at " + index + " is not a JSONArray");
        }
        return a;
    }

    @Override
    public JSONArray optJSONArray(int index) {
        Object v = opt(index);
        if (v instanceof JSONArray) {
            return (JSONArray) v;
        }
        if (v instanceof org.json.JSONArray) {
            JSONArray wrapped = new JSONArray((org.json.JSONArray) v);
            replace(index, wrapped);
            return wrapped;
        }
        return null;
    }

    @Override
    public JSONArray put(Object value) {
        super.put(value);
        return this;
    }

    private void replace(int index, Object value) {
        try {
            super.put(index, value);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
