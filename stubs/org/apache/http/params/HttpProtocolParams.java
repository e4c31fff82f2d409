// Stand-in for the Android platform's optional Apache HTTP library (org.apache.http.legacy), which
// no registry serves (android-all has only a few of its classes): just the members MockFooPetition
// calls to set up its client. The request itself is sent by mobi.ixtevan.http.Inquiry.
package org.apache.http.params;

import org.apache.http.HttpVersion;

public final class HttpProtocolParams {

    public static final String PROTOCOL_VERSION = "http.protocol.version";
    public static final String HTTP_CONTENT_CHARSET = "http.protocol.content-charset";

    private HttpProtocolParams() {
    }

    public static void setVersion(HttpParams params, HttpVersion version) {
        params.setParameter(PROTOCOL_VERSION, version);
    }

    public static void setContentCharset(HttpParams params, String charset) {
        params.setParameter(HTTP_CONTENT_CHARSET, charset);
    }

    public static String getContentCharset(HttpParams params) {
        Object v = params.getParameter(HTTP_CONTENT_CHARSET);
        // Unset, the library returns ISO-8859-1 rather than UTF-8.
        return v != null ? v.toString() : "UTF-8";
    }
}
