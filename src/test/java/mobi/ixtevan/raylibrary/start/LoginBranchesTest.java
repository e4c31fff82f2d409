/*
 * Drives the app's e-mail log-in through Robolectric screens, using the seeded backend that each
 * test's StartHost starts. Each seeded address takes one branch: an access code then the password,
 * an invitation code then a prefilled registration form, the open registration form for an unknown
 * address, the blocked notice, or the password and a later log-out. Every screen test builds its
 * own StartHost and stops it in finally, so servers, the chat connection and open screens do not
 * reach into the next test. submitEmail leads each flow from the launcher to its branch's screen,
 * host.follow starts each screen the app asks for, and assertMainAfterLauncher checks the shared
 * ending through the launcher to the main screen. One test checks LoginWithEmailData's Parcel
 * round trip apart from any screen.
 */
package mobi.ixtevan.raylibrary.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.DynamicActivity;
import mobi.ixtevan.raylibrary.activity.LoginBlockedActivity;
import mobi.ixtevan.raylibrary.activity.LoginCodeActivity;
import mobi.ixtevan.raylibrary.activity.LoginEmailActivity;
import mobi.ixtevan.raylibrary.activity.LoginPasswordActivity;
import mobi.ixtevan.raylibrary.activity.LoginRegisterActivity;
import mobi.ixtevan.raylibrary.activity.MainActivity;
import mobi.ixtevan.raylibrary.activity.SettingsActivity;
import mobi.ixtevan.raylibrary.authentication.api.response.LoginWithEmailData;
import mobi.ixtevan.raylibrary.features.launcher.LauncherActivity;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.view.DynamicFieldView.DynamicFieldView;
import mobi.ixtevan.raylibrary.view.DynamicFieldView.SelectorFieldActivity;
import mobi.ixtevan.raylibrary.view.DynamicFieldView.SelectorFieldView;
import mobi.ixtevan.raylibrary.view.DynamicFieldView.TextFieldView;

