/*
 * Logs in and tracks the More tab's follower and following counts through three changes. The first
 * is following a member from his page, reached by the author name on a feed post. The second is
 * unfollowing someone from the following list. The third is removing a follower from the followers
 * list. Before and after each change, counts reads More's followership layout anew and compares it
 * with the expected count and label pairs. list opens one of the two screens and waits until it
 * holds exactly the given names, while tapBeside and confirm press a row's action and the dialog's
 * positive button.
 */
package mobi.ixtevan.raylibrary.features.followership;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.features.followership.ui.FollowershipFragment;
import mobi.ixtevan.raylibrary.features.recents.FeedTest;
import mobi.ixtevan.raylibrary.features.recents.ui.userposts.UserPostsFragment;
import mobi.ixtevan.raylibrary.start.HostedApp;
import mobi.ixtevan.raylibrary.start.StartHost;

/**
 * Followers and following (stubs/server/seed.json "community" follows), as Maya: she follows
 * Yusuf from his page in the feed, unfollows Omar and removes Karim from her followers through
 * More's counts, and the counts on More change with each.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FollowershipTest {

    @Test
    public void followUnfollowAndRemoveAFollowerChangeTheCountsOnMore() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity main = host.logIn("maya.haddad@harbour.example", "harbour-pass-1");
            Activity feed = FeedTest.openFeed(host, main);
            // The expected list is the shown texts in order: followers count, its label, following
            // count, its label.
            assertEquals(Arrays.asList("4", "Followers", "2", "Following"), counts(main));

            // The tap is limited to one feed post's view, so it hits that post's author name and
            // not the same name elsewhere in the feed.
            StartHost.tap(FeedTest.post(feed.getWindow().getDecorView(), FeedTest.UMBRELLA), "Yusuf Mansour");
            Activity member = host.follow();
            assertTrue(FeedTest.fragment(member) instanceof UserPostsFragment);
            View memberRoot = member.getWindow().getDecorView();
            // the follow card taps through the profile that setUserInfo keeps: wait for it to show
            assertTrue(host.waitFor(() -> member.findViewById(R.id.user_posts_container).getVisibility() == View.VISIBLE
                    && member.findViewById(R.id.follow_card).getVisibility() == View.VISIBLE));
            member.findViewById(R.id.follow_card).performClick();
            // following_text becoming visible marks the follow as done, and the following count
            // then rises from 2 to 3.
            assertTrue(host.waitFor(() -> member.findViewById(R.id.following_text).getVisibility() == View.VISIBLE));
            StartHost.snapshot(memberRoot, "a2-member-followed");
            assertEquals(Arrays.asList("4", "Followers", "3", "Following"), counts(main));

            // The following list must now hold the new member alongside the two followed before.
            View followingRoot = list(host, main, "Following", "Sami Khoury", "Omar Nasser", "Yusuf Mansour");
            StartHost.snapshot(followingRoot, "a2-following");
            tapBeside(followingRoot, "Omar Nasser");
            confirm("Unfollow");
            assertTrue(host.waitFor(() -> !StartHost.texts(followingRoot).contains("Omar Nasser")));
            // The following count drops back to 2 after the unfollow, while followers stay at 4.
            assertEquals(Arrays.asList("4", "Followers", "2", "Following"), counts(main));

            View followersRoot = list(host, main, "Followers", "Sami Khoury", "Omar Nasser", "Lina Saleh", "Karim Aziz");
            StartHost.snapshot(followersRoot, "a2-followers");
            tapBeside(followersRoot, "Karim Aziz");
            confirm("Remove");
            assertTrue(host.waitFor(() -> !StartHost.texts(followersRoot).contains("Karim Aziz")));
            // Removing a follower lowers the followers count from 4 to 3 and leaves following at
            // 2.
            assertEquals(Arrays.asList("3", "Followers", "2", "Following"), counts(main));
        } finally {
            host.stop();
        }
    }

    /** More's followers and following entries, each count and its label, as the tab shows them anew. */
    private static List<String> counts(Activity main) {
        // Home is selected first so that opening More is a change of tab each time, even when More
        // was the last tab shown.
        StartHost.openTab(main, "Home");
        return StartHost.texts(StartHost.openTab(main, "More").findViewById(R.id.followership_layout));
    }

    /** Taps More's entry of that label: its screen bears the label as title and lists just those members. */
    private static View list(StartHost host, Activity main, String label, String... names) {
        StartHost.tap(StartHost.openTab(main, "More"), label);
        Activity screen = host.follow();
        assertTrue(FeedTest.fragment(screen) instanceof FollowershipFragment);
        View root = screen.getWindow().getDecorView();
        RecyclerView recycler = root.findViewById(R.id.recycler);
        // The item count must equal the number of names and every name must be shown, so the list
        // holds exactly those members.
        assertTrue(StartHost.texts(root).toString(), host.waitFor(() -> recycler.getAdapter().getItemCount() == names.length
                && StartHost.texts(recycler).containsAll(Arrays.asList(names))));
        // The first shown text on the screen is its title, which must equal the tapped label.
        assertEquals(label, StartHost.texts(root).get(0));
        return root;
    }

    /** Taps the action at the end of the member's row. */
    private static void tapBeside(View root, String name) {
        // This assumes the state action lies under the name view's direct parent. A name that is
        // not shown makes find return null and getParent throw.
        View row = (View) StartHost.find(root, name).getParent();
        row.findViewById(R.id.followership_state_text).performClick();
        StartHost.idle();
    }

    private static void confirm(String button) {
        // button1 is the dialog's positive button. Its label is checked so the wrong dialog is not
        // confirmed by accident.
        android.widget.Button positive = ShadowDialog.getLatestDialog().findViewById(android.R.id.button1);
        assertEquals(button, String.valueOf(positive.getText()));
        positive.performClick();
        StartHost.idle();
    }
}
