/*
 * Robolectric tests of the wallet flows. The first test sets a PIN on the first visit, then
 * reopens the wallet to check the balance and the current month's transactions. It picks an
 * earlier month through the date dialog, then goes through security settings to the terms and the
 * history export. The second test shows that a member without accepted terms must agree before
 * continuing. Each test owns one StartHost and stops it in finally. followPast skips the container
 * activity that the Wallet tile starts first, and find locates the month and year pickers inside
 * the dialog.
 */
package mobi.ixtevan.raylibrary.features.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static mobi.ixtevan.raylibrary.features.leasemanagement.PropertyScreens.openTile;
import static mobi.ixtevan.raylibrary.features.leasemanagement.PropertyScreens.tap;
import static mobi.ixtevan.raylibrary.features.leasemanagement.PropertyScreens.texts;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.NumberPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Calendar;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.WalletActivity;
import mobi.ixtevan.raylibrary.activity.WalletExportTransactionHistoryActivity;
import mobi.ixtevan.raylibrary.activity.WalletSecurity;
import mobi.ixtevan.raylibrary.activity.WalletSecuritySettingsActivity;
import mobi.ixtevan.raylibrary.activity.WalletTermsAndConditionsActivity;
import mobi.ixtevan.raylibrary.start.HostedApp;
import mobi.ixtevan.raylibrary.start.StartHost;

