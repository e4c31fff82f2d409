/*
 * Follows the start chain from a logged-out launch to the main screen in one test. Each step types
 * into a screen, taps its button, and calls follow to get the screen that step started, or null
 * when the app stays put and shows an error dialog instead. Each dialog is checked for its text
 * and dismissed before the next attempt on the same screen. The right password goes back through
 * the launcher, then on to the main screen, whose tabs and texts are checked.
 */
package mobi.ixtevan.raylibrary.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.LoginEmailActivity;
import mobi.ixtevan.raylibrary.activity.LoginPasswordActivity;
import mobi.ixtevan.raylibrary.activity.MainActivity;
import mobi.ixtevan.raylibrary.features.launcher.LauncherActivity;

/**
 * The start chain against the backend stand-in: logged out, the launcher leads to the e-mail
 * log-in; the server's errors show as dialogs; the right password leads through the launcher's
 * sync to the main screen with the tabs of appconfig.json and the feature tiles of the domain.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedApp.class)
public class StartChainTest {

    @Test
    public void launcherLogsInByEmailToMain() throws Exception {
        StartHost host = new StartHost();
        try {
            // Nothing is logged in, so the launcher is expected to hand over to the e-mail screen.
            host.launch(LauncherActivity.class);
            Activity screen = host.follow();
            assertTrue(String.valueOf(screen), screen instanceof LoginEmailActivity);

            StartHost.type(screen, R.id.editText_email, "maya.haddad");
            StartHost.tap(screen, R.id.button_next);
            // "maya.haddad" has no domain part, so no screen starts and only the error dialog
            // shows.
            assertNull(host.follow());
            assertTrue(StartHost.dialogTexts().toString(), StartHost.dialogTexts().contains("Please enter a valid e-mail address."));
            StartHost.dismissDialog();

            StartHost.type(screen, R.id.editText_email, "maya.haddad@harbour.example");
            StartHost.tap(screen, R.id.button_next);
            screen = host.follow();
            assertTrue(String.valueOf(screen), screen instanceof LoginPasswordActivity);

            StartHost.type(screen, R.id.editText_password, "not-her-password");
            StartHost.tap(screen, R.id.button_login);
            // A known address with the wrong password also stays on this screen.
            assertNull(host.follow());
            assertTrue(StartHost.dialogTexts().toString(), StartHost.dialogTexts().contains("The e-mail address or password is incorrect."));
            StartHost.dismissDialog();

            StartHost.type(screen, R.id.editText_password, "harbour-pass-1");
            StartHost.tap(screen, R.id.button_login);
            // After log-in the launcher runs again for its sync, so two follows are needed to
            // reach the main screen.
            screen = host.follow();
            assertTrue(String.valueOf(screen), screen instanceof LauncherActivity);
            screen = host.follow();
            assertTrue(String.valueOf(screen), screen instanceof MainActivity);
            // assertEquals on the list checks the tabs' order and count, not only that they are
            // there.
            assertEquals(Arrays.asList("Home", "Notifications", "Assistant", "More"), StartHost.tabs(screen.findViewById(R.id.bottomTabsLayout)));
            List<String> texts = StartHost.texts(screen.getWindow().getDecorView());
            // containsAll ignores order and any other texts on the screen.
            assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Harbour Tower", "News", "Events", "Polls")));
        } finally {
            host.stop();
        }
    }
}
