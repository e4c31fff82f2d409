// Stand-in for the Android platform's optional Apache HTTP library (org.apache.http.legacy), which
// no registry serves (android-all has only a few of its classes): just the members MockFooPetition
// calls to set up its client. The request itself is sent by mobi.ixtevan.http.Inquiry.
package org.apache.http.impl.conn.tsccm;

import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.params.HttpParams;

public class ThreadSafeClientConnManager {

    private final SchemeRegistry schemeRegistry;

    public ThreadSafeClientConnManager(HttpParams params, SchemeRegistry schreg) {
        // Ignores params, whose pool limits the library reads.
        this.schemeRegistry = schreg;
    }

    public SchemeRegistry getSchemeRegistry() {
        return schemeRegistry;
    }
}
