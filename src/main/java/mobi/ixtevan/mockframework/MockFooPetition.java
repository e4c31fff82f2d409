/*
 * Builds configured HTTP requests for a backend's auth, media, pages and menu endpoints on top of
 * the Inquiry base class. Static factories call prepare to capture the application context, build
 * the URL with base (sandbox or production root, chosen by FooApplication.DEBUG), pick a method
 * code through get, post or postJSON, then add endpoint parameters. The constructor adds default
 * parameters and builds an Apache HTTP client whose HTTPS scheme uses pinned certificates, pinned
 * public keys, or the default socket factory. Server roots, timeouts, certificates, public keys
 * and the key store are static and shared by all instances, so they must be set before a petition
 * is constructed. run validates connectivity and the URL before handing off to the base class,
 * which calls updateHeaders to add session, device and agent headers.
 */
package mobi.ixtevan.mockframework;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.util.DisplayMetrics;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.security.ProviderInstaller;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.locks.ReentrantLock;

import mobi.ixtevan.framework.FooApplication;
import mobi.ixtevan.framework.Utils;
import mobi.ixtevan.http.Inquiry;
import mobi.ixtevan.http.TalabParser;
import mobi.ixtevan.http.handler.MenuHandler;
import mobi.ixtevan.http.handler.StatusHandler;
import mobi.ixtevan.http.handler.StringHandler;
import mobi.ixtevan.http.handler.UserHandler;
import mobi.ixtevan.http.utils.PublicKeySSLSocketFactory;
import mobi.ixtevan.logging.L;

import org.apache.http.HttpVersion;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.AbstractHttpClient;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpProtocolParams;
import org.json.JSONException;
import org.json.JSONObject;

public class MockFooPetition extends Inquiry<String>  {

    /**
     * Application context stored once by prepare and read by the constructor, run, updateHeaders
     * and getDensity; the constructor passes it to addDefaultParams, so prepare should run before
     * any petition is built.
     */
    public static Context mAppContext;
    protected static final String TRUE = "1", FALSE = "0";
    protected static final String ANALYTICS_TYPE_VIEW = "view", ANALYTICS_TYPE_ACTION = "action", ANALYTICS_KEY_CLICK = "click", ANALYTICS_KEY_SCREEN = "screen";
    /**
     * Roots that base prepends to every endpoint path; while they stay empty, the factories
     * produce bare relative paths such as "auth/login".
     */
    protected static String server = "", serversandbox = "";
    /**
     * Timeouts in milliseconds (20 s to connect, 60 s per socket read), copied into the client
     * parameters when each petition is constructed.
     */
    protected static int connectionTimeout = 20000;
    protected static int socketTimeout = 60000;
    protected static ArrayList<String> publicKeys;
    protected boolean usePinning = true;
    /**
     * Raw resource IDs of certificate files; a non-empty list takes precedence over publicKeys
     * when the HTTPS scheme is chosen.
     */
    protected static ArrayList<Integer> certificates;
    protected static KeyStore keyStore;
    private static boolean shouldUpdateSecurityProvider = true;
    ReentrantLock lock = new ReentrantLock();
    /**
     * Client built by the constructor and passed to the base class run for sending this petition.
     */
    public AbstractHttpClient provider;

    /**
     * Steps run in order: URL and method code first, then the parser, then the default parameters,
     * then the client; the method codes 1, 2 and 3 come from get, post and postJSON.
     */
    public MockFooPetition(String url, TalabParser<String> parser, int method, boolean requiresLogin) {
        getTalab().setUrl(url);
        getTalab().setMethod(method);
        this.parser = parser;
        addDefaultParams(mAppContext);
        try {
            BasicHttpParams params = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(params, getConnectionTimeout());
            HttpConnectionParams.setSoTimeout(params, getSocketTimeout());
            KeyStore.getInstance(KeyStore.getDefaultType()).load(null, null);
            HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
            HttpProtocolParams.setContentCharset(params, "UTF-8");

            SchemeRegistry registry = new SchemeRegistry();
            // Plain HTTP stays registered on port 80 next to the HTTPS scheme chosen below.
            registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
            // Prefer pinned certificates, then pinned public keys, otherwise the default trust store
            if (usePinning && certificates != null && !certificates.isEmpty()) {
                registry.register(new Scheme("https", new SSLSocketFactory(getPublicKeyPinningKeyStore(mAppContext, certificates)), 443));
            } else if (usePinning && publicKeys != null && !publicKeys.isEmpty()) {
                registry.register(new Scheme("https", new PublicKeySSLSocketFactory(publicKeys, keyStore), 443));
            } else {
                registry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
            }

            // The thread-safe connection manager pools connections so the client can serve
            // concurrent requests.
            ThreadSafeClientConnManager manager = new ThreadSafeClientConnManager(params, registry);
            provider = new DefaultHttpClient(manager, params);
        } catch (Exception e) {
            e.printStackTrace();
            // When pinning was configured, a setup failure is rethrown rather than falling back to
            // an unpinned client; otherwise the fallback client lacks the custom timeouts and
            // scheme registry.
            if (usePinning && ((certificates != null && !certificates.isEmpty()) || (publicKeys != null && !publicKeys.isEmpty()))) {
                throw new IllegalStateException("Pinned SSL configuration could not be loaded", e);
            }
            provider = new DefaultHttpClient();
        }
    }


