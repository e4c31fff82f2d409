// Stand-in for the maker's HTTP library (mobi.ixtevan.http), which no registry serves:
// an https socket factory that trusts a server only when its certificate chain passes the
// usual checks (against keyStore, or the system's trust store when keyStore is null) AND holds
// one of the pinned public keys. A pin is the Base64 of the key's DER encoding (SubjectPublicKeyInfo)
// or of its SHA-256 digest, optionally written "sha256/...".
package mobi.ixtevan.http.utils;

import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class PublicKeySSLSocketFactory extends org.apache.http.conn.ssl.SSLSocketFactory {

    public PublicKeySSLSocketFactory(ArrayList<String> publicKeys, KeyStore keyStore) throws GeneralSecurityException {
        super(context(publicKeys, keyStore).getSocketFactory());
    }

    private static SSLContext context(ArrayList<String> publicKeys, KeyStore keyStore) throws GeneralSecurityException {
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(keyStore);
        X509TrustManager base = null;
        for (TrustManager tm : tmf.getTrustManagers()) {
            if (tm instanceof X509TrustManager) {
                base = (X509TrustManager) tm;
            }
        }
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(null, new TrustManager[]{new PinningTrustManager(base, publicKeys)}, null);
        return ctx;
    }

    private static final class PinningTrustManager implements X509TrustManager {

        private final X509TrustManager base;
        private final ArrayList<String> pins;

        PinningTrustManager(X509TrustManager base, ArrayList<String> pins) {
            this.base = base;
            this.pins = pins;
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            base.checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            base.checkServerTrusted(chain, authType);
            for (X509Certificate cert : chain) {
                byte[] spki = cert.getPublicKey().getEncoded();
                String raw = Base64.encodeToString(spki, Base64.NO_WRAP);
                String sha;
                try {
                    sha = Base64.encodeToString(MessageDigest.getInstance("SHA-256").digest(spki), Base64.NO_WRAP);
                } catch (GeneralSecurityException e) {
                    throw new CertificateException(e);
                }
                for (String pin : pins) {
                    String p = pin.startsWith("sha256/") ? pin.substring(7) : pin;
                    if (p.trim().equals(raw) || p.trim().equals(sha)) {
                        return;
                    }
                }
            }
            throw new CertificateException("No pinned public key in the server's certificate chain");
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return base.getAcceptedIssuers();
        }
    }
}
