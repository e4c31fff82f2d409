/*
 * Runs one XMPP session over a Smack TCP connection and links it to the app's chat, group and
 * contact storage. The flow is startConnection → connect, then the connected callback wires the
 * listeners and calls authenticate, and a successful login reaches authenticated and
 * onConnectionAuthenticated, which set up the roster, ping, presence and group subscriptions.
 * Every status change goes through updateXMPPStatus to the one registered OnXMPPManagerListener.
 * One-to-one messages use Smack Chat objects cached in mChats by bare JID. Group chats are pubsub
 * leaf nodes whose items carry whole serialized messages or notification elements, which are
 * parsed, stored in DB and announced by local broadcasts. The connection, roster, contacts, chats
 * and pubsub manager are shared by Smack callbacks, AsyncTask workers and a plain thread, and only
 * the contact cache is guarded by the instance lock.
 */
package mobi.ixtevan.raylibrary.xmpp.library;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.Session;
import mobi.ixtevan.raylibrary.activity.GroupProfileActivity;
import mobi.ixtevan.raylibrary.activity.contacts.ContactsStore;
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.notifications_management.RayNotificationHandler;
import mobi.ixtevan.raylibrary.notifications_management.model.RayChatMessage;
import mobi.ixtevan.raylibrary.object.Domain;
import mobi.ixtevan.raylibrary.object.MessageHandlers.IMessageHandler;
import mobi.ixtevan.raylibrary.object.MessageHandlers.UpdateProfileMessageHandler;
import mobi.ixtevan.raylibrary.object.RayAffiliation;
import mobi.ixtevan.raylibrary.object.RayAffiliationsExtension;
import mobi.ixtevan.raylibrary.object.chat.FooContact;
import mobi.ixtevan.raylibrary.object.chat.FooMessage;
import mobi.ixtevan.raylibrary.object.chat.Group;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.chat.DB;
import mobi.ixtevan.raylibrary.utils.chat.DeliveryReceiptManager;
import mobi.ixtevan.raylibrary.utils.language.LanguageHandler;
import mobi.ixtevan.raylibrary.utils.logs.LogDisplayer;
import mobi.ixtevan.raylibrary.xmpp.ReceiptReceivedListener;
import mobi.ixtevan.raylibrary.xmpp.management.OnXMPPManagerListener;
import mobi.ixtevan.raylibrary.xmpp.management.RayChatHandler;

import org.jivesoftware.smack.ConnectionListener;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.chat.Chat;
import org.jivesoftware.smack.chat.ChatManager;
import org.jivesoftware.smack.chat.ChatManagerListener;
import org.jivesoftware.smack.chat.ChatMessageListener;
import org.jivesoftware.smack.packet.DefaultExtensionElement;
import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smack.roster.Roster;
import org.jivesoftware.smack.roster.RosterEntry;
import org.jivesoftware.smack.roster.RosterListener;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.util.PacketParserUtils;
import org.jivesoftware.smack.util.XmlStringBuilder;
import org.jivesoftware.smackx.ping.PingFailedListener;
import org.jivesoftware.smackx.ping.PingManager;
import org.jivesoftware.smackx.pubsub.AccessModel;
import org.jivesoftware.smackx.pubsub.Affiliation;
import org.jivesoftware.smackx.pubsub.ConfigurationEvent;
import org.jivesoftware.smackx.pubsub.ConfigureForm;
import org.jivesoftware.smackx.pubsub.EventElement;
import org.jivesoftware.smackx.pubsub.EventElementType;
import org.jivesoftware.smackx.pubsub.Item;
import org.jivesoftware.smackx.pubsub.ItemsExtension;
import org.jivesoftware.smackx.pubsub.LeafNode;
import org.jivesoftware.smackx.pubsub.Node;
import org.jivesoftware.smackx.pubsub.NodeType;
import org.jivesoftware.smackx.pubsub.PayloadItem;
import org.jivesoftware.smackx.pubsub.PubSubManager;
import org.jivesoftware.smackx.pubsub.PubSubException;
import org.jivesoftware.smackx.pubsub.PublishModel;
import org.jivesoftware.smackx.pubsub.SimplePayload;
import org.jivesoftware.smackx.pubsub.Subscription;
import org.jivesoftware.smackx.pubsub.packet.PubSub;
import org.jivesoftware.smackx.pubsub.packet.PubSubNamespace;
import org.jivesoftware.smackx.xdata.FormField;
import org.jivesoftware.smackx.xdata.packet.DataForm;
import org.json.JSONException;
import org.jivesoftware.smack.ReconnectionListener;
import org.jivesoftware.smack.ReconnectionManager;
import org.jxmpp.jid.Jid;
import org.jxmpp.jid.impl.JidCreate;
import org.jxmpp.util.XmppStringUtils;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Listens for its own connection, reconnection and ping events; registerXmppConnectionListener
 * attaches it to the connection and to that connection's ReconnectionManager before each connect
 * attempt.
 */
public class RayXMPPManager implements ConnectionListener, ReconnectionListener, PingFailedListener {

    /**
     * Public log tag; within this class it is used only when a notification is raised for an
     * incoming group message.
     */
    public static final String TAG_ACRA = "ACRA";
    private static final String TAG = "RayXMPPManager";
    /**
     * Element name that MessageHandlerFactory looks for on incoming stanzas; a stanza carrying it
     * is handled by MessageStatusHandler, which reads its messageid and to values and reports the
     * message as sent.
     */
    private static final String NAMESPACE_ACK = "serverack";
    private Context context;
    private XMPPConfiguration xmppConfiguration;
    /**
     * Starts as NOT_CONNECTED and changes only through updateXMPPStatus, which ignores repeated
     * values, so listeners see each transition once.
     */
    private XMPPStatus currentStatus = XMPPStatus.NOT_CONNECTED;
    private XMPPTCPConnection xmppConnection;
    private ChatManager mChatManager;
    private PubSubManager pubSubManager;
    /**
     * Contact cache keyed by bare JID, as in user@host without a resource; it stays null until
     * initContacts first runs, and getContacts can return that null.
     */
    private HashMap<String, FooContact> mContacts;
    private Roster roster;
    /**
     * Chat cache keyed by bare participant JID; insertion order is kept, it is created lazily by
     * initChats or restartChats, and connect empties it before each new connection.
     */
    private LinkedHashMap<String, Chat> mChats;
    private FooChatManagerListener mChatManagerListener;
    /**
     * Stanza listener built once by initMessageListener and reused across reconnects, so removing
     * the old registration and adding it again always refers to the same object.
     */
    private StanzaListener messageListener;
    /**
     * The single receiver of status and message callbacks; while it is null every broadcastX
     * method only logs and drops the event.
     */
    private OnXMPPManagerListener callbackListener;

    /**
     * Every roster change ends with a PRESENCE_INITIALIZED local broadcast; deletions and updates
     * also rebuild the contact cache through initContacts, while additions do not.
     */
    private RosterListener rosterListener = new RosterListener() {

        @Override
        public void entriesAdded(Collection<Jid> addresses) {
            LogDisplayer.getInstance().displayLogMessage(TAG, "entriesAdded");
            Intent i = new Intent("mobi.ixtevan.foochat.action.PRESENCE_INITIALIZED");
            LocalBroadcastManager.getInstance(context).sendBroadcast(i);
        }

        @Override
        public void entriesDeleted(Collection<Jid> addresses) {
            LogDisplayer.getInstance().displayLogMessage(TAG, "entriesDeleted");
            initContacts();
            Intent i = new Intent("mobi.ixtevan.foochat.action.PRESENCE_INITIALIZED");
            LocalBroadcastManager.getInstance(context).sendBroadcast(i);
        }

        @Override
        public void entriesUpdated(Collection<Jid> addresses) {
            LogDisplayer.getInstance().displayLogMessage(TAG, "entriesUpdated");
            initContacts();
            Intent i = new Intent("mobi.ixtevan.foochat.action.PRESENCE_INITIALIZED");
            LocalBroadcastManager.getInstance(context).sendBroadcast(i);
        }

        @Override
        public void presenceChanged(Presence presence) {
            // Only addresses that contain '@' update the contact cache, so presences from a bare
            // server or service address are not stored; the broadcast check below still runs for
            // them.
            if (presence.getFrom().toString().contains("@")) {
                // Locks the outer instance, the same lock held by the synchronized initContacts,
                // so a single-contact update cannot interleave with a full rebuild of mContacts.
                synchronized (RayXMPPManager.this) {
                    FooContact foochatPerson = mContacts == null ? null : mContacts.get(getBareJId(presence.getFrom()));
                    // A presence from a contact not yet cached triggers a full rebuild from the
                    // roster instead of inserting a partial entry.
                    if (foochatPerson == null) {
                        initContacts();
                    } else {
                        foochatPerson.setOnline(presence.isAvailable());
                        foochatPerson.setOnlineStatus(presence.getMode());
                        // The put stores the same object again under the same key; the online flag
                        // and mode set on it above are what changed.
                        mContacts.put(getBareJId(presence.getFrom()), foochatPerson);
                    }
                }
            }

            // The resource is removed first, so "user@host/phone" compares as "user@host" against
            // the current participant.
            String participant = getBareJId(presence.getFrom());
            // PRESENCE_CHANGED is broadcast only for the participant whose conversation Session
            // marks as current, and never for one fixed service account; other presence changes
            // only update the cache above.
            if (!participant.equals("bot@chat.example") && Session.get().getCurrentParticipant().equals(participant)) {
                Intent i = new Intent("mobi.ixtevan.foochat.action.PRESENCE_CHANGED");
                i.putExtra("participant", participant);
                LocalBroadcastManager.getInstance(context).sendBroadcast(i);
            }
        }
    };

    private MessageListener mMessageListener = new MessageListener();

    /**
     * Called with the stanza that carried a delivery receipt and the id of the message it
     * confirms; that id is the stanza id that sendNewXmppMessage generated and reported through
     * broadcastMessageServerIdCreated.
     */
    private ReceiptReceivedListener mReceiptListener = (Stanza packet, String receiptId) -> {
        LogDisplayer.getInstance().displayLogMessage(TAG, "ReceiptReceivedListener.onReceiptReceived");

        // A receipt with no stanza or no id cannot be matched to a sent message, so it is logged
        // and dropped.
        if (packet == null || receiptId == null) {
            LogDisplayer.getInstance().displayLogMessage(TAG, "packet or receipt id is null");
            return;
        }

        String participant = getBareJId(packet.getFrom());
        // The cast assumes the receipt arrived in a Message stanza.
        Message.Type messageType = ((Message)packet).getType();

        LogDisplayer.getInstance().displayLogMessage(TAG, "message_server_id="+receiptId+", participant="+participant+", message_type="+messageType);
        // An error-type message is reported as not delivered and any other type as delivered; for
        // example, a normal chat-type receipt for id "abc" yields delivered=true for "abc".
        broadcastMessageDeliveryStatus(participant, receiptId, messageType != Message.Type.error);
    };

    /**
     * Only stores its inputs; nothing touches the network until startConnection is called.
     */
    public RayXMPPManager(Context context, XMPPConfiguration xmppConfiguration) {
        this.context = context;
        this.xmppConfiguration = xmppConfiguration;
    }

    /**
     * Builds the connection from the stored configuration; connect calls it only when no
     * connection exists yet, so one XMPPTCPConnection object is reused across reconnects.
     */
    private XMPPTCPConnection buildConnection() throws IOException {
        LogDisplayer.getInstance().displayLogMessage(TAG, "XMPPTCPConnection buildConnection");
        // A missing configuration or a missing username or password is turned into an IOException,
        // which connect catches and reports as CONNECTING_FAILED.
        if (xmppConfiguration == null || xmppConfiguration.getAuthPassword() == null || xmppConfiguration.getAuthUsername() == null) {
            throw new IOException("");
        }

        return XMPPConnectionProvider.generateXMPPTCPConnection(xmppConfiguration);
    }

    // Initialize connection
    public void startConnection() {
        LogDisplayer.getInstance().displayLogMessage(TAG, "startConnection");
        // When the status is already CONNECTION_ESTABLISHED nothing reconnects, and the
        // updateXMPPStatus call in the else branch changes nothing because that method returns
        // early on an unchanged status.
        if (!(currentStatus == XMPPStatus.CONNECTION_ESTABLISHED)) {
            LogDisplayer.getInstance().displayLogMessage(TAG, "startConnection, connection not established, proceed to connect");
            // Null or empty credentials end in AUTHENTICATION_ERROR without any network call.
            if (validateCredentials()) {
                LogDisplayer.getInstance().displayLogMessage(TAG, "startConnection, credentials valid");
                connect();
            } else {
                LogDisplayer.getInstance().displayLogMessage(TAG, "startConnection, credentials invalid");
                updateXMPPStatus(XMPPStatus.AUTHENTICATION_ERROR);
            }
        } else {
            updateXMPPStatus(XMPPStatus.CONNECTION_ESTABLISHED);
        }
    }

