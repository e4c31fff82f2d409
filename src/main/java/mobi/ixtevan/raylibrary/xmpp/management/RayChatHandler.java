package mobi.ixtevan.raylibrary.xmpp.management;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.jivesoftware.smack.chat.Chat;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;

import mobi.ixtevan.raylibrary.App;
import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.activity.GroupProfileActivity;
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.object.Domain;
import mobi.ixtevan.raylibrary.object.bot.BotMessage;
import mobi.ixtevan.raylibrary.object.bot.BotMessageParser;
import mobi.ixtevan.raylibrary.object.bot.BotMessageTypeEnum;
import mobi.ixtevan.raylibrary.object.chat.FooContact;
import mobi.ixtevan.raylibrary.object.chat.FooMessage;
import mobi.ixtevan.raylibrary.object.chat.Group;
import mobi.ixtevan.raylibrary.utils.RayUrlServer;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.chat.DB;
import mobi.ixtevan.raylibrary.utils.logs.LogDisplayer;
import mobi.ixtevan.raylibrary.xmpp.library.RayXMPPManager;
import mobi.ixtevan.raylibrary.xmpp.library.XMPPConfiguration;
import mobi.ixtevan.raylibrary.xmpp.library.XMPPStatus;

/**
 * The app's single entry to the XMPP chat. It owns the RayXMPPManager built from the stored chat
 * credentials, keeps the local chat database (utils.chat.DB) in step with what the manager
 * reports, and tells the screens through local broadcasts (mobi.ixtevan.foochat.action.*).
 */
public class RayChatHandler implements OnXMPPManagerListener {

    private static final String TAG = "RayChatHandler";

    /** The community assistant's JID. */
    public static final String BOT = "bot@chat.example";

    /** Message types as stored in the chat database: 0 text, 5 location (extra1/extra2 hold
     * latitude/longitude). */
    private static final int MESSAGE_TYPE_TEXT = 0;
    private static final int MESSAGE_TYPE_LOCATION = 5;

    /**
     * Passed to every connection's configuration as its ping interval.
     */
    private static final int PING_INTERVAL_SECONDS = 30;

    /**
     * Local ids of media messages whose upload is running, so the same message is never uploaded
     * twice at once.
     */
    public static final Set<String> activeRequests = Collections.synchronizedSet(new HashSet<>());

    private static RayChatHandler instance;

    private RayXMPPManager xmppManager;
    private boolean uploadReceiverRegistered = false;

    private RayChatHandler() {
    }

    /**
     * Synchronized so threads calling at once share one handler.
     */
    public static synchronized RayChatHandler getInstance() {
        if (instance == null) {
            instance = new RayChatHandler();
        }
        return instance;
    }

    private Context getContext() {
        return App.mContext;
    }

    //region connection

    /**
     * Connects with the stored credentials on a background thread; without credentials nothing
     * happens. Progress is reported through the CONNECTING / CONNECTED / NOT_CONNECTED broadcasts.
     */
    public synchronized void start() {
        // Read from prefs at every start. A null JID or password changes nothing, including an
        // existing manager.
        String jid = S.prefs.getUserID();
        String password = S.prefs.getPassword();
        if (jid == null || password == null) {
            LogDisplayer.getInstance().displayLogMessage(TAG, "start: no chat credentials");
            return;
        }

        // Built once per login. Later starts reuse it even if the stored credentials changed,
        // until clearChatHandler() runs.
        if (xmppManager == null) {
            xmppManager = new RayXMPPManager(getContext(), buildConfiguration(jid, password));
        }
        // Registered again on every start because stop() unregisters it.
        xmppManager.registerCallbackListener(this);
        registerUploadReceiver();

        // Connecting does network I/O, so it runs on its own thread. The local copy keeps that
        // thread on this manager even if clearChatHandler() clears the field meanwhile.
        final RayXMPPManager manager = xmppManager;
        new Thread(manager::startConnection).start();
    }

    /**
     * Closes the connection but keeps the manager, so start() reconnects with the same account.
     */
    public synchronized void stop() {
        if (xmppManager == null) return;
        final RayXMPPManager manager = xmppManager;
        // Unregistered first, so statuses from the closing are not reported. The NOT_CONNECTED
        // broadcast below replaces them.
        manager.unregisterCallbackListener();
        new Thread(manager::closeConnection).start();
        // Sent at once, before the close has finished.
        sendBroadcast("mobi.ixtevan.foochat.action.NOT_CONNECTED", null);
    }

