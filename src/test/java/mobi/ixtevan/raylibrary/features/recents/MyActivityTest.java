/*
 * Robolectric tests of the Activity tab and the My activity screen that its See all link opens.
 * Each test logs a member in through its own StartHost, opens the tab and waits for its content.
 * It then takes each newly started screen with host.follow and checks, through FeedTest.fragment,
 * which fragment that screen hosts. The private myActivity helper does this follow-and-check for
 * My activity. The host is stopped in finally, so it is released whatever fails.
 */
package mobi.ixtevan.raylibrary.features.recents;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.List;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.features.recents.ui.myrecents.MyRecentsFragment;
import mobi.ixtevan.raylibrary.features.visitor_management.visit_management.VisitsManagementFragment;
import mobi.ixtevan.raylibrary.start.HostedApp;
import mobi.ixtevan.raylibrary.start.StartHost;

/**
 * The Activity tab of Harbour Point (stubs/server/seed.json, domain 165, the "activity" feature):
 * Dana's recent activity (community.activities) heads the tab, its "See all" opens My activity,
 * and an entry opens its screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyActivityTest {

    /** The tab lists Dana's two visits; My activity groups them by month and a visit opens My visits. */
    @Test
    public void activityTabListsRecentsAndSeeAllOpensThem() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity main = host.logIn("dana.azar@harbour.example", "point-pass-65");
            View tab = StartHost.openTab(main, "Activity");
            assertTrue(StartHost.texts(tab).toString(), host.waitFor(() -> StartHost.texts(tab).containsAll(
                    Arrays.asList("Visit of Omar Fares", "Visit of Ghada Saab", "The lobby plants are getting new pots this week."))));
            // The snapshot is taken of the tab's root view, so the whole screen around the tab is
            // captured.
            StartHost.snapshot(tab.getRootView(), "a2-activity");

            StartHost.tap(tab, "See all");
            View mine = myActivity(host);
            assertTrue(StartHost.texts(mine).toString(), host.waitFor(() -> StartHost.texts(mine).contains("Visit of Ghada Saab")));
            // The texts are read once, so all the index lookups below work on the same copy of the
            // list.
            List<String> texts = StartHost.texts(mine);
            // indexOf over the flattened texts gives on-screen order, so each group header must
            // come before the visit filed under it. The Ongoing header comes before one visit, and
            // the December 2026 month header comes before the other.
            assertTrue(texts.toString(), texts.indexOf("Ongoing") < texts.indexOf("Visit of Omar Fares")
                    && texts.indexOf("Visit of Omar Fares") < texts.indexOf("December 2026")
                    && texts.indexOf("December 2026") < texts.indexOf("Visit of Ghada Saab"));
            StartHost.snapshot(mine.getRootView(), "a2-my-activity");

            StartHost.tap(mine, "Visit of Omar Fares");
            // Tapping a visit entry starts another screen, and it must host the visits management
            // fragment. That fragment then shows the visit's status and its visitor count.
            Activity visits = host.follow();
            assertTrue(String.valueOf(FeedTest.fragment(visits)), FeedTest.fragment(visits) instanceof VisitsManagementFragment);
            View list = visits.getWindow().getDecorView();
            assertTrue(StartHost.texts(list).toString(), host.waitFor(() -> StartHost.texts(list).containsAll(Arrays.asList("Approved", "Visitors: 1"))));
            StartHost.snapshot(list, "a2-activity-visits");
        } finally {
            host.stop();
        }
    }

    /** With no activity, the tab and My activity say so. */
    @Test
    public void noActivityShowsTheEmptyStates() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity main = host.logIn("ramzi.azar@harbour.example", "point-pass-66");
            View tab = StartHost.openTab(main, "Activity");
            // The empty state is found by id rather than text, and its visibility is polled
            // because the tab loads before showing or hiding it.
            View empty = tab.findViewById(R.id.empty_recents_state);
            assertTrue(host.waitFor(() -> empty.getVisibility() == View.VISIBLE));

            StartHost.tap(tab, "See all");
            View mine = myActivity(host);
            // The empty message is matched through its string resource, so the check follows
            // whatever text the resource holds.
            assertTrue(StartHost.texts(mine).toString(), host.waitFor(() -> StartHost.texts(mine).contains(main.getString(R.string.no_new_activity))));
        } finally {
            host.stop();
        }
    }

    /** The screen that "See all" opened: My activity. */
    private static View myActivity(StartHost host) {
        // follow gives the screen that the last tap started. If See all opened anything else, the
        // fragment check fails and reports the fragment's string form.
        Activity screen = host.follow();
        assertTrue(String.valueOf(FeedTest.fragment(screen)), FeedTest.fragment(screen) instanceof MyRecentsFragment);
        // The decor view is returned so that callers search the whole window, including any
        // toolbar.
        return screen.getWindow().getDecorView();
    }
}
