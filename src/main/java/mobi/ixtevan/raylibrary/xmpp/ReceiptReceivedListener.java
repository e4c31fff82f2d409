package mobi.ixtevan.raylibrary.xmpp;

import org.jivesoftware.smack.packet.Stanza;

/**
 * Told by DeliveryReceiptManager when a delivery receipt arrives: receiptId is the id of the
 * message that was delivered, receipt the stanza that carried the receipt.
 */
public interface ReceiptReceivedListener {
    /**
     * receiptId is the stanza id, the one paired with the local id in onMessageServerIdCreated.
     */
    void onReceiptReceived(Stanza receipt, String receiptId);
}
