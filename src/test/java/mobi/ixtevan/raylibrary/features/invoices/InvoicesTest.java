/*
 * Robolectric tests of the invoices feature, each driven through PropertyScreens helpers against
 * the seeded server. The lessee account opens the Invoices tile (openInvoices), picks an invoice
 * by its title (openInvoice) and switches the details tabs by index (tab). The tests cover the
 * list's filters, the details and payments tabs, paying with the saved card, approving and
 * rejecting invoices, adding a proof file, and a payment refused under maintenance; the landlord
 * account checks the empty list. List rows are checked by position: the status line is read two
 * entries after an invoice's title in the texts list. Every test owns a StartHost and stops it in
 * finally.
 */
package mobi.ixtevan.raylibrary.features.invoices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static mobi.ixtevan.raylibrary.features.leasemanagement.PropertyScreens.LANDLORD;
import static mobi.ixtevan.raylibrary.features.leasemanagement.PropertyScreens.LANDLORD_PASSWORD;
import static mobi.ixtevan.raylibrary.features.leasemanagement.PropertyScreens.LESSEE;
import static mobi.ixtevan.raylibrary.features.leasemanagement.PropertyScreens.LESSEE_PASSWORD;
import static mobi.ixtevan.raylibrary.features.leasemanagement.PropertyScreens.back;
import static mobi.ixtevan.raylibrary.features.leasemanagement.PropertyScreens.draw;
import static mobi.ixtevan.raylibrary.features.leasemanagement.PropertyScreens.tap;
import static mobi.ixtevan.raylibrary.features.leasemanagement.PropertyScreens.texts;
import static mobi.ixtevan.raylibrary.features.leasemanagement.PropertyScreens.top;

import android.app.Activity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonPrimitive;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.features.coworking.ui.book.payment.SelectPaymentFragment;
import mobi.ixtevan.raylibrary.features.invoices.ui.InvoicesFragment;
import mobi.ixtevan.raylibrary.features.invoices.ui.details.InvoiceDetailsFragment;
import mobi.ixtevan.raylibrary.features.invoices.ui.details.RejectInvoiceFragment;
import mobi.ixtevan.raylibrary.features.leasemanagement.PropertyScreens;
import mobi.ixtevan.raylibrary.start.HostedApp;
import mobi.ixtevan.raylibrary.start.StartHost;

