/*
 * Robolectric tests that drive giving to a cause from start to end: log in, open the Donations
 * tile, open the cause, fill the donate form and pay on the payment method screen, checking the
 * visible texts at each step. The helpers chain in that order: causes opens the list and waits for
 * the active-pledge count, donateTo opens the form, fill submits it, and card and pay finish on
 * the saved card. After each tap that starts a screen, host.follow picks up that screen, and it
 * gives null when nothing opened, so each helper must run straight after its tap. Each test builds
 * its own StartHost and stops it in finally, even when an assertion fails.
 */
package mobi.ixtevan.raylibrary.features.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static mobi.ixtevan.raylibrary.features.leasemanagement.PropertyScreens.tap;
import static mobi.ixtevan.raylibrary.features.leasemanagement.PropertyScreens.texts;

import android.app.Activity;
import android.widget.TextView;

import com.google.gson.JsonPrimitive;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Map;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.DonateActivity;
import mobi.ixtevan.raylibrary.activity.DonateCreditCardPaymentMethod;
import mobi.ixtevan.raylibrary.activity.DonatePaymentMethodActivity;
import mobi.ixtevan.raylibrary.activity.MentorProfileActivity;
import mobi.ixtevan.raylibrary.activity.PayDueActivity;
import mobi.ixtevan.raylibrary.activity.RecurringDonationsActivity;
import mobi.ixtevan.raylibrary.start.HostedApp;
import mobi.ixtevan.raylibrary.start.StartHost;

