package mobi.ixtevan.raylibrary.xmpp.library;

/**
 * The states RayXMPPManager moves through while connecting, logging in and losing the connection.
 */
public enum XMPPStatus {
    /**
     * Only CONNECTION_ESTABLISHED counts as connected. RayChatHandler maps the rest to connecting,
     * error or not connected.
     */
    NOT_CONNECTED,
    CONNECTING,
    CONNECTING_FAILED,
    AUTHENTICATING,
    AUTHENTICATION_ERROR,
    CONNECTION_ESTABLISHED,
    CONNECTION_CLOSED,
    CONNECTION_CLOSED_ERROR,
    RECONNECTING_FAILED
}
