/*
 * Robolectric tests that drive the phone log-in through real screens. phoneScreen sets a US SIM,
 * launches the launcher and follows it to the phone screen, and submitNumber types a number and
 * confirms it. Each test then reads the code the server recorded for the number in international
 * form and types it. Screen changes are read with host.follow() in the order they happen, and
 * asynchronous results with host.waitFor, whose boolean result the tests assert. Each test owns
 * one StartHost and stops it in a finally block, so a failed assertion still tears the host down.
 */
package mobi.ixtevan.raylibrary.features.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.DynamicActivity;
import mobi.ixtevan.raylibrary.activity.EditProfileActivity;
import mobi.ixtevan.raylibrary.activity.LoginEmailActivity;
import mobi.ixtevan.raylibrary.activity.MainActivity;
import mobi.ixtevan.raylibrary.features.launcher.LauncherActivity;
import mobi.ixtevan.raylibrary.start.HostedApp;
import mobi.ixtevan.raylibrary.start.StartHost;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.view.DynamicFieldView.DynamicFieldView;
import mobi.ixtevan.raylibrary.view.DynamicFieldView.TextFieldView;

/**
 * The phone log-in, from the e-mail screen's phone link: the service sends a code by SMS, which
 * the user types (the SMS retriever is the device's and delivers nothing here; one case hands
 * in its broadcast). A known number
 * logs in; a new one registers, is offered the referral benefits, and completes its profile.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneLogInTest {

    @Test
    public void knownNumberLogsInWithTheSmsCode() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity auth = phoneScreen(host);
            View root = auth.getWindow().getDecorView();
            StartHost.snapshot(root, "a1-phone-log-in");
            // The country code comes from the SIM country that phoneScreen sets before launch, and
            // the number field then takes only the national digits.
            assertEquals("+1", text(auth, R.id.country_code));
            submitNumber(auth, "0000000001");

            // The OTP view may not exist yet, so the null check keeps the lambda from throwing
            // before isShown is asked.
            assertTrue(host.waitFor(() -> auth.findViewById(R.id.otp_view) != null && auth.findViewById(R.id.otp_view).isShown()));
            StartHost.snapshot(root, "a1-otp");
            // The server keys sent codes by the full number, country code plus typed digits: +1
            // and 0000000001 give +10000000001.
            String code = host.server().sentCode("+10000000001");
            // Types a code that is sure to differ from the real one: a sent 000000 gets 000001 and
            // any other code gets 000000, so the invalid-OTP dialog must show.
            StartHost.type(auth, R.id.mainOtp, code.equals("000000") ? "000001" : "000000");
            assertTrue(host.waitFor(() -> StartHost.dialogTexts().contains(auth.getString(R.string.authorization_invalid_otp))));
            StartHost.dismissDialog();

            StartHost.type(auth, R.id.mainOtp, code);
            // A right code goes back through the launcher, which then opens the main screen, so
            // both follows are needed and in this order.
            assertTrue(host.follow() instanceof LauncherActivity);
            Activity main = host.follow();
            assertTrue(String.valueOf(main), main instanceof MainActivity);
            // The profile saved in preferences carries the first name the server holds for this
            // number, which shows the log-in was of an existing account.
            assertEquals("Maya", S.prefs.getUserProfile().getProfile().getFname());
        } finally {
            host.stop();
        }
    }

    /** The code's SMS arrives (the run hands in the retriever's broadcast): the user is asked to let it be read, and then it is. */
    @Test
    public void theSmsIsReadOnceTheUserConsents() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity auth = phoneScreen(host);
            submitNumber(auth, "0000000001");
            assertTrue(host.waitFor(() -> auth.findViewById(R.id.otp_view) != null && auth.findViewById(R.id.otp_view).isShown()));
            // Grants the app the retriever's send permission, so a receiver that requires the
            // sender to hold it still accepts the broadcast sent from the test.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(SmsRetriever.SEND_PERMISSION);
            // The consent intent is a plain intent with this action, and the test checks only that
            // the screen starts it for a result.
            Intent consent = new Intent("com.google.android.gms.auth.api.phone.USER_CONSENT");
            auth.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                    .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
                    .putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, consent));
            StartHost.idle();
            // Null means the screen started nothing for a result; the ternary turns that into a
            // failed equality instead of a NullPointerException.
            ShadowActivity.IntentForResult asked = shadowOf(auth).getNextStartedActivityForResult();
            assertEquals(consent.getAction(), asked == null ? null : asked.intent.getAction());

            String sms = "Your code is " + host.server().sentCode("+10000000001");
            // Answers the consent request as if the user allowed it, handing the SMS text back
            // under EXTRA_SMS_MESSAGE.
            shadowOf(auth).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, sms));
            StartHost.idle();
            // The toast shows the whole SMS as it was received, prefix included.
            assertEquals(sms, ShadowToast.getTextOfLatestToast());
        } finally {
            host.stop();
        }
    }

    @Test
    public void newNumberRegistersWithAReferralCode() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity auth = phoneScreen(host);
            // A seven-digit number the server does not know; with +1 in front it is sent as
            // +15550100, the key read back on the next lines.
            submitNumber(auth, "5550100");
            assertTrue(host.waitFor(() -> auth.findViewById(R.id.otp_view) != null && auth.findViewById(R.id.otp_view).isShown()));
            StartHost.type(auth, R.id.mainOtp, host.server().sentCode("+15550100"));

            View root = auth.getWindow().getDecorView();
            // The referral offer appears after the code is accepted for an unknown number, and the
            // wait ends once its first benefit is shown.
            assertTrue(host.waitFor(() -> StartHost.texts(root).contains("A week of free coffee")));
            StartHost.snapshot(root, "a1-referral");
            assertTrue(StartHost.texts(root).containsAll(Arrays.asList("Were you invited?", "One free meeting room hour", "Skip")));
            ((TextInputLayout) auth.findViewById(R.id.referral_code)).getEditText().setText("NOPE-1");
            StartHost.tap(auth, R.id.btnNext);
            // An unknown referral code raises a dialog and keeps the referral step; the valid code
            // typed next moves on.
            assertTrue(host.waitFor(() -> StartHost.dialogTexts().contains("This referral code is not valid.")));
            StartHost.dismissDialog();
            ((TextInputLayout) auth.findViewById(R.id.referral_code)).getEditText().setText("maya-harbour");
            StartHost.tap(auth, R.id.btnNext);

            Activity profile = host.follow();
            assertTrue(String.valueOf(profile), profile instanceof EditProfileActivity);
            DynamicActivity form = (DynamicActivity) profile;
            // The profile form builds its fields after the screen opens, and fill reads
            // dynamicFieldLayout, so it must be set first.
            assertTrue(host.waitFor(() -> form.dynamicFieldLayout != null));
            StartHost.snapshot(profile.getWindow().getDecorView(), "a1-complete-registration");
            List<String> texts = StartHost.texts(profile.getWindow().getDecorView());
            assertTrue(texts.toString(), texts.containsAll(Arrays.asList("First name*", "Unit number*", "Register")));
            fill(form, "fname", "Nadia");
            fill(form, "lname", "Farah");
            fill(form, "email", "nadia.farah@harbour.example");
            fill(form, "unit_number", "2C");
            StartHost.tap(profile, R.id.btn_save);
            // Saving before the policy box is ticked is refused with the policy message; ticking
            // it and saving again completes the registration.
            assertTrue(StartHost.dialogTexts().toString(), StartHost.dialogTexts().contains(profile.getString(R.string.auth__policy_accept_message)));
            StartHost.dismissDialog();
            ((CheckBox) profile.findViewById(R.id.policy_checkbox)).setChecked(true);
            StartHost.tap(profile, R.id.btn_save);

            // Registration ends like a log-in: the launcher first, then the main screen.
            Activity next = host.follow();
            assertTrue(next + " " + StartHost.dialogTexts(), next instanceof LauncherActivity);
            Activity main = host.follow();
            assertTrue(String.valueOf(main) + StartHost.dialogTexts(), main instanceof MainActivity);
            assertEquals("Nadia Farah", S.prefs.getUserProfile().getProfile().getFullname());
            assertTrue(StartHost.texts(main.getWindow().getDecorView()).toString(), StartHost.texts(main.getWindow().getDecorView()).contains("Harbour Workspace"));
        } finally {
            host.stop();
        }
    }

    /** The e-mail screen's phone link, on a device whose SIM is from the United States. */
    private static Activity phoneScreen(StartHost host) {
        // The SIM country must be set before the launcher starts, since the phone screen's +1
        // country code is asserted from it.
        TelephonyManager telephony = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setSimCountryIso("us");
        host.launch(LauncherActivity.class);
        // With nobody logged in, the launcher is expected to lead to the e-mail log-in screen.
        Activity email = host.follow();
        assertTrue(String.valueOf(email), email instanceof LoginEmailActivity);
        StartHost.tap(email, R.id.login_with_phone);
        Activity auth = host.follow();
        assertTrue(String.valueOf(auth), auth instanceof AuthenticationActivity);
        return auth;
    }

    /** Types the number and confirms it in the dialog that shows it. */
    private static void submitNumber(Activity auth, String number) {
        ((TextInputLayout) auth.findViewById(R.id.phone_number)).getEditText().setText(number);
        // Next does not submit at once: it shows a dialog with the number to verify, and only its
        // positive button sends it.
        StartHost.tap(auth, R.id.btn_next);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(StartHost.dialogTexts().toString(), StartHost.dialogTexts().contains(auth.getString(R.string.registration__verify_phone_alert)));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work the click posted, so the OTP step can begin.
        StartHost.idle();
    }

    /**
     * Reads the text of a TextInputLayout's inner field; any other view type at that id fails with
     * a ClassCastException.
     */
    private static String text(Activity screen, int field) {
        return ((TextInputLayout) screen.findViewById(field)).getEditText().getText().toString();
    }

    /**
     * Sets a text field of the dynamic form by its field id: the first view whose field id matches
     * is cast to TextFieldView and filled, and an unmatched id fails the test with its name.
     */
    private static void fill(DynamicActivity screen, String fieldId, String value) {
        for (DynamicFieldView view : screen.dynamicFieldLayout.getDynamicFieldViews()) {
            if (view.getDynamicField().getFieldId().equals(fieldId)) {
                ((TextFieldView) view).editText.setText(value);
                return;
            }
        }
        throw new AssertionError("no field " + fieldId);
    }
}
