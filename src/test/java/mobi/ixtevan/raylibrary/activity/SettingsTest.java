/*
 * Robolectric tests of the Settings screen for two seeded accounts. The first test taps each entry
 * and checks the screen or fragment it starts, then checks that the terms page loads
 * AppConfig.policyUrl. The second test checks the entry that only the landlord account sees. The
 * third requests an account report, then deletes the account after one wrong and one right
 * password, and shows that the address can no longer log in. assertOpens only reads the started
 * intent and never runs the screen, so entries whose screens must be inspected go through
 * host.follow instead.
 */
package mobi.ixtevan.raylibrary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig;
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity;
import mobi.ixtevan.raylibrary.common.ui.SuccessFragment;
import mobi.ixtevan.raylibrary.features.all_requests.AllRequestsFragment;
import mobi.ixtevan.raylibrary.features.billing_address.ui.BillingAddressFragment;
import mobi.ixtevan.raylibrary.features.launcher.LauncherActivity;
import mobi.ixtevan.raylibrary.features.recents.ui.recents.RecentsFragment;
import mobi.ixtevan.raylibrary.start.HostedApp;
import mobi.ixtevan.raylibrary.start.StartHost;

/**
 * Settings, opened from the main screen's profile picture: each entry opens its screen, the terms
 * load the configured policy page, and the account data screens request a report and delete the
 * account, after which the account no longer logs in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsTest {

    @Test
    public void eachEntryOpensItsScreen() throws Exception {
        StartHost host = new StartHost();
        try {
            SettingsActivity settings = AccountSteps.settings(host, AccountSteps.logIn(host, "maya.haddad@harbour.example", "harbour-pass-1"));
            View root = settings.getWindow().getDecorView();
            StartHost.snapshot(root, "a1-settings");
            List<String> texts = StartHost.texts(root);
            // The counts 4 and 2 belong to this seeded account; the check covers presence only,
            // not order.
            assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Profile", "Maya Haddad", "4", "Followers", "2", "Following",
                    "Personal info", "Language\nen", "Change password", "Account data", "Terms and conditions", "Log out")));
            // This account lacks the landlord entry, unlike the account in
            // landlordSeesTheDashboardEntry.
            assertFalse(texts.toString(), texts.contains("Landlord"));
            // the entry that counts the followers opens the list of that title
            StartHost.tap(root, "Followers");
            // The first text on the followers screen is its title.
            assertEquals("Followers", StartHost.texts(host.follow().getWindow().getDecorView()).get(0));

            // Each assertOpens consumes the intent its tap started, so the next entry's check sees
            // only its own intent.
            assertOpens(settings, R.id.personal_info_text, EditProfileActivity.class);
            assertOpens(settings, R.id.billing_address_text, FragmentContainerActivity.class);
            // The three container entries start the same activity class, so the static getFragment
            // is what tells them apart; it is read right after each tap.
            assertTrue(FragmentContainerActivity.getFragment() instanceof BillingAddressFragment);
            assertOpens(settings, R.id.my_submissions_text, FragmentContainerActivity.class);
            assertTrue(FragmentContainerActivity.getFragment() instanceof AllRequestsFragment);
            assertOpens(settings, R.id.my_posts, FragmentContainerActivity.class);
            assertTrue(FragmentContainerActivity.getFragment() instanceof RecentsFragment);
            // The wallet and payment-security entries both start the same activity.
            assertOpens(settings, R.id.textView_wallet, WalletSecuritySettingsActivity.class);
            assertOpens(settings, R.id.textView_payment_security, WalletSecuritySettingsActivity.class);
            assertOpens(settings, R.id.select_language_text, SelectLanguageActivity.class);
            assertOpens(settings, R.id.textView_account_data, AccountDataActivity.class);
            assertOpens(settings, R.id.textView_change_password, ChangePasswordActivity.class);

            // The terms open the policy page that the app's configuration names.
            StartHost.tap(settings, R.id.textView_terms_and_conditions);
            // This screen is followed rather than only asserted because its WebView has to be
            // created before it loads a URL.
            Activity policy = host.follow();
            assertTrue(String.valueOf(policy), policy instanceof PolicyActivity);
            // The WebView shadow records the last URL passed to loadUrl.
            assertEquals(AppConfig.policyUrl, shadowOf((WebView) policy.findViewById(R.id.webview_terms)).getLastLoadedUrl());
            assertTrue(StartHost.texts(policy.getWindow().getDecorView()).contains("Terms and conditions"));
        } finally {
            host.stop();
        }
    }

    @Test
    public void landlordSeesTheDashboardEntry() throws Exception {
        StartHost host = new StartHost();
        try {
            SettingsActivity settings = AccountSteps.settings(host, AccountSteps.logIn(host, "sami.khoury@harbour.example", "harbour-pass-2"));
            // The second account has the landlord entry, and tapping it starts a container screen.
            assertTrue(StartHost.texts(settings.getWindow().getDecorView()).toString(), StartHost.texts(settings.getWindow().getDecorView()).contains("Landlord"));
            assertOpens(settings, R.id.landlord_text, FragmentContainerActivity.class);
        } finally {
            host.stop();
        }
    }

    @Test
    public void accountDataIsReportedAndTheAccountDeleted() throws Exception {
        StartHost host = new StartHost();
        try {
            SettingsActivity settings = AccountSteps.settings(host, AccountSteps.logIn(host, "sami.khoury@harbour.example", "harbour-pass-2"));
            StartHost.tap(settings, R.id.textView_account_data);
            Activity accountData = host.follow();
            StartHost.snapshot(accountData.getWindow().getDecorView(), "a1-account-data");

            // Report path: account data, then the request screen, then its button, then a success
            // fragment in a container screen.
            StartHost.tap(accountData, R.id.textView_request_account_info);
            Activity request = host.follow();
            assertTrue(String.valueOf(request), request instanceof RequestAccountInfoActivity);
            StartHost.snapshot(request.getWindow().getDecorView(), "a1-request-account-info");
            StartHost.tap(request, R.id.button_request_report);
            Activity done = host.follow();
            assertTrue(FragmentContainerActivity.getFragment() instanceof SuccessFragment);
            assertTrue(StartHost.texts(done.getWindow().getDecorView()).contains("Successfully requested"));
            StartHost.snapshot(done.getWindow().getDecorView(), "a1-account-data-requested");

            // The account-data screen is tapped again from the same object to begin the deletion.
            StartHost.tap(accountData, R.id.textView_delete_my_account);
            Activity delete = host.follow();
            assertTrue(String.valueOf(delete), delete instanceof DeleteMyAccountActivity);
            StartHost.snapshot(delete.getWindow().getDecorView(), "a1-delete-my-account");
            StartHost.tap(delete, R.id.button_delete_account);
            // An empty password is refused with a toast before any confirmation appears.
            assertEquals(delete.getString(R.string.please_enter_a_password), ShadowToast.getTextOfLatestToast());

            StartHost.type(delete, R.id.editText_password, "harbour-pass-x");
            confirmDelete(delete);
            // The server rejects the wrong password; waitFor polls until its message shows in a
            // dialog.
            assertTrue(host.waitFor(() -> StartHost.dialogTexts().contains("The password is not correct.")));
            // Dismissing this dialog makes the next confirmation the latest dialog for
            // confirmDelete.
            StartHost.dismissDialog();

            StartHost.type(delete, R.id.editText_password, "harbour-pass-2");
            confirmDelete(delete);
            // The right password completes the deletion and starts the success screen.
            done = host.follow();
            assertTrue(StartHost.texts(done.getWindow().getDecorView()).contains("Successfully deleted"));
            StartHost.snapshot(done.getWindow().getDecorView(), "a1-account-deleted");

            // Started again, the app finds its session gone; the address no longer logs in.
            host.launch(LauncherActivity.class);
            Activity screen = host.follow();
            // The launcher finds no session and goes to the e-mail login screen.
            assertTrue(String.valueOf(screen), screen instanceof LoginEmailActivity);
            StartHost.type(screen, R.id.editText_email, "sami.khoury@harbour.example");
            StartHost.tap(screen, R.id.button_next);
            // The server's message embeds the address, so it is matched as a substring of the
            // joined dialog texts.
            assertTrue(host.waitFor(() -> StartHost.dialogTexts().toString().contains("No account uses sami.khoury@harbour.example")));
        } finally {
            host.stop();
        }
    }

    /** Taps Delete, then Delete in the confirmation that shows. */
    private static void confirmDelete(Activity screen) {
        StartHost.tap(screen, R.id.button_delete_account);
        // The confirmation is a dialog whose delete action is the textView_delete view, not a
        // standard dialog button.
        View dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(StartHost.texts(dialog).contains("Delete your account? This cannot be undone."));
        dialog.findViewById(R.id.textView_delete).performClick();
        // idle runs the queued main-thread work, so the deletion request starts before the caller
        // waits on it.
        StartHost.idle();
    }

    /** Taps the entry and checks the screen it starts. */
    private static void assertOpens(Activity settings, int entry, Class<? extends Activity> screen) {
        StartHost.tap(settings, entry);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // A null intent is mapped to null, so a tap that starts nothing fails as a readable
        // mismatch instead of a NullPointerException.
        assertEquals(screen.getName(), next == null ? null : next.getComponent().getClassName());
    }
}
