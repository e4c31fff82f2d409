/*
 * Robolectric tests of a post's comment thread, reached from the feed. openComments logs in, opens
 * the feed and the post's comments, and waits for the list. Actions on one comment go through two
 * helpers: comment climbs from a text to its CommentView, and choose runs an item of that
 * comment's popup menu. post sends whichever editor is open, and confirm presses a dialog's
 * positive button. Each helper idles the main looper so later checks see its effects, and each
 * test stops its StartHost in a finally block.
 */
package mobi.ixtevan.raylibrary.features.comments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.PopupMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonPrimitive;

import java.util.Arrays;
import java.util.List;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.features.comments.ui.CommentsActivity;
import mobi.ixtevan.raylibrary.features.comments.ui.customviews.CommentView;
import mobi.ixtevan.raylibrary.features.comments.utils.CommentsUtils;
import mobi.ixtevan.raylibrary.features.recents.FeedTest;
import mobi.ixtevan.raylibrary.start.HostedApp;
import mobi.ixtevan.raylibrary.start.StartHost;

/**
 * The comments of a feed post (stubs/server/seed.json "community" comments of post 1001), as
 * Maya, opened from the post's comment count in the feed: listed with their replies, then she
 * adds one, replies to Yusuf, edits and deletes her own and reports his.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommentsTest {

    /**
     * Text of the post the thread belongs to; openComments finds the post by it in the feed, and
     * the thread shows it again.
     */
    private static final String ROOF_GARDEN = "The roof garden beds are ready for spring. Who wants a plot? #roofgarden";
    /**
     * A comment already in the thread, which the test replies to and reports.
     */
    private static final String WATER_TAP = "Is there a water tap up there?";

    @Test
    public void commentsAreListedAddedRepliedEditedDeletedAndReported() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity comments = openComments(host);
            View root = comments.getWindow().getDecorView();
            assertTrue(StartHost.texts(root).containsAll(Arrays.asList(ROOF_GARDEN, "Count me in for a plot!", "Great, plot 3 is yours.", WATER_TAP)));
            StartHost.snapshot(root, "a2-comments");

            StartHost.tap(root, "Add comment");
            StartHost.type(comments, R.id.comment_edit_text, "I can bring tools.");
            StartHost.snapshot(root, "a2-comment-add");
            post(root);
            // The new comment appears asynchronously, so the check waits for it instead of reading
            // the list at once.
            assertTrue(StartHost.texts(root).toString(), host.waitFor(() -> StartHost.texts(root).contains("I can bring tools.")));

            StartHost.tap(comment(root, WATER_TAP), "Reply");
            StartHost.type(comments, R.id.comment_edit_text, "Yes, by the door.");
            post(root);
            assertTrue(StartHost.texts(root).toString(), host.waitFor(() -> StartHost.texts(root).contains("Yes, by the door.")));
            List<String> texts = StartHost.texts(root);
            // The reply must be listed after the comment it answers; indexOf gives -1 for a
            // missing text, which the wait above rules out.
            assertTrue(texts.toString(), texts.indexOf(WATER_TAP) < texts.indexOf("Yes, by the door."));

            choose(root, "I can bring tools.", "Edit");
            StartHost.type(comments, R.id.comment_edit_text, "I can bring tools and gloves.");
            post(root);
            assertTrue(StartHost.texts(root).toString(), host.waitFor(() -> StartHost.texts(root).contains("I can bring tools and gloves.")));
            // Only the edited comment's own view is searched, so its Edited label is told apart
            // from those of other comments.
            assertTrue(StartHost.texts(comment(root, "I can bring tools and gloves.")).contains("Edited"));

            choose(root, "Yes, by the door.", "Delete");
            confirm("Delete");
            // A deleted reply stays in place as [Deleted] rather than vanishing, and the next line
            // checks that its text is gone.
            assertTrue(StartHost.texts(root).toString(), host.waitFor(() -> StartHost.texts(root).contains("[Deleted]")));
            assertFalse(StartHost.texts(root).contains("Yes, by the door."));

            choose(root, WATER_TAP, "Report");
            // Choosing Something else reveals the free-text reason field, which is checked visible
            // before typing into it.
            StartHost.find(root, "Something else").performClick();
            assertEquals(View.VISIBLE, comments.findViewById(R.id.reason_edit_text_container).getVisibility());
            StartHost.type(comments, R.id.reason_edit_text, "It is not about the garden.");
            StartHost.snapshot(root, "a2-comment-report");
            StartHost.tap(comments, R.id.button_report);
            assertTrue(host.waitFor(() -> StartHost.dialogTexts().contains("Successfully submitted")));
            confirm("Dismiss");
            // The report screen closes after the success dialog; its button leaving the view tree
            // marks that.
            assertTrue(host.waitFor(() -> comments.findViewById(R.id.button_report) == null));
        } finally {
            host.stop();
        }
    }

    /** An empty comment is not sent; one the server fails to take leaves the editor with its text. */
    @Test
    public void anEmptyOrFailedCommentStaysInTheEditor() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity comments = openComments(host);
            View root = comments.getWindow().getDecorView();
            StartHost.tap(root, "Add comment");
            // Posting with an empty editor is refused with a toast.
            post(root);
            assertEquals("Please fill all the required fields", String.valueOf(ShadowToast.getTextOfLatestToast()));

            StartHost.type(comments, R.id.comment_edit_text, "Anyone seen the key?");
            // Turns on the server's maintenance setting, and the lines after the failed post turn
            // it off again.
            host.server().setting("maintenance", new JsonPrimitive("Back soon."));
            post(root);
            // A condition that never holds makes waitFor run for its whole span, letting the
            // failed request finish; its result is ignored.
            host.waitFor(() -> false);
            host.server().setting("maintenance", null);
            assertEquals(View.VISIBLE, comments.findViewById(R.id.comment_edit_text).getVisibility());
            List<String> texts = StartHost.texts(root);
            // Exactly one copy: the text is still in the editor and was not added to the list as
            // well.
            assertEquals(texts.toString(), 1, texts.stream().filter("Anyone seen the key?"::equals).count());
        } finally {
            host.stop();
        }
    }

    /** Vote and comment counts read short: a quarter million as 250K, a round thousand as 1K. */
    @Test
    public void countsAreShortenedByTheirSize() {
        // 250000 reads 250K and 1000 reads 1K with no decimals; 2500000 reads 2M, so the half
        // million is not shown.
        assertEquals("250K", CommentsUtils.INSTANCE.abbreviatedNumber(250_000));
        assertEquals("1K", CommentsUtils.INSTANCE.abbreviatedNumber(1_000));
        assertEquals("2M", CommentsUtils.INSTANCE.abbreviatedNumber(2_500_000));
    }

    /** Opens the Community feed and the roof garden post's comments from its comment count. */
    static Activity openComments(StartHost host) {
        // The feed is opened for the user that host.logIn returns, and FeedTest.openFeed takes
        // that result.
        Activity feed = FeedTest.openFeed(host, host.logIn("maya.haddad@harbour.example", "harbour-pass-1"));
        // The post's card is found by its text, and its comment count label is the link that is
        // tapped.
        StartHost.tap(FeedTest.post(feed.getWindow().getDecorView(), ROOF_GARDEN), "2 comments");
        Activity comments = host.follow();
        assertTrue(String.valueOf(comments), comments instanceof CommentsActivity);
        View root = comments.getWindow().getDecorView();
        // Comments load after the screen opens, so the helper waits for a seeded comment before
        // returning.
        assertTrue(StartHost.texts(root).toString(), host.waitFor(() -> StartHost.texts(root).contains(WATER_TAP)));
        return comments;
    }

    /** Taps the "Post" (or "Edit") of the comment editor, the screen added last. */
    static void post(View root) {
        List<View> found = new java.util.ArrayList<>();
        collect(root, R.id.right_text, found);
        // Several editors can be in the tree at once; the last visible right_text found in
        // depth-first order is taken as the newest. With none found, get(-1) throws.
        found.get(found.size() - 1).performClick();
        StartHost.idle();
    }

    private static void collect(View view, int id, List<View> found) {
        // Skips a hidden view and all its children, so editors that are invisible or gone are
        // never picked.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.getId() == id) {
            found.add(view);
        }
        // Visits children in order after the parent, which gives the depth-first order post relies
        // on.
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    /** The shown comment that holds that text. */
    static View comment(View root, String text) {
        View view = StartHost.find(root, text);
        // Climbs from the matched text to the CommentView that holds it; a text that is not found
        // leaves view null, which the assertion reports together with the visible texts.
        while (view != null && !(view instanceof CommentView)) {
            view = (View) view.getParent();
        }
        assertNotNull(text + " not in " + StartHost.texts(root), view);
        return view;
    }

    /** Opens the comment's menu and picks the item of that title. */
    static void choose(View root, String text, String title) {
        // Each comment has its own actions button, and the popup it opens is read back as the
        // latest one.
        comment(root, text).findViewById(R.id.comment_actions).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        Menu menu = popup.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            // contentEquals compares the String with the CharSequence title, which need not be a
            // String.
            if (title.contentEquals(menu.getItem(i).getTitle())) {
                // Calls the popup's item listener directly with the matched item, then idles so
                // its effect is on screen.
                shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(menu.getItem(i));
                StartHost.idle();
                return;
            }
        }
        throw new AssertionError(title + " not in the menu of " + text);
    }

    static void confirm(String button) {
        // button1 is the platform id of a dialog's positive button; its label is checked first, so
        // a wrong dialog fails instead of being confirmed.
        Button positive = ShadowDialog.getLatestDialog().findViewById(android.R.id.button1);
        assertEquals(button, String.valueOf(positive.getText()));
        positive.performClick();
        StartHost.idle();
    }
}
