package mobi.ixtevan.raylibrary.xmpp.library;

/**
 * What RayXMPPManager needs to reach and log in to the chat server: the user's bare JID and
 * password, the server host, port and XMPP domain (service name), the pubsub service used for
 * group chats, the JID the server itself sends from, and how often to ping it.
 */
public class XMPPConfiguration {
    private final String authUsername;
    private final String authPassword;
    private final String host;
    private final int port;
    private final String serviceName;
    private final String pubSubServerURL;
    private final String serverUser;
    /**
     * In seconds.
     */
    private final int pingIntervalSeconds;

    /**
     * Immutable. RayChatHandler derives the service name, pubsub service and server user from the
     * JID's domain. A port of 0 or less leaves Smack's default.
     */
    public XMPPConfiguration(String authUsername, String authPassword, String host, int port,
                             String serviceName, String pubSubServerURL, String serverUser,
                             int pingIntervalSeconds) {
        this.authUsername = authUsername;
        this.authPassword = authPassword;
        this.host = host;
        this.port = port;
        this.serviceName = serviceName;
        this.pubSubServerURL = pubSubServerURL;
        this.serverUser = serverUser;
        this.pingIntervalSeconds = pingIntervalSeconds;
    }

    public String getAuthUsername() {
        return authUsername;
    }

    public String getAuthPassword() {
        return authPassword;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getPubSubServerURL() {
        return pubSubServerURL;
    }

    public String getServerUser() {
        return serverUser;
    }

    public int getPingIntervalSeconds() {
        return pingIntervalSeconds;
    }
}
