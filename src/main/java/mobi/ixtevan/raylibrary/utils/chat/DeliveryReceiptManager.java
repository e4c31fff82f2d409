package mobi.ixtevan.raylibrary.utils.chat;

import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smackx.receipts.DeliveryReceiptRequest;

import java.util.Map;
import java.util.WeakHashMap;

import mobi.ixtevan.raylibrary.xmpp.ReceiptReceivedListener;

/**
 * Delivery receipts (XEP-0184) for one connection, on top of Smack's receipt manager: outgoing
 * messages can ask for a receipt, receipts are sent back automatically, and listeners learn the
 * id of each message that was delivered.
 */
public class DeliveryReceiptManager {

    /**
     * One wrapper per connection. Access is synchronized because WeakHashMap is not thread-safe.
     */
    private static final Map<XMPPConnection, DeliveryReceiptManager> instances = new WeakHashMap<>();

    private final org.jivesoftware.smackx.receipts.DeliveryReceiptManager smackManager;
    /**
     * Maps each app listener to the Smack listener wrapping it, so removal can find the wrapper.
     */
    private final Map<ReceiptReceivedListener, org.jivesoftware.smackx.receipts.ReceiptReceivedListener> listeners = new WeakHashMap<>();

    private DeliveryReceiptManager(XMPPConnection connection) {
        smackManager = org.jivesoftware.smackx.receipts.DeliveryReceiptManager.getInstanceFor(connection);
    }

    public static synchronized DeliveryReceiptManager getInstanceFor(XMPPConnection connection) {
        DeliveryReceiptManager manager = instances.get(connection);
        if (manager == null) {
            manager = new DeliveryReceiptManager(connection);
            instances.put(connection, manager);
        }
        return manager;
    }

    /**
     * Every incoming message that asks for a receipt gets one.
     */
    public void enableAutoReceipts() {
        // Mode always answers every sender, including ones not subscribed to this user's presence.
        smackManager.setAutoReceiptMode(org.jivesoftware.smackx.receipts.DeliveryReceiptManager.AutoReceiptMode.always);
    }

    public synchronized void addReceiptReceivedListener(ReceiptReceivedListener listener) {
        // Adding the same listener again is ignored, so it is called once per receipt.
        if (listeners.containsKey(listener)) return;
        org.jivesoftware.smackx.receipts.ReceiptReceivedListener smackListener =
                (fromJid, toJid, receiptId, receipt) -> listener.onReceiptReceived(receipt, receiptId);
        listeners.put(listener, smackListener);
        smackManager.addReceiptReceivedListener(smackListener);
    }

    public synchronized void removeReceiptReceivedListener(ReceiptReceivedListener listener) {
        org.jivesoftware.smackx.receipts.ReceiptReceivedListener smackListener = listeners.remove(listener);
        // Removing a listener that was never added does nothing.
        if (smackListener != null) {
            smackManager.removeReceiptReceivedListener(smackListener);
        }
    }

    /**
     * Asks the receiver of message to confirm its delivery.
     */
    public static void addDeliveryReceiptRequest(Message message) {
        // Call before sending. The receipt that comes back carries this message's id.
        DeliveryReceiptRequest.addTo(message);
    }
}