    public static String getServer() {
        return server;
    }

    /**
     * base reads this when a factory builds the URL, so a change affects only petitions created
     * afterwards.
     */
    public static void setServer(String server) {
        MockFooPetition.server = server;
    }

    public static String getServerSandbox() {
        return serversandbox;
    }

    public static void setServersandbox(String serversandbox) {
        MockFooPetition.serversandbox = serversandbox;
    }

    public MockFooPetition setUsePinning(boolean usePinning) {
        return this;
    }


    /**
     * Gets connection timeout
     *
     * @return timeout in ms
     */
    public static int getConnectionTimeout() {
        return connectionTimeout;
    }

    /**
     * Gets socket timeout
     *
     * @return timeout in ms
     */
    public static int getSocketTimeout() {
        return socketTimeout;
    }


    /**
     * Sets connection timeout (should be in ms)
     */
    public static void setConnectionTimeout(int ct) {
        // Only petitions constructed after this call use the new value, because the constructor
        // copies it into the client parameters.
        connectionTimeout = ct;
    }

    /**
     * Sets socket timeout (should be in ms)
     */
    public static void setSocketTimeout(int st) {
        socketTimeout = st;
    }

    /**
     * gets Certificates resources IDs
     */
    public static ArrayList<Integer> getCertificates() {
        return certificates;
    }

    /**
     * sets Certificates resources IDs
     */
    public static void setCertificates(ArrayList<Integer> certificates) {
        // Resources are read by getPublicKeyPinningKeyStore at construction time, so every ID must
        // point to a readable X.509 file or construction throws.
        MockFooPetition.certificates = certificates;
    }

    public static ArrayList<String> getPublicKeys() {
        return publicKeys;
    }

    /**
     * sets SSL public keys
     */
    public static void setPublicKeys(ArrayList<String> publicKeys) {
        MockFooPetition.publicKeys = publicKeys;
    }

    public static KeyStore getKeyStore() {
        return keyStore;
    }

    /**
     * sets custom KeyStore used together with the pinned public keys
     */
    public static void setKeyStore(KeyStore keyStore) {
        // Passed with publicKeys to PublicKeySSLSocketFactory, used only when no certificates are
        // set.
        MockFooPetition.keyStore = keyStore;
    }

    /**
     * Sets whether the security provider should be updated
     * @param shouldUpdate true or false
     */
    public static void setShouldUpdateSecurityProvider(boolean shouldUpdate) {
        // Only stores the flag; updateAndroidSecurityProvider does not read it, so callers check
        // isShouldUpdateSecurityProvider themselves.
        MockFooPetition.shouldUpdateSecurityProvider = shouldUpdate;
    }

    public static boolean isShouldUpdateSecurityProvider() {
        return shouldUpdateSecurityProvider;
    }


    /**
     * This enforces to update the security provider to the latest version available
     */
    public static void updateAndroidSecurityProvider(Activity callingActivity) {
        try {
            // A repairable Play services error asks for an error dialog for the calling activity
            // with request code 0; when Play services are unavailable, the error is only logged
            // and nothing is installed.
            ProviderInstaller.installIfNeeded(callingActivity);
        } catch (GooglePlayServicesRepairableException e) {
            // Indicates that Google Play services is out of date,
            // disabled, etc.
            GooglePlayServicesUtil.getErrorDialog(
                    e.getConnectionStatusCode(),
                    callingActivity, 0);
        } catch (GooglePlayServicesNotAvailableException e) {
            L.e("Security Exception: Google Play Services not available.");
        }
    }

