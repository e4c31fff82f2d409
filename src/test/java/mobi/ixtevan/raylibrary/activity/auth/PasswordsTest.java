/*
 * Drives the account screens end to end through StartHost, which runs the app against a test
 * server. AccountSteps reaches the password screen, logs in and opens Settings. Every test creates
 * a host and stops it in finally. The first test walks the forgotten-password flow and logs in
 * with the new password. The second changes the password in Settings, logs out and checks the old
 * and new passwords. The third checks that no recorded request URL contains either password.
 */
package mobi.ixtevan.raylibrary.activity.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.AccountSteps;
import mobi.ixtevan.raylibrary.activity.ChangePasswordActivity;
import mobi.ixtevan.raylibrary.activity.LoginEmailActivity;
import mobi.ixtevan.raylibrary.activity.SettingsActivity;
import mobi.ixtevan.raylibrary.start.HostedApp;
import mobi.ixtevan.raylibrary.start.StartHost;

/**
 * A forgotten password reset with the code the service mails, from the password step; and a
 * password changed from Settings. Each time the new password logs in, and no password goes in a
 * request's URL.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PasswordsTest {

    /**
     * The account address used by every test in this class.
     */
    private static final String SAMI = "sami.khoury@harbour.example";

    @Test
    public void forgottenPasswordIsResetWithTheMailedCode() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity passwordScreen = AccountSteps.passwordScreen(host, SAMI);
            // follow returns the activity that the tap started.
            StartHost.tap(passwordScreen, R.id.textView_forgot_password);
            Activity screen = host.follow();
            assertTrue(String.valueOf(screen), screen instanceof ForgotPasswordActivity);
            StartHost.snapshot(screen.getWindow().getDecorView(), "a1-forgot-password");

            StartHost.tap(screen, R.id.btn_next);
            // Next with the address field empty shows a dialog whose title, message and button are
            // listed in this order.
            assertEquals(Arrays.asList("Missing input", "Please fill all the required fields", "OK"), StartHost.dialogTexts());
            StartHost.dismissDialog();
            StartHost.type(screen, R.id.et_email, SAMI);
            StartHost.tap(screen, R.id.btn_next);
            Activity codeScreen = host.follow();
            assertTrue(String.valueOf(codeScreen), codeScreen instanceof RecoveryCodeActivity);
            StartHost.snapshot(codeScreen.getWindow().getDecorView(), "a1-recovery-code");

            // The test server keeps the code it mailed for the address, so the test can read it
            // back.
            String code = host.server().sentCode(SAMI);
            // Picks a code that differs from the mailed one, so this first submit is certain to be
            // refused.
            StartHost.type(codeScreen, R.id.et_code, code.equals("000000") ? "000001" : "000000");
            StartHost.type(codeScreen, R.id.et_password, "new-harbour-2");
            StartHost.type(codeScreen, R.id.et_confirm_password, "new-harbour-2");
            StartHost.tap(codeScreen, R.id.btn_submit);
            // waitFor keeps checking the condition until the server's reply has been shown.
            assertTrue(host.waitFor(() -> StartHost.dialogTexts().toString().contains("The code is not valid")));
            StartHost.dismissDialog();
            // A refused code leaves the screen open for another try.
            assertTrue(!codeScreen.isFinishing());

            StartHost.type(codeScreen, R.id.et_code, code);
            StartHost.type(codeScreen, R.id.et_password, "new-harbour-2");
            StartHost.type(codeScreen, R.id.et_confirm_password, "new-harbour-2");
            StartHost.tap(codeScreen, R.id.btn_submit);
            assertTrue(host.waitFor(() -> StartHost.dialogTexts().toString().contains("Your password was changed")));
            StartHost.dismissDialog();
            // An accepted code finishes the screen.
            assertTrue(codeScreen.isFinishing());

            AccountSteps.logIn(host, passwordScreen, "new-harbour-2");
            // The new password must not appear in the text of any URL the server received.
            assertFalse(host.server().requested().toString().contains("new-harbour-2"));
        } finally {
            host.stop();
        }
    }

    @Test
    public void passwordChangedInSettingsLogsInNextTime() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity main = AccountSteps.logIn(host, SAMI, "harbour-pass-2");
            SettingsActivity settings = AccountSteps.settings(host, main);
            StartHost.tap(settings, R.id.textView_change_password);
            Activity screen = host.follow();
            assertTrue(String.valueOf(screen), screen instanceof ChangePasswordActivity);
            StartHost.snapshot(screen.getWindow().getDecorView(), "a1-change-password");

            StartHost.type(screen, R.id.et_old_password, "harbour-pass-2");
            StartHost.tap(screen, R.id.btn_submit);
            // With only the old password filled in, the check fails before any request is sent.
            assertEquals(screen.getString(R.string.please_fill_all_fields_before_submitting), ShadowToast.getTextOfLatestToast());
            StartHost.type(screen, R.id.et_new_password, "quay-side-9");
            // The new and confirm fields differ, so the mismatch toast is shown.
            StartHost.type(screen, R.id.et_confirm_password, "quay-side-8");
            StartHost.tap(screen, R.id.btn_submit);
            assertEquals(screen.getString(R.string.new_password_and_the_reentered_new_password_do_not_matched), ShadowToast.getTextOfLatestToast());

            // The new passwords now match, but the old one is wrong, so the server refuses it with
            // a dialog.
            StartHost.type(screen, R.id.et_old_password, "harbour-pass-x");
            StartHost.type(screen, R.id.et_confirm_password, "quay-side-9");
            StartHost.tap(screen, R.id.btn_submit);
            assertTrue(host.waitFor(() -> StartHost.dialogTexts().toString().contains("The current password is not correct.")));
            StartHost.dismissDialog();

            // Only the old password is retyped here. The new and confirm fields keep the values
            // typed before.
            StartHost.type(screen, R.id.et_old_password, "harbour-pass-2");
            StartHost.tap(screen, R.id.btn_submit);
            assertTrue(host.waitFor(() -> StartHost.dialogTexts().toString().contains("Your password was changed.")));
            StartHost.dismissDialog();
            // Finishing the screen leaves Settings in front for the logout that follows.
            screen.finish();

            // Logged out, the old password is refused and the new one logs in.
            StartHost.tap(settings, R.id.textView_logout);
            ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            // Confirming the logout dialog brings up the e-mail login screen.
            assertTrue(host.follow() instanceof LoginEmailActivity);
            Activity passwordScreen = AccountSteps.passwordScreen(host, SAMI);
            StartHost.type(passwordScreen, R.id.editText_password, "harbour-pass-2");
            StartHost.tap(passwordScreen, R.id.button_login);
            // After the change, the old password is refused.
            assertTrue(host.waitFor(() -> StartHost.dialogTexts().contains("The e-mail address or password is incorrect.")));
            StartHost.dismissDialog();
            // The new password logs in.
            AccountSteps.logIn(host, passwordScreen, "quay-side-9");
        } finally {
            host.stop();
        }
    }

    @Test
    public void passwordsGoInNoURL() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity main = AccountSteps.logIn(host, SAMI, "harbour-pass-2");
            // Opens Change password from Settings straight after logging in.
            StartHost.tap(AccountSteps.settings(host, main), R.id.textView_change_password);
            Activity screen = host.follow();
            StartHost.type(screen, R.id.et_old_password, "harbour-pass-2");
            StartHost.type(screen, R.id.et_new_password, "quay-side-9");
            StartHost.type(screen, R.id.et_confirm_password, "quay-side-9");
            StartHost.tap(screen, R.id.btn_submit);
            assertTrue(host.waitFor(() -> StartHost.dialogTexts().toString().contains("Your password was changed.")));

            // Every URL the server recorded, joined into one string. Neither the old nor the new
            // password may appear in it.
            String urls = host.server().requested().toString();
            assertFalse(urls, urls.contains("harbour-pass-2") || urls.contains("quay-side-9"));
        } finally {
            host.stop();
        }
    }
}
