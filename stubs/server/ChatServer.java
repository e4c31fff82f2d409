// Stand-in for the app's chat service: the XMPP server that RayChatHandler reaches at
// RayUrlServer.getXmppUrl() on AppConfig.xmppPort. It is Apache Vysper 0.7 (a real XMPP server) run
// in-process on a free loopback port, beside BackendServer. Its XMPP domain is chat.example, the
// domain the app's code names for the bot and the pubsub service (PubSubService, the group chats);
// its accounts are the backend's users, each with the chat JID and password that GetChatCredentials
// and the log-in hand out, checked against the backend's state when they log in, and the bot (Bot),
// a client of this server. On loopback the streams stay plain: each session starts as if STARTTLS
// had been done, so the client goes straight to SASL PLAIN.
package server;

import org.apache.mina.core.filterchain.IoFilterAdapter;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolCodecFilter;
import org.apache.mina.transport.socket.nio.NioSocketAcceptor;
import org.apache.vysper.mina.XmppIoHandlerAdapter;
import org.apache.vysper.mina.codec.XMPPProtocolCodecFactory;
import org.apache.vysper.storage.OpenStorageProviderRegistry;
import org.apache.vysper.xmpp.addressing.Entity;
import org.apache.vysper.xmpp.authorization.AccountManagement;
import org.apache.vysper.xmpp.authorization.UserAuthorization;
import org.apache.vysper.xmpp.modules.roster.persistence.MemoryRosterManager;
import org.apache.vysper.xmpp.protocol.SessionStateHolder;
import org.apache.vysper.xmpp.server.Endpoint;
import org.apache.vysper.xmpp.server.ServerRuntimeContext;
import org.apache.vysper.xmpp.server.SessionState;
import org.apache.vysper.xmpp.server.XMPPServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

/**
 * In-process XMPP server for the tests. It rejects adding accounts and changing passwords by
 * throwing UnsupportedOperationException, so any client attempt at in-band registration or a
 * password change fails. Vysper's usual account store would accept such requests.
 */
public final class ChatServer {

    /** The XMPP domain: users are {id}@chat.example, the bot bot@chat.example, groups live on pubsub.chat.example. */
    public static final String DOMAIN = "chat.example";

    private final Backend backend;
    private final XMPPServer server = new XMPPServer(DOMAIN);
    private final LoopbackEndpoint endpoint = new LoopbackEndpoint();
    private Bot bot;

    ChatServer(Backend backend) {
        this.backend = backend;
    }

    /** Starts the server on a free loopback port, then logs the bot in. */
    public ChatServer start() throws Exception {
        OpenStorageProviderRegistry storage = new OpenStorageProviderRegistry();
        storage.add(new Accounts());
        storage.add(new MemoryRosterManager());
        server.setStorageProviderRegistry(storage);
        // no certificate: an empty key store, as the streams stay plain
        server.setTLSCertificateInfo((InputStream) null, "");
        server.addEndpoint(endpoint);
        server.start();
        PubSubService groupChats = new PubSubService();
        server.addModule(groupChats);
        synchronized (backend) {
            backend.groupChats = groupChats;
        }
        bot = new Bot(backend, this).start();
        return this;
    }

    /** Stops the bot and the server; a second call does nothing. */
    public void stop() {
        if (bot == null) {
            return;
        }
        bot.stop();
        bot = null;
        server.stop();
    }

    /** The loopback port the server listens on: what AppConfig.xmppPort (appconfig.json urls.xmpp_port) takes. */
    public int port() {
        return endpoint.port;
    }

    /** The host: what RayUrlServer.setXmppUrl (appconfig.json urls.xmpp_url) takes. */
    public String host() {
        return InetAddress.getLoopbackAddress().getHostAddress();
    }

    /** The chat accounts: each user's chat JID and password as the backend holds them now, and the bot's. */
    private final class Accounts implements UserAuthorization, AccountManagement {

        @Override
        public boolean verifyCredentials(Entity jid, String password, Object credentials) {
            return verifyCredentials(jid.getBareJID().getFullQualifiedName(), password, credentials);
        }

        @Override
        public boolean verifyCredentials(String username, String password, Object credentials) {
            String jid = username.contains("@") ? username : username + "@" + DOMAIN;
            if (jid.equals(Bot.JID)) {
                return Bot.PASSWORD.equals(password);
            }
            synchronized (backend) {
                for (Backend.User u : backend.users()) {
                    if (jid.equalsIgnoreCase(u.chatJid)) {
                        return u.chatPassword.equals(password);
                    }
                }
            }
            return false;
        }

        @Override
        public boolean verifyAccountExists(Entity jid) {
            String bare = jid.getBareJID().getFullQualifiedName();
            if (bare.equals(Bot.JID)) {
                return true;
            }
            synchronized (backend) {
                for (Backend.User u : backend.users()) {
                    if (bare.equalsIgnoreCase(u.chatJid)) {
                        return true;
                    }
                }
            }
            return false;
        }

        @Override
        public void addUser(Entity jid, String password) {
            throw new UnsupportedOperationException("accounts are the backend's users");
        }

        @Override
        public void changePassword(Entity jid, String password) {
            throw new UnsupportedOperationException("accounts are the backend's users");
        }
    }

    /** Vysper's TCP endpoint bound to the loopback address on a free port, its sessions taken as encrypted. */
    private static final class LoopbackEndpoint implements Endpoint {
        private ServerRuntimeContext context;
        private NioSocketAcceptor acceptor;
        int port;

        @Override
        public void setServerRuntimeContext(ServerRuntimeContext context) {
            this.context = context;
        }

        @Override
        public void start() throws IOException {
            // one I/O thread: Vysper's decoder shares one static UTF-8 CharsetDecoder among all sessions,
            // and two sessions read at once break it and lose their connection
            acceptor = new NioSocketAcceptor(1);
            acceptor.getFilterChain().addLast("xmppCodec", new ProtocolCodecFilter(new XMPPProtocolCodecFactory()));
            acceptor.getFilterChain().addLast("plain", new IoFilterAdapter() {
                @Override
                public void sessionOpened(NextFilter next, IoSession session) throws Exception {
                    ((SessionStateHolder) session.getAttribute("vysperSessionStateHolder")).setState(SessionState.ENCRYPTED);
                    next.sessionOpened(session);
                }
            });
            XmppIoHandlerAdapter handler = new XmppIoHandlerAdapter();
            handler.setServerRuntimeContext(context);
            acceptor.setHandler(handler);
            acceptor.setReuseAddress(true);
            acceptor.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
            port = acceptor.getLocalAddress().getPort();
        }

        @Override
        public void stop() {
            acceptor.unbind();
            acceptor.dispose();
        }
    }
}
