// Stand-in for the Android platform's optional Apache HTTP library (org.apache.http.legacy), which
// no registry serves (android-all has only a few of its classes): just the members MockFooPetition
// calls to set up its client. The request itself is sent by mobi.ixtevan.http.Inquiry.
package org.apache.http.conn.scheme;

import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;

public final class PlainSocketFactory implements SocketFactory {

    private static final PlainSocketFactory DEFAULT = new PlainSocketFactory();

    public static PlainSocketFactory getSocketFactory() {
        return DEFAULT;
    }

    @Override
    public Socket createSocket() {
        return new Socket();
    }

    @Override
    public Socket connectSocket(Socket sock, String host, int port, InetAddress localAddress, int localPort, HttpParams params) throws IOException {
        Socket s = sock != null ? sock : createSocket();
        if (localAddress != null || localPort > 0) {
            s.bind(new InetSocketAddress(localAddress, Math.max(localPort, 0)));
        }
        // A connect timeout throws SocketTimeoutException here; the library wraps it in
        // ConnectTimeoutException.
        s.connect(new InetSocketAddress(host, port), HttpConnectionParams.getConnectionTimeout(params));
        return s;
    }

    @Override
    public boolean isSecure(Socket sock) {
        return false;
    }
}
