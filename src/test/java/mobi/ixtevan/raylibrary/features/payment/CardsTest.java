/*
 * Robolectric tests cover the saved-cards screen, reached from Settings through openCards, for a
 * seeded account with two cards and for one with none. A card is added on NewCardActivity's
 * WebView: GatewayPages.submit fills and posts the gateway form and returns whether it was
 * accepted, keeping the last page's HTML in lastPage. A deletion needs a confirmation in an
 * AlertDialog and leads to a separate result activity. Server failures are produced by turning on
 * maintenance on the stub server.
 */
package mobi.ixtevan.raylibrary.features.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.webkit.WebView;

import com.google.gson.JsonPrimitive;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.AccountSteps;
import mobi.ixtevan.raylibrary.activity.CreditCardActivity;
import mobi.ixtevan.raylibrary.activity.NewCardActivity;
import mobi.ixtevan.raylibrary.start.HostedApp;
import mobi.ixtevan.raylibrary.start.StartHost;

/**
 * Saved cards, from Settings' cards entry, of Tala Barakat in Harbour Quay (stubs/server/seed.json,
 * domain 180): a Visa ending 4242 and a Mastercard ending 5100. A card is added on the payment
 * gateway's page, whose form the host fills and posts as the browser would.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CardsTest {

    /**
     * Package-private, like openCards, so other tests in this package can reuse the account.
     */
    static final String TALA = "tala.barakat@harbour.example", TALA_PASSWORD = "quay-pass-181";

    /** The cards are listed, a new one is added on the gateway's page, and one is deleted. */
    @Test
    public void cardsAreListedAddedAndDeleted() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity cards = openCards(host, TALA, TALA_PASSWORD);
            // The test waits for one masked card and then reads the other at once, on the
            // assumption that both arrive in the same load.
            assertTrue(host.waitFor(() -> StartHost.texts(cards.getWindow().getDecorView()).contains("**** **** **** 5100")));
            assertTrue(StartHost.texts(cards.getWindow().getDecorView()).contains("**** **** **** 4242"));
            StartHost.snapshot(cards.getWindow().getDecorView(), "a8-cards-1-list");

            StartHost.tap(cards, R.id.fab_add_card);
            Activity page = host.follow();
            assertTrue(String.valueOf(page), page instanceof NewCardActivity);
            StartHost.snapshot(page.getWindow().getDecorView(), "a8-cards-2-new");
            // 4111 1111 1111 1111 passes the check digit test, and an accepted submit makes the
            // page finish itself. The new card is then listed by its last four digits, 1111.
            assertTrue(GatewayPages.submit(page.findViewById(R.id.webView), Map.of("number", "4111 1111 1111 1111", "expiry", "12/39", "csc", "737")));
            assertTrue(page.isFinishing());
            assertTrue(host.waitFor(() -> StartHost.texts(cards.getWindow().getDecorView()).contains("**** **** **** 1111")));

            // The delete control sits in the row two levels above the masked number's text view,
            // so this depends on how deep that text is nested in the row layout.
            View row = (View) StartHost.find(cards.getWindow().getDecorView(), "**** **** **** 1111").getParent().getParent();
            row.findViewById(R.id.textView_delete_card).performClick();
            StartHost.idle();
            assertTrue(StartHost.dialogTexts().contains(cards.getString(R.string.are_you_sure_you_want_to_delete_this_card)));
            ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Confirming the deletion starts a separate activity that shows the success message.
            Activity done = host.follow();
            assertTrue(StartHost.texts(done.getWindow().getDecorView()).toString(), StartHost.texts(done.getWindow().getDecorView()).contains(cards.getString(R.string.card_successfully_deleted)));
            assertFalse(StartHost.texts(cards.getWindow().getDecorView()).contains("**** **** **** 1111"));
            // Two rows remain: the seeded cards, without the one added above.
            assertEquals(2, ((androidx.recyclerview.widget.RecyclerView) cards.findViewById(R.id.recyclerView_credit_card)).getAdapter().getItemCount());
        } finally {
            host.stop();
        }
    }

    /** Turning the phone on the gateway's page recreates it; the card added there still reaches the list. */
    @Test
    public void cardAddedAfterTurningThePhoneIsListed() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity cards = openCards(host, TALA, TALA_PASSWORD);
            assertTrue(host.waitFor(() -> StartHost.texts(cards.getWindow().getDecorView()).contains("**** **** **** 5100")));
            StartHost.tap(cards, R.id.fab_add_card);
            // The gateway page is recreated before anything is submitted, so the card must reach
            // the list from the new instance.
            Activity page = host.recreate(host.follow());
            assertTrue(GatewayPages.submit(page.findViewById(R.id.webView), Map.of("number", "4111 1111 1111 1111", "expiry", "12/39", "csc", "737")));
            assertTrue(page.isFinishing());
            assertTrue(host.waitFor(() -> StartHost.texts(cards.getWindow().getDecorView()).contains("**** **** **** 1111")));
        } finally {
            host.stop();
        }
    }

    /** A number that fails its check digit is refused on the page, which stays; no card is added. */
    @Test
    public void wrongCardNumberIsRefusedOnThePage() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity cards = openCards(host, TALA, TALA_PASSWORD);
            StartHost.tap(cards, R.id.fab_add_card);
            Activity page = host.follow();
            WebView web = page.findViewById(R.id.webView);
            // Changing the last digit from 1 to 2 breaks the check digit, so the gateway refuses
            // the number and the page is not finished.
            assertFalse(GatewayPages.submit(web, Map.of("number", "4111 1111 1111 1112", "expiry", "12/39", "csc", "737")));
            assertTrue(GatewayPages.lastPage, GatewayPages.lastPage.contains("This card number is not valid."));
            // A valid number with an expiry month already past is refused with its own message.
            assertFalse(GatewayPages.submit(web, Map.of("number", "4111 1111 1111 1111", "expiry", "01/20", "csc", "737")));
            assertTrue(GatewayPages.lastPage, GatewayPages.lastPage.contains("This card has expired"));
            assertFalse(page.isFinishing());
        } finally {
            host.stop();
        }
    }

    /** Without cards the screen says so. */
    @Test
    public void noCards() throws Exception {
        StartHost host = new StartHost();
        try {
            // This account is seeded without cards.
            Activity none = openCards(host, "jad.barakat@harbour.example", "quay-pass-182");
            assertTrue(host.waitFor(() -> none.findViewById(R.id.textView_no_cards_available).getVisibility() == View.VISIBLE));
            assertTrue(StartHost.texts(none.getWindow().getDecorView()).contains(none.getString(R.string.no_cards_available)));
            StartHost.snapshot(none.getWindow().getDecorView(), "a8-cards-3-none");
        } finally {
            host.stop();
        }
    }

    /** A deletion the service refuses keeps the card. */
    @Test
    public void failedDeletionKeepsTheCard() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity cards = openCards(host, TALA, TALA_PASSWORD);
            assertTrue(host.waitFor(() -> StartHost.find(cards.getWindow().getDecorView(), "**** **** **** 4242") != null));
            host.server().setting("maintenance", new JsonPrimitive("Back at noon."));
            View row = (View) StartHost.find(cards.getWindow().getDecorView(), "**** **** **** 4242").getParent().getParent();
            row.findViewById(R.id.textView_delete_card).performClick();
            StartHost.idle();
            ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The condition is never true, so the call waits out its full time and its result is
            // ignored. This gives the refused deletion time to finish before the card is looked
            // for.
            host.waitFor(() -> false);
            assertTrue(StartHost.texts(cards.getWindow().getDecorView()).contains("**** **** **** 4242"));
        } finally {
            host.stop();
        }
    }

    /** Logs in and opens the saved cards from Settings. */
    static Activity openCards(StartHost host, String email, String password) {
        // AccountSteps.settings opens Settings from the main activity returned by logging in.
        Activity settings = AccountSteps.settings(host, host.logIn(email, password));
        StartHost.tap(settings, R.id.credit_card_text);
        Activity cards = host.follow();
        assertTrue(String.valueOf(cards), cards instanceof CreditCardActivity);
        return cards;
    }
}
