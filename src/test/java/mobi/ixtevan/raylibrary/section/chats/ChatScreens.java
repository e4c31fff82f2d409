package mobi.ixtevan.raylibrary.section.chats;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.filter.StanzaTypeFilter;
import org.jivesoftware.smack.packet.DefaultExtensionElement;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jxmpp.jid.impl.JidCreate;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import mobi.ixtevan.raylibrary.start.StartHost;

/** What the chat tests share: a second user on the chat server, a tap on a list's row, a picture. */
final class ChatScreens {

    private ChatScreens() {
    }

    /** Another seeded user, logged in to the chat server as a second client (their own phone). */
    static final class Peer {
        final XMPPTCPConnection connection;
        /**
         * Smack's listener thread adds to these lists while the test thread reads them.
         * Copy-on-write lists let the tests iterate without locking.
         */
        final List<Message> received = new CopyOnWriteArrayList<>();
        /** What the groups' pubsub service sent them: a group's new item or configuration. */
        final List<Message> events = new CopyOnWriteArrayList<>();

        Peer(StartHost host, String user, String password) throws Exception {
            connection = logIn(host, user, password);
            // Only messages reach this listener, so the casts hold. A message with a body is
            // counted as received, a bodiless pubsub event as an event, and anything else is
            // dropped.
            connection.addAsyncStanzaListener(s -> {
                if (((Message) s).getBody() != null) {
                    received.add((Message) s);
                } else if (s.getExtension("event", "http://jabber.org/protocol/pubsub#event") != null) {
                    events.add((Message) s);
                }
            }, StanzaTypeFilter.MESSAGE);
        }

        /**
         * Logs in on a new connection. On a loaded test machine the chat server has at times left a
         * log-in unanswered (no SASL reply within the time-out); a second connection is tried then.
         */
        private static XMPPTCPConnection logIn(StartHost host, String user, String password) throws Exception {
            // There are at most three attempts. Only an unanswered log-in is retried; any other
            // failure propagates from the first attempt.
            for (int attempt = 1; ; attempt++) {
                XMPPTCPConnection c = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder()
                        .setXmppDomain("chat.example")
                        .setHostAddress(InetAddress.getLoopbackAddress())
                        .setPort(host.chat().port())
                        .setSecurityMode(ConnectionConfiguration.SecurityMode.disabled)
                        .setUsernameAndPassword(user, password)
                        .build());
                // The first two attempts wait 10 s for a reply and the third waits 30 s. In the
                // worst case that is 10 + 10 + 30 = 50 s before the third failure is thrown.
                c.setReplyTimeout(attempt < 3 ? 10_000 : 30_000);
                try {
                    c.connect().login();
                    // Once logged in, the connection uses the longer time-out for the rest of the
                    // test.
                    c.setReplyTimeout(30_000);
                    return c;
                } catch (SmackException.NoResponseException e) {
                    // The unanswered connection is dropped before a new one is built, so no stale
                    // client stays logged in.
                    c.instantShutdown();
                    if (attempt == 3) {
                        throw e;
                    }
                }
            }
        }

        /** Sends a text as the app does: the body, and its parameters (the community, the type). */
        void send(String to, String domainId, String nickname, String text) throws Exception {
            Message m = new Message(JidCreate.bareFrom(to), Message.Type.chat);
            m.setBody(text);
            // The app reads a message's parameters from this element. Type "0" is sent for a text,
            // and the location test looks for type "5".
            DefaultExtensionElement ext = new DefaultExtensionElement("customparameters", "customnamespace");
            ext.setValue("timestamp", String.valueOf(System.currentTimeMillis()));
            ext.setValue("messagetype", "0");
            ext.setValue("domain", domainId);
            ext.setValue("nickname", nickname);
            // The parameters repeat the stanza's own id as the message id.
            ext.setValue("messageid", m.getStanzaId());
            m.addExtension(ext);
            connection.sendStanza(m);
        }

        void close() {
            connection.instantShutdown();
        }
    }

    /** Taps the row of a list that shows the text, as a finger would (a ListView's item click, a RecyclerView's touch listener). */
    static void tapRow(View root, String text) {
        View row = StartHost.find(root, text);
        if (row == null) {
            throw new IllegalStateException(text + " not in " + StartHost.texts(root));
        }
        // The search climbs to the list's direct child. The text must sit inside a ListView or
        // RecyclerView, or the climb runs off the top of the view tree.
        while (!(row.getParent() instanceof RecyclerView || row.getParent() instanceof ListView)) {
            row = (View) row.getParent();
        }
        if (row.getParent() instanceof ListView) {
            ListView list = (ListView) row.getParent();
            int position = list.getPositionForView(row);
            list.performItemClick(row, position, list.getItemIdAtPosition(position));
            StartHost.idle();
            return;
        }
        RecyclerView list = (RecyclerView) row.getParent();
        // A row's left and top are relative to its parent, the list, so this point is the row's
        // centre in the list's own coordinates.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        // A down and an up at the same point, 50 ms apart, make the tap that a RecyclerView's item
        // touch listener receives.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        StartHost.idle();
    }

    /** A small picture in a file, as the gallery would hand one over. */
    static File photo() throws Exception {
        // The picture is a 40×40 bitmap of one colour, saved as a JPEG at quality 90 into a new
        // temporary file.
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(63, 111, 181));
        File file = File.createTempFile("gallery", ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
