package mobi.ixtevan.raylibrary.utils;

import mobi.ixtevan.raylibrary.appconfiguration.AppConfig;
import mobi.ixtevan.raylibrary.authentication.model.RayUrls;
import mobi.ixtevan.raylibrary.constant.AppConstants;

/**
 * Static holder of server base URLs; the TESTING_VERSION flag picks test or production hosts at
 * class load.
 */
public class RayUrlServer {
    public static String GATEWAY_PROD_URL = "https://api-gateway.service.example";
    public static String GATEWAY_TEST_URL = "https://api-gateway-test.service.example";
    public static final String V1 = "v1/";
    public static final String V2 = "v2/";
    /** This build's universal version: what's new lists the changes of the versions up to it. */
    public static final int UNIVERSAL_VERSION_VALUE = 73;
    public static String MAIN_URL = AppConstants.TESTING_VERSION ? "https://api-test.service.example"
            : "https://api.service.example";
    private static String XMPP_URL = AppConstants.TESTING_VERSION ? "chat-test.service.example" : "chat.service.example";
    private static String SUBSCRIPTION_URL = AppConstants.TESTING_VERSION ? "https://sm-test.service.example" : "https://sm.service.example";
    private static String AUTHENTICATION_URL = AppConstants.TESTING_VERSION ? "https://auth-test.service.example" : "https://auth.service.example";
    private static String PORTAL_URL = AppConstants.TESTING_VERSION ? "https://analytics-test.service.example" : "https://analytics.service.example";

    private RayUrlServer() {
        // private ctor to prevent instantiation of this class
    }


    public static String getMainUrl() {
        return getMainUrl("1");
    }

    /**
     * Version "2" gives MAIN_URL + "/api/v2/".
     */
    public static String getMainUrl(String version) {
        return getMainUrlRaw() + "/api/v" + version + "/";
    }

    public static String getMainUrlWithoutVersion() {
        return getMainUrlRaw() + "/api/";
    }

    public static String getMainUrlRaw() {
        return MAIN_URL;
    }

    /**
     * Chooses on each call, so setGatewayUrl only changes the result when not in testing mode.
     */
    public static String getGatewayUrl(){
        if (AppConstants.TESTING_VERSION) {
            return GATEWAY_TEST_URL;
        }
        return GATEWAY_PROD_URL;
    }

    public static String getXmppUrl() {
        return XMPP_URL;
    }

    public static String getSubscriptionUrl() {
        return SUBSCRIPTION_URL + "/v1/subscription-manager";
    }

    /** The subscription host without its API path, as the server picker compares it. */
    public static String getSubscriptionRawUrl() {
        return SUBSCRIPTION_URL;
    }

    /** The identity provider that the OAuth log-in opens. */
    public static String getAuthenticationUrl() {
        return AUTHENTICATION_URL;
    }

    /** The analytics portal that the admin's analytics screen shows. */
    public static String getPortalUrl() {
        return PORTAL_URL;
    }

    /** The tenant that appconfig.json's auth section names, or null. */
    public static String getTenantId() {
        return AppConfig.tenantId;
    }

    public static String getWebServerUrl() {
        return getWebServerUrl(1);
    }

    public static String getWebServerUrl(int webServerVersion) {
        return getMainUrlRaw() + "/web/v" + webServerVersion + "/";
    }

    /**
     * The setters overwrite shared static state and affect every later getter call.
     */
    public static void setMainUrl(String mainUrl) {
        MAIN_URL = mainUrl;
    }

    public static void setXmppUrl(String xmppUrl) {
        XMPP_URL = xmppUrl;
    }

    public static void setSubscriptionUrl(String subscriptionUrl) {
        SUBSCRIPTION_URL = subscriptionUrl;
    }

    public static void setGatewayUrl(String gatewayUrl) {
        GATEWAY_PROD_URL = gatewayUrl;
    }

    /** The server that the test builds' server picker chose. */
    public static void setUrls(RayUrls urls) {
        MAIN_URL = urls.getMainUrl();
        SUBSCRIPTION_URL = urls.getSubscriptionUrl();
        GATEWAY_PROD_URL = urls.getGatewayUrl();
        GATEWAY_TEST_URL = urls.getGatewayUrl();
        AUTHENTICATION_URL = urls.getAuthenticationUrl();
        PORTAL_URL = urls.getPortalUrl();
    }
}