/**
 * The branches of the e-mail log-in after LoginWithEmail (an access code before the password, an
 * invitation code before the registration form, the public registration form, the blocked
 * notice) and the log-out, through the screens against the backend stand-in's seed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginBranchesTest {

    @Test
    public void accessCodeThenPasswordLogsIn() throws Exception {
        // The constructor starts the servers and points the app's URLs at them, so stop must run
        // in finally even when an assertion fails.
        StartHost host = new StartHost();
        try {
            // This address's branch asks for an access code first, on a screen that shows the
            // address.
            Activity screen = submitEmail(host, "omar.nasser@harbour.example");
            assertTrue(String.valueOf(screen), screen instanceof LoginCodeActivity);
            assertTrue(StartHost.texts(screen.getWindow().getDecorView()).contains("omar.nasser@harbour.example"));
            StartHost.snapshot(screen.getWindow().getDecorView(), "login-code");

            // The toast is read right after the tap, with only the main looper idled and no
            // waitFor, so the empty code is rejected by the screen itself.
            StartHost.tap(screen, R.id.button_next);
            assertEquals(screen.getString(R.string.please_enter_the_code), ShadowToast.getTextOfLatestToast());
            // The resend request shows a loader, so waitFor polls until no visible ProgressBar
            // remains under the content view; an empty dialogTexts then shows that no error dialog
            // came up.
            StartHost.tap(screen, R.id.textView_resend_code);
            View content = screen.findViewById(android.R.id.content);
            assertTrue(host.waitFor(() -> !loading(content)));
            assertTrue(StartHost.dialogTexts().toString(), StartHost.dialogTexts().isEmpty());

            // A wrong code is rejected only once the backend answers, so this toast is awaited
            // rather than read at once.
            StartHost.type(screen, R.id.editText_code, "913-482");
            StartHost.tap(screen, R.id.button_next);
            String incorrect = screen.getString(R.string.incorrect_short_code);
            assertTrue(host.waitFor(() -> incorrect.equals(ShadowToast.getTextOfLatestToast())));

            // Six digits without the dash are sent in the dashed form.
            StartHost.type(screen, R.id.editText_code, "482913");
            StartHost.tap(screen, R.id.button_next);
            // The accepted code leads to the password screen; follow gives null if nothing starts
            // in time, and the instanceof check then fails with "null" as its message.
            screen = host.follow();
            assertTrue(String.valueOf(screen), screen instanceof LoginPasswordActivity);

            StartHost.type(screen, R.id.editText_password, "harbour-pass-3");
            StartHost.tap(screen, R.id.button_login);
            assertMainAfterLauncher(host);
        } finally {
            host.stop();
        }
    }

    @Test
    public void invitationCodeThenRegistrationLogsIn() throws Exception {
        StartHost host = new StartHost();
        try {
            // This address's code is an invitation, so after it the app opens the registration
            // form instead of the password screen.
            Activity screen = submitEmail(host, "lina.saleh@harbour.example");
            assertTrue(String.valueOf(screen), screen instanceof LoginCodeActivity);
            StartHost.type(screen, R.id.editText_code, "735-206");
            StartHost.tap(screen, R.id.button_next);
            screen = host.follow();
            assertTrue(String.valueOf(screen), screen instanceof LoginRegisterActivity);

            List<String> texts = StartHost.texts(screen.getWindow().getDecorView());
            // The form comes with the invited first name filled in, and its required fields are
            // marked with an asterisk.
            assertTrue(texts.toString(), texts.contains("Lina") && texts.contains("Unit number*") && texts.contains("Confirm password*"));
            StartHost.snapshot(screen.getWindow().getDecorView(), "register-invited");

            // The form's checks show one toast per tap, read at once, in this order: mismatched
            // passwords, then unchecked terms, then empty required fields.
            fill(screen, "password", "olive-grove-7");
            fill(screen, "confirmPassword", "olive-grove-8");
            StartHost.tap(screen, R.id.button_next);
            assertEquals(screen.getString(R.string.passwords_dont_match), ShadowToast.getTextOfLatestToast());
            fill(screen, "confirmPassword", "olive-grove-7");
            StartHost.tap(screen, R.id.button_next);
            assertEquals(screen.getString(R.string.please_accept_terms_and_conditions), ShadowToast.getTextOfLatestToast());
            ((CheckBox) screen.findViewById(R.id.checkBox_terms_and_conditions)).setChecked(true);
            StartHost.tap(screen, R.id.button_next);
            assertEquals(screen.getString(R.string.please_fill_all_the_required_fields), ShadowToast.getTextOfLatestToast());

            // With the unit number and gender filled, every check passes and the form goes to the
            // backend.
            fill(screen, "unit_number", "7C");
            choose(host, screen, "gender", "female");
            StartHost.tap(screen, R.id.button_next);
            assertMainAfterLauncher(host);
            // A registration after an invitation does not leave the user marked as a visitor.
            assertFalse(S.prefs.isVisitor());
        } finally {
            host.stop();
        }
    }

    @Test
    public void unknownEmailRegistersAsVisitor() throws Exception {
        StartHost host = new StartHost();
        try {
            // An address the seed does not know opens the public registration form directly,
            // without a code; the dialog texts go into the failure message in case an error dialog
            // shows instead.
            Activity screen = submitEmail(host, "nadia.farah@harbour.example");
            assertTrue(screen + " " + StartHost.dialogTexts(), screen instanceof LoginRegisterActivity);
            List<String> texts = StartHost.texts(screen.getWindow().getDecorView());
            assertTrue(texts.toString(), texts.contains("nadia.farah@harbour.example") && texts.contains("First name*"));
            StartHost.snapshot(screen.getWindow().getDecorView(), "register");

            fill(screen, "fname", "Nadia");
            fill(screen, "lname", "Farah");
            fill(screen, "unit_number", "3A");
            fill(screen, "password", "garden-view-4");
            fill(screen, "confirmPassword", "garden-view-4");
            choose(host, screen, "gender", "female");
            ((CheckBox) screen.findViewById(R.id.checkBox_terms_and_conditions)).setChecked(true);
            StartHost.tap(screen, R.id.button_next);
            Activity main = assertMainAfterLauncher(host);
            // Registering through the public form marks the user as a visitor, and the main screen
            // shows the seed's workspace name.
            assertTrue(S.prefs.isVisitor());
            assertTrue(StartHost.texts(main.getWindow().getDecorView()).toString(),
                    StartHost.texts(main.getWindow().getDecorView()).contains("Harbour Workspace"));
        } finally {
            host.stop();
        }
    }

    @Test
    public void blockedEmailShowsNotice() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity screen = submitEmail(host, "karim.aziz@harbour.example");
            assertTrue(String.valueOf(screen), screen instanceof LoginBlockedActivity);
            // The notice formats the address into the string resource, so the expected text is
            // built with the same resource and argument.
            assertTrue(StartHost.texts(screen.getWindow().getDecorView()).toString(),
                    StartHost.texts(screen.getWindow().getDecorView()).contains(
                            screen.getString(R.string.email__v1_not_registered, "karim.aziz@harbour.example")));
                            StartHost.snapshot(screen.getWindow().getDecorView(), "login-blocked");
        } finally {
            host.stop();
        }
    }

    @Test
    public void logoutReturnsToEmailLogin() throws Exception {
        StartHost host = new StartHost();
        try {
            // This address goes straight to the password screen, so submitEmail returns
            // LoginPasswordActivity here.
            Activity screen = submitEmail(host, "maya.haddad@harbour.example");
            StartHost.type(screen, R.id.editText_password, "harbour-pass-1");
            StartHost.tap(screen, R.id.button_login);
            Activity main = assertMainAfterLauncher(host);

            StartHost.tap(main, R.id.imageView_profile);
            screen = host.follow();
            assertTrue(String.valueOf(screen), screen instanceof SettingsActivity);
            StartHost.tap(screen, R.id.textView_logout);
            // Log-out first asks in an AlertDialog, and only its positive button goes on to the
            // e-mail screen.
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(StartHost.dialogTexts().toString(), StartHost.dialogTexts().contains(screen.getString(R.string.logout_message)));
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            screen = host.follow();
            assertTrue(String.valueOf(screen), screen instanceof LoginEmailActivity);
            // Being logged in is read from the app's preferences, which the log-out has cleared.
            assertFalse(S.prefs.isLoggedIn(RuntimeEnvironment.getApplication()));

            // Started again, the app asks for the e-mail, and the address leads to the password.
            host.launch(LauncherActivity.class);
            // The launcher, now logged out, forwards to the e-mail screen instead of the main
            // screen.
            screen = host.follow();
            assertTrue(String.valueOf(screen), screen instanceof LoginEmailActivity);
            StartHost.type(screen, R.id.editText_email, "maya.haddad@harbour.example");
            StartHost.tap(screen, R.id.button_next);
            screen = host.follow();
            assertTrue(String.valueOf(screen), screen instanceof LoginPasswordActivity);
        } finally {
            host.stop();
        }
    }

    /** LoginWithEmail's answer comes back from a Parcel with its static profile fields and status. */
    @Test
    public void loginWithEmailDataKeepsStaticFieldsThroughAParcel() {
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("first_name", "Omar");
        fields.put("last_name", "Nasser");
        // The null argument and the empty lists make the round trip cover null and empty values as
        // well.
        LoginWithEmailData data = new LoginWithEmailData(5, null, "https://harbour.example/policy",
                Collections.emptyList(), "password", Collections.emptyList(), fields, "active");
        Parcel parcel = Parcel.obtain();
        data.writeToParcel(parcel, 0);
        // createFromParcel reads from the current position, which writing left at the end; without
        // this rewind the read would start past the data.
        parcel.setDataPosition(0);
        LoginWithEmailData back = LoginWithEmailData.CREATOR.createFromParcel(parcel);
        // The Parcel goes back to its pool only after the object has been read out of it.
        parcel.recycle();
        assertEquals(data, back);
    }

    /** From the launcher, logged out, to the screen the e-mail's branch opens. */
    private static Activity submitEmail(StartHost host, String email) {
        // Each call starts a new launcher; with no one logged in, it must forward to the e-mail
        // screen.
        host.launch(LauncherActivity.class);
        Activity screen = host.follow();
        assertTrue(String.valueOf(screen), screen instanceof LoginEmailActivity);
        StartHost.type(screen, R.id.editText_email, email);
        StartHost.tap(screen, R.id.button_next);
        // Gives whatever the app starts next, or null when a dialog shows or nothing starts within
        // the wait, so each caller checks the type.
        return host.follow();
    }

    /** The log-in or registration went on to the launcher, which synced and opened the main screen. */
    private static Activity assertMainAfterLauncher(StartHost host) {
        // The log-in or registration returns to the launcher, which must already find the user
        // logged in; the failure message carries the dialog and toast texts to show why it did
        // not.
        Activity screen = host.follow();
        assertTrue(String.valueOf(screen) + " " + StartHost.dialogTexts() + " " + ShadowToast.getTextOfLatestToast(),
                screen instanceof LauncherActivity);
        assertTrue(S.prefs.isLoggedIn(RuntimeEnvironment.getApplication()));
        // The launcher's sync then opens the main screen.
        screen = host.follow();
        assertTrue(String.valueOf(screen) + " " + StartHost.dialogTexts(), screen instanceof MainActivity);
        return screen;
    }

    /** Opens the form's selector field with this id and taps the option. */
    private static void choose(StartHost host, Activity screen, String fieldId, String option) {
        ((SelectorFieldView) field(screen, fieldId)).selectionEditText.performClick();
        // Tapping the selector's text box starts SelectorFieldActivity with the field's options.
        Activity selector = host.follow();
        assertTrue(String.valueOf(selector), selector instanceof SelectorFieldActivity);
        StartHost.snapshot(selector.getWindow().getDecorView(), "selector");
        // Unlike StartHost.find, this file's find neither skips hidden views nor trims, so the
        // option must match its row's text exactly.
        View row = find(selector.getWindow().getDecorView(), option);
        assertTrue(StartHost.texts(selector.getWindow().getDecorView()).toString(), row != null);
        row.performClick();
        // Idling lets the row's click finish the selector and pass the choice back, after which
        // the form shows the chosen option.
        StartHost.idle();
        assertTrue(selector.isFinishing());
        assertTrue(StartHost.texts(screen.getWindow().getDecorView()).toString(), StartHost.texts(screen.getWindow().getDecorView()).contains(option));
    }

    /** Whether the request loader shows over the screen. */
    private static boolean loading(View view) {
        // A hidden view hides its whole subtree, so the search stops there: a GONE container whose
        // child ProgressBar is VISIBLE counts as not loading.
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof ProgressBar) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (loading(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static View find(View view, String text) {
        // contentEquals compares against the CharSequence as it is; the search is depth first and
        // stops at the first match, so a repeated text resolves to the earlier view in layout
        // order.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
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

    private static DynamicFieldView field(Activity screen, String fieldId) {
        // Fields are matched by the id in the form's field definitions, not by view ids; the cast
        // requires the screen to be a DynamicActivity, as both registration screens here are.
        for (DynamicFieldView view : ((DynamicActivity) screen).dynamicFieldLayout.getDynamicFieldViews()) {
            if (view.getDynamicField().getFieldId().equals(fieldId)) {
                return view;
            }
        }
        // A missing id fails the test here, naming the id, rather than with a null pointer later
        // in fill or choose.
        throw new AssertionError("no field " + fieldId);
    }

    /** Types into the form's field with this id, as into its text box. */
    private static void fill(Activity screen, String fieldId, String text) {
        ((TextFieldView) field(screen, fieldId)).editText.setText(text);
    }
}