    /**
     *  A helper method to load certificate resources and generate KeyStore
     * @param context context used to load certificates
     * @param certs list of R.raw.certificateFilename resource IDs
     * @return Generated KeyStore Object
     * @throws CertificateException
     * @throws KeyStoreException
     * @throws IOException
     * @throws NoSuchAlgorithmException
     */
    private KeyStore getPublicKeyPinningKeyStore(Context context, ArrayList<Integer> certs) throws CertificateException, KeyStoreException, IOException, NoSuchAlgorithmException {
        // Every resource is parsed as an X.509 certificate; a file in another format throws
        // CertificateException, which fails the constructor.
        CertificateFactory cf = CertificateFactory.getInstance("X.509");


        // Create a KeyStore containing our trusted CAs
        String keyStoreType = KeyStore.getDefaultType();
        KeyStore keyStore = KeyStore.getInstance(keyStoreType);
        // Loading with null stream and password creates an empty store, which must happen before
        // entries can be added.
        keyStore.load(null, null);

        // Each certificate gets the alias "ca" plus its resource ID, e.g. ID 42 becomes "ca42", so
        // a repeated ID replaces the earlier entry.
        for (Integer certResId : certs) {
            // Load CAs from the raw resource
            InputStream caInput = context.getResources().openRawResource(certResId);
            Certificate ca;
            try {
                ca = cf.generateCertificate(caInput);
            } finally {
                // The stream closes even when parsing throws, and the exception still propagates
                // to the caller.
                caInput.close();
            }

            // Add the CA to the KeyStore
            keyStore.setCertificateEntry("ca" + certResId, ca);
        }

        return keyStore;
    }


    /**
     * When offline with a listener, only onConnectionNotAvailable is reported; when offline with
     * no listener, the request is still attempted. A malformed URL is reported through
     * onRequestError and nothing is sent.
     */
    public void run() {
        if (!Utils.isConnectionAvailable(mAppContext) && getListener() != null) {
            getListener().onConnectionNotAvailable(this);
            return;
        }

        URL url = null;
        try {
            url = new URL(getTalab().getUrl());
        } catch (MalformedURLException e) {
            e.printStackTrace();
            if (getListener() != null) {
                getListener().onRequestError(this);
            }
        }
        if (url != null) {
            run(getTalab(), new StringHandler(), parser, provider, null, null);
        }
    }

