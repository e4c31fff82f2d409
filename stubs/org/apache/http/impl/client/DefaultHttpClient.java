// Stand-in for the Android platform's optional Apache HTTP library (org.apache.http.legacy), which
// no registry serves (android-all has only a few of its classes): just the members MockFooPetition
// calls to set up its client. The request itself is sent by mobi.ixtevan.http.Inquiry.
package org.apache.http.impl.client;

import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.HttpParams;

public class DefaultHttpClient extends AbstractHttpClient {

    public DefaultHttpClient(ThreadSafeClientConnManager conman, HttpParams params) {
        super(conman, params);
    }

    public DefaultHttpClient() {
        super(null, null);
    }
}