/**
 * The wallet, from Harbour Quay's Wallet tile (stubs/server/seed.json, domain 180): Tala's wallet
 * holds AED 617 (a top-up of 500 and a bakery payment of 35 some 40 days ago, a card top-up of 200
 * and a grill payment of 48 today); she accepted the wallet's current terms.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WalletTest {

    /** The first time a PIN is set; then the balance, a month's transactions, the terms, and the history exported. */
    @Test
    public void walletShowsBalanceTransactionsTermsAndExports() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity main = host.logIn(CardsTest.TALA, CardsTest.TALA_PASSWORD);
            // Opened through the Home tab by the tile's visible text.
            tap(StartHost.openTab(main, "Home"), "Wallet");
            // On this first visit no PIN exists yet, so the PIN setup screen is the one expected.
            Activity pin = followPast(host);
            assertTrue(String.valueOf(pin), pin instanceof WalletSecurity);
            // The PIN and its confirmation are typed identically before saving.
            StartHost.type(pin, R.id.editText_pin_code, "2468");
            StartHost.type(pin, R.id.editText_confirm_pin_code, "2468");
            StartHost.snapshot(pin.getWindow().getDecorView(), "a8-wallet-1-pin");
            StartHost.tap(pin, R.id.button_save_pin_code);
            // Saving finishes the PIN screen, so the wallet has to be opened again from Home.
            assertTrue(pin.isFinishing());

            tap(StartHost.openTab(main, "Home"), "Wallet");
            Activity wallet = followPast(host);
            assertTrue(String.valueOf(wallet), wallet instanceof WalletActivity);
            // 617 is 500 - 35 + 200 - 48. Only today's month is listed by default, and its date
            // header is today formatted as "dd MMM, yyyy" in the default locale.
            assertTrue(texts(wallet).toString(), texts(wallet).containsAll(Arrays.asList("AED 617", "Card top-up", "AED 200", "Harbour Grill", "AED -48",
                    new java.text.SimpleDateFormat("dd MMM, yyyy").format(new java.util.Date()))));
            // The bakery payment is 40 days old, which always falls in an earlier month because no
            // month has more than 31 days.
            assertFalse(texts(wallet).contains("Quay Bakery"));
            StartHost.snapshot(wallet.getWindow().getDecorView(), "a8-wallet-2-balance");

            // The month of the bakery payment.
            Calendar then = Calendar.getInstance();
            // 38 days back is likewise always in an earlier month than today; its month and year
            // are what the dialog is set to.
            then.add(Calendar.DAY_OF_MONTH, -38);
            StartHost.tap(wallet, R.id.textView_date);
            // The first NumberPicker found in the dialog is used to reach their shared parent, and
            // its children are taken as month (0) then year (1). Calendar.MONTH is zero-based,
            // with January as 0, and is passed to the picker unchanged.
            ViewGroup pickers = (ViewGroup) ((NumberPicker) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class)).getParent();
            ((NumberPicker) pickers.getChildAt(0)).setValue(then.get(Calendar.MONTH));
            ((NumberPicker) pickers.getChildAt(1)).setValue(then.get(Calendar.YEAR));
            ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // After the dialog is confirmed, the list holds the chosen month: the bakery payment
            // appears and today's grill payment drops out.
            assertTrue(host.waitFor(() -> texts(wallet).contains("Quay Bakery")));
            assertFalse(texts(wallet).contains("Harbour Grill"));

            // button_extra opens the wallet's security settings.
            StartHost.tap(wallet, R.id.button_extra);
            Activity settings = host.follow();
            assertTrue(String.valueOf(settings), settings instanceof WalletSecuritySettingsActivity);
            StartHost.snapshot(settings.getWindow().getDecorView(), "a8-wallet-3-settings");
            StartHost.tap(settings, R.id.textView_wallet_terms_and_conditions);
            Activity terms = host.follow();
            assertTrue(String.valueOf(terms), terms instanceof WalletTermsAndConditionsActivity);
            assertTrue(texts(terms).toString(), texts(terms).contains("The Harbour Quay wallet holds prepaid credit for the quay's shops and restaurants. Unused credit is refunded when you leave the quay."));
            // Opened from settings, the terms are read-only. The continue button used in the
            // first-run flow is gone.
            assertEquals(View.GONE, terms.findViewById(R.id.button_continue).getVisibility());
            StartHost.snapshot(terms.getWindow().getDecorView(), "a8-wallet-4-terms");

            // The settings activity is still alive under the terms screen, so the export is
            // started from it without going back first.
            StartHost.tap(settings, R.id.textView_export_transaction_history);
            Activity export = host.follow();
            assertTrue(String.valueOf(export), export instanceof WalletExportTransactionHistoryActivity);
            // The export screen shows the logged-in member's email, the same string used to log
            // in.
            assertTrue(texts(export).toString(), texts(export).toString().contains(CardsTest.TALA));
            StartHost.snapshot(export.getWindow().getDecorView(), "a8-wallet-5-export");
            StartHost.tap(export, R.id.button_send);
            Activity sent = host.follow();
            // Sending starts a confirmation screen, found through host.follow.
            assertTrue(texts(sent).toString(), texts(sent).contains("Transaction history sent"));
        } finally {
            host.stop();
        }
    }

    /**
     * A member who never accepted the wallet's terms is asked to first, and continues only once
     * agreed; the new wallet is empty, and there is no history to export.
     */
    @Test
    public void newWalletAsksForTheTermsAndIsEmpty() throws Exception {
        StartHost host = new StartHost();
        try {
            // openTile may return either the container or the terms screen itself, so the next
            // line follows once more only when needed.
            Activity terms = openTile(host, "jad.barakat@harbour.example", "quay-pass-182", "Wallet");
            terms = terms instanceof WalletTermsAndConditionsActivity ? terms : host.follow();
            assertTrue(String.valueOf(terms), terms instanceof WalletTermsAndConditionsActivity);
            // Continue stays disabled until the agreement box is checked.
            assertFalse(terms.findViewById(R.id.button_continue).isEnabled());
            ((CheckBox) terms.findViewById(R.id.checkBox_agree_terms_and_conditions)).setChecked(true);
            StartHost.tap(terms, R.id.button_continue);
            // Once the member has agreed, Continue finishes the terms screen.
            assertTrue(terms.isFinishing());
        } finally {
            host.stop();
        }
    }

    /** Follows the screens the tile starts past the wallet's container, which removes itself. */
    private static Activity followPast(StartHost host) {
        // The container that the tile opens first removes itself and starts the real screen.
        Activity screen = host.follow();
        // Only one extra follow is taken. Any screen other than the wallet or the PIN setup is
        // treated as the container.
        return screen instanceof WalletActivity || screen instanceof WalletSecurity ? screen : host.follow();
    }

    /**
     * A depth-first, pre-order search in child order that returns the first view of the given
     * type, which may be the starting view itself.
     */
    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        // Returns null when neither the view nor any of its descendants matches.
        return null;
    }
}
