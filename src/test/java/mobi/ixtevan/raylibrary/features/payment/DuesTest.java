/*
 * Robolectric tests that drive paying dues: opening the Dues tile, opening a due, paying all of it
 * or part of it with the saved card, and the empty list of a member who owes nothing. dues opens
 * the tile from the main screen's Home tab, utilities switches to the second category tab, and pay
 * finishes on the success screen; the tests call them in that order. Each test builds its own
 * StartHost and stops it in finally, and checks the result by opening the list again from the main
 * screen, so the data is loaded fresh.
 */
package mobi.ixtevan.raylibrary.features.payment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static mobi.ixtevan.raylibrary.features.leasemanagement.PropertyScreens.openTile;
import static mobi.ixtevan.raylibrary.features.leasemanagement.PropertyScreens.tap;
import static mobi.ixtevan.raylibrary.features.leasemanagement.PropertyScreens.texts;

import android.app.Activity;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.DuesDetailsActivity;
import mobi.ixtevan.raylibrary.activity.DuesPaymentMethodActivity;
import mobi.ixtevan.raylibrary.activity.PartialPaymentActivity;
import mobi.ixtevan.raylibrary.start.HostedApp;
import mobi.ixtevan.raylibrary.start.StartHost;

/**
 * Dues, from Harbour Quay's Dues tile (stubs/server/seed.json, domain 180): Tala owes a service
 * charge of AED 1,200 this quarter, paid last quarter's, and has paid AED 100 of a chilled water
 * bill of AED 300, which may be paid in part.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DuesTest {

    /** A due is opened from its category and paid in full with the saved Visa; it then reads as paid. */
    @Test
    public void dueIsPaidInFull() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity main = host.logIn(CardsTest.TALA, CardsTest.TALA_PASSWORD);
            Activity list = dues(host, main);
            // The due's title appears only once the list has loaded its first category.
            assertTrue(texts(list).toString(), host.waitFor(() -> texts(list).contains("Service charge, first quarter")));
            StartHost.snapshot(list.getWindow().getDecorView(), "a8-dues-1-list");

            tap(list.getWindow().getDecorView(), "Service charge, first quarter");
            Activity due = host.follow();
            assertTrue(String.valueOf(due), due instanceof DuesDetailsActivity);
            StartHost.snapshot(due.getWindow().getDecorView(), "a8-dues-2-due");
            // A due that can only be paid in full goes straight from its payment button to the
            // method screen.
            StartHost.tap(due, R.id.button_payment);
            pay(host, "a8-dues-3-method");

            // The list is opened again from the main screen, so it reloads and shows the due's new
            // state.
            Activity again = dues(host, main);
            assertTrue(host.waitFor(() -> texts(again).contains("Service charge, first quarter")));
            tap(again.getWindow().getDecorView(), "Service charge, first quarter");
            Activity paid = host.follow();
            // The paid label shows, and the payment button is no longer shown.
            assertTrue(host.waitFor(() -> texts(paid).contains(paid.getString(R.string.paid))));
            assertFalse(paid.findViewById(R.id.button_payment).isShown());
        } finally {
            host.stop();
        }
    }

    /** Part of a bill is paid: more than remains is refused, a part is paid, and what remains drops by it. */
    @Test
    public void partOfADueIsPaid() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity main = host.logIn(CardsTest.TALA, CardsTest.TALA_PASSWORD);
            Activity list = dues(host, main);
            // "Utilities" is the second category tab's label; its presence means the categories
            // have loaded.
            assertTrue(host.waitFor(() -> texts(list).contains("Utilities")));
            // The screen loads its categories twice (postGUI and the first onResume); the later answer
            // builds the pages again on the first tab, so the tab is picked until its page shows.
            assertTrue(texts(list).toString(), host.waitFor(() -> {
                // The tab is picked again on every poll, because a late reload can put the pages
                // back on the first tab.
                utilities(list);
                return texts(list).contains("Chilled water, last month");
            }));
            tap(list.getWindow().getDecorView(), "Chilled water, last month");
            Activity due = host.follow();
            // What remains is AED 300 less the AED 100 already paid: AED 200.
            assertTrue(texts(due).toString(), texts(due).contains("AED 200"));
            StartHost.tap(due, R.id.button_payment);
            Activity part = host.follow();
            assertTrue(String.valueOf(part), part instanceof PartialPaymentActivity);
            StartHost.snapshot(part.getWindow().getDecorView(), "a8-dues-4-part");
            // 250 is more than the AED 200 that remains, so continue is refused with a toast.
            StartHost.type(part, R.id.editText_amount, "250");
            StartHost.tap(part, R.id.btn_continue);
            // showedToast checks that a toast with that text was shown at some point, not only the
            // latest one.
            assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), ShadowToast.showedToast(part.getString(R.string.please_enter_a_valid_amount)));
            // AED 50 is within what remains, so continue leads on to the method screen.
            StartHost.type(part, R.id.editText_amount, "50");
            StartHost.tap(part, R.id.btn_continue);
            // A part payment ends on the same method and success screens as a full one.
            pay(host, null);

            Activity list2 = dues(host, main);
            assertTrue(host.waitFor(() -> texts(list2).contains("Utilities")));
            // The tab is picked only once here; the wait below gives the page time to show.
            utilities(list2);
            assertTrue(host.waitFor(() -> texts(list2).contains("Chilled water, last month")));
            tap(list2.getWindow().getDecorView(), "Chilled water, last month");
            Activity again = host.follow();
            // What remains drops by the part paid: 200 less 50 leaves AED 150.
            assertTrue(texts(again).toString(), host.waitFor(() -> texts(again).contains("AED 150")));
            StartHost.snapshot(again.getWindow().getDecorView(), "a8-dues-5-part-paid");
        } finally {
            host.stop();
        }
    }

    /** A member without dues is told there are none. */
    @Test
    public void noDues() throws Exception {
        StartHost host = new StartHost();
        try {
            // openTile logs in as a member with no dues and opens the tile in one step.
            Activity list = openTile(host, "jad.barakat@harbour.example", "quay-pass-182", "Dues");
            assertTrue(host.waitFor(() -> texts(list).contains(list.getString(R.string.no_items_available))));
            assertFalse(texts(list).contains("Service charge, first quarter"));
        } finally {
            host.stop();
        }
    }

    /** Selects the Utilities tab of the dues, as a finger would. */
    private static void utilities(Activity list) {
        ((TabLayout) list.findViewById(R.id.tabLayout_categories)).getTabAt(1).select();
        // Idling lets the tab change swap in its page before the caller reads the texts.
        StartHost.idle();
    }

    /** Opens the Dues tile of the main screen's home tab. */
    private static Activity dues(StartHost host, Activity main) {
        tap(StartHost.openTab(main, "Home"), "Dues");
        // The dues list is the screen the tile tap started.
        return host.follow();
    }

    /** Pays on the payment method screen that opened with the saved Visa, up to the success screen. */
    private static void pay(StartHost host, String snapshot) {
        Activity method = host.follow();
        assertTrue(String.valueOf(method), method instanceof DuesPaymentMethodActivity);
        // The saved card's number must show before it is chosen.
        assertTrue(host.waitFor(() -> "**** **** **** 4242".equals(((TextView) method.findViewById(R.id.textView_card_number)).getText().toString())));
        StartHost.tap(method, R.id.layout_pay_with_visa);
        if (snapshot != null) {
            StartHost.snapshot(method.getWindow().getDecorView(), snapshot);
        }
        StartHost.tap(method, R.id.btn_confirm);
        Activity done = host.follow();
        assertTrue(String.valueOf(StartHost.dialogTexts()), done != null
                && StartHost.texts(done.getWindow().getDecorView()).contains(done.getString(R.string.payment_successful)));
    }
}
