package mobi.ixtevan.raylibrary.start;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.MainActivity;
import mobi.ixtevan.raylibrary.features.launcher.LauncherActivity;

/**
 * The start: the program runs from its launcher against the backend stand-in, as a user starts it.
 * The host types and taps; each screen reached is printed with its texts and drawn to
 * target/screens/. Run it with the README's start command; the e-mail and password are
 * -Dstart.email and -Dstart.password (a seeded account of stubs/server/seed.json by default).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRun {

    @Test
    public void run() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity screen = host.launch(LauncherActivity.class);
            show(screen, 1);
            int step = 2;
            // The launcher was step 1. The loop stops on the main screen, or when follow() gives
            // null because no further screen was started.
            while (!(screen instanceof MainActivity) && (screen = host.follow()) != null) {
                show(screen, step++);
                // Screens are told apart by the field they hold, not by their class, so any screen
                // with an e-mail or password field gets filled in and submitted.
                if (screen.findViewById(R.id.editText_email) != null) {
                    StartHost.type(screen, R.id.editText_email, System.getProperty("start.email", "maya.haddad@harbour.example"));
                    StartHost.tap(screen, R.id.button_next);
                } else if (screen.findViewById(R.id.editText_password) != null) {
                    StartHost.type(screen, R.id.editText_password, System.getProperty("start.password", "harbour-pass-1"));
                    StartHost.tap(screen, R.id.button_login);
                }
            }
            // A null screen means the run ended before the main screen, so any dialog's texts are
            // printed in place of the tabs.
            if (screen == null) {
                System.out.println("   dialog: " + StartHost.dialogTexts());
            } else {
                System.out.println("   tabs: " + StartHost.tabs(screen.findViewById(R.id.bottomTabsLayout)));
            }
        } finally {
            // stop() runs even when a step throws, so a failed run also shuts the host down.
            host.stop();
        }
    }

    private static void show(Activity screen, int step) throws Exception {
        System.out.println("== " + step + ". " + screen.getClass().getSimpleName());
        for (String text : StartHost.texts(screen.getWindow().getDecorView())) {
            System.out.println("   " + text);
        }
        // The file is named by step and class, e.g. "3-LoginPasswordActivity", so the drawings
        // sort in run order and a screen reached twice does not overwrite itself.
        System.out.println("   -> " + StartHost.snapshot(screen.getWindow().getDecorView(), step + "-" + screen.getClass().getSimpleName()));
    }
}
