package mobi.ixtevan.raylibrary.section.chats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.jivesoftware.smack.packet.DefaultExtensionElement;
import org.jivesoftware.smack.packet.Message;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.ContactsListActivity;
import mobi.ixtevan.raylibrary.activity.MapActivity;
import mobi.ixtevan.raylibrary.activity.RayMediaPickerActivity;
import mobi.ixtevan.raylibrary.activity.RayProfileActivity;
import mobi.ixtevan.raylibrary.activity.contacts.ContactsStore;
import mobi.ixtevan.raylibrary.constant.Broadcasts;
import mobi.ixtevan.raylibrary.start.HostedApp;
import mobi.ixtevan.raylibrary.start.StartHost;
import mobi.ixtevan.raylibrary.start.WorkplaceScreens;
import mobi.ixtevan.raylibrary.xmpp.management.RayChatHandler;

/**
 * Tala and her neighbours Jad and Mira in Harbour Lofts (domain 170, stubs/server/seed.json), whose
 * tabs are Home, Chats, Assistant, Contacts and More: conversations over the chat server
 * (stubs/server/ChatServer), Jad on his own phone (a second chat client).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatsTest {

    /**
     * A message from Jad lists his conversation in the chats tab with the message and one unread; it
     * opens there. One more, read in the open conversation, leaves no unread count once back; the
     * conversation left no longer hears the voice player's broadcasts.
     */
    @Test
    public void chatsTabListsTheConversationWithItsLastMessageAndUnreadCount() throws Exception {
        StartHost host = new StartHost();
        ChatScreens.Peer jad = null;
        try {
            Activity main = logInTala(host);
            View page = StartHost.openTab(main, "Chats");
            assertTrue(StartHost.texts(page).contains(main.getString(R.string.chats_empty)));

            jad = new ChatScreens.Peer(host, "172", "jad-chat-72");
            jad.send("171@chat.example", "170", "Jad Karam", "Are you coming to the book club tonight?");
            assertTrue(host.waitFor(() -> StartHost.find(page, "Jad Karam") != null));
            View row = (View) StartHost.find(page, "Jad Karam").getParent().getParent();
            assertEquals(Arrays.asList("Jad Karam", "Are you coming to the book club tonight?", "1"), StartHost.texts(row));
            StartHost.snapshot(page.getRootView(), "chats");

            ChatScreens.tapRow(page, "Jad Karam");
            Activity chat = host.follow();
            assertTrue(StartHost.texts(chat.getWindow().getDecorView()).contains("Are you coming to the book club tonight?"));
            jad.send("171@chat.example", "170", "Jad Karam", "It starts at eight");
            assertTrue(host.waitFor(() -> StartHost.find(chat.getWindow().getDecorView(), "It starts at eight") != null));
            StartHost.tap(chat, R.id.imageView_back);
            assertTrue(chat.isFinishing());
            host.cover(chat);
            assertFalse("the left conversation still hears the player's broadcasts",
                    LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent(Broadcasts.STOP_RECORD)));
            host.returnTo(main);
            assertEquals(Arrays.asList("Jad Karam", "It starts at eight"), StartHost.texts((View) StartHost.find(page, "Jad Karam").getParent().getParent()));
        } finally {
            if (jad != null) jad.close();
            host.stop();
        }
    }

    /**
     * A text to Jad, begun from New chat in the chats tab (the contacts of Chat/GetContacts), typed in
     * the footer's field and sent with its button, shows in the conversation and reaches his phone;
     * his answer shows under it, and the footer stays (they are connected, as simple chat needs). The
     * chats tab lists the conversation from the chat database. The conversation's header opens his profile.
     */
    @Test
    public void textReachesTheOtherUserAndTheirAnswerShows() throws Exception {
        StartHost host = new StartHost();
        ChatScreens.Peer jad = new ChatScreens.Peer(host, "172", "jad-chat-72");
        try {
            Activity main = logInTala(host);
            StartHost.tap(StartHost.openTab(main, "Chats"), main.getString(R.string.chats_new_chat));
            Activity list = host.follow();
            assertTrue(list instanceof ContactsListActivity);
            assertTrue(StartHost.texts(list.getWindow().getDecorView()).containsAll(Arrays.asList("Jad Karam", "Mira Daher")));
            StartHost.snapshot(list.getWindow().getDecorView(), "contacts-new-chat");
            ChatScreens.tapRow(list.getWindow().getDecorView(), "Jad Karam");
            Activity chat = host.follow();
            View screen = chat.getWindow().getDecorView();
            assertTrue(StartHost.texts(screen).contains("Jad Karam"));
            ((TextView) chat.findViewById(R.id.messageEdit)).setText("Hello Jad, is the book club on tonight?");
            assertTrue(chat.findViewById(R.id.sendMessage).isShown());
            StartHost.tap(chat, R.id.sendMessage);
            assertTrue(host.waitFor(() -> !jad.received.isEmpty()));
            Message got = jad.received.get(0);
            assertEquals("Hello Jad, is the book club on tonight?", got.getBody());
            assertEquals("170", ((DefaultExtensionElement) got.getExtension("customparameters", "customnamespace")).getValue("domain"));

            jad.send("171@chat.example", "170", "Jad Karam", "Yes, at eight in the lounge");
            assertTrue(host.waitFor(() -> StartHost.find(screen, "Yes, at eight in the lounge") != null));
            assertTrue(StartHost.texts(screen).contains("Hello Jad, is the book club on tonight?") && chat.findViewById(R.id.messageEdit).isShown());
            StartHost.snapshot(screen, "chat");
            assertTrue(StartHost.texts(screen).toString(), StartHost.texts(screen).contains(main.getString(R.string.today)));

            StartHost.tap(chat, R.id.header);
            Activity profile = host.follow();
            assertTrue(profile instanceof RayProfileActivity);
            assertTrue(StartHost.texts(profile.getWindow().getDecorView()).contains("Loft 2A, runs the book club"));
            StartHost.snapshot(profile.getWindow().getDecorView(), "profile");
            chat.finish();
            StartHost.idle();
            assertTrue(host.waitFor(() -> StartHost.texts(StartHost.openTab(main, "Chats")).contains("Yes, at eight in the lounge")));
        } finally {
            jad.close();
            host.stop();
        }
    }

    /**
     * Jad is not connected with Mira: the conversation begun from New chat tells him to connect
     * with her first (simple chat's GetProfileByJid), and its footer is hidden.
     */
    @Test
    public void chatWithAMemberNotConnectedAsksToConnect() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity main = host.logIn("jad.karam@harbour.example", "lofts-pass-72");
            assertTrue(host.waitFor(() -> !ContactsStore.getInstance().getContacts().isEmpty()));
            StartHost.tap(StartHost.openTab(main, "Chats"), main.getString(R.string.chats_new_chat));
            Activity list = host.follow();
            ChatScreens.tapRow(list.getWindow().getDecorView(), "Mira Daher");
            Activity chat = host.follow();
            assertTrue(host.waitFor(() -> StartHost.dialogTexts().equals(Arrays.asList(
                    main.getString(R.string.connect__no_connection, "Mira Daher"), main.getString(R.string.connect__no_connection_desc, "Mira Daher"),
                    main.getString(R.string.ok)))));
            assertFalse(chat.findViewById(R.id.messageEdit).isShown());
        } finally {
            host.stop();
        }
    }

    /** A picture from the gallery goes up through mediaImageUpload and reaches Jad as its link. */
    @Test
    public void pictureGoesUpAndArrivesAsALink() throws Exception {
        StartHost host = new StartHost();
        ChatScreens.Peer jad = new ChatScreens.Peer(host, "172", "jad-chat-72");
        try {
            Activity main = logInTala(host);
            View page = StartHost.openTab(main, "Chats");
            jad.send("171@chat.example", "170", "Jad Karam", "Could you send me the poster?");
            assertTrue(host.waitFor(() -> StartHost.find(page, "Jad Karam") != null));
            ChatScreens.tapRow(page, "Jad Karam");
            Activity chat = host.follow();

            StartHost.tap(chat, R.id.attachSomething);
            WorkplaceScreens.tapInPopup(main.getString(R.string.chat_send_picture));
            Activity picker = host.follow();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
            Intent gallery = shadowOf(picker).getNextStartedActivityForResult().intent;
            shadowOf(picker).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(ChatScreens.photo())));
            assertTrue(host.waitFor(picker::isFinishing));
            shadowOf(chat).receiveResult(new Intent(chat, RayMediaPickerActivity.class), Activity.RESULT_OK, shadowOf(picker).getResultIntent());

            assertTrue(host.waitFor(() -> !jad.received.isEmpty()));
            String link = jad.received.get(0).getBody();
            assertTrue(link, link.startsWith("http://127.0.0.1:") && link.contains("/api/v1/media/file?id=1"));
            StartHost.snapshot(chat.getWindow().getDecorView(), "chat-picture");
        } finally {
            jad.close();
            host.stop();
        }
    }

    /** Location in the attach menu opens the map; its Send shares the point, which reaches Jad as a location. */
    @Test
    public void locationIsSharedFromTheMap() throws Exception {
        StartHost host = new StartHost();
        ChatScreens.Peer jad = new ChatScreens.Peer(host, "172", "jad-chat-72");
        try {
            Activity main = logInTala(host);
            // Tala has let the app use her location.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            View page = StartHost.openTab(main, "Chats");
            jad.send("171@chat.example", "170", "Jad Karam", "Where are you parked?");
            // The conversation is stored with its message before it is opened.
            assertTrue(host.waitFor(() -> StartHost.find(page, "Where are you parked?") != null));
            ChatScreens.tapRow(page, "Jad Karam");
            Activity chat = host.follow();

            StartHost.tap(chat, R.id.attachSomething);
            WorkplaceScreens.tapInPopup(main.getString(R.string.chat_send_location));
            Activity picker = host.follow();
            Activity map = host.follow();
            assertTrue(String.valueOf(map), map instanceof MapActivity);
            StartHost.snapshot(map.getWindow().getDecorView(), "chat-location-map");
            StartHost.tap(map, R.id.sendButton);
            shadowOf(picker).receiveResult(new Intent(picker, MapActivity.class), Activity.RESULT_OK, shadowOf(map).getResultIntent());
            assertTrue(host.waitFor(picker::isFinishing));
            shadowOf(chat).receiveResult(new Intent(chat, RayMediaPickerActivity.class), Activity.RESULT_OK, shadowOf(picker).getResultIntent());

            // What reaches Jad is waited for by its kind: a location (type 5), whatever else comes first.
            assertTrue(host.waitFor(() -> location(jad) != null));
            DefaultExtensionElement location = location(jad);
            assertEquals("0.0", location.getValue("extra1"));
            StartHost.snapshot(chat.getWindow().getDecorView(), "chat-location");
        } finally {
            jad.close();
            host.stop();
        }
    }

    /** With the chat server stopped, the chats tab and a conversation show that the chat is connecting. */
    @Test
    public void withTheChatServerStoppedTheChatShowsConnecting() throws Exception {
        StartHost host = new StartHost();
        try {
            host.chat().stop();
            Activity main = host.logIn("tala.rahme@harbour.example", "lofts-pass-71");
            View page = StartHost.openTab(main, "Chats");
            assertTrue(host.waitFor(() -> StartHost.texts(page).contains(main.getString(R.string.chats_connecting))));
            StartHost.snapshot(page.getRootView(), "chats-connecting");
        } finally {
            host.stop();
        }
    }

    /** The chat connection drops while another tab shows: the chats tab beside it shows that the chat is connecting. */
    @Test
    public void chatsTabOutOfSightShowsConnectingWhenTheConnectionDrops() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity main = logInTala(host);
            View page = StartHost.openTab(main, "Chats");
            assertFalse(StartHost.texts(page).contains(main.getString(R.string.chats_connecting)));
            StartHost.openTab(main, "Home");
            host.chat().stop();
            assertTrue(host.waitFor(() -> StartHost.texts(page).contains(main.getString(R.string.chats_connecting))));
        } finally {
            host.stop();
        }
    }

    /** The parameters of the first location (message type 5) that reached the peer, or null. */
    private static DefaultExtensionElement location(ChatScreens.Peer peer) {
        for (Message message : peer.received) {
            DefaultExtensionElement parameters = (DefaultExtensionElement) message.getExtension("customparameters", "customnamespace");
            if (parameters != null && "5".equals(parameters.getValue("messagetype"))) {
                return parameters;
            }
        }
        return null;
    }

    /**
     * Logs Tala in and waits for her chat connection and her contacts (Chat/GetContacts, fetched
     * after the community's sync: the contacts screens show those stored when they open).
     */
    static Activity logInTala(StartHost host) {
        // A phone's clock reads today; Robolectric's framework clock (System.currentTimeMillis inside
        // android.*, as DateUtils.isToday reads it) starts in 1970, which headed today's messages "Yesterday".
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        Activity main = host.logIn("tala.rahme@harbour.example", "lofts-pass-71");
        assertTrue(host.waitFor(() -> RayChatHandler.getInstance().getConnection() != null
                && RayChatHandler.getInstance().getConnection().isAuthenticated()
                && !ContactsStore.getInstance().getContacts().isEmpty()));
        return main;
    }
}
