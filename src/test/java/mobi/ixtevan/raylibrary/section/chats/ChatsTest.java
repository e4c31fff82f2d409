package mobi.ixtevan.raylibrary.section.chats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.jivesoftware.smack.packet.DefaultExtensionElement;
import org.jivesoftware.smack.packet.Message;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.ContactsListActivity;
import mobi.ixtevan.raylibrary.activity.RayProfileActivity;
import mobi.ixtevan.raylibrary.start.HostedApp;
import mobi.ixtevan.raylibrary.start.StartHost;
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

    /** A message from Jad lists his conversation in the chats tab with the message and one unread; it opens there. */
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
        } finally {
            if (jad != null) jad.close();
            host.stop();
        }
    }

    /**
     * A text to Jad, found in the Contacts tab and messaged from his profile, reaches his phone;
     * his answer shows in the conversation, which the chats tab lists from the chat database. The
     * conversation's header opens his profile.
     */
    @Test
    public void textReachesTheOtherUserAndTheirAnswerShows() throws Exception {
        StartHost host = new StartHost();
        ChatScreens.Peer jad = new ChatScreens.Peer(host, "172", "jad-chat-72");
        try {
            Activity main = logInTala(host);
            View contacts = StartHost.openTab(main, "Contacts");
            assertTrue(host.waitFor(() -> StartHost.find(contacts, "Jad Karam") != null));
            assertTrue(StartHost.texts(contacts).contains("Mira Daher"));
            StartHost.snapshot(contacts.getRootView(), "contacts");
            ChatScreens.tapRow(contacts, "Jad Karam");
            Activity profile = host.follow();
            assertTrue(StartHost.texts(profile.getWindow().getDecorView()).contains("Loft 2A, runs the book club"));
            StartHost.snapshot(profile.getWindow().getDecorView(), "profile");

            StartHost.tap(profile, R.id.fabMessageContact);
            Activity chat = host.follow();
            View screen = chat.getWindow().getDecorView();
            assertTrue(StartHost.texts(screen).contains("Jad Karam"));
            ((TextView) chat.findViewById(R.id.messageEdit)).setText("Hello Jad, is the book club on tonight?");
            StartHost.tap(chat, R.id.sendMessage);
            assertTrue(host.waitFor(() -> !jad.received.isEmpty()));
            Message got = jad.received.get(0);
            assertEquals("Hello Jad, is the book club on tonight?", got.getBody());
            assertEquals("170", ((DefaultExtensionElement) got.getExtension("customparameters", "customnamespace")).getValue("domain"));

            jad.send("171@chat.example", "170", "Jad Karam", "Yes, at eight in the lounge");
            assertTrue(host.waitFor(() -> StartHost.find(screen, "Yes, at eight in the lounge") != null));
            StartHost.snapshot(screen, "chat");

            StartHost.tap(chat, R.id.header);
            Activity fromChat = host.follow();
            assertTrue(fromChat instanceof RayProfileActivity);
            chat.finish();
            StartHost.idle();
            assertTrue(host.waitFor(() -> StartHost.texts(StartHost.openTab(main, "Chats")).contains("Yes, at eight in the lounge")));
        } finally {
            jad.close();
            host.stop();
        }
    }

    /** New chat in the chats tab lists the contacts (Chat/GetContacts); Mira's row opens a conversation with her. */
    @Test
    public void newChatStartsFromTheContacts() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity main = logInTala(host);
            View page = StartHost.openTab(main, "Chats");
            StartHost.tap(page, main.getString(R.string.chats_new_chat));
            Activity list = host.follow();
            assertTrue(list instanceof ContactsListActivity);
            View screen = list.getWindow().getDecorView();
            assertTrue(StartHost.texts(screen).containsAll(Arrays.asList("Jad Karam", "Mira Daher")));
            StartHost.snapshot(screen, "contacts-new-chat");
            ChatScreens.tapRow(screen, "Mira Daher");
            Activity chat = host.follow();
            assertTrue(chat instanceof ChatActivity);
            assertTrue(StartHost.texts(chat.getWindow().getDecorView()).contains("Mira Daher"));
        } finally {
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

    /** Logs Tala in and waits for her chat connection. */
    static Activity logInTala(StartHost host) {
        Activity main = host.logIn("tala.rahme@harbour.example", "lofts-pass-71");
        assertTrue(host.waitFor(() -> RayChatHandler.getInstance().getConnection() != null
                && RayChatHandler.getInstance().getConnection().isAuthenticated()));
        return main;
    }
}
