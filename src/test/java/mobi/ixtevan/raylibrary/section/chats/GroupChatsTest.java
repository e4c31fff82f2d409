package mobi.ixtevan.raylibrary.section.chats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.AddGroupParticipantsActivity;
import mobi.ixtevan.raylibrary.activity.CreateGroupActivity;
import mobi.ixtevan.raylibrary.activity.GroupProfileActivity;
import mobi.ixtevan.raylibrary.start.HostedApp;
import mobi.ixtevan.raylibrary.start.StartHost;

/**
 * Group chats in Harbour Lofts (domain 170): Tala makes a group with her neighbours over the chat
 * server's publish-subscribe service (stubs/server/PubSubService), Jad and Mira on their own phones.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GroupChatsTest {

    /**
     * New group in the chats tab: named, Jad picked, created; its conversation opens (the creation shown once), with no
     * "not connected" dialog, and Tala's text reaches Jad, as it does when the group is opened again from the chats tab. From its header, its profile lists them both; Tala renames it (the chats tab
     * lists it under the new name), adds Mira and removes her, then leaves it.
     */
    @Test
    public void groupIsCreatedRenamedItsMembersChangedAndLeft() throws Exception {
        StartHost host = new StartHost();
        // Jad is connected before the group is made, so he receives its pubsub events from the
        // start.
        ChatScreens.Peer jad = new ChatScreens.Peer(host, "172", "jad-chat-72");
        try {
            Activity main = ChatsTest.logInTala(host);
            View chats = StartHost.openTab(main, "Chats");
            StartHost.tap(chats, main.getString(R.string.new_group));
            Activity create = host.follow();
            assertTrue(create instanceof CreateGroupActivity);
            StartHost.type(create, R.id.groupname, "Book club");
            StartHost.snapshot(create.getWindow().getDecorView(), "group-new");
            StartHost.tap(create.getWindow().getDecorView(), create.getString(R.string.next));
            Activity pick = host.follow();
            assertTrue(pick instanceof AddGroupParticipantsActivity);
            ChatScreens.tapRow(pick.getWindow().getDecorView(), "Jad Karam");
            StartHost.snapshot(pick.getWindow().getDecorView(), "group-participants");
            StartHost.tap(pick.getWindow().getDecorView(), pick.getString(R.string.create));
            Activity chat = host.follow();
            assertTrue(String.valueOf(chat), chat instanceof ChatActivity);
            View screen = chat.getWindow().getDecorView();
            // The group is created over the pubsub service after the tap, so its name and the
            // creation notice are waited for.
            assertTrue(host.waitFor(() -> StartHost.texts(screen).containsAll(
                    Arrays.asList("Book club", main.getString(R.string.you_created_the_group)))));

            ((TextView) chat.findViewById(R.id.messageEdit)).setText("Welcome to the book club");
            StartHost.tap(chat, R.id.sendMessage);
            assertTrue(host.waitFor(() -> heard(jad, "Welcome to the book club")));
            // Simple chat's connection check reads the group's JID as connected for its members.
            assertWritable(chat);
            StartHost.snapshot(screen, "group-chat");
            assertTrue(StartHost.texts(screen).toString(), StartHost.texts(screen).contains(main.getString(R.string.today)));
            // The creation notice must appear exactly once, even after the first message.
            assertEquals(1, Collections.frequency(StartHost.texts(screen), main.getString(R.string.you_created_the_group)));

            StartHost.tap(chat, R.id.header);
            Activity profile = host.follow();
            assertTrue(profile instanceof GroupProfileActivity);
            View page = profile.getWindow().getDecorView();
            // Two participants are expected: Tala, shown as "you", and Jad.
            assertTrue(host.waitFor(() -> StartHost.texts(page).containsAll(Arrays.asList("Book club", main.getString(R.string.you), "Jad Karam",
                    main.getString(R.string.participants_v1, 2)))));
            StartHost.snapshot(page, "group-profile");

            // Tala renames it: Jad's phone hears of the new configuration, the profile shows the name.
            StartHost.tap(profile, R.id.button_edit);
            StartHost.type(profile, R.id.editText_title, "Readers");
            StartHost.tap(page, profile.getString(R.string.save));
            // Jad's phone must hear the new configuration and the profile must show the new name.
            assertTrue(host.waitFor(() -> heard(jad, "<configuration") && StartHost.texts(page).contains("Readers")));
            // The chats tab must list the group under the new name only.
            assertTrue(host.waitFor(() -> StartHost.texts(chats).contains("Readers") && !StartHost.texts(chats).contains("Book club")));
            // Opened again from the chats tab, it can still be written in.
            ChatScreens.tapRow(chats, "Readers");
            Activity again = host.follow();
            ((TextView) again.findViewById(R.id.messageEdit)).setText("Next month: a novel");
            StartHost.tap(again, R.id.sendMessage);
            assertTrue(host.waitFor(() -> heard(jad, "Next month: a novel")));
            assertWritable(again);
            again.finish();

            // She adds Mira, then removes her.
            StartHost.tap(page, profile.getString(R.string.add_participants));
            Activity add = host.follow();
            assertTrue(add instanceof AddGroupParticipantsActivity);
            ChatScreens.tapRow(add.getWindow().getDecorView(), "Mira Daher");
            assertEquals(Arrays.asList(profile.getString(R.string.are_you_sure_you_want_to_add_v1, "Mira Daher")), StartHost.dialogTexts().subList(0, 1));
            ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            StartHost.idle();
            // Robolectric does not pass the picker's result back on its own, so it is handed to
            // the profile by hand.
            shadowOf(profile).receiveResult(new Intent(profile, AddGroupParticipantsActivity.class), Activity.RESULT_OK, shadowOf(add).getResultIntent());
            assertTrue(host.waitFor(() -> StartHost.texts(page).containsAll(Arrays.asList("Mira Daher", profile.getString(R.string.participants_v1, 3)))));

            ChatScreens.tapRow(page, "Mira Daher");
            assertTrue(StartHost.dialogTexts().contains(profile.getString(R.string.remove_v1, "Mira Daher")));
            ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
            assertTrue(host.waitFor(() -> !StartHost.texts(page).contains("Mira Daher")
                    && StartHost.texts(page).contains(profile.getString(R.string.participants_v1, 2)) && heard(jad, "type=.kickout")));

            // She leaves: the screen closes, and Jad hears that she left him the group.
            StartHost.tap(page, profile.getString(R.string.exit_group));
            // Leaving must close the profile, and Jad must receive the exit event.
            assertTrue(host.waitFor(() -> profile.isFinishing() && heard(jad, "type=.exit")));
        } finally {
            jad.close();
            host.stop();
        }
    }

    /**
     * A group needs a name: Next with none only says so. With the chat server gone when Create is
     * tapped, the group is not made: the loader goes and the participants screen stays.
     */
    @Test
    public void groupWithoutANameOrWithTheChatServerGoneIsNotCreated() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity main = ChatsTest.logInTala(host);
            StartHost.tap(StartHost.openTab(main, "Chats"), main.getString(R.string.new_group));
            Activity create = host.follow();
            StartHost.tap(create.getWindow().getDecorView(), create.getString(R.string.next));
            assertEquals(create.getString(R.string.group_name_cant_be_empty), ShadowToast.getTextOfLatestToast());
            assertFalse(create.isFinishing());

            StartHost.type(create, R.id.groupname, "Book club");
            StartHost.tap(create.getWindow().getDecorView(), create.getString(R.string.next));
            Activity pick = host.follow();
            ChatScreens.tapRow(pick.getWindow().getDecorView(), "Jad Karam");
            // The server stops only after Jad is picked, so only Create meets it gone.
            host.chat().stop();
            StartHost.tap(pick.getWindow().getDecorView(), pick.getString(R.string.create));
            ViewGroup content = pick.findViewById(android.R.id.content);
            // The loader is laid over the screen as the content's second child. It is hidden again
            // once creation fails.
            assertTrue(host.waitFor(() -> content.getChildCount() == 2 && content.getChildAt(1).getVisibility() == View.GONE));
            assertFalse(pick.isFinishing());
            // No activity was started, so no conversation opened for a group that was never made.
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        } finally {
            host.stop();
        }
    }

    /** No dialog shows over the conversation, and its footer's field and send button do. */
    private static void assertWritable(Activity chat) {
        StartHost.idle();
        // An empty list means no dialog, such as the "not connected" one, is showing.
        assertEquals(Collections.emptyList(), StartHost.dialogTexts());
        assertTrue(chat.findViewById(R.id.messageEdit).isShown() && chat.findViewById(R.id.sendMessage).isShown());
    }

    /** Whether the group's pubsub service sent the peer an event whose XML matches (a regular expression). */
    private static boolean heard(ChatScreens.Peer peer, String pattern) {
        // With "(?s)" the dot also matches line breaks, so the pattern can match anywhere in the
        // whole stanza's XML.
        return peer.events.stream().anyMatch(m -> m.toXML(null).toString().matches("(?s).*" + pattern + ".*"));
    }
}
