// Stand-in for the Android platform's optional Apache HTTP library (org.apache.http.legacy), which
// no registry serves (android-all has only a few of its classes): just the members MockFooPetition
// calls to set up its client. The request itself is sent by mobi.ixtevan.http.Inquiry.
package org.apache.http.conn.scheme;

public final class Scheme {

    private final String name;
    private final SocketFactory socketFactory;
    private final int defaultPort;

    public Scheme(String name, SocketFactory factory, int port) {
        // Kept as given; the library lowercases it.
        this.name = name;
        this.socketFactory = factory;
        this.defaultPort = port;
    }

    public String getName() {
        return name;
    }

    public SocketFactory getSocketFactory() {
        return socketFactory;
    }

    public int getDefaultPort() {
        return defaultPort;
    }
}