    /**
     * Opens the transport only; login does not happen here but in the connected callback, which
     * runs authenticate.
     */
    private void connect() {
        LogDisplayer.getInstance().displayLogMessage(TAG, "connect");
        try {
            // Closes and clears chats left from an earlier session so no Chat bound to an old
            // ChatManager state is reused.
            emptyChats();
            if (xmppConnection == null) {
                xmppConnection = buildConnection();
            }

            // The listener is attached before connect() so the connected callback, which starts
            // login, reaches this object.
            registerXmppConnectionListener();
            updateXMPPStatus(XMPPStatus.CONNECTING);
            xmppConnection.connect();
        } catch (SmackException.AlreadyLoggedInException ae) {
            LogDisplayer.getInstance().displayLogMessage(TAG, "AlreadyLoggedInException caught, e: " + ae.toString());
        } catch (Exception e) {
            LogDisplayer.getInstance().displayLogMessage(TAG, "Exception caught, e: " + e.toString());
            updateXMPPStatus(XMPPStatus.CONNECTING_FAILED);
        }
    }

    /**
     * Transport-level check only; a connected session may still be unauthenticated, which
     * isAuthenticated tells apart.
     */
    public boolean isConnected() {
        return xmppConnection != null && xmppConnection.isConnected();
    }

    public XMPPTCPConnection getConnection() {
        return xmppConnection;
    }

