package mobi.ixtevan.raylibrary.notifications_management.model;

import mobi.ixtevan.raylibrary.object.chat.FooMessage;

/**
 * A chat message received over XMPP, as a notification: the chat is the group node for group
 * (pub-sub) messages and the sender otherwise; the title is the sender's name (their JID when it
 * has none); the text is the message body, or for media the same symbol the chat list shows.
 */
public class RayChatMessage implements RayNotificationMessage {

    private final String domainId;
    private final String participant;
    private final String title;
    private final String body;

    public RayChatMessage(FooMessage message) {
        domainId = message.getDomainId();
        // A pubsub message without a node id falls back to the sender, the same as a direct
        // message.
        participant = message.isPubsub() && message.getNodeID() != null ? message.getNodeID() : message.getFrom();
        title = message.getSenderName() != null ? message.getSenderName()
                : (message.getSenderJID() != null ? message.getSenderJID() : message.getFrom());
        body = bodyOf(message);
    }

    private static String bodyOf(FooMessage message) {
        switch (message.getMessagetype()) {
            case 1:
                // One code point above 0xFFFF, so the string holds two chars as a surrogate pair.
                return new String(new int[]{0x1F4F7}, 0, 1);
            case 2:
                return new String(new int[]{0x1F3A5}, 0, 1);
            case 3:
                return new String(new int[]{0x1F399}, 0, 1);
            case 4:
                return new String(new int[]{0x1F4CE}, 0, 1);
            case 5:
                return new String(new int[]{0x1F4CD}, 0, 1);
            // Any other type, including 0, shows the body as it is, possibly null.
            default:
                return message.getBody();
        }
    }

    @Override
    public String getDomainId() {
        return domainId;
    }

    @Override
    public String getParticipant() {
        return participant;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getBody() {
        return body;
    }
}