/**
 * Donations, from Harbour Quay's Donations tile (stubs/server/seed.json, domain 180): its cause,
 * the Quay beach clean-up, takes AED (10 to 5,000) and USD; Tala already gives it AED 50 a month.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DonationsTest {

    /**
     * The list waits for this text, donateTo taps it, and the pledges screen counts how often it
     * appears.
     */
    private static final String CAUSE = "Quay beach clean-up";

    /** A gift once and a monthly one, paid with the saved Visa; the monthly one is then stopped. */
    @Test
    public void aGiftOnceAndAMonthlyPledgeThatIsStopped() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity main = host.logIn(CardsTest.TALA, CardsTest.TALA_PASSWORD);
            // "(1)" is the pledge count the recurring tab shows before anything new is given: the
            // seeded monthly pledge.
            Activity causes = causes(host, main, "(1)");
            StartHost.snapshot(causes.getWindow().getDecorView(), "a8-donations-1-causes");

            // Passing true takes the cause screen snapshot, and only on this first visit.
            Activity donate = donateTo(host, causes, true);
            fill(donate, "AED", "75", R.id.radioButton_one_time);
            StartHost.snapshot(donate.getWindow().getDecorView(), "a8-donations-3-form");
            // The method screen is snapshotted after the saved card has been chosen, just before
            // confirming.
            pay(host, donate, "a8-donations-4-method");

            // The list is opened again from the main screen for the second gift; a monthly AED 120
            // gift is what later raises the count to "(2)".
            fill(donateTo(host, causes(host, main, "(1)"), false), "AED", "120", R.id.radioButton_monthly);
            // No snapshot is taken on this second pass.
            pay(host, null, null);

            // The count goes from "(1)" to "(2)": the monthly gift became a pledge and the
            // one-time AED 75 gift did not; tapping the count opens the pledges list.
            tap(causes(host, main, "(2)").getWindow().getDecorView(), "(2)");
            Activity pledges = host.follow();
            assertTrue(String.valueOf(pledges), pledges instanceof RecurringDonationsActivity);
            // The new pledge's amount is shown with one decimal place, so the match is on "Amount:
            // AED 120.0".
            assertTrue(texts(pledges).toString(), host.waitFor(() -> texts(pledges).contains("Amount: AED 120.0")));
            // Two rows name the cause: the seeded pledge and the one just made.
            assertEquals(2, Collections.frequency(texts(pledges), CAUSE));
            StartHost.snapshot(pledges.getWindow().getDecorView(), "a8-donations-5-pledges");

            // Deactivating asks first; the dialog's button carries the same label, so the next tap
            // searches the dialog's window rather than the list.
            tap(pledges.getWindow().getDecorView(), pledges.getString(R.string.deactivate));
            assertTrue(StartHost.dialogTexts().toString(), StartHost.dialogTexts().contains(pledges.getString(R.string.do_you_want_to_deactivate_this_recurring_donation)));
            tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), pledges.getString(R.string.deactivate));
            // The wait lasts until a row reads as deactivated, which is the server's answer
            // showing.
            assertTrue(host.waitFor(() -> texts(pledges).contains(pledges.getString(R.string.deactivated))));
            // The count is back to "(1)", so a stopped pledge no longer counts as active.
            causes(host, main, "(1)");
        } finally {
            host.stop();
        }
    }

    /**
     * The form asks in turn for a currency, an amount (again for a lone point), one within the
     * currency's range and a recurrence; a monthly gift the server cannot take thanks no one and
     * makes no pledge.
     */
    @Test
    public void theFormAsksForWhatIsMissingAndAServerErrorStopsTheGift() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity main = host.logIn(CardsTest.TALA, CardsTest.TALA_PASSWORD);
            Activity donate = donateTo(host, causes(host, main, "(1)"), false);
            // Each tap is checked against the latest toast, so the form reports one missing field
            // at a time in a fixed order: currency, amount, range, recurrence.
            StartHost.tap(donate, R.id.button_continue_to_payment);
            assertEquals(donate.getString(R.string.select_a_currency), ShadowToast.getTextOfLatestToast());
            tap(donate.getWindow().getDecorView(), "AED");
            StartHost.tap(donate, R.id.button_continue_to_payment);
            assertEquals(donate.getString(R.string.enter_an_amount), ShadowToast.getTextOfLatestToast());
            // A lone "." parses to no amount, so the form asks for an amount again rather than
            // showing the range message.
            StartHost.type(donate, R.id.edit_text_donation_amount, ".");
            StartHost.tap(donate, R.id.button_continue_to_payment);
            assertEquals(donate.getString(R.string.enter_an_amount), ShadowToast.getTextOfLatestToast());
            // Five is below the AED minimum of 10; the expected message is a literal string built
            // from the currency's range, not a string resource.
            StartHost.type(donate, R.id.edit_text_donation_amount, "5");
            StartHost.tap(donate, R.id.button_continue_to_payment);
            assertEquals("Enter amount between 10 and 5000", ShadowToast.getTextOfLatestToast());
            // Forty is inside 10 to 5000, so the only field still missing is the recurrence.
            StartHost.type(donate, R.id.edit_text_donation_amount, "40");
            StartHost.tap(donate, R.id.button_continue_to_payment);
            assertEquals(donate.getString(R.string.select_a_recurrence), ShadowToast.getTextOfLatestToast());

            StartHost.tap(donate, R.id.radioButton_monthly);
            StartHost.tap(donate, R.id.button_continue_to_payment);
            // card waits for the saved card to load and selects it before the server is put into
            // maintenance.
            Activity method = card(host);
            // The maintenance setting makes the server refuse requests; it is set only after the
            // method screen has loaded, so only the payment request fails.
            host.server().setting("maintenance", new JsonPrimitive("Donations are paused for an update."));
            StartHost.tap(method, R.id.btn_confirm);
            // The condition never holds, so waitFor only lets the request and its answer run until
            // it gives up; its false result is ignored.
            host.waitFor(() -> false);
            // Clearing the setting before the checks lets the causes call at the end reach a
            // working server.
            host.server().setting("maintenance", null);
            // The method screen neither closed nor started the thanks screen.
            assertFalse(method.isFinishing());
            assertNull(Shadows.shadowOf(method).getNextStartedActivity());
            // The count is still "(1)": the refused monthly gift made no pledge.
            causes(host, main, "(1)");
        } finally {
            host.stop();
        }
    }

    /** A monthly gift paid with a new card on the gateway's page is recorded with that paid order: it becomes a pledge. */
    @Test
    public void aMonthlyGiftPaidWithANewCardOnTheGatewayPage() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity main = host.logIn(CardsTest.TALA, CardsTest.TALA_PASSWORD);
            // fill ends on the method screen; it is taken with follow here instead of card because
            // the saved card is not chosen on this path.
            fill(donateTo(host, causes(host, main, "(1)"), false), "AED", "60", R.id.radioButton_monthly);
            Activity method = host.follow();
            assertTrue(String.valueOf(method), method instanceof DonatePaymentMethodActivity);
            StartHost.tap(method, R.id.layout_new_credit_card);
            Activity page = host.follow();
            assertTrue(String.valueOf(page), page instanceof DonateCreditCardPaymentMethod);
            // GatewayPages.submit fills the web view's form with these fields and reports whether
            // it submitted; lastPage serves as the failure message.
            assertTrue(GatewayPages.lastPage, GatewayPages.submit(page.findViewById(R.id.web_view),
                    Map.of("number", "4111 1111 1111 1111", "expiry", "12/39", "csc", "737")));
            // Once the page is submitted, the screen that follows must show the thanks text.
            Activity done = host.follow();
            assertTrue(String.valueOf(StartHost.dialogTexts()), done != null
                    && host.waitFor(() -> texts(done).contains(done.getString(R.string.thank_you_for_your_donation))));
            // "(2)": the monthly gift paid on the page became a second active pledge.
            causes(host, main, "(2)");
        } finally {
            host.stop();
        }
    }

    /**
     * Tala's Mastercard 5100 asks for its security code, for which neither a gift nor a merchant's
     * QR payment has a step: a USD 15 gift and the Quay Bakery's order paid with it end on an error,
     * with no thanks, and the order stays open.
     */
    @Test
    public void aCardThatAsksForItsCodeEndsOnAnErrorWhereNoCodeIsAsked() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity main = host.logIn(CardsTest.TALA, CardsTest.TALA_PASSWORD);
            Activity donate = donateTo(host, causes(host, main, "(1)"), false);
            // A one-time USD 15 gift goes to the method screen, which is passed on straight from
            // follow.
            fill(donate, "USD", "15", R.id.radioButton_one_time);
            refusedWith5100(host, host.follow(), "a8-donations-6-card-refused");

            // A long press on ray_btn opens the quick screen from which a QR code is scanned.
            main.findViewById(R.id.ray_btn).performLongClick();
            Activity quick = host.follow();
            QrPayTest.scan(host, quick, "QR-70512");
            // Next on the screen the scan opened leads to the same kind of method screen the gift
            // used.
            StartHost.tap(host.follow(), R.id.button_next);
            // The refusal is the same as for the gift; no snapshot is taken this time.
            refusedWith5100(host, host.follow(), null);
            // Scanning the same code again still leads to PayDueActivity, so the refused payment
            // left the order open.
            QrPayTest.scan(host, quick, "QR-70512");
            assertTrue(host.follow() instanceof PayDueActivity);
        } finally {
            host.stop();
        }
    }

    /** Changes the payment method screen's card to the Mastercard 5100 and confirms: an error shows, not the next screen. */
    private static void refusedWith5100(StartHost host, Activity method, String snapshot) {
        // The method screen starts on the saved card ending 4242.
        assertTrue(host.waitFor(() -> texts(method).contains("**** **** **** 4242")));
        // Change opens the list of the user's cards.
        StartHost.tap(method, R.id.textView_change);
        Activity cards = host.follow();
        assertTrue(host.waitFor(() -> texts(cards).contains("**** **** **** 5100")));
        tap(cards.getWindow().getDecorView(), "**** **** **** 5100");
        // Robolectric does not return the card list's result by itself, so it is handed to the
        // method screen by hand with that list's result code and intent.
        Shadows.shadowOf(method).receiveResult(cards.getIntent(), Shadows.shadowOf(cards).getResultCode(), Shadows.shadowOf(cards).getResultIntent());
        // Idling lets the method screen apply the picked card before confirming.
        StartHost.idle();
        StartHost.tap(method, R.id.btn_confirm);
        // Confirming opened no screen; the failure shows only as a dialog.
        assertNull(host.follow());
        // The dialog carries the app's server error text.
        assertTrue(StartHost.dialogTexts().toString(), StartHost.dialogTexts().contains(method.getString(R.string.server_error)));
        if (snapshot != null) {
            StartHost.snapshot(ShadowDialog.getLatestDialog().getWindow().getDecorView(), snapshot);
        }
        // The dialog is closed so the next step starts with none open.
        StartHost.dismissDialog();
        // The method screen stays open after the error.
        assertFalse(method.isFinishing());
    }

    /** Opens the Donations tile; its list shows the cause, and the recurring donations tab counts the user's active pledges. */
    private static Activity causes(StartHost host, Activity main, String pledges) {
        // openTab gives the Home tab's view, and the Donations tile in it is tapped by its label.
        tap(StartHost.openTab(main, "Home"), "Donations");
        Activity causes = host.follow();
        // The wait needs both the cause and the pledge count text such as "(1)", so the list and
        // the count have both loaded.
        assertTrue(texts(causes).toString(), host.waitFor(() -> texts(causes).contains(CAUSE) && texts(causes).contains(pledges)));
        return causes;
    }

    /** Opens the cause and its donate button: the form, once it lists the currencies. */
    private static Activity donateTo(StartHost host, Activity causes, boolean draw) {
        tap(causes.getWindow().getDecorView(), CAUSE);
        Activity cause = host.follow();
        assertTrue(String.valueOf(cause), cause instanceof MentorProfileActivity);
        if (draw) {
            StartHost.snapshot(cause.getWindow().getDecorView(), "a8-donations-2-cause");
        }
        // fabAction is the cause screen's donate button.
        cause.findViewById(R.id.fabAction).performClick();
        Activity donate = host.follow();
        assertTrue(String.valueOf(donate), donate instanceof DonateActivity);
        // The wait holds until both currency labels show, because fill taps a currency by its
        // text.
        assertTrue(host.waitFor(() -> texts(donate).contains("AED") && texts(donate).contains("USD")));
        return donate;
    }

    /** Fills the form in that currency and goes on to the payment method screen. */
    private static void fill(Activity donate, String currency, String amount, int recurrence) {
        // The steps go in the form's own order: currency, amount, recurrence, then continue.
        tap(donate.getWindow().getDecorView(), currency);
        StartHost.type(donate, R.id.edit_text_donation_amount, amount);
        // recurrence is the id of the one-time or monthly radio button.
        StartHost.tap(donate, recurrence);
        StartHost.tap(donate, R.id.button_continue_to_payment);
    }

    /** The payment method screen that opened, once it shows the saved Visa, chosen. */
    private static Activity card(StartHost host) {
        Activity method = host.follow();
        assertTrue(String.valueOf(method), method instanceof DonatePaymentMethodActivity);
        // The card number must show first, so the saved card has loaded before it is chosen.
        assertTrue(host.waitFor(() -> "**** **** **** 4242".equals(((TextView) method.findViewById(R.id.textView_card_number)).getText().toString())));
        StartHost.tap(method, R.id.layout_pay_with_visa);
        return method;
    }

    /** Pays with the saved Visa, up to the thanks. */
    private static void pay(StartHost host, Activity donate, String snapshot) {
        Activity method = card(host);
        if (snapshot != null) {
            StartHost.snapshot(method.getWindow().getDecorView(), snapshot);
        }
        StartHost.tap(method, R.id.btn_confirm);
        // The screen that follows must show the thanks text; on failure the message is whatever
        // dialog texts are open.
        Activity done = host.follow();
        assertTrue(String.valueOf(StartHost.dialogTexts()), done != null
                && host.waitFor(() -> texts(done).contains(done.getString(R.string.thank_you_for_your_donation))));
    }
}