/**
 * Invoices, from the Invoices tile of Marina Heights (stubs/server/seed.json, domain 107): Dina
 * Aoun's invoices, among them the service charge of the third quarter (open, AED 1,680), two that
 * wait for her approval (the second parking bay and a storage room), an overdue utility bill and
 * her lease's paid down payment and deposit; her saved card ends in 4242.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InvoicesTest {

    /** The list, its filters, and an invoice's details and payments tabs. */
    @Test
    public void invoicesAreListedFilteredAndOpened() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity screen = openInvoices(host);
            draw(screen, "invoices-1-list");

            // Filters are chosen by tapping their label anywhere in the window. Each wait below
            // checks that one filter's invoice appears and another filter's invoice is gone, which
            // shows the list really was reloaded.
            tap(screen.getWindow().getDecorView(), "Paid");
            assertTrue(host.waitFor(() -> texts(screen).contains("Down payment #7305") && !texts(screen).contains("Misc #7302")));
            tap(screen.getWindow().getDecorView(), "Overdue");
            assertTrue(host.waitFor(() -> texts(screen).contains("Bill #7303") && !texts(screen).contains("Down payment #7305")));
            // The overdue row carries a day count next to it, checked once the Overdue filter has
            // been applied.
            assertTrue(texts(screen).toString(), texts(screen).contains("5 days overdue"));

            Activity details = openInvoice(host, screen, "Bill #7303");
            List<String> texts = texts(details);
            // The details page's texts include the multi-line issuer and recipient address blocks,
            // each compared as a single string with embedded newlines.
            assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Water and electricity, May", "Overdue", "Invoice number", "7303",
                    "Water and electricity", "AED 420.5",
                    "Marina Heights Owners Association\nMarina Heights, G\nHarbour Walk\nDubai, United Arab Emirates\nTax number TRN-100450", "Dina Aoun\nMarina Heights, 12\nHarbour Walk\nDubai, United Arab Emirates")));
            draw(details, "invoices-2-details");

            // Tab index 1 is the payments tab; an invoice with no payments shows the empty message
            // there.
            tab(details, 1);
            assertTrue(texts(details).toString(), texts(details).contains("You haven\u2019t made any payments yet"));
            back(details);
            back(details);
            // The list still has the Overdue filter from earlier, which hides the down payment, so
            // Paid is tapped again before opening it.
            tap(screen.getWindow().getDecorView(), "Paid");
            Activity paid = openInvoice(host, screen, "Down payment #7305");
            tab(paid, 1);
            // The paid invoice's payments tab lists its payment amount once it has loaded.
            assertTrue(host.waitFor(() -> texts(paid).contains("AED 27000.0")));
            draw(paid, "invoices-3-payments");
        } finally {
            host.stop();
        }
    }

    /** The open service charge is paid with the saved card; it shows paid, there and in the list. */
    @Test
    public void invoiceIsPaidWithTheSavedCard() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity screen = openInvoices(host);
            Activity details = openInvoice(host, screen, "Bill #7301");
            View pay = details.findViewById(R.id.pay_btn);
            assertEquals(View.VISIBLE, details.findViewById(R.id.payment_view).getVisibility());
            // With no method chosen yet, the first tap on pay opens SelectPaymentFragment listing
            // the saved card rather than paying.
            pay.performClick();
            assertTrue(host.waitFor(() -> top(details) instanceof SelectPaymentFragment && texts(details).contains("**** **** **** 4242")));
            draw(details, "invoices-4-select-card");
            // Choosing the card returns to InvoiceDetailsFragment with the method text showing the
            // card's last four digits; only the second tap on pay then pays.
            tap(top(details).getView(), "**** **** **** 4242");
            assertTrue(host.waitFor(() -> top(details) instanceof InvoiceDetailsFragment
                    && ((TextView) details.findViewById(R.id.book_method_text)).getText().toString().contains("4242")));
            pay.performClick();
            assertTrue(host.waitFor(() -> texts(details).contains("Paid")));
            // Once the invoice is paid the payment block is hidden.
            assertEquals(View.GONE, details.findViewById(R.id.payment_view).getVisibility());
            draw(details, "invoices-5-paid");

            PropertyScreens.backTo(host, details, screen);
            // The wait for another invoice's title confirms the list has reloaded before it is
            // scrolled and read.
            assertTrue(host.waitFor(() -> texts(screen).contains("Misc #7302")));
            // The paid bill may lie below the visible rows, so the list is scrolled to it;
            // scrollTo returns false if it cannot find the title.
            assertTrue(PropertyScreens.scrollTo(host, screen, "Bill #7301"));
            List<String> texts = texts(screen);
            // The entry two places after the title is the row's status line, which now begins with
            // the paid-on wording.
            assertTrue(texts.toString(), texts.get(texts.indexOf("Bill #7301") + 2).startsWith("Paid fully on"));
        } finally {
            host.stop();
        }
    }

    /**
     * An invoice that waits for approval offers no payment until approved; another is rejected
     * with a reason of the list, and "other" needs the reason typed; the list no longer shows it
     * as a draft.
     */
    @Test
    public void invoicesAreApprovedOrRejected() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity screen = openInvoices(host);
            Activity details = openInvoice(host, screen, "Misc #7302");
            // An invoice awaiting approval shows the approval block and hides the payment block
            // until it is approved.
            assertEquals(View.VISIBLE, details.findViewById(R.id.approval_view).getVisibility());
            assertEquals(View.GONE, details.findViewById(R.id.payment_view).getVisibility());
            draw(details, "invoices-6-approval");
            details.findViewById(R.id.approve_btn).performClick();
            // Approving swaps the blocks: the payment block becomes visible and the approval block
            // is hidden.
            assertTrue(host.waitFor(() -> details.findViewById(R.id.payment_view).getVisibility() == View.VISIBLE));
            assertEquals(View.GONE, details.findViewById(R.id.approval_view).getVisibility());
            PropertyScreens.backTo(host, details, screen);
            assertTrue(host.waitFor(() -> texts(screen).contains("Misc #7302")));
            List<String> texts = texts(screen);
            // After approval the list row's status, two entries after its title, reads as a due-in
            // count instead of a draft state.
            assertEquals(texts.toString(), "Due in 27 days", texts.get(texts.indexOf("Misc #7302") + 2));

            Activity storage = openInvoice(host, screen, "Misc #7307");
            storage.findViewById(R.id.reject_btn).performClick();
            // idle lets the fragment transaction triggered by the reject button finish before the
            // top fragment is checked.
            StartHost.idle();
            assertTrue(top(storage) instanceof RejectInvoiceFragment);
            View reject = top(storage).getView();
            ((RadioButton) reject.findViewById(R.id.reason4_radio)).setChecked(true);
            StartHost.idle();
            tap(reject, storage.getString(R.string.submit));
            // Submitting with the text box empty only shows a toast and leaves
            // RejectInvoiceFragment on top.
            assertEquals("Please type your reason", ShadowToast.getTextOfLatestToast());
            assertTrue(top(storage) instanceof RejectInvoiceFragment);
            ((TextView) reject.findViewById(R.id.other_reason_edittext)).setText("We never asked for a storage room");
            draw(storage, "invoices-7-reject");
            tap(reject, storage.getString(R.string.submit));
            // With a reason typed, submitting returns to the details. Both the approval and
            // payment blocks are then hidden, since a rejected invoice can be neither approved nor
            // paid.
            assertTrue(host.waitFor(() -> top(storage) instanceof InvoiceDetailsFragment));
            assertEquals(View.GONE, storage.findViewById(R.id.approval_view).getVisibility());
            assertEquals(View.GONE, storage.findViewById(R.id.payment_view).getVisibility());
            PropertyScreens.backTo(host, storage, screen);
            // The rejected invoice's row must show its own due-in text exactly two entries after
            // its title, not merely somewhere on the screen.
            assertTrue(texts(screen).toString(), host.waitFor(() -> texts(screen).indexOf("Due in 28 days") == texts(screen).indexOf("Misc #7307") + 2));
            draw(screen, "invoices-9-rejected");
        } finally {
            host.stop();
        }
    }

    /** A proof of payment, picked from the device's files, is added to the overdue bill. */
    @Test
    public void proofOfPaymentIsAdded() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity screen = openInvoices(host);
            Activity details = openInvoice(host, screen, "Bill #7303");
            // Tab index 2 is the proofs tab, which shows the no-proofs string while it is empty.
            tab(details, 2);
            assertTrue(host.waitFor(() -> texts(details).contains(details.getString(R.string.invoice_no_proofs))));
            details.findViewById(R.id.add_proof_fab).performClick();
            // idle lets the add-proof FAB's file request be issued before pickFile answers it with
            // the named file and its contents.
            StartHost.idle();
            PropertyScreens.pickFile(details, "transfer-receipt.pdf", "Bank transfer of AED 420.50");
            // The picked file's name appearing in the tab shows the proof was added.
            assertTrue(host.waitFor(() -> texts(details).contains("transfer-receipt.pdf")));
            draw(details, "invoices-8-proof");
        } finally {
            host.stop();
        }
    }

    /** A payment the service refuses leaves the invoice open, with its pay button. */
    @Test
    public void paymentThatFailsLeavesTheInvoiceOpen() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity screen = openInvoices(host);
            Activity details = openInvoice(host, screen, "Bill #7301");
            View pay = details.findViewById(R.id.pay_btn);
            pay.performClick();
            assertTrue(host.waitFor(() -> top(details) instanceof SelectPaymentFragment && texts(details).contains("**** **** **** 4242")));
            tap(top(details).getView(), "**** **** **** 4242");
            // The card is chosen while the server is still up, so only the payment request itself
            // meets maintenance.
            assertTrue(host.waitFor(() -> top(details) instanceof InvoiceDetailsFragment));
            host.server().setting("maintenance", new JsonPrimitive("Back at noon."));
            pay.performClick();
            // The condition is never true and the result is ignored; the call only gives the
            // failing payment time to run before maintenance is cleared.
            host.waitFor(() -> false);
            host.server().setting("maintenance", null);
            // After the refusal the status still reads Open and the payment block stays visible,
            // so the invoice can be paid again.
            assertTrue(texts(details).toString(), texts(details).contains("Open"));
            assertEquals(View.VISIBLE, details.findViewById(R.id.payment_view).getVisibility());
        } finally {
            host.stop();
        }
    }

    /** A resident with no invoices is told so. */
    @Test
    public void residentWithoutInvoicesIsToldSo() throws Exception {
        StartHost host = new StartHost();
        try {
            // The landlord account has no invoices, so the empty-list text shows and none of the
            // lessee's invoices appear.
            Activity screen = PropertyScreens.openTile(host, LANDLORD, LANDLORD_PASSWORD, "Invoices");
            assertTrue(host.waitFor(() -> texts(screen).contains("You have no invoices yet")));
            assertFalse(texts(screen).contains("Bill #7301"));
        } finally {
            host.stop();
        }
    }

    /**
     * Logs in as the lessee, opens the Invoices tile and returns only once the list fragment is on
     * top and a known invoice title has loaded.
     */
    private static Activity openInvoices(StartHost host) {
        Activity screen = PropertyScreens.openTile(host, LESSEE, LESSEE_PASSWORD, "Invoices");
        assertTrue(top(screen) instanceof InvoicesFragment);
        assertTrue(host.waitFor(() -> texts(screen).contains("Misc #7302")));
        return screen;
    }

    /**
     * Opens the invoice with the given title from the list. Because of short-circuiting, the list
     * is scrolled to the title only when waiting for it on screen fails. The invoice is tapped,
     * and the method returns the details activity once InvoiceDetailsFragment is on top and its
     * "Invoice number" label has rendered.
     */
    private static Activity openInvoice(StartHost host, Activity list, String title) {
        assertTrue(host.waitFor(() -> texts(list).contains(title)) || PropertyScreens.scrollTo(host, list, title));
        tap(list.getWindow().getDecorView(), title);
        Activity details = host.follow();
        assertTrue(host.waitFor(() -> top(details) instanceof InvoiceDetailsFragment && texts(details).contains("Invoice number")));
        return details;
    }

    /**
     * Selects the details tab at index (1 payments, 2 proofs) and idles so the tab's content is
     * shown before it is read. getTabAt yields null past the last tab, so an index out of range
     * fails here.
     */
    private static void tab(Activity details, int index) {
        ((TabLayout) details.findViewById(R.id.details_tab_layout)).getTabAt(index).select();
        StartHost.idle();
    }
}
