/*
 * Checks the feed's moderation menu as seen by a logged-in member. openFeed logs in and opens the
 * neighbours feed, choose opens a post's menu and fires an item by its title, and confirm presses
 * the dialog's positive button after checking its label. items reads a post's menu titles. Each
 * action is checked by waiting for the post's new state in the feed and for the menu to drop the
 * item, and with a failing server the post is expected to stay as it was.
 */
package mobi.ixtevan.raylibrary.features.moderation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.PopupMenu;

import com.google.gson.JsonPrimitive;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.ArrayList;
import java.util.List;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.features.recents.FeedTest;
import mobi.ixtevan.raylibrary.features.recents.ui.recents.RecentsFragment;
import mobi.ixtevan.raylibrary.start.HostedApp;
import mobi.ixtevan.raylibrary.start.StartHost;

/**
 * Feed moderation in Harbour Commons (domain 160), where Rima is a moderator (seed.json
 * "community" moderators, sent as Features/Get's feed_moderator_settings): from a post's menu she
 * locks, blurs and deletes posts and sends a trending notification.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ModerationTest {

    /**
     * Posts are found in the feed by their shown text, so these strings must match the seeded
     * posts exactly.
     */
    private static final String BIKE_RACKS = "Photos of the new bike racks by the gate.";
    private static final String SOFA = "Selling my old sofa, cheap, call me.";
    private static final String LIGHTS = "The courtyard lights stay on all night again.";

    /** Lock, blur, trending notification and delete, each from the post's menu and confirmed. */
    @Test
    public void aModeratorLocksBlursNotifiesAndDeletes() throws Exception {
        StartHost host = new StartHost();
        try {
            View root = openFeed(host, "rima.khalil@harbour.example", "commons-pass-61");

            // choose fires the item's listener directly, and confirm then checks that the dialog's
            // positive button reads the same words before pressing it.
            choose(root, LIGHTS, "Lock post");
            confirm("Lock post");
            // The null check comes first, so FeedTest.post is reached only once the post is back
            // in the feed after its refresh.
            assertTrue(host.waitFor(() -> StartHost.find(root, LIGHTS) != null
                    && FeedTest.post(root, LIGHTS).findViewById(R.id.locked_icon).getVisibility() == View.VISIBLE));
            // A locked post no longer offers Lock post in its menu.
            assertFalse(items(root, LIGHTS).contains("Lock post"));

            choose(root, BIKE_RACKS, "Mark as sensitive");
            confirm("Mark as sensitive");
            assertTrue(host.waitFor(() -> StartHost.find(root, BIKE_RACKS) != null
                    && StartHost.texts(FeedTest.post(root, BIKE_RACKS)).contains("Sensitive content")));

            choose(root, BIKE_RACKS, "Send trending notification");
            confirm("Send");
            // Once the notification is sent, the menu stops offering it for that post.
            assertTrue(host.waitFor(() -> StartHost.find(root, BIKE_RACKS) != null && !items(root, BIKE_RACKS).contains("Send trending notification")));
            StartHost.snapshot(root, "a2-moderation");

            choose(root, SOFA, "Delete as moderator");
            confirm("Delete");
            // The lights post must still be shown while the sofa post is gone, so an empty or
            // reloading feed cannot pass the check.
            assertTrue(host.waitFor(() -> StartHost.find(root, LIGHTS) != null && StartHost.find(root, SOFA) == null));
        } finally {
            host.stop();
        }
    }

    /** A member who moderates nothing gets only the report and block items. */
    @Test
    public void aMemberHasNoModerationItems() throws Exception {
        StartHost host = new StartHost();
        try {
            View root = openFeed(host, "hala.tamer@harbour.example", "commons-pass-63");
            List<String> items = items(root, LIGHTS);
            // There are exactly two items, and only Report is checked by name.
            assertEquals(2, items.size());
            assertTrue(items.toString(), items.contains("Report"));
        } finally {
            host.stop();
        }
    }

    /** When the server fails, the post is left unlocked. */
    @Test
    public void aFailedLockLeavesThePostOpen() throws Exception {
        StartHost host = new StartHost();
        try {
            View root = openFeed(host, "rima.khalil@harbour.example", "commons-pass-61");
            choose(root, LIGHTS, "Lock post");
            // Maintenance is switched on after the menu was used and before the dialog is
            // confirmed, so only the lock request meets the failing server.
            host.server().setting("maintenance", new JsonPrimitive("Back soon."));
            confirm("Lock post");
            // A condition that is never true makes waitFor run out its whole time, letting the
            // failed call and its handling finish. Its result is ignored.
            host.waitFor(() -> false);
            // A null value takes the maintenance setting off again before the post is checked.
            host.server().setting("maintenance", null);
            // The lock icon stays GONE, and the menu still offers Lock post.
            assertEquals(View.GONE, FeedTest.post(root, LIGHTS).findViewById(R.id.locked_icon).getVisibility());
            assertTrue(items(root, LIGHTS).contains("Lock post"));
        } finally {
            host.stop();
        }
    }

    /**
     * Logs in, opens the Home tab, taps the feed tile and waits for the lights post, which every
     * test uses. It returns the feed's decor view.
     */
    private static View openFeed(StartHost host, String email, String password) {
        Activity main = host.logIn(email, password);
        StartHost.tap(StartHost.openTab(main, "Home"), "Neighbours feed");
        Activity feed = host.follow();
        assertTrue(FeedTest.fragment(feed) instanceof RecentsFragment);
        View root = feed.getWindow().getDecorView();
        assertTrue(StartHost.texts(root).toString(), host.waitFor(() -> StartHost.texts(root).contains(LIGHTS)));
        return root;
    }

    /** The titles of the post's menu. */
    private static List<String> items(View root, String post) {
        FeedTest.post(root, post).findViewById(R.id.post_actions).performClick();
        // ShadowPopupMenu keeps the popup shown last, which is the one the click above opened.
        Menu menu = ShadowPopupMenu.getLatestPopupMenu().getMenu();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            titles.add(String.valueOf(menu.getItem(i).getTitle()));
        }
        // The menu is dismissed so that the next click on the post opens a fresh one.
        ShadowPopupMenu.getLatestPopupMenu().dismiss();
        return titles;
    }

    /** Opens the post's menu and picks the item of that title. */
    private static void choose(View root, String post, String title) {
        FeedTest.post(root, post).findViewById(R.id.post_actions).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        MenuItem chosen = null;
        for (int i = 0; i < popup.getMenu().size(); i++) {
            // contentEquals compares the String with the item's CharSequence title; if titles
            // repeat, the last match wins.
            if (title.contentEquals(popup.getMenu().getItem(i).getTitle())) {
                chosen = popup.getMenu().getItem(i);
            }
        }
        assertNotNull(title, chosen);
        // The popup's own listener is called with the item, as a tap on that item would.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(chosen);
        StartHost.idle();
    }

    private static void confirm(String button) {
        // android.R.id.button1 is the dialog's positive button.
        Button positive = ShadowDialog.getLatestDialog().findViewById(android.R.id.button1);
        assertEquals(button, String.valueOf(positive.getText()));
        positive.performClick();
        StartHost.idle();
    }
}
