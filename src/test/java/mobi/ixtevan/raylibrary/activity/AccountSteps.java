package mobi.ixtevan.raylibrary.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.robolectric.shadows.ShadowToast;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.features.launcher.LauncherActivity;
import mobi.ixtevan.raylibrary.start.StartHost;

/** The steps the account tests share: the e-mail log-in from the launcher, and the way to Settings. */
public final class AccountSteps {

    /**
     * This class holds only static steps and is not instantiated.
     */
    private AccountSteps() {
    }

    /** From the launcher, logged out, through the e-mail screen to the password screen. */
    public static Activity passwordScreen(StartHost host, String email) {
        host.launch(LauncherActivity.class);
        // When logged out, the launcher forwards to the e-mail screen.
        Activity screen = host.follow();
        assertTrue(String.valueOf(screen), screen instanceof LoginEmailActivity);
        StartHost.type(screen, R.id.editText_email, email);
        StartHost.tap(screen, R.id.button_next);
        screen = host.follow();
        // The dialog texts are added to the message so a refusal shown in a dialog explains the
        // failure.
        assertTrue(screen + " " + StartHost.dialogTexts(), screen instanceof LoginPasswordActivity);
        return screen;
    }

    /** Types the password and logs in; returns the main screen the launcher opens. */
    public static Activity logIn(StartHost host, Activity passwordScreen, String password) {
        StartHost.type(passwordScreen, R.id.editText_password, password);
        StartHost.tap(passwordScreen, R.id.button_login);
        // A successful log-in goes back through the launcher, which then opens the main screen,
        // hence two follows.
        Activity screen = host.follow();
        // A refused log-in may show as a dialog or as a toast, so both are put in the message.
        assertTrue(screen + " " + StartHost.dialogTexts() + " " + ShadowToast.getTextOfLatestToast(), screen instanceof LauncherActivity);
        screen = host.follow();
        assertTrue(screen + " " + StartHost.dialogTexts(), screen instanceof MainActivity);
        return screen;
    }

    /**
     * This is the whole log-in from the launcher in one call.
     */
    public static Activity logIn(StartHost host, String email, String password) {
        return logIn(host, passwordScreen(host, email), password);
    }

    /** Settings, opened from the profile picture of the main screen's header. */
    public static SettingsActivity settings(StartHost host, Activity main) {
        StartHost.tap(main, R.id.imageView_profile);
        Activity screen = host.follow();
        assertTrue(String.valueOf(screen), screen instanceof SettingsActivity);
        return (SettingsActivity) screen;
    }
}
