/*
 * Drives the app under Robolectric through a started host. It logs in, opens the blocked-users
 * screen from the More tab and checks the rows it lists. The first test unblocks one member
 * through the confirm dialog, then finishes the screen and opens it again so the list is loaded
 * afresh. The second test logs in with an account that has nothing blocked and expects the error
 * container instead of rows. The open, tap and find helpers walk the view tree by shown text, and
 * each test stops the host in finally so a failed assertion still shuts it down.
 */
package mobi.ixtevan.raylibrary.features.blockedusers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.AccountSteps;
import mobi.ixtevan.raylibrary.appconfiguration.BottomTabsHandler;
import mobi.ixtevan.raylibrary.features.blockedusers.ui.BlockedUsersActivity;
import mobi.ixtevan.raylibrary.start.HostedApp;
import mobi.ixtevan.raylibrary.start.StartHost;

/** The users one has blocked, listed from More's Blocked users, and one of them unblocked. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BlockedUsersTest {

    @Test
    public void blockedUserIsUnblocked() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity main = AccountSteps.logIn(host, "maya.haddad@harbour.example", "harbour-pass-1");
            Activity screen = open(host, main);
            View root = screen.getWindow().getDecorView();
            // Waiting for a row that is meant to stay proves the list has loaded. The snapshot and
            // the containsAll check after it read the tree only once.
            assertTrue(host.waitFor(() -> StartHost.texts(root).contains("Omar Nasser")));
            StartHost.snapshot(root, "a1-blocked-users");
            assertTrue(StartHost.texts(root).toString(), StartHost.texts(root).containsAll(List.of("Blocked users", "Sami Khoury", "Unblock user")));

            // The name text is rarely clickable itself, so tap climbs to the row's listener. The
            // confirm dialog is then read through the latest dialog Robolectric recorded.
            tap(root, "Sami Khoury");
            assertTrue(StartHost.dialogTexts().toString(), StartHost.dialogTexts().contains("Unblock Sami Khoury? You will see their posts again."));
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Only the unblocked name must disappear while the other stays, which shows one entry
            // was removed and not the whole list.
            assertTrue(host.waitFor(() -> !StartHost.texts(root).contains("Sami Khoury")));
            assertTrue(StartHost.texts(root).contains("Omar Nasser"));

            // Opened again, the server's list holds only Omar.
            screen.finish();
            // A new screen is opened rather than the old one refreshed, so the remaining single
            // row reflects the list fetched again after the unblock.
            View again = open(host, main).getWindow().getDecorView();
            assertTrue(host.waitFor(() -> StartHost.texts(again).contains("Omar Nasser")));
            assertFalse(StartHost.texts(again).contains("Sami Khoury"));
        } finally {
            host.stop();
        }
    }

    @Test
    public void noBlockedUsersShowsNoRows() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity screen = open(host, AccountSteps.logIn(host, "sami.khoury@harbour.example", "harbour-pass-2"));
            View errors = screen.findViewById(R.id.errorContainer);
            // With nothing blocked, the screen shows the error container instead of rows. The wait
            // polls until the load ends and the container becomes visible.
            assertTrue(host.waitFor(() -> errors.getVisibility() == View.VISIBLE));
            assertFalse(StartHost.texts(screen.getWindow().getDecorView()).contains("Unblock user"));
        } finally {
            host.stop();
        }
    }

    /** More's Blocked users entry. */
    private static Activity open(StartHost host, Activity main) {
        TabLayout tabs = main.findViewById(R.id.bottomTabsLayout);
        // The More tab is located by its label, not a fixed index. If no tab has that label,
        // indexOf gives -1, getTabAt returns null and select throws.
        int more = StartHost.tabs(tabs).indexOf("More");
        tabs.getTabAt(more).select();
        // Idling lets the newly selected tab create its fragment view before getTabFragmentAt
        // reads it.
        StartHost.idle();
        tap(BottomTabsHandler.get().getTabFragmentAt(more).getView(), "Blocked users");
        // follow returns the activity that the tap started. If it is not the blocked-users screen,
        // the assertion message names the activity that was opened.
        Activity screen = host.follow();
        assertTrue(String.valueOf(screen), screen instanceof BlockedUsersActivity);
        return screen;
    }

    /** Taps the shown text where a finger would: the nearest view around it that takes taps. */
    private static void tap(View root, String text) {
        View view = find(root, text);
        assertTrue(text + " not in " + StartHost.texts(root), view != null);
        // Climbs parent by parent to the first view with a click listener, as a finger on the text
        // would reach the row. If no ancestor has one, the walk reaches the window root, whose
        // parent is not a View, and the cast throws.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Idling runs the work the click posted, such as starting an activity or showing a dialog,
        // before the caller checks for it.
        StartHost.idle();
    }

    /**
     * Depth-first search that returns the first match in child order. A subtree that is not
     * VISIBLE is skipped whole, so hidden copies of a text never match. Text is compared exactly
     * after trimming.
     */
    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()).trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
