package mobi.ixtevan.raylibrary.xmpp.management;

import mobi.ixtevan.raylibrary.object.chat.FooMessage;
import mobi.ixtevan.raylibrary.xmpp.library.XMPPStatus;

/**
 * Receives what RayXMPPManager reports: connection changes and the life of each message
 * (local id paired with its stanza id, sending, sent, delivered, read), incoming messages and
 * typing state.
 */
public interface OnXMPPManagerListener {
    void onConnectionStatusUpdated(XMPPStatus status);

    /**
     * messageID is the local database id. stanzaID is the XMPP id that later callbacks receive as
     * messageServerId.
     */
    void onMessageServerIdCreated(String messageID, String stanzaID);

    void onMessageSentSuccess(String participant, String messageServerId, int isGroup);

    void onMessageSending(String messageServerId);

    /**
     * RayChatHandler sets an undelivered message back to unsent.
     */
    void onMessageDeliveryStatusUpdated(String participant, String messageServerId, boolean isDelivered);

    void onMessageReadStatusUpdated(String participant, String messageServerId);

    void onMessageReceived(String participant, FooMessage message);

    void onChatStateChanged(String participant, boolean isComposing);
}
