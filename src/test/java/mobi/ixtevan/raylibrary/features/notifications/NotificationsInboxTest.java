/*
 * Opens the Notifications tab as the seeded user and checks the inbox against the server's
 * notifications: their order, the tint of unread rows, and the screen a news row starts. It also
 * checks that all are marked read, which shows when the inbox is opened again through the push
 * extra. inboxView reaches the tab's fragment by position through BottomTabsHandler, background
 * reads a row's colour, and rowOf climbs from a title to its tappable row.
 */
package mobi.ixtevan.raylibrary.features.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.List;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.MainActivity;
import mobi.ixtevan.raylibrary.activity.news.NewsDetailActivity;
import mobi.ixtevan.raylibrary.appconfiguration.BottomTabsHandler;
import mobi.ixtevan.raylibrary.features.notifications.ui.NotificationsFragment;
import mobi.ixtevan.raylibrary.start.HostedApp;
import mobi.ixtevan.raylibrary.start.StartHost;

/**
 * The notifications inbox (NotificationsFragment) of the seeded user (stubs/server/seed.json, maya):
 * the Notifications tab, which the app config's tabs show for a domain with the notifications feature.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NotificationsInboxTest {

    /**
     * The seeded titles, in the order the inbox must list them.
     */
    private static final List<String> TITLES = Arrays.asList(
            "Lift maintenance on Monday", "Water off on Sunday morning", "Welcome to Harbour Tower");

    /**
     * Selecting the tab lists the notifications newest first (unread ones tinted) and marks them all
     * read on the server; opened again as from a push (ARG_OPEN_NOTIFICATIONS_SCREEN) the inbox shows
     * them read, and a news notification opens that news item.
     */
    @Test
    public void inboxListsMarksReadAndOpensTheNotification() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity main = host.logIn("maya.haddad@harbour.example", "harbour-pass-1");
            StartHost.openTab(main, "Notifications");
            // The tab's position is read after opening it and is then used to find its fragment
            // for the rest of the test.
            int inbox = ((TabLayout) main.findViewById(R.id.bottomTabsLayout)).getSelectedTabPosition();
            assertTrue(host.waitFor(() -> StartHost.texts(inboxView(inbox)).containsAll(TITLES)));
            StartHost.snapshot(inboxView(inbox).getRootView(), "notifications");
            List<String> texts = StartHost.texts(inboxView(inbox));
            // containsAll above has already shown each title is present, so indexOf cannot return
            // -1 here.
            assertTrue(texts.toString(), texts.indexOf(TITLES.get(0)) < texts.indexOf(TITLES.get(1))
                    && texts.indexOf(TITLES.get(1)) < texts.indexOf(TITLES.get(2)));
                    int white = ContextCompat.getColor(main, R.color.white);
            // On first display the first row is tinted, while the last row already shows white.
            assertTrue(background(inboxView(inbox), TITLES.get(0)) != white);
            assertEquals(white, background(inboxView(inbox), TITLES.get(2)));

            Intent push = new Intent(main, MainActivity.class).putExtra(MainActivity.ARG_OPEN_NOTIFICATIONS_SCREEN, true);
            Activity again = host.launch(MainActivity.class, push);
            StartHost.idle();
            // In the relaunched activity the first two rows turn white, showing the server was
            // told they were read when the tab was first opened. inboxView can be null until the
            // new fragment has its view, hence the null check.
            assertTrue(host.waitFor(() -> inboxView(inbox) != null
                    && StartHost.texts(inboxView(inbox)).containsAll(TITLES)
                    && background(inboxView(inbox), TITLES.get(0)) == white
                    && background(inboxView(inbox), TITLES.get(1)) == white));
            // The push extra selects the same tab the inbox had before.
            assertEquals(inbox, ((TabLayout) again.findViewById(R.id.bottomTabsLayout)).getSelectedTabPosition());

            // Clears the activities started so far, so the next one read is the one the row tap
            // starts.
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            rowOf(inboxView(inbox), TITLES.get(0)).performClick();
            StartHost.idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull(next);
            assertEquals(NewsDetailActivity.class.getName(), next.getComponent().getClassName());
        } finally {
            host.stop();
        }
    }

    private static View inboxView(int index) {
        // getView is null until the fragment's view exists, which is why the relaunch wait above
        // checks for null.
        NotificationsFragment fragment = (NotificationsFragment) BottomTabsHandler.get().getTabFragmentAt(index);
        return fragment.getView();
    }

    /** The background colour of the row showing the title. */
    private static int background(View root, String title) {
        View row = rowOf(root, title);
        View content = row == null ? null : row.findViewById(R.id.content_container);
        // A missing row, a missing container or a background that is not a ColorDrawable all give
        // 0.
        return content != null && content.getBackground() instanceof ColorDrawable
                ? ((ColorDrawable) content.getBackground()).getColor() : 0;
    }

    /** The nearest view around the title that takes taps (the list row). */
    private static View rowOf(View root, String title) {
        View view = StartHost.find(root, title);
        // Climbs the parents until one has a click listener; above the top view the parent is no
        // longer a View, and the result is null.
        while (view != null && !view.hasOnClickListeners()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return view;
    }
}
