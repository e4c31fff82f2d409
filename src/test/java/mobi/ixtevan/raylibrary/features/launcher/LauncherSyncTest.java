/*
 * Robolectric tests of LauncherActivity's start-up after a log-in. The first test blocks the sync
 * with the maintenance setting and checks the error view. Retry then leads to MainActivity with
 * its bottom tabs, and after the host is stopped the launcher still reaches MainActivity with the
 * cached community's content. The second test serves an update setting, checks the dialog built
 * from it, then clears the setting and expects the login screen with the account logged out.
 * Settings are changed through host.server() before each launch so the launcher's requests see
 * them.
 */
package mobi.ixtevan.raylibrary.features.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.LoginEmailActivity;
import mobi.ixtevan.raylibrary.activity.MainActivity;
import mobi.ixtevan.raylibrary.start.HostedApp;
import mobi.ixtevan.raylibrary.start.StartHost;
import mobi.ixtevan.raylibrary.start.StartLogIn;
import mobi.ixtevan.raylibrary.utils.S;

/**
 * The launcher's data sync after a log-in, against the backend stand-in: a failed sync shows the
 * error view whose retry syncs again; once synced, the launcher goes straight on from the cached
 * domain even with the server down; an update demand (426) shows the server's update dialog; a
 * user without communities is logged out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedApp.class)
public class LauncherSyncTest {

    /**
     * Checks that a failed sync can be retried, and that a later launch proceeds from cached data.
     */
    @Test
    public void retriesFailedSyncThenGoesStraightOnFromCache() throws Exception {
        StartHost host = new StartHost();
        try {
            StartLogIn.logIn(host, "maya.haddad@harbour.example", "harbour-pass-1");

            // The log-in has already completed, so the maintenance setting affects only the
            // launcher's own sync.
            host.server().setting("maintenance", new JsonPrimitive("Back soon."));
            Activity launcher = host.launch(LauncherActivity.class);
            View error = launcher.findViewById(R.id.llError);
            assertTrue(host.waitFor(() -> error.getVisibility() == View.VISIBLE));

            host.server().setting("maintenance", null);
            StartHost.tap(launcher, R.id.btnRetry);
            // The error view is hidden as soon as Retry is tapped, before the next activity is
            // followed.
            assertEquals(View.GONE, error.getVisibility());
            Activity screen = host.follow();
            assertTrue(String.valueOf(screen), screen instanceof MainActivity);
            assertEquals(Arrays.asList("Home", "Notifications", "Assistant", "More"), StartHost.tabs(screen.findViewById(R.id.bottomTabsLayout)));

            // The host is stopped before the relaunch, so the second start cannot sync and must
            // rely on what the first one stored.
            host.stop();
            host.launch(LauncherActivity.class);
            // The main looper is advanced by 300 ms so work the launcher posted with a delay runs
            // before the started activity is followed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            screen = host.follow();
            assertTrue(String.valueOf(screen), screen instanceof MainActivity);
            List<String> texts = StartHost.texts(screen.getWindow().getDecorView());
            assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Harbour Tower", "News", "Events")));
        } finally {
            host.stop();
        }
    }

    /**
     * Checks the update dialog, then checks that an account without communities ends up logged out
     * on the login screen.
     */
    @Test
    public void showsUpdateDialogAndLogsOutUserWithoutCommunities() throws Exception {
        StartHost host = new StartHost();
        try {
            StartLogIn.logIn(host, "rana.fares@harbour.example", "harbour-pass-6");

            // The update setting carries a title, body, button label and url. The dialog check
            // that follows covers only the first three, in that order.
            JsonObject update = new JsonObject();
            update.addProperty("title", "Update Ray");
            update.addProperty("body", "This version is no longer supported.");
            update.addProperty("button", "Update");
            update.addProperty("url", "https://store.example/ray");
            host.server().setting("update", update);
            Activity launcher = host.launch(LauncherActivity.class);
            assertTrue(host.waitFor(() -> !StartHost.dialogTexts().isEmpty()));
            assertEquals(Arrays.asList("Update Ray", "This version is no longer supported.", "Update"), StartHost.dialogTexts());
            StartHost.dismissDialog();
            // The launcher is finished and the setting cleared, so the next launch gets past the
            // update check to the community check.
            launcher.finish();

            host.server().setting("update", null);
            host.launch(LauncherActivity.class);
            Activity screen = host.follow();
            assertTrue(String.valueOf(screen), screen instanceof LoginEmailActivity);
            // Reaching LoginEmailActivity alone would not show that the session was ended, so the
            // stored logged-in flag is checked as well.
            assertFalse(S.prefs.isLoggedIn(screen));
        } finally {
            host.stop();
        }
    }
}
