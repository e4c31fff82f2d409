// Stand-in for the Android platform's optional Apache HTTP library (org.apache.http.legacy), which
// no registry serves (android-all has only a few of its classes): just the members MockFooPetition
// calls to set up its client. The request itself is sent by mobi.ixtevan.http.Inquiry.
package org.apache.http.params;

import java.util.HashMap;

/**
 * Keeps parameters in a name-keyed map that the typed getters and setters share.
 */
public class BasicHttpParams implements HttpParams {

    private final HashMap<String, Object> values = new HashMap<>();

    @Override
    public Object getParameter(String name) {
        return values.get(name);
    }

    @Override
    public HttpParams setParameter(String name, Object value) {
        values.put(name, value);
        return this;
    }

    @Override
    public HttpParams copy() {
        BasicHttpParams c = new BasicHttpParams();
        c.values.putAll(values);
        return c;
    }

    @Override
    public boolean removeParameter(String name) {
        return values.remove(name) != null;
    }

    @Override
    public long getLongParameter(String name, long defaultValue) {
        Object v = values.get(name);
        // A value of another type gives the default here, unlike Apache, which throws
        // ClassCastException.
        return v instanceof Long ? (Long) v : defaultValue;
    }

    @Override
    public HttpParams setLongParameter(String name, long value) {
        return setParameter(name, value);
    }

    @Override
    public int getIntParameter(String name, int defaultValue) {
        Object v = values.get(name);
        return v instanceof Integer ? (Integer) v : defaultValue;
    }

    @Override
    public HttpParams setIntParameter(String name, int value) {
        return setParameter(name, value);
    }

    @Override
    public double getDoubleParameter(String name, double defaultValue) {
        Object v = values.get(name);
        return v instanceof Double ? (Double) v : defaultValue;
    }

    @Override
    public HttpParams setDoubleParameter(String name, double value) {
        return setParameter(name, value);
    }

    @Override
    public boolean getBooleanParameter(String name, boolean defaultValue) {
        Object v = values.get(name);
        return v instanceof Boolean ? (Boolean) v : defaultValue;
    }

    @Override
    public HttpParams setBooleanParameter(String name, boolean value) {
        return setParameter(name, value);
    }

    @Override
    public boolean isParameterTrue(String name) {
        return getBooleanParameter(name, false);
    }

    @Override
    public boolean isParameterFalse(String name) {
        // An unset name gives true here; in Apache, only an explicit false does.
        return !getBooleanParameter(name, false);
    }
}
