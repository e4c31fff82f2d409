package mobi.ixtevan.raylibrary.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.LoginPasswordActivity;
import mobi.ixtevan.raylibrary.features.launcher.LauncherActivity;

/**
 * The logged-in state for tests of the screens after the log-in: the password screen, opened as
 * the e-mail screen opens it, logs the user in against the backend stand-in and stores the session
 * as the app does; the launcher it then starts is left for the test to open.
 */
public final class StartLogIn {

    private StartLogIn() {
    }

    public static void logIn(StartHost host, String email, String password) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginPasswordActivity.class).putExtra("EMAIL", email);
        Activity screen = Robolectric.buildActivity(LoginPasswordActivity.class, intent).setup().get();
        StartHost.type(screen, R.id.editText_password, password);
        StartHost.tap(screen, R.id.button_login);
        // A one-element array holds the started intent, because the lambda may only assign to an
        // effectively final local, and the intent is needed after the wait.
        Intent[] next = new Intent[1];
        if (!host.waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null)
                || !next[0].getComponent().getClassName().equals(LauncherActivity.class.getName())) {
            // The || short-circuits, so after a timed-out wait a null next[0] is printed here, not
            // dereferenced.
            throw new IllegalStateException("no log-in: " + next[0] + " " + StartHost.dialogTexts());
        }
    }
}
