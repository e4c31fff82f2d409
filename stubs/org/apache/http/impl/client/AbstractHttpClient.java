// Stand-in for the Android platform's optional Apache HTTP library (org.apache.http.legacy), which
// no registry serves (android-all has only a few of its classes): just the members MockFooPetition
// calls to set up its client. The request itself is sent by mobi.ixtevan.http.Inquiry.
package org.apache.http.impl.client;

import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.HttpParams;

/** Holds the connection settings (timeouts, schemes with their socket factories). */
public abstract class AbstractHttpClient {

    private final ThreadSafeClientConnManager connectionManager;
    private final HttpParams params;

    protected AbstractHttpClient(ThreadSafeClientConnManager conman, HttpParams params) {
        this.connectionManager = conman;
        this.params = params;
    }

    /** null when the client was made without a connection manager (default schemes). */
    public ThreadSafeClientConnManager getConnectionManager() {
        // The library builds a default here rather than return null.
        return connectionManager;
    }

    /** null when the client was made without parameters (default timeouts). */
    public HttpParams getParams() {
        return params;
    }
}