    /**
     * On logout: disconnects and forgets the account, so the next start() builds a new manager
     * from the credentials stored then.
     */
    public synchronized void clearChatHandler() {
        // stop() must come first, since it does nothing once the field is null.
        stop();
        xmppManager = null;
        activeRequests.clear();
        // Results of uploads still running after this reach no receiver.
        unregisterUploadReceiver();
    }

    private XMPPConfiguration buildConfiguration(String jid, String password) {
        String bareJid = jid.split("/")[0];
        String serviceName = bareJid.contains("@") ? bareJid.substring(bareJid.indexOf('@') + 1) : bareJid;
        return new XMPPConfiguration(
                bareJid,
                password,
                RayUrlServer.getXmppUrl(),
                AppConfig.xmppPort,
                serviceName,
                "pubsub." + serviceName,
                serviceName,
                PING_INTERVAL_SECONDS);
    }

    public XMPPTCPConnection getConnection() {
        // Null before the first start() with credentials and after clearChatHandler().
        return xmppManager != null ? xmppManager.getConnection() : null;
    }

    public HashMap<String, FooContact> getContacts() {
        return xmppManager != null ? xmppManager.getContacts() : null;
    }
    //endregion

    //region chats

    /**
     * The open Smack chat with participant, or null when none was opened yet (or not connected).
     */
    public Chat getChat(String participant) {
        return xmppManager != null ? xmppManager.addChat(participant) : null;
    }

