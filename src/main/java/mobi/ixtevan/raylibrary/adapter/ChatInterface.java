package mobi.ixtevan.raylibrary.adapter;

/**
 * What the chat message list needs from the conversation screen: acknowledging that a received
 * message was read, which sends a read receipt to its sender.
 */
public interface ChatInterface {
    /**
     * Returns whether the receipt could be sent.
     */
    boolean ackMessage(String participant, String messageID);
}
