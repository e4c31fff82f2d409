// Stand-in for the Android platform's optional Apache HTTP library (org.apache.http.legacy), which
// no registry serves (android-all has only a few of its classes): just the members MockFooPetition
// calls to set up its client. The request itself is sent by mobi.ixtevan.http.Inquiry.
package org.apache.http.conn.scheme;

import java.util.LinkedHashMap;

public final class SchemeRegistry {

    private final LinkedHashMap<String, Scheme> schemes = new LinkedHashMap<>();

    public synchronized Scheme register(Scheme sch) {
        return schemes.put(sch.getName().toLowerCase(), sch);
    }

    /** The scheme registered under name, or null. */
    public synchronized Scheme get(String name) {
        return schemes.get(name.toLowerCase());
    }
}