    /**
     * Resources are released before the socket is closed; because clearResources also removes this
     * object as a connection listener, no connectionClosed callback follows, and closeConnection
     * sets the status itself.
     */
    private void disconnect() {
        LogDisplayer.getInstance().displayLogMessage(TAG, "disconnect");
        clearResources();
        try {
            // Errors while disconnecting are ignored, so callers always go on to their own status
            // update.
            if (xmppConnection != null) {
                xmppConnection.disconnect();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Sets NOT_CONNECTED directly, since the connectionClosed callback no longer reaches this
     * object after disconnect.
     */
    public void closeConnection() {
        LogDisplayer.getInstance().displayLogMessage(TAG, "closeConnection");
        disconnect();
        updateXMPPStatus(XMPPStatus.NOT_CONNECTED);
    }

    /**
     * Detaches everything wired by initializeChatListeners and onConnectionAuthenticated; the
     * roster and chat managers are dropped to null here, so the next connection fetches fresh
     * instances.
     */
    private void clearResources() {
        LogDisplayer.getInstance().displayLogMessage(TAG, "clearResources");
        restartChats();
        unregisterXmppConnectionListener();
        unregisterChatListener();
        unregisterMessageListener();
        unregisterPubSub();
        unregisterDeliveryManager();
        unregisterRoster();
        disableSystemPing();
    }

    public boolean isAuthenticated() {
        return xmppConnection != null && xmppConnection.isAuthenticated();
    }

    /**
     * Both values must be non-null and at least one character long; for example, username "u@h"
     * with an empty password returns false.
     */
    private boolean validateCredentials() {
        String username = xmppConfiguration.getAuthUsername();
        String password = xmppConfiguration.getAuthPassword();

        if (username == null || username.length() < 1 || password == null || password.length() < 1) {
            LogDisplayer.getInstance().displayLogMessage(TAG, "validateCredentials called, credentials invalid");
            return false;
        }
        LogDisplayer.getInstance().displayLogMessage(TAG, "validateCredentials called, credentials valid");
        return true;
    }

    /**
     * Runs from the connected callback; a successful login produces the authenticated callback,
     * which sets CONNECTION_ESTABLISHED and runs onConnectionAuthenticated.
     */
    private void authenticate() {
        LogDisplayer.getInstance().displayLogMessage(TAG, "authenticate");
        // A connection that dropped between connect and login is closed and reported as
        // CONNECTING_FAILED rather than attempting to log in.
        if (xmppConnection == null || !xmppConnection.isConnected()) {
            LogDisplayer.getInstance().displayLogMessage(TAG, "authenticate but connection is null or not connected");
            disconnect();
            updateXMPPStatus(XMPPStatus.CONNECTING_FAILED);
            return;
        }

        // An already authenticated connection gets no new authenticated callback, so the
        // post-login setup is run directly here.
        if (xmppConnection.isAuthenticated()) {
            onConnectionAuthenticated();
            return;
        }

        String username = xmppConfiguration.getAuthUsername();
        String password = xmppConfiguration.getAuthPassword();

        try {
            LogDisplayer.getInstance().displayLogMessage(TAG, "login on the connection established");
            // Only the local part is sent as the login name: "alice@host" logs in as "alice", and
            // a username without '@' is used whole.
            xmppConnection.login(username.split("@")[0], password);
        } catch (XMPPException | IOException | InterruptedException e1) {
            LogDisplayer.getInstance().displayLogMessage(TAG, "authenticate, failed");
            disconnect();
            updateXMPPStatus(XMPPStatus.AUTHENTICATION_ERROR);
        } catch (SmackException e2) {
            // AlreadyLoggedInException counts as success and runs the post-login setup; every
            // other SmackException is a failure.
            if (e2 instanceof SmackException.AlreadyLoggedInException) {
                LogDisplayer.getInstance().displayLogMessage(TAG, "authenticate already logged in");
                onConnectionAuthenticated();
            } else {
                LogDisplayer.getInstance().displayLogMessage(TAG, "authenticate, failed");
                disconnect();
                updateXMPPStatus(XMPPStatus.AUTHENTICATION_ERROR);
            }
        }
    }

    /**
     * Remove-then-add keeps exactly one registration of this object even though connect runs this
     * on the same connection for every attempt.
     */
    private void registerXmppConnectionListener() {
        LogDisplayer.getInstance().displayLogMessage(TAG, "registerXmppConnectionListener");
        if (xmppConnection == null) {
            return;
        }
        xmppConnection.removeConnectionListener(this);
        xmppConnection.addConnectionListener(this);
        ReconnectionManager.getInstanceFor(xmppConnection).addReconnectionListener(this);
    }

    private void unregisterXmppConnectionListener() {
        LogDisplayer.getInstance().displayLogMessage(TAG, "unregisterXmppConnectionListener");
        if (xmppConnection == null) {
            return;
        }
        xmppConnection.removeConnectionListener(this);
    }

    /**
     * Marks AUTHENTICATING, wires the chat, stanza, pubsub and receipt listeners, then logs in, so
     * those listeners are in place before any message can arrive for the logged-in user.
     */
    @Override
    public void connected(XMPPConnection connection) {
        LogDisplayer.getInstance().displayLogMessage(TAG, "ConnectionListener.connected, status: " + currentStatus.name());
        updateXMPPStatus(XMPPStatus.AUTHENTICATING);
        initializeChatListeners();
        authenticate();
    }

    /**
     * Also fires for a resumed stream; the resumed flag is not used, and the same roster, ping,
     * presence and subscription setup runs either way.
     */
    @Override
    public void authenticated(XMPPConnection connection, boolean resumed) {
        LogDisplayer.getInstance().displayLogMessage(TAG, "ConnectionListener.authenticated, status: " + currentStatus.name());
        updateXMPPStatus(XMPPStatus.CONNECTION_ESTABLISHED);
        onConnectionAuthenticated();
    }

    /**
     * Only records the closed state and stops ping-failure callbacks; listeners and caches stay
     * registered for a later reconnect.
     */
    @Override
    public void connectionClosed() {
        LogDisplayer.getInstance().displayLogMessage(TAG, "ConnectionListener.connectionClosed, status: " + currentStatus.name());
        updateXMPPStatus(XMPPStatus.CONNECTION_CLOSED);
        disableSystemPing();
    }

    /**
     * Same as connectionClosed but with CONNECTION_CLOSED_ERROR; any automatic retry is driven by
     * ReconnectionManager, which reports through reconnectingIn and reconnectionFailed.
     */
    @Override
    public void connectionClosedOnError(Exception e) {
        LogDisplayer.getInstance().displayLogMessage(TAG, "ConnectionListener.connectionClosedOnError, exception: " + e.toString());

        updateXMPPStatus(XMPPStatus.CONNECTION_CLOSED_ERROR);
        disableSystemPing();
    }

    /**
     * Only updates the status; listeners and the roster are set up by the connected and
     * authenticated callbacks.
     */
    public void reconnectionSuccessful() {
        LogDisplayer.getInstance().displayLogMessage(TAG, "ConnectionListener.reconnectionSuccessful, status: " + currentStatus.name());
        updateXMPPStatus(XMPPStatus.CONNECTION_ESTABLISHED);
    }

    /**
     * Called for each second of the reconnect countdown; only the final 0 changes the status, so a
     * countdown 5, 4, 3, 2, 1, 0 produces a single CONNECTING update.
     */
    @Override
    public void reconnectingIn(int seconds) {
        LogDisplayer.getInstance().displayLogMessage(TAG, "ConnectionListener.reconnectingIn " + seconds);
        if (seconds == 0) {
            updateXMPPStatus(XMPPStatus.CONNECTING);
        }
    }

    /**
     * Marks the failed reconnect and stops ping-failure callbacks; nothing here schedules another
     * attempt.
     */
    @Override
    public void reconnectionFailed(Exception e) {
        LogDisplayer.getInstance().displayLogMessage(TAG, "ConnectionListener.reconnectionFailed, status: " + currentStatus.name());
        updateXMPPStatus(XMPPStatus.RECONNECTING_FAILED);
        disableSystemPing();
    }

    /**
     * Order matters: restartChats rebinds cached chats before the chat listener is attached, and
     * the pubsub manager must exist before any group event is processed.
     */
    private void initializeChatListeners() {
        restartChats();
        initChatListener();
        initMessageListener();
        initializePubSub();
        initializeDeliveryManager();
    }

    /**
     * Runs after every successful login, whether the login came through the authenticated callback
     * or through the already-logged-in paths in authenticate.
     */
    private void onConnectionAuthenticated() {
        LogDisplayer.getInstance().displayLogMessage(TAG, "onConnectionAuthenticated");

        // The roster is taken before initContacts reads it and before sendOnlineStatus announces
        // this user to it.
        initializeRoster();
        initialisePingManager();
        sendOnlineStatus();
        updateSubscriptions();
        // Contacts are built on a separate thread because initContacts walks the whole roster and
        // reads each presence; the method is synchronized against the roster listener's presence
        // updates.
        new Thread(() -> initContacts()).start();
    }

    /**
     * Sets the keep-alive interval from configuration on the connection's PingManager and listens
     * for failed pings, which pingFailed only logs.
     */
    private void initialisePingManager() {
        LogDisplayer.getInstance().displayLogMessage(TAG, "initialisePingManager");
        if (xmppConnection != null) {
            PingManager pingManager = PingManager.getInstanceFor(xmppConnection);
            // The interval is in seconds, as the configuration getter's name says.
            pingManager.setPingInterval(xmppConfiguration.getPingIntervalSeconds());
            pingManager.registerPingFailedListener(this);
        }
    }

    /**
     * Only removes the ping-failure listener; the ping interval set at login is left as it is.
     */
    private void disableSystemPing() {
        LogDisplayer.getInstance().displayLogMessage(TAG, "disableSystemPing");
        if (xmppConnection != null) {
            PingManager pingManager = PingManager.getInstanceFor(xmppConnection);
            pingManager.unregisterPingFailedListener(this);
        }
    }

    @Override
    public void pingFailed() {
        LogDisplayer.getInstance().displayLogMessage(TAG, "pingFailed");
    }

    /**
     * Every incoming subscription request is accepted automatically; remove-then-add keeps one
     * rosterListener registration across logins.
     */
    private void initializeRoster() {
        LogDisplayer.getInstance().displayLogMessage(TAG, "initializeRoster");

        roster = Roster.getInstanceFor(xmppConnection);
        roster.setSubscriptionMode(Roster.SubscriptionMode.accept_all);
        roster.removeRosterListener(rosterListener);
        roster.addRosterListener(rosterListener);
    }

    private void unregisterRoster() {
        LogDisplayer.getInstance().displayLogMessage(TAG, "unregisterRoster");
        if (roster == null) {
            return;
        }
        roster.removeRosterListener(rosterListener);
        roster = null;
    }

    /**
     * Only sent while the status is CONNECTION_ESTABLISHED; failures are logged and otherwise
     * ignored.
     */
    public void sendAwayStatus() {
        LogDisplayer.getInstance().displayLogMessage(TAG, "sendAwayStatus");
        if (xmppConnection != null && currentStatus == XMPPStatus.CONNECTION_ESTABLISHED) {
            try {
                // Arguments are type unavailable, empty status text, priority 0 and mode away.
                getConnection().sendStanza(new Presence(Presence.Type.unavailable, "", 0, Presence.Mode.away));
            } catch (SmackException.NotConnectedException | InterruptedException e) {
                LogDisplayer.getInstance().displayLogMessage(TAG, "sendAwayStatus failed, SmackException.NotConnectedException");
            }
        }
    }

    /**
     * Checks isAuthenticated instead of the status because onConnectionAuthenticated can run while
     * the status still reads AUTHENTICATING.
     */
    public void sendOnlineStatus() {
        LogDisplayer.getInstance().displayLogMessage(TAG, "sendOnlineStatus");
        if (xmppConnection != null && xmppConnection.isAuthenticated()) {
            try {
                xmppConnection.sendStanza(new Presence(Presence.Type.available, "", 0, Presence.Mode.available));
            } catch (SmackException.NotConnectedException | InterruptedException e) {
                LogDisplayer.getInstance().displayLogMessage(TAG, "sendOnlineStatus failed, SmackException.NotConnectedException");
            }
        }
    }

    /**
     * Adds the participant to the roster only when missing; any failure, including a roster not
     * yet fetched, is swallowed, so sending a message never fails because of this step.
     */
    private void createRosterEntry(String participant) {
        try {
            if (!roster.contains(JidCreate.bareFromOrThrowUnchecked(participant))) {
                LogDisplayer.getInstance().displayLogMessage(TAG, "createRosterEntry, participant: " + participant);
                roster.createEntry(JidCreate.bareFromOrThrowUnchecked(participant), "", null);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Repeated values are dropped: two reconnectingIn(0) calls in a row broadcast CONNECTING once.
     */
    private void updateXMPPStatus(XMPPStatus updateStatus) {
        LogDisplayer.getInstance().displayLogMessage(TAG, "updateXMPPStatus=" + updateStatus.name() + ", currentStatus=" + currentStatus.name());
        if (currentStatus == updateStatus) {
            return;
        }
        currentStatus = updateStatus;
        broadcastCurrentStatus();
    }

    public XMPPStatus getCurrentStatus() {
        return currentStatus;
    }

    /*
	 * Send a local broadcast with the given action
	 */
    private void sendCustomBroadcast(String intentAction) {
        // Sends an action-only intent; receivers get no extras.
        LogDisplayer.getInstance().displayLogMessage(TAG, "sendCustomBroadcast: " + intentAction);

        Intent intent = new Intent();
        intent.setAction(intentAction);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Notifies in-app receivers that the conversation for this participant, a JID or a group node
     * id, has new content.
     */
    private void sendNewMessageBroadcast(String participant) {
        LogDisplayer.getInstance().displayLogMessage(TAG, "sendNewMessageBroadcast participant: " + participant);

        Intent intent = new Intent();
        intent.setAction("mobi.ixtevan.foochat.action.MESSAGE_RECEIVED");
        intent.putExtra("participant", participant);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Adds the message text as an extra; used for system lines built by addChatMessage.
     */
    private void sendNewMessageBroadcast(String participant, String message) {
        LogDisplayer.getInstance().displayLogMessage(TAG, "sendNewMessageBroadcast participant: " + participant + " message: " + message);

        Intent intent = new Intent();
        intent.setAction("mobi.ixtevan.foochat.action.MESSAGE_RECEIVED");
        intent.putExtra("participant", participant);
        intent.putExtra("message", message);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }


    // CONTACTS

    private synchronized void initContacts() {
        // The map object is kept across calls; roster entries overwrite cached contacts by bare
        // JID key.
        if (mContacts == null) {
            mContacts = new HashMap<>();

        }

        // Before the session is established the map is only ensured non-null, so a presence
        // arriving early leaves contacts empty.
        if (currentStatus == XMPPStatus.CONNECTION_ESTABLISHED) {
            // The roster field is re-read here because this can run on a background thread before
            // or after other paths have set it.
            roster = Roster.getInstanceFor(xmppConnection);
            Collection<RosterEntry> entries = roster.getEntries();

            for (RosterEntry rosterEntry : entries) {
                String user = rosterEntry.getUser();

                // Entries without '@' are bare server or service addresses; they are removed from
                // the roster, errors ignored, and never cached.
                if (!user.contains("@")) {
                    try {
                        roster.removeEntry(rosterEntry);
                    } catch (Exception e) {
                    }
                    continue;
                }

                // getContactForRoster returns null only when the roster field is null, in which
                // case the entry is skipped.
                FooContact foochatPerson = getContactForRoster(rosterEntry);
                if (foochatPerson != null) {
                    mContacts.put(getBareJId(user), foochatPerson);
                }
            }
        }
    }

    /**
     * Combines the roster entry with its current presence into a FooContact.
     */
    private FooContact getContactForRoster(RosterEntry rosterEntry) {
        if (roster == null)
            return null;

        FooContact foochatPerson = new FooContact();
        Presence presence = roster.getPresence(rosterEntry.getJid());

        // The presence may carry a "serverextras" element whose "timestamp" value is parsed as a
        // long; a non-numeric value throws NumberFormatException out of this method.
        DefaultExtensionElement e = (DefaultExtensionElement) presence.getExtension("serverextras");

        if (e != null)
            foochatPerson.setTimstamp(Long.parseLong(e.getValue("timestamp")));

        foochatPerson.setUser(getBareJId(rosterEntry.getUser()));
        foochatPerson.setName(rosterEntry.getName());
        // The status flag receives whether a subscription request for this entry is still pending.
        foochatPerson.setStatus(rosterEntry.isSubscriptionPending());
        foochatPerson.setType(rosterEntry.getType());
        foochatPerson.setOnline(presence.isAvailable());
        foochatPerson.setOnlineStatus(presence.getMode());

        return foochatPerson;
    }

    /**
     * Returns the cache itself, so callers see later updates; it is null before the first
     * initContacts call.
     */
    public HashMap<String, FooContact> getContacts() {
        return mContacts;
    }

    // PUBSUB

    private void initializePubSub() {
        // Binds pubsub operations to the configured service address; called on every connection,
        // so the field always matches the current connection.
        pubSubManager = PubSubManager.getInstance(xmppConnection, JidCreate.bareFromOrThrowUnchecked(xmppConfiguration.getPubSubServerURL()));
    }

    /**
     * After this, the methods that check pubSubManager return null or do nothing until the next
     * connection.
     */
    private void unregisterPubSub() {
        LogDisplayer.getInstance().displayLogMessage(TAG, "unregisterPubSub");
        pubSubManager = null;
    }

    /**
     * Live group events use this form, which may raise a user notification; item history fetched
     * by RetrieveNodeItemsTask passes false.
     */
    private void processPubSubMessage(ExtensionElement extension, String nodeID) throws Exception {
        processPubSubMessage(extension, true, nodeID);
    }

    /**
     * Turns one pubsub payload into a stored group message: notifications are handled separately,
     * only "message" elements are parsed, and the rest is filtered, stored and broadcast.
     */
    private void processPubSubMessage(ExtensionElement extension, boolean notifyUser, String nodeID) throws Exception {
        // The payload is serialized back to XML so it can be parsed as a full stanza below.
        CharSequence charSequence = extension.toXML(null);
        // Take String in XML representation and create a Message object for
        // parsing and processing.

        if (extension.getElementName().equals("notification")) {
            // "notification" payloads describe join, exit, kickout or presence events and become
            // system lines instead of chat messages.
            processNotification(extension, nodeID);
            return;
        }


        // Any other payload element is ignored without error.
        if (!extension.getElementName().equals("message")) return;


        Message message;

        // The payload is parsed as a stanza and cast to Message; a payload holding any other
        // stanza kind throws, and the exception reaches the caller.
        message = (Message) PacketParserUtils.parseStanza(charSequence.toString());

        // A message without a recipient is logged and dropped.
        if (message.getTo() == null) {
            Log.wtf("Invalid message", message.toString());
            return;
        }

        // The pubsub flag, usertype 1 and messagestatus 1 set below are fixed for every group
        // message stored here.
        FooMessage newMessage = new FooMessage(message);
        newMessage.setPubsub(true);
        newMessage.setUsertype(1);
        // The conversation key comes from the node id carried inside the message, while
        // addGroupToDB below uses the nodeID argument.
        String participant = newMessage.getNodeID();
        // For messages this user sent, the sender name is cleared.
        if (newMessage.getSenderJID() != null && newMessage.getSenderJID().equals(S.prefs.getUserID()))
            newMessage.setSenderName(null);
        // A message with neither a sender JID nor a from address cannot be attributed and is
        // dropped.
        if (newMessage.getSenderJID() == null && newMessage.getFrom() == null) return;

        newMessage.setMessagestatus(1);

        // Messages already stored are skipped by stanza id, since history retrieval and live
        // events can deliver the same item more than once.
        if (DB.getInstance(context).messageExists(message.getStanzaId()))
            return;

        // A text message, messagetype 0, without a body has nothing to show and is dropped.
        if ((isTextMessage(newMessage) && newMessage.getBody() == null))
            return;

        // The first message for a node this user is a member or owner of creates the chat and adds
        // a "you joined" system line before the message itself.
        if (addGroupToDB(nodeID, newMessage.getDomainId())) {
            addChatMessage(nodeID, newMessage.getDomainId(), context.getString(R.string.you_joined_the_chat));
        }

        // The message counts as current only when both the participant and the domain match the
        // conversation Session has open.
        boolean isCurrent = Session.get().getCurrentParticipant().equals(participant) && Session.get().getCurrentDomain().equals(newMessage.getDomainId());
        newMessage.setRead(isCurrent ? 1 : 0);

        // Messages older than the last login, or without a timestamp, neither notify nor stay
        // unread: a timestamp of 1000 with a last login of 2000 is stored with read set to 1 and
        // no notification.
        boolean isOld = newMessage.getTimestamp() == null || Long.parseLong(newMessage.getTimestamp()) < S.prefs.getLastLoginTime();
        if (!isOld && notifyUser) {
            addNewNotification(newMessage);
        } else {
            newMessage.setRead(1);
        }

        // Stored under the participant, the node id, so group history lives beside one-to-one
        // chats in the same table.
        DB.getInstance(context).addMessage(participant, newMessage);

        // Only the open conversation's history index moves forward, so its displayed range
        // includes the new message.
        if (Session.get() != null && isCurrent)
            Session.get().incrementChatHistoryIndex(participant);

        // A broadcast is sent for every stored message, old or new.
        sendNewMessageBroadcast(participant);
    }

    // CHAT

    private void initChatListener() {

        // Watches for chats opened by other users so their messages reach mMessageListener.
        LogDisplayer.getInstance().displayLogMessage(TAG, "initChatListener");
        // One listener object is reused; remove-then-add avoids a second registration on the same
        // ChatManager after a reconnect.
        if (mChatManagerListener == null) {
            mChatManagerListener = new FooChatManagerListener();
        }

        mChatManager = ChatManager.getInstanceFor(xmppConnection);
        mChatManager.removeChatListener(mChatManagerListener);
        mChatManager.addChatListener(mChatManagerListener);
    }

    /**
     * Also drops the ChatManager reference, so getChat and addChat fetch it again from the
     * connection when they need it.
     */
    private void unregisterChatListener() {
        LogDisplayer.getInstance().displayLogMessage(TAG, "unregisterChatListener");
        if (mChatManager == null) {
            return;
        }
        mChatManager.removeChatListener(mChatManagerListener);
        mChatManager = null;
    }

    /**
     * Lazily creates the cache; existing entries are never cleared here.
     */
    private void initChats() {
        if (mChats == null) {
            mChats = new LinkedHashMap<>();
        }
    }

    /**
     * Returns the live cache, possibly null before the first connection or chat.
     */
    public LinkedHashMap<String, Chat> getChats() {
        return mChats;
    }

    /**
     * For every cached participant, the old Chat is closed and replaced with a new one from the
     * current connection's ChatManager that delivers to mMessageListener, so conversations survive
     * a reconnect.
     */
    private void restartChats() {

        // Without a connection nothing changes, not even the creation of the map.
        if (xmppConnection != null) {
            mChatManager = ChatManager.getInstanceFor(xmppConnection);

            if (mChats == null) {
                mChats = new LinkedHashMap<String, Chat>();
            } else {
                // Keys are copied into an array first because removeChat and put change the map
                // during the loop; iterating keySet directly would throw
                // ConcurrentModificationException.
                Set<String> set = mChats.keySet();
                String[] chatsKeys = set.toArray(new String[0]);

                for (String key : chatsKeys) {
                    if (mChatManager != null) {
                        removeChat(key);
                        // Each key must parse as an entity bare JID such as user@host; a key that
                        // does not parse throws an unchecked exception out of this method.
                        Chat c = mChatManager.createChat(JidCreate.entityBareFromOrThrowUnchecked(key), mMessageListener);

                        if (c != null) {
                            mChats.put(key, c);
                        }
                    }
                }
            }
        }
    }

    /**
     * Closes each cached Chat and clears the map, which stays non-null for later use.
     */
    private void emptyChats() {
        if (mChats != null) {
            for (String key : mChats.keySet()) {
                Chat c = mChats.get(key);
                if (c != null) {
                    c.close();
                }
            }
            mChats.clear();
        }
    }

    /**
     * Closes and drops one cached chat; an unknown participant or an empty cache is a no-op.
     */
    private void removeChat(String participant) {
        if (mChats == null || mChats.isEmpty()) {
            return;
        }
        Chat c = mChats.get(participant);

        if (c != null) {
            c.close();
            mChats.remove(participant);
        }
    }

    /**
     * Despite its name this only looks up a cached Chat and returns null when none exists; it
     * never creates one.
     */
    public Chat addChat(String participant) {

        if (mChats != null && mChats.containsKey(participant)) {
            return mChats.get(participant);
        }

        return null;
    }

    /**
     * Registers a conversation from a Bundle with keys participant, domain_id, nickname,
     * avatarurl, usertype, isusergroup and optional invitedusersaffil, then stores it in DB and
     * broadcasts NEW_CHAT_RECEIVED.
     */
    public void addChat(Bundle b) {

        LogDisplayer.getInstance().displayLogMessage(TAG, "addChat");

        // Without a participant nothing is stored and nothing is broadcast.
        String initialParticipant = b.getString("participant");

        if (initialParticipant == null)
            return;

        // "user@host/phone" becomes "user@host", so chats, roster entries and DB rows share one
        // key per contact.
        String participant = getBareJId(initialParticipant);

        String domainId = b.getString("domain_id");
        String nickname = b.getString("nickname");
        String avatarurl = b.getString("avatarurl");

        int usertype = b.getInt("usertype"); //whether it is one to one or discussion/MUC
        int isUserGroup = b.getInt("isusergroup"); // whether it is group or chat (1 to 1 or 1 to few)

        // The cache is created before the connection check, so it exists even when the method
        // returns early.
        initChats();

        // With no connection the chat is not recorded anywhere, not even in DB.
        if (getConnection() == null)
            return;

        if (mChatManager == null) {
            mChatManager = ChatManager.getInstanceFor(getConnection());
        }

        // A group's participant is its pubsub node id, not a user's JID: its texts go through the node.
        if (participant.contains("@")) {
            // Only user JIDs, which contain '@', get a Smack Chat; group node ids skip this block.
            Chat c = mChatManager.createChat(JidCreate.entityBareFromOrThrowUnchecked(participant), mMessageListener);

            mChats.put(participant, c);
        }

        try {
            // The roster is fetched here when the post-login setup has not yet set it.
            if (roster == null) {
                roster = Roster.getInstanceFor(xmppConnection);
            }

            // Group node ids and sessions not yet established never create roster entries; any
            // failure in this block is ignored so the DB record and the broadcast still happen.
            if (!roster.contains(JidCreate.bareFromOrThrowUnchecked(participant)) && currentStatus == XMPPStatus.CONNECTION_ESTABLISHED && participant.contains("@")) {
                roster.createEntry(JidCreate.bareFromOrThrowUnchecked(participant), "", null);
            }
        } catch (Exception e) {
        }



        // When invited users' affiliations are supplied, they are stored together with the chat
        // record.
        if (b.containsKey("invitedusersaffil")) {
            HashMap invitedUsersMap = (HashMap) b.getSerializable("invitedusersaffil");
            RayChatHandler.getInstance().addChatInvitedUsersToDB(participant, domainId, nickname, avatarurl, usertype, isUserGroup, invitedUsersMap);
        } else {
            RayChatHandler.getInstance().addChatToDB(participant, domainId, nickname, avatarurl, usertype, isUserGroup);
        }

        // Broadcast after the DB write, so receivers that reload the chat list see the new row.
        Intent intent = new Intent();
        intent.setAction("mobi.ixtevan.foochat.action.NEW_CHAT_RECEIVED");
        intent.putExtra("participant", participant);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Adapts a Group to the Bundle form: its node id is the participant, isusergroup is always 1,
     * and usertype is 1 for discussions and 0 otherwise.
     */
    private void addChat(Group group) {
        Bundle b = new Bundle();
        b.putString("participant", group.getNodeID());
        b.putString("domain_id", group.getDomainID());
        b.putString("nickname", group.getTitle());
        b.putString("avatarurl", group.getImgAvatarLg());
        b.putInt("isusergroup", 1);
        b.putInt("usertype", group.isDiscussion() ? 1 : 0);
        addChat(b);
    }

    /**
     * Returns the cached Chat or creates, caches and returns a new one; the participant must parse
     * as an entity bare JID or creation throws.
     */
    private Chat getChat(String participant) {
        initChats();

        if (participant == null)
            return null;

        LogDisplayer.getInstance().displayLogMessage(TAG, "addGroupToDB, participant: " + participant);

        // A cached chat is reused, so sends to an existing conversation keep the same Chat object.
        if(mChats.containsKey(participant)) {
            return mChats.get(participant);
        }

        // Fetched lazily because unregisterChatListener sets the field to null.
        if (mChatManager == null) {
            mChatManager = ChatManager.getInstanceFor(xmppConnection);
        }

        Chat c = mChatManager.createChat(JidCreate.entityBareFromOrThrowUnchecked(participant), mMessageListener);

        mChats.put(participant, c);

        return c;
    }

    // GROUPS

    private void updateSubscriptions() {
        // A null node id means every subscribed node is processed.
        updateSubscriptions(null);
    }

    /**
     * Runs UpdateSubscriptionsTask on the shared thread pool, passing this manager as the task
     * parameter; a failure to schedule is ignored.
     */
    private void updateSubscriptions(final String nodeId) {
        try {
            new UpdateSubscriptionsTask(nodeId).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, RayXMPPManager.this);
        } catch (Exception ignore) {
        }
    }

    /**
     * Subscribes this user's JID to the node, then loads the node's items when the group is known
     * and this user is a member, and otherwise publishes a join notification to the node; nothing
     * happens when no pubsub manager exists.
     */
    public void subscribeToNode(String nodeID) throws SmackException.NotConnectedException, XMPPException.XMPPErrorException, SmackException.NoResponseException, PubSubException.NotAPubSubNodeException, InterruptedException {
        if (pubSubManager != null) {
            String jid = xmppConfiguration.getAuthUsername();

            // The group is looked up in the active domain only, so a node that belongs to another
            // domain goes down the notification path.
            Domain activeDomain = DomainManager.getActiveDomain();
            Group group = activeDomain.getGroupsMap().get(nodeID);

            Node node = pubSubManager.getNode(nodeID);
            node.subscribe(jid);

            if (group != null && !group.isNotMember()) {
                new RetrieveNodeItemsTask(group).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, RayXMPPManager.this);
            } else {
                notifyUserAdded(jid, node);
            }
        }
    }

    /**
     * Lists this user's subscriptions across the pubsub service, or null when no pubsub manager
     * exists.
     */
    private List<Subscription> getSubscriptions() throws SmackException.NotConnectedException, XMPPException.XMPPErrorException, SmackException.NoResponseException, InterruptedException {
        if (pubSubManager != null) {
            return pubSubManager.getSubscriptions();
        } else {
            return null;
        }
    }

    /**
     * Lists every subscription on one node, which is how group participants are discovered;
     * returns null when no pubsub manager exists.
     */
    private List<Subscription> getSubscriptionsForNode(String nodeID) throws SmackException.NotConnectedException, XMPPException.XMPPErrorException, SmackException.NoResponseException, PubSubException.NotAPubSubNodeException, InterruptedException {
        if (pubSubManager != null) {
            return pubSubManager.getNode(nodeID).getSubscriptions();
        } else {
            return null;
        }
    }

    /**
     * Applies a configuration change event to the first domain whose group map holds the node: its
     * info is read again from the server, copied into the stored group, written to DB and
     * announced with GROUP_PROFILE_PIC_UPLOAD_ENDED.
     */
    private void updateNodeConfiguration(EventElement event) throws SmackException.NotConnectedException, SmackException.NoResponseException {
        // The first extension of the event is cast to ConfigurationEvent; the caller runs this
        // only for configuration events.
        ConfigurationEvent configurationEvent = (ConfigurationEvent) event.getExtensions().get(0);
        String nodeID = configurationEvent.getNode();

        for (Domain domain : DomainManager.getDomains().values()) {
            Group group = domain.getGroupsMap().get(nodeID);

            if (group != null) {
                try {
                    // Node info carries no participant list, so the existing participants are
                    // copied onto the fresh group before it replaces the old info.
                    Group updatedGroup = newGroupFromNode(nodeID);
                    updatedGroup.setParticipants(group.getParticipants());

                    // Update errors are ignored; the loop still ends at the first matching domain.
                    group.updateInfoWithGroup(updatedGroup);
                    DB.getInstance(context).updateGroup(updatedGroup.getNodeID(), updatedGroup.getImgAvatarLg(), updatedGroup.getTitle());

                    Intent i = new Intent("mobi.ixtevan.android.mistatus.GROUP_PROFILE_PIC_UPLOAD_ENDED");
                    i.putExtra("groupId", nodeID);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(i);
                } catch (XMPPException.XMPPErrorException | JSONException | InterruptedException | PubSubException.NotAPubSubNodeException ignored) {
                }

                break;
            }
        }
    }

    /**
     * The default form also publishes a join notification to the node.
     */
    private boolean addUserToNode(String jid, Node node) throws SmackException.NotConnectedException, XMPPException.XMPPErrorException, SmackException.NoResponseException, InterruptedException {
        return addUserToNode(jid, node, true);
    }

    /**
     * Success means the subscription came back in the subscribed state; a pending or unconfigured
     * subscription returns false and publishes nothing.
     */
    private boolean addUserToNode(String jid, Node node, boolean sendNotification) throws SmackException.NotConnectedException, XMPPException.XMPPErrorException, SmackException.NoResponseException, InterruptedException {
        Subscription subscription = node.subscribe(jid);
        if (subscription.getState() == Subscription.State.subscribed) {
            Log.d("PUBSUB", String.format("Successfully added %s to node %s", jid, node));
            if (sendNotification)
                notifyUserAdded(jid, node);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Publishes a join notification item that processNotification on every subscriber turns into
     * "X joined" or "Y added X".
     */
    private void notifyUserAdded(String jid, Node node) throws SmackException.NotConnectedException, SmackException.NoResponseException, XMPPException.XMPPErrorException, InterruptedException {
        String by = xmppConfiguration.getAuthUsername();


        // The domain only decides whether nickname_jid is looked up among contacts; any failure to
        // read the node is printed and leaves it empty.
        Domain domain = null;

        try {
            String domainID = newGroupFromNode(node.getId()).getDomainID();
            domain = DomainManager.getDomainById(domainID);
        } catch (Exception e) {
            e.printStackTrace();
        }

        LeafNode leafNode = (LeafNode) node;
        XmlStringBuilder xml = new XmlStringBuilder();
        xml.halfOpenElement("notification");
        xml.xmlnsAttribute("pubsub:message");
        xml.attribute("type", "join");
        xml.attribute("jid", jid);
        xml.attribute("by", by);
        // The sender's own full name travels with the item so receivers who do not have this user
        // as a contact can still show a name.
        xml.attribute("nickname_by", S.prefs.getUserProfile().getProfile().getFullname());


        if (domain != null) {
            xml.attribute("nickname_jid",
                    ContactsStore.getInstance()
                            .getContactNameByJID(jid, by, S.prefs.getUserProfile().getProfile().getFullname()));
        } else {
            xml.attribute("nickname_jid", "");
        }

        xml.closeEmptyElement();


        // The notification becomes the payload of a new item, so it is delivered like any group
        // message and is also returned by later item fetches.
        SimplePayload payload = new SimplePayload(xml.toString());
        leafNode.publish(new PayloadItem(payload));
    }

    /**
     * Publishes an exit notification naming this user and the admin JID; receivers render it as "X
     * left".
     */
    private void notifyUserLeft(Node node, String adminJid ) throws SmackException.NotConnectedException, SmackException.NoResponseException, XMPPException.XMPPErrorException, InterruptedException {
        LeafNode leafNode = (LeafNode) node;

        XmlStringBuilder xml = new XmlStringBuilder();

        xml.halfOpenElement("notification");
        xml.xmlnsAttribute("pubsub:message");

        xml.attribute("type", "exit");
        xml.attribute("by", xmppConfiguration.getAuthUsername());
        xml.attribute("admin_jid", adminJid);

        xml.attribute("nickname_by", S.prefs.getUserProfile().getProfile().getFullname());

        xml.closeEmptyElement();

        SimplePayload payload = new SimplePayload(xml.toString());
        leafNode.publish(new PayloadItem(payload));
    }

    /**
     * Publishes a kickout notification; receivers render it as "Y removed X".
     */
    private void notifyUserRemoved(String jid, Node node) throws SmackException.NotConnectedException, SmackException.NoResponseException, XMPPException.XMPPErrorException, InterruptedException {
        String by = xmppConfiguration.getAuthUsername();


        Domain domain = null;

        try {
            String domainID = newGroupFromNode(node.getId()).getDomainID();
            domain = DomainManager.getDomainById(domainID);
        } catch (Exception e) {
            e.printStackTrace();
        }

        LeafNode leafNode = (LeafNode) node;
        XmlStringBuilder xml = new XmlStringBuilder();
        xml.halfOpenElement("notification");
        xml.xmlnsAttribute("pubsub:message");
        xml.attribute("type", "kickout");
        xml.attribute("jid", jid);
        // The node attribute lets processNotification find the group even when the node id was not
        // passed in.
        xml.attribute("node", node.getId());
        xml.attribute("by", by);
        xml.attribute("nickname_by", S.prefs.getUserProfile().getProfile().getFullname());


        // This lookup passes no fallback name, unlike the join notification.
        if (domain != null) {
            xml.attribute("nickname_jid",
                    ContactsStore.getInstance()
                            .getContactNameByJID(jid, by));
        } else {
            xml.attribute("nickname_jid", "");
        }

        xml.closeEmptyElement();


        SimplePayload payload = new SimplePayload(xml.toString());
        leafNode.publish(new PayloadItem(payload));
    }

    /**
     * Reads the node's info and subscriptions and records the group in its Domain; a group that
     * addOrUpdateGroup does not report as existing and that DB does not have yet also gets a chat
     * row, its item history and an optional "you joined" line.
     */
    public Group saveGroupWithNode(final String nodeID, boolean payloadMessages) throws SmackException.NotConnectedException, XMPPException.XMPPErrorException, SmackException.NoResponseException, JSONException, PubSubException.NotAPubSubNodeException, InterruptedException {
        List<Subscription> subscriptions = getSubscriptionsForNode(nodeID);

        // Null when the node has no custom data field; nothing is saved in that case and null is
        // returned.
        Group group = newGroupFromNode(nodeID);

        if (subscriptions != null && group != null) {
            if (!Domain.addOrUpdateGroup(group, subscriptions)) {
                if (!DB.getInstance(context).chatExists(group.getNodeID(), group.getDomainID())) {
                    addChat(group);

                    // History is fetched in the background and goes through processPubSubMessage
                    // without user notifications.
                    new RetrieveNodeItemsTask(group).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, RayXMPPManager.this);

                    // createGroup and processNotification pass false so they can add their own
                    // system line or none.
                    if (payloadMessages) {
                        addChatMessage(group.getNodeID(), group.getDomainID(), context.getString(R.string.you_joined_the_group));
                    }
                }
            }
        }

        // The group is returned even when it was already known and nothing was written.
        return group;

    }

    /**
     * Builds a Group from the node's discovery info: the first extension is read as a DataForm
     * whose pubsub#title field gives the title and whose ray#custom field holds the JSON with
     * image, admin and domain data.
     */
    private Group newGroupFromNode(String nodeID) throws
            SmackException.NotConnectedException, XMPPException.XMPPErrorException,
            SmackException.NoResponseException, JSONException, PubSubException.NotAPubSubNodeException, InterruptedException {

        // Null comes back when no pubsub manager exists, when the info has no extensions, or when
        // the custom field or its values are missing.
        if (pubSubManager != null) {
            Node node = pubSubManager.getNode(nodeID);

            List<ExtensionElement> answers = node.discoverInfo().getExtensions();

            if (answers.size() > 0) {
                DataForm dataForm = (DataForm) answers.get(0);

                FormField titleField = dataForm.getField("pubsub#title");

                String title = (String) titleField.getValues().get(0);

                FormField customField = dataForm.getField("ray#custom");

                if (customField != null && customField.getValues() != null) {
                    // Only the first value of the custom field is read as the JSON text.
                    String jsonString = (String) customField.getValues().get(0);

                    JSONObject jsonObject = new JSONObject(jsonString);
                    return new Group(nodeID, title, jsonObject);
                }
            }
        }

        return null;
    }

    /**
     * Creates a new pubsub leaf node for a group, subscribes the given participants with join
     * notifications, saves the group and adds a "you created the group" line; null on any failure.
     */
    public Group createGroup(String title, String imgAvatarLg, String imgAvatarSm, String domainId, ArrayList<String> participantsJid) {
        // The node name is the user's profile id and the current time in milliseconds joined by
        // '_', for example "u1_1234567", which keeps names unique per user.
        String nodeName = String.format("%s_%s", S.prefs.getUserProfile().getId(), "" + Calendar.getInstance().getTimeInMillis());

        // Create the node settings/configuration
        ConfigureForm form = new ConfigureForm(DataForm.Type.submit);
        form.setTitle(title);
        form.setAccessModel(AccessModel.open);
        form.setNotifyRetract(true);
        // Items are not persisted on the node.
        form.setPersistentItems(false);
        form.setPublishModel(PublishModel.open);
        form.setNodeType(NodeType.leaf);

        // The JSON below is stored in this field and read back by newGroupFromNode on every device
        // that joins the node.
        FormField customField = new FormField("ray#custom");
        customField.setType(FormField.Type.text_single);
        form.addField(customField);

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("image_url", imgAvatarLg);
            jsonObject.put("thumbnail_url", imgAvatarSm);
            // The creator is recorded as admin_jid; exitGroup compares it with the user id to
            // decide whether ownership must be handed on.
            jsonObject.put("admin_jid", xmppConfiguration.getAuthUsername());
            jsonObject.put("domain_id", domainId);
            jsonObject.put("feature_name", "");
            jsonObject.put("style_type_id", 7);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        form.setAnswer("ray#custom", jsonObject.toString());

        FormField tigaseAllowSubscribers = new FormField("tigase#allow_view_subscribers");
        tigaseAllowSubscribers.addValue("true");
        form.addField(tigaseAllowSubscribers);

        // With notify_config enabled, later configuration changes reach subscribers as
        // configuration events that updateNodeConfiguration applies.
        FormField notify_config = new FormField("pubsub#notify_config");
        notify_config.setType(FormField.Type.bool);
        form.addField(notify_config);
        form.setAnswer("pubsub#notify_config", true);

        FormField deliver_notifications = new FormField("pubsub#deliver_notifications");
        deliver_notifications.setType(FormField.Type.bool);
        form.addField(deliver_notifications);
        form.setAnswer("pubsub#deliver_notifications", true);
        // This later call replaces the open publish model set above, so the node is created with
        // the subscribers model.
        form.setPublishModel(PublishModel.subscribers);

        Node node = null;

        try {
//          Configure the node
            try {
                // A ClassCastException from createNode is ignored because the node is fetched
                // again by name on the next line either way.
                node = pubSubManager.createNode(nodeName, form);
            } catch (ClassCastException ignored) {
            }

            node = pubSubManager.getNode(nodeName);

            // Each participant gets a join notification; a subscription that is not confirmed is
            // skipped without stopping the loop.
            for (String jid : participantsJid) {
                addUserToNode(jid, node, true);
            }

            // payloadMessages is false, so "you joined the group" is not added; the "created" line
            // below takes its place.
            Group group = saveGroupWithNode(nodeName, false);

            // A node without readable custom data yields null here, and the caller gets null even
            // though the node exists.
            if (group == null) {
                return null;
            }

            addChatMessage(group.getNodeID(), group.getDomainID(), context.getString(R.string.you_created_the_group));
            sendNewMessageBroadcast(group.getNodeID());
            return group;

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Subscribes a user to the group's node on a worker thread while the activity shows its
     * loader; participants are updated in Domain only when the subscription is confirmed and the
     * JID was newly added to the list.
     */
    public void addUserToGroup(final RayBaseActivity activity, final String jid, final Group group, final Runnable itemAddedHandler) {
        AsyncTask addUserTask = new AsyncTask() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                activity.showLoader();
            }

            @Override
            protected Object doInBackground(Object[] params) {
                try {
                    Node node = pubSubManager.getNode(group.getNodeID());
                    // addUserToNode also publishes the join notification when the subscription
                    // succeeds.
                    if (addUserToNode(jid, node)) {
                        ArrayList<String> participants = group.getParticipants();
                        if (participants.add(jid)) {
                            Domain.addOrUpdateGroup2(group, participants);
                        }
                    }
                } catch (Exception ignored) {

                }

                return null;
            }

            // Runs on the main thread: the loader is hidden and the optional handler is run in
            // every case.
            @Override
            protected void onPostExecute(Object o) {
                super.onPostExecute(o);
                activity.hideLoader();
                if (itemAddedHandler != null)
                    itemAddedHandler.run();
            }
        };
        addUserTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    /**
     * Removes a user from the group's node on a worker thread; the kickout notification is
     * published before unsubscribing, so the removed user is still subscribed when the
     * notification item goes out.
     */
    public void removeUserFromGroup(final GroupProfileActivity activity, final String jid, final Group group, final Runnable itemRemovedHandler) {
        AsyncTask addUserTask = new AsyncTask() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                activity.showLoader();
            }

            @Override
            protected Object doInBackground(Object[] params) {
                try {
                    Node node = pubSubManager.getNode(group.getNodeID());
                    // If publishing fails, the exception skips the unsubscribe and the local
                    // update, and the handler still runs.
                    notifyUserRemoved(jid, node);
                    node.unsubscribe(jid);
                    Log.d("PUBSUB", String.format("Successfully removed %s from node %s", jid, node));

                    ArrayList<String> participants = group.getParticipants();
                    // The local list and Domain change only when the JID was in the participant
                    // list.
                    if (participants.remove(jid)) {
                        Domain.addOrUpdateGroup2(group, participants);
                    }

                } catch (Exception ignored) {

                }

                return null;
            }

            @Override
            protected void onPostExecute(Object o) {
                super.onPostExecute(o);
                activity.hideLoader();
                if (itemRemovedHandler != null)
                    itemRemovedHandler.run();
            }
        };
        addUserTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    // this method updates only group name and group picture urls
    public void editGroup(final RayBaseActivity activity, final Group group,
                          final String title, final String thumblUrl, final String imageUrl, final Runnable finishHandler) {

        AsyncTask editGroupTask = new AsyncTask() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();

                if (activity != null) {
                    activity.showLoader();
                }
            }

            @Override
            protected Object doInBackground(Object[] params) {

                try {
                    Node node = pubSubManager.getNode(group.getNodeID());
                    // A fresh submit form carries only the fields set below; a null title leaves
                    // the title field unset.
                    ConfigureForm form = new ConfigureForm(DataForm.Type.submit);

                    if (title != null) {
                        form.setTitle(title);
                    }

                    FormField customField = new FormField("ray#custom");
                    customField.setType(FormField.Type.text_single);
                    form.addField(customField);

                    JSONObject jsonObject = new JSONObject();

                    try {
                        // A null argument keeps the current value: imageUrl null with a stored
                        // "a.png" writes "a.png" again.
                        jsonObject.put("image_url", imageUrl == null ? group.getImgAvatarLg() : imageUrl);
                        jsonObject.put("thumbnail_url", thumblUrl == null ? group.getImgAvatarSm() : thumblUrl);
                        // admin_jid comes from the group object, so exitGroup can hand ownership
                        // on by changing the group before calling this.
                        jsonObject.put("admin_jid", group.getAdminJID());
                        jsonObject.put("domain_id", group.getDomainID());
                        jsonObject.put("feature_name", group.getFeatureName());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    form.setAnswer("ray#custom", jsonObject.toString());
                    // Subscribers receive this change as a configuration event because createGroup
                    // turns notify_config on.
                    node.sendConfigurationForm(form);

                    // The local group is rebuilt from the same JSON that was sent, so Domain
                    // matches the node configuration.
                    Domain.addOrUpdateGroup(new Group(group.getNodeID(), title == null ? group.getTitle() : title, jsonObject));
                    DB.getInstance(context).updateGroup(group.getNodeID(), imageUrl == null ? group.getImgAvatarLg() : imageUrl, title == null ? group.getTitle() : title);
                } catch (Exception ignored) {
                }

                return null;
            }

            @Override
            protected void onPostExecute(Object o) {
                super.onPostExecute(o);
                if (activity != null) {
                    activity.hideLoader();
                }

                if (finishHandler != null)
                    finishHandler.run();
            }
        };

        editGroupTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Leaves a group on a worker thread: an admin first hands ownership to another participant,
     * then an exit notification is published, this user unsubscribes, the group is marked
     * not-member and the configuration is republished.
     */
    public void exitGroup(final RayBaseActivity activity, final Group group,
                          final Runnable finishHandler) {

        new AsyncTask<Object, Object, Object>(){
            // Holds the new owner's JID while ownership is handed on and is set to this user's id
            // afterwards.
            String participantID;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();

                activity.showLoader();
            }

            @Override
            protected Object doInBackground(Object[] params) {
                try {
                    final String userID = S.prefs.getUserID();
                    // Admin status is decided by comparing the stored admin JID with the logged-in
                    // user id.
                    final boolean isAdmin = group.getAdminJID().equals(userID);
                    Node node = pubSubManager.getNode(group.getNodeID());

                    //Get group participant current participants
                    ArrayList<String> participants = group.getParticipants();

                    // Ownership moves only when other participants remain; with [admin, b, c], b
                    // becomes owner and the loop stops.
                    if (isAdmin && participants.size() > 1) {
                        for (int i = 0; i < participants.size(); i++) {
                            // Own affiliation is removed before the new owner is set, and the
                            // group's admin field is updated so editGroup republishes it.
                            if(! participants.get(i).equals(group.getAdminJID())){
                                participantID = participants.get(i);

                                //remove old owner
                                changeGroupAffiliations(node.getId() , Affiliation.Type.none, userID);
                                //set owner of the group
                                changeGroupAffiliations(node.getId() , Affiliation.Type.owner, participantID);

                                group.setAdminJID(participantID);
                                break;
                            }
                        }
                    }
                    participantID = userID;
                    // The exit notification is published while still subscribed, before the
                    // unsubscribe below.
                    notifyUserLeft(node, userID);
                    //rem user present in the node
                    node.unsubscribe(xmppConfiguration.getAuthUsername());

                    // Membership is cleared locally, so subscribeToNode and later flows treat this
                    // group as not joined.
                    group.setNotMember(true);

                    Domain.addOrUpdateGroup(group);

                    // Republishes the configuration with the current title and images so the JSON
                    // carries the new admin_jid; the null activity and handler skip UI work.
                    editGroup(null, group, group.getTitle(), group.getImgAvatarSm(), group.getImgAvatarLg(), null);
                } catch (Exception e) {
                }
                return null;
            }

            // Hides the loader and runs the handler even when the exit failed.
            @Override
            protected void onPostExecute(Object o) {
                super.onPostExecute(o);
                activity.hideLoader();

                if (finishHandler != null)
                    finishHandler.run();
            }


        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Sends one pubsub affiliation change for a single JID as an IQ set and waits for the reply;
     * failures are only printed, so callers cannot tell whether the change took effect.
     */
    public void changeGroupAffiliations(String nodeID, Affiliation.Type affiliationType, String userJID) {
        //Define the new owner
        RayAffiliation affiliation = new RayAffiliation(nodeID, affiliationType, userJID);
        List<RayAffiliation> raffs = new ArrayList<>();
        raffs.add(affiliation);
        //new PubSub packet
        RayAffiliationsExtension raffsext = new RayAffiliationsExtension(raffs, nodeID);
        // The service address is "pubsub." plus the configured service name, so service name
        // "host" targets "pubsub.host".
        String pubsubService = "pubsub." + xmppConfiguration.getServiceName();
        PubSub pubSub = PubSub.createPubsubPacket(JidCreate.bareFromOrThrowUnchecked(pubsubService), IQ.Type.set, raffsext);

        //Send the request of change
        try {
            // Blocks until the server answers or the collector times out.
            getConnection().createStanzaCollectorAndSend(pubSub).nextResultOrThrow();
        } catch (SmackException.NoResponseException e) {
            e.printStackTrace();
        } catch (XMPPException.XMPPErrorException e) {
            e.printStackTrace();
        } catch (SmackException.NotConnectedException | InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds a chat row and a Domain entry for a node only when DB has none yet and this user is a
     * member or owner; returns true only when it added them.
     */
    private boolean addGroupToDB(String node_id, String domainID) throws SmackException.NotConnectedException, SmackException.NoResponseException{
        if (!DB.getInstance(context).chatExists(node_id, domainID)) {

            LogDisplayer.getInstance().displayLogMessage(TAG, "addGroupToDB, node ID: " + node_id);

            try {
                // A null group from newGroupFromNode throws on the next lines and is not caught
                // here; that exception reaches processPubSubMessage's caller.
                Group group = newGroupFromNode(node_id);
                // Stays empty when no affiliation matches the node, which counts as not a member.
                String affiliationType = "";
                PubSubManager pubSubManager = PubSubManager.getInstance(RayChatHandler.getInstance().getConnection(), JidCreate.bareFromOrThrowUnchecked("pubsub.chat.example"));
                List<Affiliation> affiliations = pubSubManager.getNode(group.getNodeID()).getAffiliations();
                for (int y = 0; y < affiliations.size(); y ++) {

                    // Takes the first affiliation whose node id matches the group's node.
                    if (affiliations.get(y).getNodeId().equals(group.getNodeID())){
                        affiliationType = affiliations.get(y).getType().toString();
                        break;
                    }
                }

                // Only member and owner affiliations count; publisher, outcast or none leave DB
                // untouched and return false.
                if (affiliationType.equalsIgnoreCase(Affiliation.Type.member.toString()) || affiliationType.equalsIgnoreCase(Affiliation.Type.owner.toString())) {

                    addChat(group);
                    Domain.addOrUpdateGroup(group);
                    return true;
                }
                return false;
            } catch (XMPPException.XMPPErrorException | JSONException | InterruptedException | PubSubException.NotAPubSubNodeException e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    // UPDATE PROFILE

    public void updateProfileMessage(String user, String nickname, String fname, String lname, String avatarurl, String domain) {

        // Sends an update-profile message to every roster entry; receivers route it through
        // MessageHandlerFactory to UpdateProfileMessageHandler.
        if (getConnection() == null)
            return;

        // A null domain is replaced by the active domain id.
        if (domain == null)
            domain = DomainManager.getActiveDomainId();

        // The roster is fetched lazily when the post-login setup has not set it.
        if (roster == null) {
            roster = Roster.getInstanceFor(getConnection());
        }

        Collection<RosterEntry> entries = roster.getEntries();

        for (RosterEntry rosterEntry : entries) {
            initChats();

            Message message = new Message();
            message.setTo(rosterEntry.getUser());
            // The profile fields travel in an update-profile element in a custom namespace, which
            // is the key MessageHandlerFactory checks first.
            DefaultExtensionElement ext = new DefaultExtensionElement("update-profile", "customnamespace");
            ext.setValue("nickname", nickname);
            ext.setValue("fname", fname);
            ext.setValue("lname", lname);
            ext.setValue("avatarurl", avatarurl);
            ext.setValue("domain", domain);

            FooMessage newMessage = new FooMessage(message);
            newMessage.setFrom(getBareJId(user));

            String participant = getBareJId(rosterEntry.getUser());
            newMessage.setTo(participant);
            newMessage.setDomainId(domain);

            message.addExtension(ext);



            // When the session is not established the loop stops at the first entry, so nothing is
            // sent and no broadcast happens.
            if (xmppConnection == null || !(currentStatus == XMPPStatus.CONNECTION_ESTABLISHED)) {
                newMessage.setMessagestatus(11);
                break;
            }

            // A send failure for one entry does not stop the others.
            try {
                xmppConnection.sendStanza(message);
                newMessage.setMessagestatus(1);
            } catch (Exception e) {
                newMessage.setMessagestatus(11);
            }

            // One MESSAGE_RECEIVED broadcast is sent for each contact reached.
            sendNewMessageBroadcast(participant);
        }
    }

    // SEND MESSAGE

    private boolean sendGroupMessage(String participant, Message m) {
        LogDisplayer.getInstance().displayLogMessage(TAG, "sendGroupMessage, participant: " + participant + " message: " + m.getBody());

        try {
            // The whole message stanza is serialized and published as one payload item;
            // subscribers, including this user, parse it back in processPubSubMessage.
            LeafNode node = (LeafNode) pubSubManager.getNode(participant);
            // Any failure, including a missing pubsub manager, returns false instead of throwing.
            SimplePayload sp = new SimplePayload(m.toXML(null).toString());
            PayloadItem pi = new PayloadItem(sp);
            node.send(pi);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private boolean sendOneToOneMessage(String participant, Message m) {
        LogDisplayer.getInstance().displayLogMessage(TAG, "sendOneToOneMessage, participant: " + participant + " message: " + m.getBody());

        try {
            // getChat creates and caches a Chat when the conversation is new; any failure, such as
            // a participant that does not parse as a JID, returns false.
            getChat(participant).sendMessage(m);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Sends one chat message and returns whether it left the device; a group is recognised when
     * domainId has a group under this participant, and that decides between pubsub and a
     * one-to-one Chat.
     */
    public boolean sendNewXmppMessage(String participant, String messageBody, final String messageID,
                               int contentType, int messageType, String extra1, String extra2,
                               String domainId, String nickname, String avatarurl) {
        LogDisplayer.getInstance().displayLogMessage(TAG, "send message, participant: " + participant + " message: " + messageBody);

        // Without a participant or a local message id nothing is sent and no callback fires.
        if (participant == null || messageID == null) {
            return false;
        }

        participant = getBareJId(participant);

        // A null domain or an unknown node means the message is treated as one-to-one.
        Group group = getDomainGroup(domainId, participant);

        boolean isChatGroup = group != null;

        // A fresh UUID becomes the stanza id, and the same value goes into the messageid extension
        // field and all later delivery callbacks.
        String stanzaID = UUID.randomUUID().toString();

        Message m = new Message();
        m.setStanzaId(stanzaID);
        m.setBody(messageBody);
        m.setTo(generateStanzaReceiver(participant, isChatGroup));

        m.addExtension(generateNewMessageExtensionElement(contentType, messageType, extra1, extra2,
                domainId, nickname, avatarurl, isChatGroup, group, stanzaID));

        // The local-id to stanza-id link is reported before the connection check, so even a
        // message that is not sent can be matched to later status updates.
        broadcastMessageServerIdCreated(messageID, stanzaID);

        // Offline sends return false after the mapping callback and before any roster or network
        // work.
        if (currentStatus != XMPPStatus.CONNECTION_ESTABLISHED) {
            return false;
        }

        // Add this contact to the roster in the case that this is a new conversation
        if (!isChatGroup) {
            // A first one-to-one message adds the contact to the roster.
            createRosterEntry(participant);
        }

        // Adds the receipt request before sending, so the recipient's receipt reaches
        // mReceiptListener with this stanza id.
        trackMessageDelivery(m);

        boolean messageSentSuccess = isChatGroup ? sendGroupMessage(participant, m) :  sendOneToOneMessage(participant, m);
        LogDisplayer.getInstance().displayLogMessage(TAG, "send message, participant: " + participant + ", message: " + messageBody + ", sending result: " + messageSentSuccess + ", is Group message? " + isChatGroup);

        if (messageSentSuccess) {
            // One-to-one sends report "sending" and wait for a receipt or server ack; group
            // publishes are reported as sent at once, with isGroup 1.
            if (!isChatGroup) {
                broadcastMessageSending(stanzaID);
            } else {
                broadcastMessageSendSuccess(participant, stanzaID, 1);
            }

            return true;
        }

        // On a failed group send any Chat cached under the node id is closed and removed.
        if (isChatGroup) {
            removeChat(participant);
        }

        return false;
    }

    /**
     * Registers one stanza listener for every incoming stanza with no filter;
     * MessageHandlerFactory picks a handler and stanzas without one are ignored here.
     */
    private void initMessageListener() {
        // On reconnect the existing listener is removed before being added again, so only one
        // registration exists.
        if (messageListener != null) {
            xmppConnection.removeAsyncStanzaListener(messageListener);
        } else {
            messageListener = stanza -> {
                MessageHandlerFactory factory = new MessageHandlerFactory();
                IMessageHandler handler = factory.getMessageHandler(stanza);

                if (handler != null) {
                    handler.handleMessage(stanza, context);
                }
            };
        }

        // Registered as an asynchronous listener, so handlers run off the connection's reader
        // thread.
        xmppConnection.addAsyncStanzaListener(messageListener, null);
    }

    private void unregisterMessageListener() {
        LogDisplayer.getInstance().displayLogMessage(TAG, "unregisterMessageListener");
        if (xmppConnection == null || messageListener == null) {
            return;
        }
        xmppConnection.removeAsyncStanzaListener(messageListener);
    }

    /**
     * The plain chat path: the message is wrapped as FooMessage and passed to the callback
     * listener, without any DB write here.
     */
    private void handleReceivedSingleMessage(String participant, Message message) {
        broadcastMessageReceived(participant, new FooMessage(message));
    }

    /**
     * Message type 0 is treated as text, which is the only type that requires a body.
     */
    private boolean isTextMessage(FooMessage fooMessage){
        return fooMessage.getMessagetype() == 0;
    }


    /**
     * Static and given the manager as its execute parameter, so the task itself holds no reference
     * to the outer instance.
     */
    private static class UpdateSubscriptionsTask extends AsyncTask<RayXMPPManager, Void, Void> {
        private String nodeId;

        UpdateSubscriptionsTask(String nodeId) {
            this.nodeId = nodeId;
        }


        /**
         * Saves every subscribed node as a group with payload messages on; a failure stops the
         * remaining nodes and is only printed.
         */
        @Override
        protected Void doInBackground(RayXMPPManager... params) {
            try {
                List<Subscription> subscriptions = params[0].getSubscriptions();
                if (subscriptions == null) {
                    return null;
                }
                for (int y = 0; y < subscriptions.size(); y++) {
                    Subscription subscription = subscriptions.get(y);
                    // Pending or unconfigured subscriptions are skipped.
                    if (subscription.getState() == Subscription.State.subscribed) {
                        if (nodeId == null || nodeId == subscription.getNode()) {
                            String nodeID = subscription.getNode();
                            params[0].saveGroupWithNode(nodeID, true);
                        }

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }
    }

    /**
     * Rebuilds a group's participant list from the node's subscribed JIDs and saves the owning
     * domain.
     */
    private static class UpdateAffiliationsTask extends AsyncTask<RayXMPPManager, Void, Void> {
        private Group group;

        UpdateAffiliationsTask(Group group) {
            this.group = group;
        }


        @Override
        protected Void doInBackground(RayXMPPManager... params) {
            String nodeID = group.getNodeID();
            String domainID = group.getDomainID();

            // Works on the group stored in the domain instead of the passed object, so the stored
            // copy is what gets updated.
            Group g = DomainManager.getDomainById(domainID).getGroupsMap().get(nodeID);

            if (g == null) {
                return null;
            }

            try {

                // A null list means no pubsub manager exists, and nothing changes.
                List<Subscription> subscriptions = params[0].getSubscriptionsForNode(nodeID);
                if (subscriptions == null) {
                    return null;
                }

                ArrayList<String> participants = new ArrayList<>();

                // Only subscriptions in the subscribed state become participants.
                for (Subscription subscription : subscriptions) {
                    if (Subscription.State.subscribed.equals(subscription.getState())) {
                        participants.add(subscription.getJid().toString());
                    }

                    g.setParticipants(participants);

                    Domain d = DomainManager.getDomainById(domainID);
                    DomainManager.updateDomain(d);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }
    }

    /**
     * Loads the stored items of one group node and replays its messages into DB without
     * notifications.
     */
    private static class RetrieveNodeItemsTask extends AsyncTask<RayXMPPManager, Void, Void> {
        private Group group;

        RetrieveNodeItemsTask(Group group) {
            this.group = group;
        }

        @Override
        protected Void doInBackground(RayXMPPManager... params) {

            try {
                retrieveNodeItems(group, params[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        /**
         * Reads through the manager's pubSubManager field, so it throws when that field is null,
         * and the exception is printed by doInBackground.
         */
        private void retrieveNodeItems(final Group group, RayXMPPManager xmppManager) throws SmackException.NotConnectedException, XMPPException.XMPPErrorException, SmackException.NoResponseException, PubSubException.NotAPubSubNodeException, InterruptedException {
            LeafNode leafNode = (LeafNode) xmppManager.pubSubManager.getNode(group.getNodeID());
            // Fetches every item the node returns in one request.
            List<Item> items = leafNode.getItems();

            try {
                for (Item item : items) {
                    // Only items of exactly the PayloadItem class are used, and the try covers the
                    // whole loop, so one failing item stops the rest.
                    if (item.getClass().equals(PayloadItem.class)) {

                        if (((PayloadItem) item).getPayload().getElementName() != null) {

                            // Notification items are skipped, so a history fetch does not repeat
                            // join or leave lines.
                            if (!((PayloadItem) item).getPayload().getElementName().equals("notification")) {
                                xmppManager.processPubSubMessage(((PayloadItem) item).getPayload(), false, group.getNodeID());
                            }
                        }

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    // MESSAGE LISTENER

    private class MessageListener implements ChatMessageListener {

        /**
         * Routes each chat message through, in order: own messages, group events from the pubsub
         * service, notifications, read receipts and chat states; anything left is a plain
         * one-to-one message.
         */
        @Override
        public void processMessage(Chat chat, Message message) {

            LogDisplayer.getInstance().displayLogMessage(RayXMPPManager.TAG, "Ray XMPP manager message listener process message");

            if (chat == null || chat.getParticipant() == null || message == null) {
                LogDisplayer.getInstance().displayLogMessage(TAG, "Chat or participant or message is null, break");
                return;
            }

            // Resources are dropped, so "user@host/phone" is handled as "user@host".
            String participant = XmppStringUtils.parseBareJid(chat.getParticipant().toString());

            LogDisplayer.getInstance().displayLogMessage(TAG, "participant is : " + participant);

            // Messages whose chat participant is the logged-in user are ignored.
            if (compareToSessionUser(participant)) {
                LogDisplayer.getInstance().displayLogMessage(TAG, "compareToSessionUser returned true, participant is myself, break");
                return;
            }

            // Each handler returns true once it has consumed the message, and that stops the
            // chain.
            if (handleReceivedGroupMessage(message, participant)){
                return;
            }

            if (handleReceivedNotificationMessage(message)) {
                return;
            }

            if (checkForReadReceipt(message, participant)) {
                return;
            }

            if (handleChatStateMessage(message, participant)) {
                return;
            }

            // Reached only by messages none of the handlers above consumed.
            handleReceivedSingleMessage(participant, message);
        }
    }


    /**
     * Reports typing changes: composing gives true and paused, inactive or gone give false;
     * "active" and messages without a chat state return false so they go on to normal handling.
     */
    private boolean handleChatStateMessage(Message message, String participant) {
        LogDisplayer.getInstance().displayLogMessage(TAG, "handleChatStateMessage, participant: " + participant);

        ExtensionElement chatStateExtension = message.getExtension("http://jabber.org/protocol/chatstates");

        if (chatStateExtension != null && !chatStateExtension.getElementName().equals("active")) {
            broadcastChatStateChanged(participant, chatStateExtension.getElementName().equals("composing"));
            return true;
        }

        return false;
    }

    /**
     * A notification that arrives as a direct chat message has no node id; processNotification
     * then needs the node attribute inside the element.
     */
    private boolean handleReceivedNotificationMessage(Message message){
        LogDisplayer.getInstance().displayLogMessage(TAG, "handleReceivedNotificationMessage");

        // Parse errors are only logged, yet the method still returns true so the message is not
        // shown as chat text.
        ExtensionElement extension = message.getExtension("notification", "pubsub:message");
        if (extension != null) {
            try {
                processNotification(extension, null);
            } catch (XmlPullParserException | IOException e) {
                LogDisplayer.getInstance().displayLogMessage(TAG, "processNotification caught exception");
            }

            return true;
        }
        return false;
    }

    /**
     * Messages from the pubsub service address carry group events; they are always consumed here,
     * even when processing fails.
     */
    private boolean handleReceivedGroupMessage(Message message, String participant){
        LogDisplayer.getInstance().displayLogMessage(TAG, "handleReceivedGroupMessage, participant: " + participant);

        if (participant.equals("pubsub.chat.example")) {
            try {
                ExtensionElement eventExtension = message.getExtension("event", "http://jabber.org/protocol/pubsub#event");

                if (eventExtension instanceof EventElement) {
                    EventElement event = (EventElement) eventExtension;

                    // A configuration event updates the stored group info first.
                    if (event.getEventType().equals(EventElementType.configuration)) {
                        updateNodeConfiguration(event);
                    }
                }

                // Assumes the first extension is an items event whose first item is a PayloadItem;
                // for other events, such as configuration changes, a cast fails and is only
                // logged.
                processPubSubMessage(((PayloadItem) ((ItemsExtension) ((EventElement) message.getExtensions().get(0)).getEvent()).getItems().get(0)).getPayload(), ((EventElement) message.getExtensions().get(0)).getEvent().getNode());
            } catch (Exception e) {
                LogDisplayer.getInstance().displayLogMessage(TAG, "handleReceivedGroupMessage caught exception");
            }

            return true;
        }

        return false;

    }

    /**
     * Turns one group notification into a system line: the group is found or loaded, its
     * participants are refreshed in the background, and the first element's attributes select the
     * text and any membership or check-in change.
     */
    private void processNotification(ExtensionElement extension, String nodeID) throws XmlPullParserException, IOException {
        LogDisplayer.getInstance().displayLogMessage(TAG, "processNotification");

        Group group = null;

        Collection<Domain> domains = DomainManager.getDomains().values();

        // The first domain that holds the node id wins.
        for (Domain domain : domains) {
            if (domain.getGroupsMap().containsKey(nodeID)) {
                group = domain.getGroupsMap().get(nodeID);

                break;
            }
        }

        // An unknown node is loaded from the server without a join line; when that also fails, the
        // notification is dropped.
        if (group == null) {
            try {
                group = saveGroupWithNode(nodeID, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (group == null) {
            return;
        }

        // Participants are refreshed from the node's subscriptions because every notification kind
        // can change them.
        new UpdateAffiliationsTask(group).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, RayXMPPManager.this);

        // The extension is expected to be a SimplePayload so its XML can be parsed again with a
        // namespace-aware pull parser.
        String notificationXml = ((SimplePayload) extension).toXML(null).toString();

        XmlPullParserFactory parserFactory = XmlPullParserFactory.newInstance();
        parserFactory.setNamespaceAware(true);

        XmlPullParser parser = parserFactory.newPullParser();

        parser.setInput(new StringReader(notificationXml));
        int eventType = parser.getEventType();

        // Only the first start tag is read, because the break at the end of the block ends the
        // loop after it.
        while (eventType != XmlPullParser.END_DOCUMENT) {
            if (eventType == XmlPullParser.START_TAG) {
                String type = parser.getAttributeValue(null, "type");
                String jid = parser.getAttributeValue(null, "jid");
                String by = parser.getAttributeValue(null, "by");

                String node = parser.getAttributeValue(null, "node");
                String nicknameBy = parser.getAttributeValue(null, "nickname_by");
                String nicknameJid = parser.getAttributeValue(null, "nickname_jid");
                String value = parser.getAttributeValue(null, "value");

                String message = null;

                // A node attribute, as sent with kickout notifications, replaces the node id
                // passed in.
                if (node != null) {
                    nodeID = node;
                }

                // With neither a passed nor a carried node id the notification cannot be filed,
                // and IllegalStateException is thrown.
                if (nodeID == null) {
                    throw new IllegalStateException("Error parsing Notification: Unknown Node ID");
                }

                ContactsStore contactsStore = ContactsStore.getInstance();
                Domain domain = DomainManager.getDomainById(group.getDomainID());
                String sessionUserJid = xmppConfiguration.getAuthUsername();

                // A join where jid equals by reads "X joined", otherwise "Y added X"; a contact
                // name is preferred, and the nickname carried in the notification is the fallback.
                if (type.equals("join") && jid != null && by != null) {
                    if (jid.equals(by)) {
                        message = String.format("%s joined",
                                contactsStore.getContactNameByJID(jid, sessionUserJid) != null ? contactsStore.getContactNameByJID(jid, sessionUserJid) : nicknameJid);
                    } else {
                        message = String.format("%s added %s",
                                contactsStore.getContactNameByJID(by, sessionUserJid) != null ? contactsStore.getContactNameByJID(by, sessionUserJid) : nicknameBy,
                                contactsStore.getContactNameByJID(jid, sessionUserJid) != null ? contactsStore.getContactNameByJID(jid, sessionUserJid) : nicknameJid);
                    }
                } else if (type.equals("kickout") && jid != null && by != null) {
                    message = String.format("%s removed %s",
                            contactsStore.getContactNameByJID(by, sessionUserJid) != null ? contactsStore.getContactNameByJID(by, sessionUserJid) : nicknameBy,
                            contactsStore.getContactNameByJID(jid, sessionUserJid) != null ? contactsStore.getContactNameByJID(jid, sessionUserJid) : nicknameJid);
                } else if (type.equals("exit") && by != null) {
                    message = String.format("%s left",
                            contactsStore.getContactNameByJID(by, sessionUserJid) != null ? contactsStore.getContactNameByJID(by, sessionUserJid) : nicknameBy);
                } else if (type.equals("presence") && by != null && value != null) {
                    String valueString = null;

                    // Only checkin and checkout change the user's flag; other presence values
                    // produce no line.
                    if (value.equals("checkin")) {
                        group.addFlagToUser(by, "Checked In");
                        valueString = "checked in";
                    } else if (value.equals("checkout")) {
                        group.addFlagToUser(by, null);
                        valueString = "checked out";
                    }


                    // The group is stored back in its domain and a "check_in" broadcast carries
                    // the action text, the JID and the node id.
                    if (valueString != null) {
                        domain.getGroupsMap().put(group.getNodeID(), group);

                        message = String.format("%s %s",
                                contactsStore.getContactNameByJID(by, sessionUserJid) != null ? contactsStore.getContactNameByJID(by, sessionUserJid) : nicknameBy,
                                valueString
                        );

                        Intent i = new Intent("check_in");
                        i.putExtra("action", valueString);
                        i.putExtra("jid", by);
                        i.putExtra("node_id", group.getNodeID());
                        LocalBroadcastManager.getInstance(context).sendBroadcast(i);
                    }
                }

                // Notifications that match no case, or lack required attributes, add no line.
                if (message != null) {
                    addChatMessage(nodeID, group.getDomainID(), message);

                    // Membership is read from the rendered text: when the name shown for the
                    // affected user reads "you", "removed you" marks the group not-member and
                    // "added you" marks it member again.
                    if (message.toLowerCase().contains("removed you")) {
                        group.setNotMember(true);
                        Domain.addOrUpdateGroup(group);
                    } else if (message.toLowerCase().contains("added you")) {
                        group.setNotMember(false);
                        Domain.addOrUpdateGroup(group);
                    }
                }

                break;
            }
            eventType = parser.next();

        }
    }

    /**
     * Stores a locally generated system line in the conversation, sent from "System" with a fresh
     * UUID as stanza id and fixed type and status codes, then broadcasts it with its text.
     */
    private void addChatMessage(String participant, String domainId, String message) {

        LogDisplayer.getInstance().displayLogMessage(TAG, "ray xmpp manager addChatMessage");

        FooMessage newMessage = new FooMessage();
        newMessage.setStanzaId(UUID.randomUUID().toString());
        newMessage.setDomainId(domainId);
        newMessage.setMessagetype(8);
        newMessage.setBody(message);
        newMessage.setFrom("System");
        newMessage.setMessagestatus(9);
        // Stored through RayChatHandler, unlike received group messages, which go straight to DB.
        RayChatHandler.getInstance().storeMessage(participant, newMessage);

        sendNewMessageBroadcast(participant, message);
    }


    // DELIVERY RECEIPTS

    private void initializeDeliveryManager() {
        // Turns on automatic receipts for incoming messages and listens for receipts of outgoing
        // ones.
        LogDisplayer.getInstance().displayLogMessage(TAG, "initializeDeliveryManager");

        // Auto receipts mean this client answers receipt requests without any code here.
        DeliveryReceiptManager.getInstanceFor(xmppConnection).enableAutoReceipts();
        DeliveryReceiptManager.getInstanceFor(xmppConnection).removeReceiptReceivedListener(mReceiptListener);
        DeliveryReceiptManager.getInstanceFor(xmppConnection).addReceiptReceivedListener(mReceiptListener);
    }

    /**
     * Removes only the receipt listener; auto receipts stay as they were set on this connection.
     */
    private void unregisterDeliveryManager() {
        LogDisplayer.getInstance().displayLogMessage(TAG, "unregisterDeliveryManager");
        if (xmppConnection == null) {
            return;
        }
        DeliveryReceiptManager.getInstanceFor(xmppConnection).removeReceiptReceivedListener(mReceiptListener);
    }

    /**
     * Marks the outgoing message as requesting a receipt; the receipt later reaches
     * mReceiptListener with this stanza id.
     */
    private void trackMessageDelivery(Message m) {
        LogDisplayer.getInstance().displayLogMessage(TAG, "trackMessageDelivery, stanzaId=" + m.getStanzaId());
        DeliveryReceiptManager.addDeliveryReceiptRequest(m);
    }

    // ACK
    public boolean sendMessageReadAcknowledgement(String participant, String messageID) {
        // Sends a read acknowledgement as an "ack" notification element through a cached Chat; the
        // other side's checkForReadReceipt handles it.
        LogDisplayer.getInstance().displayLogMessage(TAG, participant);

        // Only participants with a cached Chat can be acknowledged; otherwise nothing is sent and
        // false is returned.
        if (mChats != null && mChats.get(participant) != null) {
            DefaultExtensionElement ext = new DefaultExtensionElement("notification", "ray:notification");
            ext.setValue("type", "ack");
            ext.setValue("message_id", messageID);

            Message m = new Message();
            m.addExtension(ext);
            m.setTo(participant);

            // The acknowledgement asks for a receipt too.
            DeliveryReceiptManager.addDeliveryReceiptRequest(m);

            try {
                mChats.get(participant).sendMessage(m);
                return true;
            } catch (Exception e) {

                LogDisplayer.getInstance().displayLogMessage(TAG, "sendMessageReadAcknowledgement exception caught");
            }
        }

        LogDisplayer.getInstance().displayLogMessage(TAG, "sendMessageReadAcknowledgement fail");
        return false;
    }

    /**
     * Any notification element in the ack namespace is consumed here, even when its type is not
     * "ack".
     */
    private boolean checkForReadReceipt(Message message, String participant) {
        LogDisplayer.getInstance().displayLogMessage(TAG, "checkForReadReceipt, participant = " + participant);

        // check for read receipt
        DefaultExtensionElement readReceiptExt = (DefaultExtensionElement) message.getExtension("notification", "ray:notification");

        // Consuming it keeps read receipts out of the plain message path.
        if (readReceiptExt != null) {
            processReadReceipt(readReceiptExt, participant);
            return true;
        }

        return false;
    }

    /**
     * Reports a read acknowledgement for the given message id to the callback listener.
     */
    private void processReadReceipt(DefaultExtensionElement readReceipt, String participant) {
        LogDisplayer.getInstance().displayLogMessage(TAG, "processReadReceipt, participant = " + participant);

        String type = readReceipt.getValue("type");
        String messageID = readReceipt.getValue("message_id");

        // In simple-chat mode read acknowledgements are received but never reported.
        if (!AppConfig.isSimpleChat){
            if ("ack".equals(type)) {
                LogDisplayer.getInstance().displayLogMessage(TAG, "processReadReceipt, type = ACK");
                broadcastMessageReadStatus(participant, messageID);
            }
        }


    }

    /**
     * Hands the message to the notification handler as a RayChatMessage; used only for group
     * messages that are newer than the last login.
     */
    private void addNewNotification(FooMessage item) {

        LogDisplayer.getInstance().displayLogMessage(TAG_ACRA, "addNewNotification");
        RayChatMessage rayChatMessage = new RayChatMessage(item);

        RayNotificationHandler.getInstance().onIncomingMessageReceived(rayChatMessage);
    }


    // HELPERS

    private String getBareJId(Jid jid){
        // Works on the JID's string form, so a full JID loses its resource.
        return getBareJId(jid.toString());
    }

    /**
     * Cuts at the first '/': "user@host/phone" gives "user@host", and a JID without '/' is
     * returned unchanged.
     */
    private String getBareJId(String jid){
        String extractedJid = jid;
        if(extractedJid.contains("/")){
            extractedJid = extractedJid.split("/")[0];
        }

        return extractedJid;
    }

    /**
     * Returns null when the domain is unknown or has no group under this id; sendNewXmppMessage
     * uses that null to pick one-to-one sending.
     */
    private Group getDomainGroup(String domainId, String nodeId) {
        Domain domain = DomainManager.getDomainById(domainId);
        Group domainGroup = null;

        if (domain != null) {
            domainGroup = domain.getGroup(nodeId);
        }

        return domainGroup;
    }

    /**
     * Compares against the stored user id, so the id must use the same bare-JID form as the
     * participant.
     */
    private boolean compareToSessionUser(String participant) {
        return participant.equals(S.prefs.getUserID());
    }

    /**
     * Group messages are addressed to the fixed pubsub service address followed by '/' and the
     * node id; one-to-one messages go to the bare JID.
     */
    private String generateStanzaReceiver(String participant, boolean isChatGroup) {
        return isChatGroup ?  String.format("%s/%s", "pubsub.chat.example", participant) : participant;
    }

    private DefaultExtensionElement generateNewMessageExtensionElement(int contentType,
                                                                       int messageType,
                                                                       String extra1,
                                                                       String extra2,
                                                                       String domainId,
                                                                       String nickname,
                                                                       String avatarurl,
                                                                       boolean isChatGroup,
                                                                       Group domainGroup,
                                                                       String messageServerId) {
        // Builds the customparameters element that carries everything beyond the body; receivers
        // read it when building FooMessage.
        LogDisplayer.getInstance().displayLogMessage(TAG, "generateNewMessageExtensionElement");
        DefaultExtensionElement ext = new DefaultExtensionElement("customparameters", "customnamespace");
        // The send time in milliseconds since the epoch; processPubSubMessage compares it with the
        // last login time to decide whether a message is old.
        ext.setValue("timestamp", "" + Calendar.getInstance().getTimeInMillis());
        ext.setValue("nickname", nickname);
        ext.setValue("avatarurl", avatarurl);
        ext.setValue("messagetype", "" + messageType);
        ext.setValue("contenttype", "" + contentType);
        ext.setValue("extra1", extra1 == null ? "" : extra1);
        ext.setValue("extra2", extra2 == null ? "" : extra2);
        ext.setValue("domain", domainId);


        // Group messages also name the node title and the sender, and their avatarurl is
        // overwritten with the group thumbnail.
        if (isChatGroup) {
            ext.setValue("nodename", domainGroup.getTitle());
            ext.setValue("avatarurl", domainGroup.getImgAvatarSm());
            ext.setValue("sender", xmppConfiguration.getAuthUsername());
        }


        // messageid repeats the stanza id, so receivers and server acks can refer to the same
        // value.
        ext.setValue("language", LanguageHandler.getCurrentLanguage());
        ext.setValue("messageid", messageServerId);


        return ext;
    }

    // CALLBACK LISTENER
    public void registerCallbackListener(OnXMPPManagerListener listener) {
        // Holds a single listener; registering another replaces the first.
        LogDisplayer.getInstance().displayLogMessage(TAG, "registerCallbackListener");
        callbackListener = listener;
    }

    /**
     * After this, status and message callbacks are dropped until a listener is registered again.
     */
    public void unregisterCallbackListener() {
        LogDisplayer.getInstance().displayLogMessage(TAG, "unregisterCallbackListener");
        callbackListener = null;
    }

    /**
     * Called only from updateXMPPStatus, so the listener sees each change once.
     */
    private void broadcastCurrentStatus() {
        LogDisplayer.getInstance().displayLogMessage(TAG, "broadcastCurrentStatus " + currentStatus.name());
        if (callbackListener != null) {
            callbackListener.onConnectionStatusUpdated(currentStatus);
        }
    }

    /**
     * Links the caller's local message id to the generated stanza id, which all later delivery
     * callbacks use.
     */
    private void broadcastMessageServerIdCreated(String messageID, String stanzaID) {
        LogDisplayer.getInstance().displayLogMessage(TAG, "broadcastMessageServerIdCreated messageID: " + messageID + " stanzaID: " + stanzaID);
        if (callbackListener != null) {
            callbackListener.onMessageServerIdCreated(messageID, stanzaID);
        }
    }

    /**
     * isGroup is 1 for pubsub publishes and 0 for server acks of one-to-one messages.
     */
    private void broadcastMessageSendSuccess(String participant, String message_server_id, int isGroup) {
        LogDisplayer.getInstance().displayLogMessage(TAG, "broadcastMessageSendSuccess, participant=" + participant + ", messageServerId=" + message_server_id);
        if (callbackListener != null) {
            callbackListener.onMessageSentSuccess(participant, message_server_id, isGroup);
        }
    }

    /**
     * Marks a one-to-one message as handed to the connection but not yet confirmed.
     */
    private void broadcastMessageSending(String message_server_id) {
        LogDisplayer.getInstance().displayLogMessage(TAG, "broadcastMessageSending, messageServerId=" + message_server_id);
        if (callbackListener != null) {
            callbackListener.onMessageSending(message_server_id);
        }
    }

    /**
     * Driven by delivery receipts; false means the receipt came back as an error.
     */
    private void broadcastMessageDeliveryStatus(String participant, String message_server_id, boolean isDelivered) {
        LogDisplayer.getInstance().displayLogMessage(TAG, "broadcastMessageDeliveryStatus, messageServerId=" + message_server_id + ", delivered=" + isDelivered);
        if (callbackListener != null) {
            callbackListener.onMessageDeliveryStatusUpdated(participant, message_server_id, isDelivered);
        }
    }

    private void broadcastMessageReadStatus(String participant, String message_server_id) {
        LogDisplayer.getInstance().displayLogMessage(TAG, "broadcastMessageReadStatus, messageServerId=" + message_server_id);
        if (callbackListener != null) {
            callbackListener.onMessageReadStatusUpdated(participant, message_server_id);
        }
    }

    private void broadcastMessageReceived(String participant, FooMessage message) {
        LogDisplayer.getInstance().displayLogMessage(TAG, "broadcastMessageReceived, participant=" + participant);
        if (callbackListener != null) {
            callbackListener.onMessageReceived(participant, message);
        }
    }

    private void broadcastChatStateChanged(String participant, boolean isComposing) {
        LogDisplayer.getInstance().displayLogMessage(TAG, "broadcastChatStateChanged, participant=" + participant + ", isComposing=" + isComposing);
        if (callbackListener != null) {
            callbackListener.onChatStateChanged(participant, isComposing);
        }
    }

    // FooChatManagerListener
    private class FooChatManagerListener implements ChatManagerListener {
        /**
         * Handles chats opened by other users: the new Chat replaces any cached one, gets
         * mMessageListener, joins the roster and, unless the sender is the server user or a fixed
         * service account, triggers NEW_CHAT_RECEIVED.
         */
        @Override
        public void chatCreated(Chat chat, boolean createdLocally) {
            LogDisplayer.getInstance().displayLogMessage(TAG, "chatCreated");

            // Chats created by this client are cached by addChat or getChat, so they are skipped
            // here.
            if (createdLocally) {
                return;
            }

            String participant = getBareJId(chat.getParticipant());

            // An older Chat for the same participant is closed before the new one replaces it.
            if (mChats.containsKey(participant)) {
                removeChat(participant);
            }

            // Remove-then-add leaves mMessageListener attached exactly once even when Smack has
            // already attached listeners.
            if (chat.getListeners().size() < 1) {
                chat.addMessageListener(mMessageListener);
            } else {
                chat.removeMessageListener(mMessageListener);
                chat.addMessageListener(mMessageListener);
            }

            // Cached by bare JID, so later sends reuse this remotely opened chat.
            mChats.put(participant, chat);

            try {
                if (roster == null) {
                    roster = Roster.getInstanceFor(xmppConnection);
                }

                // Addresses on a fixed conference-service domain and addresses without '@' are not
                // added to the roster; errors are ignored.
                if (!participant.contains("@muc.conference.example") && participant.contains("@")) {
                    roster.createEntry(JidCreate.bareFromOrThrowUnchecked(participant), "", null);
                }
            } catch (Exception e) {
            }

            LogDisplayer.getInstance().displayLogMessage(TAG, "chatCreated, participant is: " + participant);

            // Chats from the configured server user are cached but announce nothing.
            if (participant.equals(xmppConfiguration.getServerUser())) {
                return;
            }

            if (!participant.equals("bot@chat.example")) {
                sendCustomBroadcast("mobi.ixtevan.foochat.action.NEW_CHAT_RECEIVED");
            }
        }
    }

    /**
     * Maps a raw stanza to a handler for the async stanza listener; a null result means the stanza
     * is ignored on that path, while chat messages still reach mMessageListener through their
     * Chat.
     */
    public class MessageHandlerFactory {
        IMessageHandler getMessageHandler(Stanza packet) {

            // Profile updates are checked first, so a stanza carrying both elements is treated as
            // a profile update.
            if (packet.getExtension("update-profile", "customnamespace") != null) {

                LogDisplayer.getInstance().displayLogMessage(TAG, "getMessageHandler, update profile");
                return new UpdateProfileMessageHandler();
            } else if (packet.getExtension(NAMESPACE_ACK) != null) {
                LogDisplayer.getInstance().displayLogMessage(TAG, "getMessageHandler, NAMESPACE_ACK");
                return new MessageStatusHandler();
            }

            return null;
        }
    }

    /**
     * Handles the server's confirmation for a sent one-to-one message and reports it as sent with
     * isGroup 0.
     */
    public class MessageStatusHandler implements IMessageHandler {
        @Override
        public void handleMessage(Stanza packet, Context mContext) {
            LogDisplayer.getInstance().displayLogMessage(RayXMPPManager.TAG, "handleMessage");
            // The cast assumes the ack element parsed as a DefaultExtensionElement; its "to" value
            // is reduced to a bare JID before reporting.
            DefaultExtensionElement e = (DefaultExtensionElement) packet.getExtension(NAMESPACE_ACK);
            String messageID = e.getValue("messageid");
            String participant = getBareJId(e.getValue("to"));

            LogDisplayer.getInstance().displayLogMessage(RayXMPPManager.TAG, "handleMessage, server id: " + messageID + " participant: " + participant);

            broadcastMessageSendSuccess(participant, messageID, 0);
        }
    }

}