    /**
     * The session header is added only when a session exists for the request host; a host-specific
     * device ID goes in "x-device", otherwise the app-wide unique ID is sent under both UUID
     * header names.
     */
    @Override
    public void updateHeaders(URL url) {

        if (MockFooSession.getSession(url.getHost()) != null) {
            getTalab().addHeader("x-session", MockFooSession.getSession(url.getHost()));
        }

        String did;
        if (MockFooDevice.getDeviceId(url.getHost()) != null) {
            did = MockFooDevice.getDeviceId(url.getHost());
            getTalab().addHeader("x-device", did);
        } else {
            did = MockFooDevice.getUniqueDeviceId(mAppContext);
            getTalab().addHeader("x-device-uuid", did);
            getTalab().addHeader("x-device-uid", did);
        }

        PackageInfo i = Utils.getVersion(mAppContext);
        // Screen-size bits at or above LARGE (large and xlarge screens) count as a tablet; normal
        // and small screens count as mobile.
        String formFactor = (mAppContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE ? "tablet" : "mobile";

        // Agent string format is "android <release>, <form factor>, <manufacturer> <model>, <app
        // version>, <density>", with density taken from getDensity.
        getTalab().addHeader("x-agent", "android " + Build.VERSION.RELEASE + ", " + formFactor + ", " + Build.MANUFACTURER + " " + Build.MODEL + ", " + i.versionName + ", " + getDensity());
        getTalab().addHeader("x-platform", "android");
        getTalab().addHeader("x-app", i.packageName);
        // Request ID joins the device ID and the current time in milliseconds, e.g. device "abc"
        // at 123456 gives "abc-123456".
        getTalab().addHeader("x-foo-request-id", did + "-" + System.currentTimeMillis());
    }

    /**
     * Maps densityDpi into three buckets: up to 160 gives "1x", up to 320 gives "2x", anything
     * higher gives "3x"; e.g. 240 is "2x" and 480 is "3x".
     */
    public static String getDensity() {
        int d = mAppContext.getResources().getDisplayMetrics().densityDpi;
        return d <= DisplayMetrics.DENSITY_MEDIUM ? "1x" : (d <= DisplayMetrics.DENSITY_XHIGH ? "2x" : "3x");
    }

    /**
     * The cache flag is forwarded as the constructor's fourth argument; method code 1 is used
     * here, 2 by post and 3 by postJSON.
     */
    protected static MockFooPetition get(String newUrl, TalabParser<String> newParser, boolean cache) {
        return new MockFooPetition(newUrl, newParser, 1, cache);
    }

    protected static MockFooPetition post(String newUrl, TalabParser<String> newParser, boolean cache) {
        return new MockFooPetition(newUrl, newParser, 2, cache);
    }

    protected static MockFooPetition postJSON(String newUrl, TalabParser<String> newParser, boolean cache) {
        return new MockFooPetition(newUrl, newParser, 3, cache);
    }

    /**
     * Only the first context is kept, and later calls change nothing; storing the application
     * context avoids holding on to an activity.
     */
    protected static void prepare(Context c) {
        if (mAppContext == null) {
            mAppContext = c.getApplicationContext();
        }
    }

    /**
     * Returns this so that parameters can be chained onto a factory result.
     */
    public MockFooPetition addParam(String key, Object value) {
        getTalab().addParam(key, value);
        return this;
    }

    public MockFooPetition setBody(String body) {
        getTalab().setBody(body);
        return this;
    }

    /**
     * Appends the common request parameters (client, versions, language)
     */
    public void addDefaultParams(Context context) {
        // These parameters are added to every petition by the constructor: sandbox is "1" in debug
        // builds, and the locale language (e.g. "en") is sent under both "language" and "lang".
        getTalab().addParam("client", "android");

        getTalab().addParam("sandbox", FooApplication.DEBUG ? "1" : "0");

        final PackageInfo pkg = Utils.getVersion(context);
        getTalab().addParam("appversion", pkg.versionName);

        getTalab().addParam("osversion", android.os.Build.VERSION.RELEASE);

        final String lang = Locale.getDefault().getLanguage();
        getTalab().addParam("language", lang);
        getTalab().addParam("lang", lang);
    }

    /**
     * Switches the method to code 3, the same code postJSON uses, and adds the JSON object as the
     * "analytics" parameter; a JSONException is only printed and the petition is still returned.
     */
    public MockFooPetition addAnalytics(String type, String key, String value) {
        getTalab().setMethod(3);
        JSONObject jsonAnalytics = new JSONObject();
        try {
            jsonAnalytics.put("type", type);
            jsonAnalytics.put("key", key);
            jsonAnalytics.put("value", value);
            addParam("analytics", jsonAnalytics);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * Example: with DEBUG false, base("menu/get") returns server followed by "menu/get"; with
     * DEBUG true, serversandbox is used instead.
     */
    protected static String base(String u) {
        return FooApplication.DEBUG ? serversandbox + u : server + u;
    }

    public MockFooPetition setPetitionListener(MockFooPetitionListener listener) {
        super.setListener(listener);
        return this;
    }

    /**
     * Sets the listener before running so that connection and URL errors raised by run reach it.
     */
    public MockFooPetition runPetitionListener(MockFooPetitionListener listener) {
        super.setListener(listener);
        run();
        return this;
    }

    /**
     * Takes effect only if a MockFooPetitionListener is already set, so call it after
     * setPetitionListener; otherwise the value is dropped. setBackOnError and setSilent follow the
     * same rule.
     */
    public MockFooPetition setFinishOnError(boolean finishOnError) {
        if (getListener() != null && getListener() instanceof MockFooPetitionListener) {
            ((MockFooPetitionListener) getListener()).setFinishOnError(finishOnError);
        }
        return this;
    }

    public MockFooPetition setBackOnError(boolean backOnUnspecifiedError) {
        if (getListener() != null && getListener() instanceof MockFooPetitionListener) {
            ((MockFooPetitionListener) getListener()).setBackOnError(backOnUnspecifiedError);
        }
        return this;
    }


    public MockFooPetition setSilent(boolean isSilent) {
        if (getListener() != null && getListener() instanceof MockFooPetitionListener) {
            ((MockFooPetitionListener) getListener()).setSilent(isSilent);
        }
        return this;
    }

    /**
     * Example: auth("login") gives base("auth/") + "login", i.e. the chosen server root plus
     * "auth/login".
     */
    protected static String auth(String u) {
        return base("auth/") + u;
    }

    protected static String media(String u) {
        return base("media/") + u;
    }

    protected static String pages(String u) {
        return base("pages/") + u;
    }


    /**
     * GET request whose response is parsed by StatusHandler.
     */
    public static MockFooPetition status(Context c) {
        prepare(c);
        return get(auth("status"), new StatusHandler(), false);
    }

    /**
     * POST request; the value nu is sent under the "password" key together with email and code.
     */
    public static MockFooPetition submitCode(
            Context c,
            String email,
            String code,
            String nu
    ) {
        prepare(c);
        MockFooPetition p = post(auth("submit-code"), new MockBaseHandler(), false);
        p.addParam("email", email);
        p.addParam("code", code);
        p.addParam("password", nu);
        return p;
    }

    public static MockFooPetition requestCode(Context c, String email) {
        prepare(c);
        MockFooPetition p = get(auth("request-code"), new MockBaseHandler(), false);
        p.addParam("email", email);
        return p;
    }

    /**
     * POST parsed by UserHandler; extra map entries are added after username and password, and a
     * null map throws NullPointerException while its keys are read.
     */
    public static MockFooPetition register(Context c, String username, String password, HashMap<String, String> params) {
        prepare(c);
        MockFooPetition p = post(auth("register"), new UserHandler(), false);
        p.addParam("username", username);
        p.addParam("password", password);
        for (String key : params.keySet()) {
            p.addParam(key, params.get(key));
        }
        return p;
    }

    public static MockFooPetition requestEmailCode(Context c) {
        prepare(c);
        MockFooPetition p = get(auth("request-email-code"), new MockBaseHandler(), false);
        return p;
    }

    public static MockFooPetition changePassword(Context c, String oldPassword, String newPassword) {
        prepare(c);
        MockFooPetition p = post(auth("change-password"), new MockBaseHandler(), false);
        p.addParam("old", oldPassword);
        p.addParam("new", newPassword);
        return p;
    }

    /**
     * GET request parsed by UserHandler; the display name is sent under "fname".
     */
    public static MockFooPetition fBLogin(Context c, String email, String name, String fbid, String fbtoken) {
        prepare(c);
        MockFooPetition p = get(auth("fblogin"), new UserHandler(), false);
        p.addParam("email", email);
        p.addParam("fbid", fbid);
        p.addParam("fname", name);
        p.addParam("fbtoken", fbtoken);
        return p;
    }

    /**
     * Sends each map entry as a GET parameter; a null map throws NullPointerException.
     */
    public static MockFooPetition editProfile(Context c, HashMap<String, String> params) {
        prepare(c);
        MockFooPetition p = get(auth("profile"), new MockBaseHandler(), false);
        for (String key : params.keySet()) {
            p.addParam(key, params.get(key));
        }
        return p;
    }

    public static MockFooPetition logout(Context c) {
        prepare(c);
        MockFooPetition p = get(auth("logout"), new MockBaseHandler(), false);
        return p;
    }

    public static MockFooPetition login(Context c, String username, String password) {
        prepare(c);
        MockFooPetition p = post(auth("login"), new UserHandler(), false);
        p.addParam("username", username);
        p.addParam("password", password);
        return p;
    }

    public static MockFooPetition submitEmailCode(Context c, String code) {
        prepare(c);
        MockFooPetition p = get(auth("submit-email-code"), new MockBaseHandler(), false);
        p.addParam("code", code);
        return p;
    }


    /**
     * Attaches the path as a File under the "image" part of a POST; the file is not checked for
     * existence here.
     */
    public static MockFooPetition imageUpload(Context c, String file) {
        prepare(c);
        MockFooPetition p = post(media("image-upload"), new MockBaseHandler(), false);
        p.getTalab().addFile("image", new File(file));
        return p;
    }

    public static MockFooPetition getPage(Context c, String contenttype, String name) {
        prepare(c);
        MockFooPetition p = get(pages("get"), new MockBaseHandler(), false);
        p.addParam("contenttype", contenttype);
        p.addParam("name", name);
        return p;
    }


    /**
     * Optional filters: null strings and an only_private value of 0 are left out, and only_private
     * is sent as an int when present.
     */
    public static MockFooPetition getMenu(Context c, String id, String levels, String type, String with_items, int only_private) {
        prepare(c);
        MockFooPetition p = get(base("menu/get"), new MenuHandler(), false);
        if (id != null) {
            p.addParam("id", id);
        }

        if (levels != null) {
            p.addParam("levels", levels);
        }

        if (type != null) {
            p.addParam("type", type);
        }

        if (with_items != null) {
            p.addParam("with_items", with_items);
        }

        if (only_private != 0) {
            p.addParam("only_private", only_private);
        }

        return p;
    }
}
