package mobi.ixtevan.raylibrary.xmpp.library;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;

import java.io.IOException;

/**
 * Builds the TCP connection to the chat server from an XMPPConfiguration. The connection is
 * returned unconnected; RayXMPPManager connects and logs in.
 */
public final class XMPPConnectionProvider {

    private XMPPConnectionProvider() {
    }

    public static XMPPTCPConnection generateXMPPTCPConnection(XMPPConfiguration configuration) throws IOException {
        try {
            XMPPTCPConnectionConfiguration.Builder builder = XMPPTCPConnectionConfiguration.builder()
                    .setXmppDomain(configuration.getServiceName())
                    .setHost(configuration.getHost())
                    .setSecurityMode(ConnectionConfiguration.SecurityMode.ifpossible)
                    .setSendPresence(true);
            if (configuration.getPort() > 0) {
                builder.setPort(configuration.getPort());
            }
            XMPPTCPConnection connection = new XMPPTCPConnection(builder.build());
            // Messages are sent again after a reconnect instead of being dropped.
            connection.setUseStreamManagement(true);
            return connection;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            // An invalid service name cannot be turned into an XMPP domain.
            throw new IOException(e);
        }
    }
}
