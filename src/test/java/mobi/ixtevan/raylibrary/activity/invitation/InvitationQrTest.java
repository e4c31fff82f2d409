/*
 * Robolectric tests of joining a community from a scanned invitation. scan opens the quick actions
 * by a long press, picks Pay, hands the text straight to the scanner's handleResult, and follows
 * past the invitation info screen. A valid code leads to the invitation screen, where Join is
 * refused until the terms box is checked, and joining restarts through the launcher into the new
 * community. A wrong code leaves no screen after the info screen and shows a refusal dialog
 * instead.
 */
package mobi.ixtevan.raylibrary.activity.invitation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.MainActivity;
import mobi.ixtevan.raylibrary.activity.PolicyActivity;
import mobi.ixtevan.raylibrary.activity.QuickActionsActivity;
import mobi.ixtevan.raylibrary.activity.ScanQRPayFeatureActivity;
import mobi.ixtevan.raylibrary.features.launcher.LauncherActivity;
import mobi.ixtevan.raylibrary.start.HostedApp;
import mobi.ixtevan.raylibrary.start.StartHost;

/**
 * Joining a community by its invitation's QR code, scanned from the quick actions' Pay action of
 * Harbour Residences (stubs/server/seed.json, domain 120). The camera is the device's: the host
 * hands the scanned text to the scanner's result callback.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InvitationQrTest {

    /**
     * Each test appends its own code after "code=": one valid, one not.
     */
    private static final String INVITATION = "https://harbour.example/accept_invitation?id=9001&code=";

    @Test
    public void scannedInvitationJoinsItsCommunity() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity main = host.logIn("nour.saad@harbour.example", "harbour-pass-121");
            Activity invitation = scan(host, main, INVITATION + "HW-4417");
            assertTrue(String.valueOf(invitation), invitation instanceof InvitationActivity);
            StartHost.snapshot(invitation.getWindow().getDecorView(), "a1-invitation");
            assertTrue(StartHost.texts(invitation.getWindow().getDecorView()).toString(), StartHost.texts(invitation.getWindow().getDecorView()).containsAll(Arrays.asList(
                    "Welcome", "You were invited by Harbour Workspace", "I accept the rules of Harbour Workspace and its policies", "Join", "Decline")));

            StartHost.tap(invitation, R.id.btn_join);
            // With the terms box unchecked, Join shows the policy-acceptance message and does not
            // join.
            assertTrue(StartHost.dialogTexts().toString(), StartHost.dialogTexts().contains(invitation.getString(R.string.auth__policy_accept_message)));
            StartHost.dismissDialog();

            // The policy link opens the community's own terms.
            TextView terms = invitation.findViewById(R.id.lbl_terms);
            ((Spanned) terms.getText()).getSpans(0, terms.length(), ClickableSpan.class)[0].onClick(terms);
            // The first clickable span of lbl_terms was called directly, and it started a
            // PolicyActivity.
            Activity policy = host.follow();
            assertTrue(String.valueOf(policy), policy instanceof PolicyActivity);
            // The invitation loads the community's own terms URL, not AppConfig.policyUrl.
            assertEquals("https://harbour.example/workspace/terms", shadowOf((WebView) policy.findViewById(R.id.webview_terms)).getLastLoadedUrl());

            ((CheckBox) invitation.findViewById(R.id.checkbox_terms)).setChecked(true);
            host.cover(main);
            StartHost.tap(invitation, R.id.btn_join);
            // Joining restarts through the launcher, and the main screen then shows the joined
            // community's name.
            assertTrue(host.follow() instanceof LauncherActivity);
            Activity joined = host.follow();
            assertTrue(String.valueOf(joined), joined instanceof MainActivity);
            assertEquals("Harbour Workspace", ((TextView) joined.findViewById(R.id.textView_company_name)).getText().toString());
        } finally {
            host.stop();
        }
    }

    @Test
    public void invitationWithAWrongCodeIsRefused() throws Exception {
        StartHost host = new StartHost();
        try {
            // With a wrong code, the last follow in scan finds no started screen and returns null.
            assertEquals(null, scan(host, host.logIn("nour.saad@harbour.example", "harbour-pass-121"), INVITATION + "HW-0000"));
            // The refusal appears as a dialog, not as a new screen.
            assertTrue(StartHost.dialogTexts().toString(), StartHost.dialogTexts().contains("This invitation is not valid."));
        } finally {
            host.stop();
        }
    }

    /** Opens the quick actions' scanner from the main screen and hands it the scanned text; returns the screen after the invitation's info. */
    private static Activity scan(StartHost host, Activity main, String scanned) {
        // A long press on ray_btn opens the quick actions.
        main.findViewById(R.id.ray_btn).performLongClick();
        Activity quick = host.follow();
        assertTrue(String.valueOf(quick), quick instanceof QuickActionsActivity);
        StartHost.tap(quick, R.id.linear_layout_quick_actions_pay);
        Activity scanner = host.follow();
        assertTrue(String.valueOf(scanner), scanner instanceof ScanQRPayFeatureActivity);
        ((ScanQRPayFeatureActivity) scanner).handleResult(new Result(scanned, null, null, BarcodeFormat.QR_CODE));
        // The scanner finishes itself once it has a result.
        assertTrue(scanner.isFinishing());
        Activity info = host.follow();
        assertTrue(String.valueOf(info), info instanceof InvitationInfoActivity);
        // Returns the screen the info screen started, or null when none was started.
        return host.follow();
    }
}
