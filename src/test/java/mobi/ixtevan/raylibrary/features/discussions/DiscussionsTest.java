/*
 * Logs in to the community and works on the Discussions tab. It filters the list by one topic and
 * adds a discussion under that topic with a title, a body and a voice note. It then edits the body
 * and deletes the discussion through each card's popup menu, waiting at each step for the list to
 * reflect the server. The voice note comes from the recorder dialog: a file path is taken from the
 * recorded audio view and a few bytes are written there. The second test checks that the add
 * screen refuses a discussion without a title and stays open.
 */
package mobi.ixtevan.raylibrary.features.discussions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.PopupMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.recordedaudioview.RecordedAudioView;
import mobi.ixtevan.raylibrary.features.discussions.ui.adddiscussion.AddDiscussionFragment;
import mobi.ixtevan.raylibrary.features.discussions.ui.customviews.DiscussionView;
import mobi.ixtevan.raylibrary.features.recents.FeedTest;
import mobi.ixtevan.raylibrary.start.HostedApp;
import mobi.ixtevan.raylibrary.start.StartHost;

/**
 * The discussions tab of Harbour Commons (domain 160; seed.json "community" topics and
 * discussions), as Rima: the list filtered by a topic, a discussion added under that topic with a
 * voice note (the device's recorder hands in a small audio file), then edited and deleted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DiscussionsTest {

    /**
     * QUIET and BICYCLE belong to different topics, so seeing one without the other tells which
     * topic filter is active. LAMP is the title of the discussion the first test adds and later
     * removes.
     */
    private static final String QUIET = "Quiet hours after ten";
    private static final String BICYCLE = "Spare bicycle parts";
    private static final String LAMP = "Old lamp to give away";

    @Test
    public void aDiscussionWithAVoiceNoteIsAddedUnderATopicEditedAndDeleted() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity main = host.logIn("rima.khalil@harbour.example", "commons-pass-61");
            View tab = StartHost.openTab(main, "Discussions");
            assertTrue(StartHost.texts(tab).toString(), host.waitFor(() -> StartHost.texts(tab).contains(QUIET)));

            View topics = tab.findViewById(R.id.topics_container);
            // Topics load separately from the discussions, so the test waits for the topic entry
            // before tapping it.
            assertTrue(host.waitFor(() -> StartHost.find(topics, "Swap and sell") != null));
            StartHost.tap(topics, "Swap and sell");
            // Filtering is confirmed both ways: the chosen topic's discussion appears and the
            // other topic's discussion is gone.
            assertTrue(host.waitFor(() -> StartHost.texts(tab).contains(BICYCLE) && !StartHost.texts(tab).contains(QUIET)));
            StartHost.snapshot(main.getWindow().getDecorView(), "a2-discussions");

            StartHost.tap(tab, "Add discussion");
            Activity add = host.follow();
            assertTrue(FeedTest.fragment(add) instanceof AddDiscussionFragment);
            View addRoot = add.getWindow().getDecorView();
            // The add screen opened while a topic is selected shows that topic, so the new
            // discussion is filed under it.
            assertTrue(StartHost.texts(addRoot).contains("Swap and sell"));
            StartHost.type(add, R.id.discussion_title, LAMP);
            StartHost.type(add, R.id.discussion_body, "A floor lamp, it works.");
            // The audio and storage permissions are granted before the record tap so the record
            // action finds them already held.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
            StartHost.tap(add, R.id.record_audio);
            Dialog recorder = ShadowDialog.getLatestDialog();
            assertTrue(StartHost.texts(recorder.getWindow().getDecorView()).toString(), StartHost.texts(recorder.getWindow().getDecorView()).contains("Recording…"));
            // After the record icon click and an idle, the recorded audio view must hold a file
            // path for the upload.
            recorder.findViewById(R.id.recordIcon).performClick();
            StartHost.idle();
            String recorded = ((RecordedAudioView) add.findViewById(R.id.recorded_audio_view)).getFilePath();
            assertNotNull(recorded);
            // Writes a few bytes at that path so a non-empty file exists when the discussion is
            // sent.
            Files.write(new File(recorded).toPath(), new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p', 'M', '4', 'A', ' '});
            StartHost.snapshot(addRoot, "a2-discussion-add");
            // right_text is the send action. The add screen finishing signals that the post went
            // through.
            StartHost.tap(add, R.id.right_text);
            assertTrue(host.waitFor(add::isFinishing));

            assertTrue(StartHost.texts(tab).toString(), host.waitFor(() -> StartHost.texts(tab).contains(LAMP)));
            View lamp = discussion(tab, LAMP);
            // The voice note must show on the new discussion's card in the list, not only on the
            // add screen.
            assertEquals(View.VISIBLE, lamp.findViewById(R.id.recorded_audio_view).getVisibility());

            choose(tab, LAMP, "Edit");
            Activity edit = host.follow();
            assertTrue(FeedTest.fragment(edit) instanceof AddDiscussionFragment);
            StartHost.type(edit, R.id.discussion_body, "A floor lamp with a new bulb.");
            StartHost.tap(edit, R.id.right_text);
            assertTrue(host.waitFor(edit::isFinishing));
            // Waiting for the new body text, not the unchanged title, proves the edit reached the
            // list.
            assertTrue(StartHost.texts(tab).toString(), host.waitFor(() -> StartHost.texts(tab).contains("A floor lamp with a new bulb.")));

            choose(tab, LAMP, "Delete");
            Button delete = ShadowDialog.getLatestDialog().findViewById(android.R.id.button1);
            assertEquals("Delete", String.valueOf(delete.getText()));
            delete.performClick();
            StartHost.idle();
            // After the delete, another discussion must still be listed, whether the topic filter
            // kept BICYCLE or the list shows QUIET. This proves only the one entry went and the
            // list did not just empty. Dialog texts are added to the message to help diagnose a
            // stuck confirm.
            assertTrue(StartHost.dialogTexts() + " " + StartHost.texts(tab), host.waitFor(() -> !StartHost.texts(tab).contains(LAMP)
                    && (StartHost.texts(tab).contains(BICYCLE) || StartHost.texts(tab).contains(QUIET))));
        } finally {
            host.stop();
        }
    }

    /** A discussion needs a title: without one nothing is sent and the screen stays. */
    @Test
    public void aDiscussionWithoutTitleIsNotSent() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity main = host.logIn("rima.khalil@harbour.example", "commons-pass-61");
            View tab = StartHost.openTab(main, "Discussions");
            assertTrue(host.waitFor(() -> StartHost.texts(tab).contains(QUIET)));
            View topics = tab.findViewById(R.id.topics_container);
            assertTrue(host.waitFor(() -> StartHost.find(topics, "Building") != null));
            StartHost.tap(topics, "Building");
            StartHost.tap(tab, "Add discussion");
            Activity add = host.follow();
            // Only the body is filled, so the title is the missing required field.
            StartHost.type(add, R.id.discussion_body, "Who has the bin keys?");
            StartHost.tap(add, R.id.right_text);
            // The refusal comes as a toast, and the screen not finishing shows that nothing was
            // sent.
            assertEquals("Please fill all the required fields", String.valueOf(ShadowToast.getTextOfLatestToast()));
            assertFalse(add.isFinishing());
        } finally {
            host.stop();
        }
    }

    private static View discussion(View root, String title) {
        View view = StartHost.find(root, title);
        // Climbs from the title text to its enclosing DiscussionView, so that card's own action
        // and audio views can be reached. The result is null when the title is not shown or has no
        // such ancestor.
        while (view != null && !(view instanceof DiscussionView)) {
            view = (View) view.getParent();
        }
        assertNotNull(title + " not in " + StartHost.texts(root), view);
        return view;
    }

    private static void choose(View root, String title, String item) {
        discussion(root, title).findViewById(R.id.discussion_actions).performClick();
        // Clicking the card's actions view shows a popup, which Robolectric records as the latest
        // popup menu.
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        Menu menu = popup.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (item.contentEquals(menu.getItem(i).getTitle())) {
                // The item is fired by passing it to the popup's click listener, matched by title,
                // instead of clicking a drawn menu row.
                shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(menu.getItem(i));
                StartHost.idle();
                return;
            }
        }
        // Raised when no menu item has that title, for example when the card's menu does not offer
        // the action.
        throw new AssertionError(item + " not in the menu of " + title);
    }
}