    /**
     * Opens a chat with participant and records it in the chat list. usertype tells one-to-one
     * from discussion chats, isUserGroup a group from a single user.
     */
    public void addChat(String participant, String domainId, String nickname, String avatarurl,
                        int usertype, int isUserGroup) {
        // Without a manager, the chat is only recorded locally.
        if (xmppManager == null) {
            addChatToDB(participant, domainId, nickname, avatarurl, usertype, isUserGroup);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("participant", participant);
        bundle.putString("domain_id", domainId);
        bundle.putString("nickname", nickname);
        bundle.putString("avatarurl", avatarurl);
        bundle.putInt("usertype", usertype);
        bundle.putInt("isusergroup", isUserGroup);
        xmppManager.addChat(bundle);
    }

    public void addChatToDB(String participant, String domainId, String nickname, String avatarurl,
                            int usertype, int isUserGroup) {
        DB.getInstance(getContext()).addChat(participant, domainId, nickname, avatarurl, usertype, isUserGroup);
    }

    /**
     * As addChatToDB for a group chat, also storing each invited member with their affiliation.
     */
    @SuppressWarnings("unchecked")
    public void addChatInvitedUsersToDB(String participant, String domainId, String nickname, String avatarurl,
                                        int usertype, int isUserGroup, HashMap invitedUsers) {
        // The cast is unchecked: invitedUsers must hold String keys and values, or the failure
        // shows only when they are read.
        DB.getInstance(getContext()).addChat(participant, domainId, nickname, avatarurl, usertype, isUserGroup,
                (HashMap<String, String>) invitedUsers);
    }

    /**
     * Stores a message in participant's conversation and returns its local id.
     */
    public long storeMessage(String participant, FooMessage message) {
        return DB.getInstance(getContext()).addMessage(participant, message);
    }
    //endregion

    //region sending

    public void sendText(String participant, String text, String domainId) {
        sendNewMessage(participant, text, domainId, MESSAGE_TYPE_TEXT, null, null);
    }

    /**
     * Shares a location; the coordinates travel in the two extra fields.
     */
    public void sendLocation(String participant, String latitude, String longitude, String domainId) {
        // The body is empty. Latitude goes in extra1 and longitude in extra2.
        sendNewMessage(participant, "", domainId, MESSAGE_TYPE_LOCATION, latitude, longitude);
    }

    /**
     * Answers a question message (questionId): the answer is sent with the question's type and id,
     * and the question is marked answered so it is not offered again.
     */
    public void sendMessageAnswer(String participant, String answer, String domainId, int messageType, String questionId) {
        // Marked answered before sending, so the question is not offered again even if sending
        // fails.
        DB.getInstance(getContext()).markMessagesAnswered(questionId);
        // The question id travels in extra1.
        sendNewMessage(participant, answer, domainId, messageType, questionId, null);
    }

    public boolean sendReadReceipt(String participant, String messageID) {
        // False when no manager exists.
        return xmppManager != null && xmppManager.sendMessageReadAcknowledgement(participant, messageID);
    }

    /**
     * Stores the message as sending, then hands it to the manager; a message that cannot be sent
     * now is marked failed so the user can retry it.
     */
    private void sendNewMessage(String participant, String body, String domainId, int messageType,
                                String extra1, String extra2) {
        FooMessage message = new FooMessage();
        message.setBody(body);
        message.setMessagetype(messageType);
        message.setDomainId(domainId);
        message.setFrom(S.prefs.getUserID());
        message.setTo(participant);
        message.setMessagestatus(DB.STATUS_SENDING);
        // This local row id is the id the message is sent with. onMessageServerIdCreated later
        // pairs it with the stanza id.
        String messageId = String.valueOf(storeMessage(participant, message));
        // Extras are written in a second update, as storeMessage takes only the message.
        if (extra1 != null || extra2 != null) {
            DB.getInstance(getContext()).updateMessageExtra1Extra2(messageId, extra1, extra2);
        }
        // The conversation shows the message as sending before the network call.
        notifyConversationChanged(participant, null);

        sendStoredMessage(participant, messageId, body, messageType, extra1, extra2, domainId);
    }

    private void sendStoredMessage(String participant, String messageId, String body, int messageType,
                                   String extra1, String extra2, String domainId) {
        // The sender's name and picture are read from the stored profile and go with every
        // message.
        boolean sent = xmppManager != null && xmppManager.sendNewXmppMessage(participant, body, messageId,
                messageType, messageType, extra1, extra2, domainId,
                S.prefs.getUserProfile().getProfile().getFullname(),
                S.prefs.getUserProfile().getProfile().getImage());
        if (!sent) {
            // Unsent messages are counted by MainActivity and sent again once reconnected.
            DB.getInstance(getContext()).updateMessageStatus(messageId, DB.STATUS_UNSENT);
            notifyConversationChanged(participant, null);
        }
    }

    /**
     * A media message is sent once its file is uploaded: ChatFragment broadcasts UPLOAD_RESULT with
     * the local message id and the uploaded path and thumbnail.
     */
    private final BroadcastReceiver uploadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String participant = intent.getStringExtra("participant");
            String messageId = intent.getStringExtra("messageid");
            // Broadcasts without participant or message id are ignored and leave activeRequests
            // untouched.
            if (participant == null || messageId == null) return;
            // Removed on success and failure alike, so a failed upload can be started again.
            activeRequests.remove(messageId);

            // A missing isSuccess counts as failure.
            if (!intent.getBooleanExtra("isSuccess", false)) {
                DB.getInstance(context).updateMessageStatus(messageId, DB.STATUS_UPLOAD_FAILED);
                notifyConversationChanged(participant, null);
                return;
            }

            // Text type and the uploaded path are used when the stored row is not found.
            int messageType = MESSAGE_TYPE_TEXT;
            String body = intent.getStringExtra("path");
            Cursor cursor = DB.getInstance(context).getCursorByColumnId(participant, messageId);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    messageType = cursor.getInt(cursor.getColumnIndexOrThrow(DB.COLUMN_MESSAGE_TYPE));
                    String storedBody = cursor.getString(cursor.getColumnIndexOrThrow(DB.COLUMN_MESSAGE));
                    // Falls back to the stored body when the broadcast has no path.
                    if (body == null) body = storedBody;
                }
                cursor.close();
            }
            // The thumbnail link goes in extra1 and the uploaded path in extra2.
            sendStoredMessage(participant, messageId, body, messageType,
                    intent.getStringExtra("thumblink"), intent.getStringExtra("path"),
                    intent.getStringExtra("domain_id"));
        }
    };

    private void registerUploadReceiver() {
        // Without this flag, each start() would add the receiver again. Every upload result would
        // then arrive twice and the message would be sent twice.
        if (uploadReceiverRegistered) return;
        LocalBroadcastManager.getInstance(getContext())
                .registerReceiver(uploadReceiver, new IntentFilter("mobi.ixtevan.foochat.action.UPLOAD_RESULT"));
        uploadReceiverRegistered = true;
    }

    private void unregisterUploadReceiver() {
        if (!uploadReceiverRegistered) return;
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(uploadReceiver);
        uploadReceiverRegistered = false;
    }
    //endregion

    //region groups

    public Group createGroup(String title, String imageUrl, String thumbnailUrl, String domainId,
                             ArrayList<String> participantsJIDs) {
        // Null when no manager exists.
        return xmppManager != null ? xmppManager.createGroup(title, imageUrl, thumbnailUrl, domainId, participantsJIDs) : null;
    }

    public void editGroup(RayBaseActivity activity, Group group, String title, String thumbnailUrl,
                          String imageUrl, Runnable finishHandler) {
        if (xmppManager != null) xmppManager.editGroup(activity, group, title, thumbnailUrl, imageUrl, finishHandler);
    }

    public void addUserToGroup(RayBaseActivity activity, String jid, Group group, Runnable itemAddedHandler) {
        if (xmppManager != null) xmppManager.addUserToGroup(activity, jid, group, itemAddedHandler);
    }

    public void removeUserFromGroup(GroupProfileActivity activity, String jid, Group group, Runnable itemRemovedHandler) {
        if (xmppManager != null) xmppManager.removeUserFromGroup(activity, jid, group, itemRemovedHandler);
    }

    public void exitGroup(RayBaseActivity activity, Group group, Runnable finishHandler) {
        if (xmppManager != null) xmppManager.exitGroup(activity, group, finishHandler);
    }

    /**
     * Subscribes the user to a discussion's pubsub node and records the discussion as a group chat.
     * In a channel (where only publishers post) no "you joined" message is added. Runs network
     * calls, so it must not be called on the main thread; returns null when not connected.
     */
    public Group joinDiscussion(String nodeID, boolean isChannel) throws Exception {
        if (xmppManager == null) return null;
        // Subscribes before saving, so the group is stored only if the subscription did not throw.
        xmppManager.subscribeToNode(nodeID);
        return xmppManager.saveGroupWithNode(nodeID, !isChannel);
    }

    /**
     * Tells the user's contacts that their name or picture changed.
     */
    public void updateProfileMessage(String user, String nickname, String fname, String lname,
                                     String avatarurl, String domainId) {
        if (xmppManager != null) xmppManager.updateProfileMessage(user, nickname, fname, lname, avatarurl, domainId);
    }
    //endregion

    //region OnXMPPManagerListener

    @Override
    public void onConnectionStatusUpdated(XMPPStatus status) {
        // Only four statuses get their own broadcast. CONNECTION_CLOSED, CONNECTION_CLOSED_ERROR,
        // RECONNECTING_FAILED and NOT_CONNECTED all become NOT_CONNECTED.
        switch (status) {
            case CONNECTION_ESTABLISHED:
                sendBroadcast("mobi.ixtevan.foochat.action.CONNECTED", null);
                break;
            case CONNECTING:
            case AUTHENTICATING:
                sendBroadcast("mobi.ixtevan.foochat.action.CONNECTING", null);
                break;
            case AUTHENTICATION_ERROR:
            case CONNECTING_FAILED:
                sendBroadcast("mobi.ixtevan.foochat.action.ERROR_CONNECTING", null);
                break;
            default:
                sendBroadcast("mobi.ixtevan.foochat.action.NOT_CONNECTED", null);
                break;
        }
    }

    @Override
    public void onMessageServerIdCreated(String messageID, String stanzaID) {
        // Later sent, delivered and read callbacks find the row by this stanza id.
        DB.getInstance(getContext()).updateMessageServerID(messageID, stanzaID);
    }

    @Override
    public void onMessageSentSuccess(String participant, String messageServerId, int isGroup) {
        DB.getInstance(getContext()).updateMessageSent(participant, messageServerId);
        notifyConversationChanged(participant, null);
    }

    @Override
    public void onMessageSending(String messageServerId) {
        // Only logged. The row has shown as sending since it was stored.
        LogDisplayer.getInstance().displayLogMessage(TAG, "message sending: " + messageServerId);
    }

    @Override
    public void onMessageDeliveryStatusUpdated(String participant, String messageServerId, boolean isDelivered) {
        if (isDelivered) {
            DB.getInstance(getContext()).updateMessageDelivered(participant, messageServerId);
        } else {
            // An undelivered message goes back to unsent and is then handled like one that never
            // left.
            DB.getInstance(getContext()).updateChat(participant, messageServerId, DB.STATUS_UNSENT);
        }
        notifyConversationChanged(participant, null);
    }

    @Override
    public void onMessageReadStatusUpdated(String participant, String messageServerId) {
        DB.getInstance(getContext()).updateMessageRead(participant, messageServerId);
        notifyConversationChanged(participant, null);
    }

    /**
     * A first message from someone opens the conversation in the chat list, under the sender's
     * name. The bot's messages go to the bot's conversation (onBotMessageReceived).
     */
    @Override
    public void onMessageReceived(String participant, FooMessage message) {
        // The bot's body is JSON, not chat text, so it leaves the normal path here.
        if (BOT.equals(participant)) {
            onBotMessageReceived(message);
            return;
        }
        // Called for every incoming message, not only the first, with the sender's name and an
        // empty avatar.
        addChatToDB(participant, message.getDomainId(), message.getSenderName(), "", DB.USER_NORMAL, 0);
        storeMessage(participant, message);
        // Unlike status updates, incoming messages carry their text in the broadcast.
        notifyConversationChanged(participant, message.getBody());
    }

    /**
     * The bot sends its messages as JSON (BotMessageParser): its text is stored; a question (one
     * with replies) is stored as pending until answered, and the parsed message is kept in its
     * community's bot messages under its local id, where the bot screen and its list read it.
     */
    private void onBotMessageReceived(FooMessage message) {
        BotMessage botMessage;
        try {
            // A body that is not JSON is logged and dropped, so nothing is stored.
            botMessage = BotMessageParser.parse(null, message.getBody());
        } catch (JSONException e) {
            LogDisplayer.getInstance().displayLogMessage(TAG, "bot message is no JSON: " + message.getBody());
            return;
        }
        // Any type but BOTMSG_SIMPLE is a question and stays pending until answered.
        boolean question = botMessage.getMessageType() != BotMessageTypeEnum.BOTMSG_SIMPLE;
        message.setBody(botMessage.getMessageText());
        message.setQuestion(question);
        message.setPending(question);
        // The stanza's domain wins. The one from the JSON only fills an empty domain.
        if (message.getDomainId() == null || message.getDomainId().isEmpty()) {
            message.setDomainId(botMessage.getDomainID());
        }
        // Stored first so its local id can key the bot message map.
        String id = String.valueOf(storeMessage(BOT, message));
        botMessage.setMessageID(id);
        Domain domain = DomainManager.getDomainById(message.getDomainId());
        // For an unknown community, the message is still stored and broadcast but kept in no map.
        if (domain != null) {
            domain.getBotMessageMap().put(id, botMessage);
        }
        // MainActivity hands the message to the bot screen, which offers its question.
        Intent intent = new Intent("mobi.ixtevan.foochat.action.BOTMESSAGE_RECEIVED");
        intent.putExtra("participant", BOT);
        intent.putExtra("bot_message", botMessage);
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

    @Override
    public void onChatStateChanged(String participant, boolean isComposing) {
        // COMPOSING while typing, PAUSED for any other chat state.
        Intent intent = new Intent(isComposing ? "mobi.ixtevan.foochat.action.COMPOSING" : "mobi.ixtevan.foochat.action.PAUSED");
        intent.putExtra("participant", participant);
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }
    //endregion

    /**
     * MESSAGE_RECEIVED makes the open conversation with participant and the chat list reload.
     */
    private void notifyConversationChanged(String participant, String message) {
        Intent intent = new Intent("mobi.ixtevan.foochat.action.MESSAGE_RECEIVED");
        intent.putExtra("participant", participant);
        // Set only for incoming messages. Status updates send none.
        if (message != null) intent.putExtra("message", message);
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

    private void sendBroadcast(String action, String participant) {
        Intent intent = new Intent(action);
        if (participant != null) intent.putExtra("participant", participant);
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }
}
