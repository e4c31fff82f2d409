/*
 * Logs in to the community and works on the connections page of the Chats tab. It approves one
 * pending request and ignores another on the pending screen. Back on the connections page it
 * removes a connection through a dialog. It then reaches that member's page from Home's feed and
 * sends a new connect request, whose label must change from Connect to Pending. All steps share
 * one host and main activity, and each later step relies on the server state the earlier steps
 * left.
 */
package mobi.ixtevan.raylibrary.features.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.features.connect.ui.connect.pending.ConnectPendingFragment;
import mobi.ixtevan.raylibrary.features.recents.FeedTest;
import mobi.ixtevan.raylibrary.features.recents.ui.userposts.UserPostsFragment;
import mobi.ixtevan.raylibrary.start.HostedApp;
import mobi.ixtevan.raylibrary.start.StartHost;

/**
 * Connect with people, the chat_with_connect tab of Harbour Commons (seed.json "community"
 * connections), as Rima: she accepts Yusuf's request and ignores Fadi's, breaks her connection
 * with Hala, then asks Hala to connect again from Hala's page in the feed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConnectTest {

    @Test
    public void requestsAreAcceptedAndIgnoredAConnectionBrokenAndOneAsked() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity main = host.logIn("rima.khalil@harbour.example", "commons-pass-61");
            View tab = StartHost.openTab(main, "Chats");
            // Page 1 of the inner tabs is the connections list. The wait for a connected member's
            // name confirms it has loaded before the pending count is read.
            select(tab, 1);
            assertTrue(StartHost.texts(tab).toString(), host.waitFor(() -> StartHost.texts(tab).contains("Hala Tamer")));
            assertTrue(StartHost.texts(tab).contains("Pending requests"));
            // count_text holds the number of pending requests, which is 2 before either request is
            // handled.
            assertEquals("2", String.valueOf(((TextView) tab.findViewById(R.id.count_text)).getText()));
            StartHost.snapshot(main.getWindow().getDecorView(), "a2-connections");

            StartHost.tap(tab, "Pending requests");
            Activity pending = host.follow();
            // The pending screen shows its content in a fragment inside the followed activity, and
            // FeedTest.fragment reads that fragment out.
            assertTrue(FeedTest.fragment(pending) instanceof ConnectPendingFragment);
            View pendingRoot = pending.getWindow().getDecorView();
            assertTrue(StartHost.texts(pendingRoot).toString(), host.waitFor(() -> StartHost.texts(pendingRoot).contains("Fadi Nasr")));
            StartHost.snapshot(pendingRoot, "a2-connections-pending");
            // The approve and ignore actions sit in the same row as the requester's name. Each
            // wait checks that the handled request left the list.
            tapBeside(pendingRoot, "Yusuf Mansour", R.id.approve_card);
            assertTrue(host.waitFor(() -> !StartHost.texts(pendingRoot).contains("Yusuf Mansour")));
            tapBeside(pendingRoot, "Fadi Nasr", R.id.ignore_card);
            assertTrue(host.waitFor(() -> !StartHost.texts(pendingRoot).contains("Fadi Nasr")));

            // Leaving page 1 and selecting it again, followed by a wait for the approved member,
            // shows the connections list was refreshed after the approval.
            select(tab, 0);
            select(tab, 1);
            assertTrue(StartHost.texts(tab).toString(), host.waitFor(() -> StartHost.texts(tab).contains("Yusuf Mansour")));
            tapBeside(tab, "Hala Tamer", R.id.remove_text);
            // button1 is the positive button of the confirm dialog. Its label is checked before
            // the click so the right dialog is confirmed.
            Button remove = ShadowDialog.getLatestDialog().findViewById(android.R.id.button1);
            assertEquals("Remove", String.valueOf(remove.getText()));
            remove.performClick();
            StartHost.idle();
            assertTrue(host.waitFor(() -> !StartHost.texts(tab).contains("Hala Tamer")));
            assertTrue(StartHost.texts(tab).contains("Yusuf Mansour"));

            StartHost.tap(StartHost.openTab(main, "Home"), "Neighbours feed");
            Activity feed = host.follow();
            View feedRoot = feed.getWindow().getDecorView();
            // The feed fills in after loading, so the test waits for the member's name before
            // tapping it. The tap opens that member's posts page.
            assertTrue(host.waitFor(() -> StartHost.find(feedRoot, "Hala Tamer") != null));
            StartHost.tap(feedRoot, "Hala Tamer");
            Activity hala = host.follow();
            assertTrue(FeedTest.fragment(hala) instanceof UserPostsFragment);
            TextView connect = hala.findViewById(R.id.connect_text);
            // The connect card shows only once the member's profile has loaded, and before the tap
            // its label reads Connect.
            assertTrue(host.waitFor(() -> hala.findViewById(R.id.connect_card).getVisibility() == View.VISIBLE));
            assertEquals("Connect", String.valueOf(connect.getText()));
            hala.findViewById(R.id.connect_card).performClick();
            // contentEquals compares the label's CharSequence directly. The test waits because the
            // label changes to Pending only after the request is answered.
            assertTrue(String.valueOf(connect.getText()), host.waitFor(() -> "Pending".contentEquals(connect.getText())));
            StartHost.snapshot(hala.getWindow().getDecorView(), "a2-connect-asked");
        } finally {
            host.stop();
        }
    }

    /** Selects a page of the tab's Messages / My connections tabs. */
    private static void select(View tab, int index) {
        ((TabLayout) tab.findViewById(R.id.connect_with_chat_tabs)).getTabAt(index).select();
        StartHost.idle();
    }

    /** Taps the action of the row that holds the name. */
    private static void tapBeside(View root, String name, int action) {
        // This assumes the action view lies under the name view's direct parent. If the name is
        // not shown, find returns null and getParent throws.
        View row = (View) StartHost.find(root, name).getParent();
        row.findViewById(action).performClick();
        StartHost.idle();
    }
}
