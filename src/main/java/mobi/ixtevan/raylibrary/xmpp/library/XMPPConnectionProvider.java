package mobi.ixtevan.raylibrary.xmpp.library;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.packet.DefaultExtensionElement;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.jivesoftware.smack.provider.ProviderManager;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;

import org.xmlpull.v1.XmlPullParser;

import java.io.IOException;
import java.net.InetAddress;

/**
 * Builds the TCP connection to the chat server from an XMPPConfiguration. The connection is
 * returned unconnected; RayXMPPManager connects and logs in. The host is resolved by the
 * platform (a name or an address), on the connecting thread.
 */
public final class XMPPConnectionProvider {

    /*
     * The app's own message extensions are flat elements of named values, read back as
     * DefaultExtensionElement (FooMessage, the profile updates, the read receipts); without a
     * provider Smack would hand them in as StandardExtensionElement.
     */
    static {
        // Registered once when the class loads, before any connection parses stanzas. The
        // registrations apply to every connection.
        ProviderManager.addExtensionProvider("customparameters", "customnamespace", new ValuesProvider());
        ProviderManager.addExtensionProvider("update-profile", "customnamespace", new ValuesProvider());
        ProviderManager.addExtensionProvider("notification", "ray:notification", new ValuesProvider());
    }

    private XMPPConnectionProvider() {
    }

    /** Reads an element whose children each hold one text value. */
    static final class ValuesProvider extends ExtensionElementProvider<DefaultExtensionElement> {
        @Override
        public DefaultExtensionElement parse(XmlPullParser parser, int initialDepth) throws Exception {
            // Starts on the element's own start tag and keeps its name and namespace.
            DefaultExtensionElement element = new DefaultExtensionElement(parser.getName(), parser.getNamespace());
            while (true) {
                int event = parser.next();
                if (event == XmlPullParser.START_TAG) {
                    // Each child must hold text only: nextText() throws on a nested element. It
                    // also consumes the child's end tag.
                    element.setValue(parser.getName(), parser.nextText());
                } else if (event == XmlPullParser.END_TAG && parser.getDepth() == initialDepth) {
                    return element;
                }
            }
        }
    }

    public static XMPPTCPConnection generateXMPPTCPConnection(XMPPConfiguration configuration) throws IOException {
        try {
            XMPPTCPConnectionConfiguration.Builder builder = XMPPTCPConnectionConfiguration.builder()
                    .setXmppDomain(configuration.getServiceName())
                    .setHostAddress(InetAddress.getByName(configuration.getHost()))
                    .setSecurityMode(ConnectionConfiguration.SecurityMode.ifpossible)
                    .setSendPresence(true);
            // Without a positive port, Smack's default port is used.
            if (configuration.getPort() > 0) {
                builder.setPort(configuration.getPort());
            }
            XMPPTCPConnection connection = new XMPPTCPConnection(builder.build());
            // Messages are sent again after a reconnect instead of being dropped.
            connection.setUseStreamManagement(true);
            return connection;
        } catch (IOException e) {
            // IOExceptions pass through unchanged. Anything else is wrapped, so callers catch a
            // single type.
            throw e;
        } catch (Exception e) {
            // An invalid service name cannot be turned into an XMPP domain.
            throw new IOException(e);
        }
    }
}
