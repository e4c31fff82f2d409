// Stand-in for the Android platform's optional Apache HTTP library (org.apache.http.legacy), which
// no registry serves (android-all has only a few of its classes): just the members MockFooPetition
// calls to set up its client. The request itself is sent by mobi.ixtevan.http.Inquiry.
package org.apache.http;

public final class HttpVersion {

    public static final HttpVersion HTTP_1_1 = new HttpVersion(1, 1);

    public final int major;
    public final int minor;

    private HttpVersion(int major, int minor) {
        this.major = major;
        this.minor = minor;
    }

    @Override
    public String toString() {
        return "HTTP/" + major + "." + minor;
    }
}
