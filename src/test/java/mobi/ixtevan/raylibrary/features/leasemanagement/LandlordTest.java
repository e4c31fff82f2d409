/*
 * Drives the landlord's screens end to end in Robolectric against the seeded stub server. Each
 * test starts a StartHost, logs in as the seeded landlord and opens the landlord entry of the
 * settings, mostly through openLandlord. It then taps shown texts and follows each screen that
 * opens, checking the fragment on top and its texts. Waits go through host.waitFor because the
 * lists fill from server calls, and each test stops its host in a finally block so a failed
 * assertion still tears the app down. The last two tests cover the dashboard's empty states under
 * a failing service and the missing entry for a lessee.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement;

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
import android.widget.Spinner;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonPrimitive;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.features.all_requests.AllRequestsFragment;
import mobi.ixtevan.raylibrary.features.invoices.ui.details.InvoiceDetailsFragment;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.LeaseManagementActivity;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlord.LandlordFragment;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlorddues.LandlordDuesFragment;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlordpayments.LandlordPaymentsFragment;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlordunits.LandlordUnitsFragment;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.leaseinvoices.LeaseInvoicesFragment;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.paymentdetails.PaymentDetailsFragment;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.uploadinvoicedocuments.UploadInvoiceDocumentsFragment;
import mobi.ixtevan.raylibrary.start.HostedApp;
import mobi.ixtevan.raylibrary.start.StartHost;

/**
 * The landlord's screens, from the settings of Walid Mansour, landlord of Marina Heights
 * (stubs/server/seed.json, domain 107): four units, one let to Dina Aoun (Apartment 1204, its
 * rent paid by cheque, the third quarter's cheque being cashed and the fourth's scheduled, its
 * chiller charges overdue), one whose lease waits for her signature, two vacant; Dina has one
 * open maintenance request.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LandlordTest {

    /** The dashboard: units, issues, the revenue of a period, and the dues and payments. */
    @Test
    public void dashboardShowsUnitsRevenueDuesAndPayments() throws Exception {
        // Every test owns its host, which is stopped in the finally block below even when an
        // assertion fails.
        StartHost host = new StartHost();
        try {
            Activity screen = openLandlord(host);
            // The dashboard's texts are read as a flat list, and the assertion's message prints
            // that list so a failure shows what the screen held instead.
            assertTrue(texts(screen).toString(), host.waitFor(() -> texts(screen).containsAll(Arrays.asList("Units", "3 vacant units of 4", "Issues", "1 unresolved issues",
                    "Overdue", "Outstanding", "Processing", "Scheduled", "Collected", "Chiller charges, Apartment 1204",
                    "Dina Aoun, AED 850.00"))));
            // Hands the screen's decor view to the host's snapshot under this name, once the texts
            // above are shown.
            draw(screen, "landlord-1-dashboard");

            // the fourth quarter's cheque falls in the next three months
            ((Spinner) screen.findViewById(R.id.revenue_spinner)).setSelection(2);
            // A label and its value are adjacent in the text list, so the entry after "Scheduled"
            // is its amount. With the later period picked it must read AED 22500, and the period
            // holds one cheque.
            assertTrue(host.waitFor(() -> texts(screen).contains("One check")
                    && texts(screen).get(texts(screen).indexOf("Scheduled") + 1).equals("AED 22500")));

            // tap takes the first view reading the See all string that has a tappable view around
            // it, in the order the view tree is walked. It idles the looper before the next screen
            // is followed.
            tap(screen.getWindow().getDecorView(), screen.getString(R.string.see_all));
            Activity dues = host.follow();
            // The fourth quarter's rent appears only once the dues list has loaded, so it is the
            // signal that the screen is filled.
            assertTrue(host.waitFor(() -> top(dues) instanceof LandlordDuesFragment && texts(dues).contains("Rent, Apartment 1204, fourth quarter")));
            assertTrue(texts(dues).toString(), texts(dues).containsAll(Arrays.asList("Chiller charges, Apartment 1204", "Overdue", "Due")));
            draw(dues, "landlord-2-dues");
            ((TabLayout) dues.findViewById(R.id.tabLayout)).getTabAt(1).select();
            // The second tab swaps the list: the due label must be gone and the down payment on
            // the other apartment shown. This checks both that the tab changed and that the old
            // rows left.
            assertTrue(host.waitFor(() -> texts(dues).contains("Down payment, Apartment 1710") && !texts(dues).contains("Due")));
            assertTrue(texts(dues).toString(), texts(dues).contains("Dina Aoun, AED 27,000.00"));
        } finally {
            host.stop();
        }
    }

    /** Units by vacant and let; the overdue dues and the cheques in processing. */
    @Test
    public void unitsOverdueInvoicesAndChequesOpen() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity screen = openLandlord(host);
            // Units is tapped on the dashboard, and follow returns the units screen opened from
            // it.
            tap(screen.getWindow().getDecorView(), "Units");
            Activity units = host.follow();
            assertTrue(host.waitFor(() -> top(units) instanceof LandlordUnitsFragment && texts(units).contains("Studio 305")));
            assertTrue(texts(units).toString(), texts(units).containsAll(Arrays.asList("Apartment 1710", "Office 802")));
            // The let apartment is absent from the first tab, which lists the vacant units.
            assertFalse(texts(units).contains("Apartment 1204"));
            draw(units, "landlord-3-units");
            ((TabLayout) units.findViewById(R.id.tabLayout)).getTabAt(1).select();
            // After the switch to the second tab the let apartment appears and the vacant studio
            // is gone.
            assertTrue(host.waitFor(() -> texts(units).contains("Apartment 1204") && !texts(units).contains("Studio 305")));

            // The taps below go back to the dashboard's own views rather than to the screens
            // opened from it, and each new screen is taken with follow.
            tap(screen.getWindow().getDecorView(), "Overdue");
            Activity overdue = host.follow();
            // Two overdue invoices are listed, a bill and a rent, and the bill is opened to reach
            // its details.
            assertTrue(host.waitFor(() -> top(overdue) instanceof LeaseInvoicesFragment && texts(overdue).contains("Bill #7315")));
            assertTrue(texts(overdue).toString(), texts(overdue).contains("Rent #7313"));
            tap(overdue.getWindow().getDecorView(), "Bill #7315");
            Activity invoice = host.follow();
            assertTrue(host.waitFor(() -> top(invoice) instanceof InvoiceDetailsFragment && texts(invoice).contains("Chiller charges, Apartment 1204")));

            tap(screen.getWindow().getDecorView(), "Processing");
            Activity cheques = host.follow();
            // The payments list shows the cheque with one decimal place, AED 22500.0, where the
            // dashboard shows AED 22500, so the text must match exactly.
            assertTrue(host.waitFor(() -> top(cheques) instanceof LandlordPaymentsFragment && texts(cheques).contains("AED 22500.0")));
            draw(cheques, "landlord-4-cheques");
        } finally {
            host.stop();
        }
    }

    /**
     * An overdue due opens as the lease's invoice, where the landlord adds the proof of payment
     * that the lessee handed in, picked from the device's files.
     */
    @Test
    public void proofOfPaymentIsAddedToADue() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity screen = openLandlord(host);
            // Tapping the overdue chiller due on the dashboard opens the lease screen, which the
            // next line checks.
            tap(screen.getWindow().getDecorView(), "Chiller charges, Apartment 1204");
            Activity invoice = host.follow();
            assertTrue(invoice instanceof LeaseManagementActivity);
            // The due's details show the amount with one decimal, AED 850.0, while the dashboard
            // shows AED 850.00.
            assertTrue(host.waitFor(() -> top(invoice) instanceof PaymentDetailsFragment && texts(invoice).contains("AED 850.0")));
            draw(invoice, "landlord-5-due");
            tap(invoice.getWindow().getDecorView(), invoice.getString(R.string.proof_of_payment));
            // No wait is needed here because tap already idles the looper, so the upload fragment
            // is on top once it returns.
            assertTrue(top(invoice) instanceof UploadInvoiceDocumentsFragment);
            // The add button must be clicked and the looper idled before pickFile. pickFile
            // answers the next activity started for a result and fails if none was started.
            invoice.findViewById(R.id.addProofOfPayment).performClick();
            StartHost.idle();
            // The picker's answer carries the path of a small file written to the cache directory,
            // and the screen must then list that file's name.
            PropertyScreens.pickFile(invoice, "chiller-transfer.pdf", "Transfer of AED 850");
            assertTrue(host.waitFor(() -> texts(invoice).contains("chiller-transfer.pdf")));
            draw(invoice, "landlord-6-proof");
        } finally {
            host.stop();
        }
    }

    /** The lessees' requests open from Issues. */
    @Test
    public void lesseesRequestsAreListed() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity screen = openLandlord(host);
            tap(screen.getWindow().getDecorView(), "Issues");
            Activity issues = host.follow();
            assertTrue(host.waitFor(() -> top(issues) instanceof AllRequestsFragment && texts(issues).contains("Air conditioning not cooling")));
            draw(issues, "landlord-7-issues");
        } finally {
            host.stop();
        }
    }

    /** When the service fails, the dashboard says it has no dues and no revenue to show. */
    @Test
    public void failedDashboardShowsItsEmptyStates() throws Exception {
        StartHost host = new StartHost();
        try {
            // Logs in and opens the settings while the server still answers, so the login itself
            // does not fail.
            Activity settings = PropertyScreens.settings(host, LANDLORD, LANDLORD_PASSWORD);
            // The server switches to maintenance only after the settings are open, so the calls
            // that fail are the dashboard's own loads.
            host.server().setting("maintenance", new JsonPrimitive("Back at noon."));
            StartHost.tap(settings, R.id.landlord_text);
            Activity screen = host.follow();
            // The dashboard fragment is on top right away; what the failure changes is its
            // contents.
            assertTrue(top(screen) instanceof LandlordFragment);
            View empty = screen.findViewById(R.id.empty_dues_and_payments_state);
            View noRevenue = screen.findViewById(R.id.empty_revenue_state);
            // Waits until both empty-state views are visible, which is how the dashboard shows its
            // failed loads.
            assertTrue(host.waitFor(() -> empty.getVisibility() == View.VISIBLE && noRevenue.getVisibility() == View.VISIBLE));
        } finally {
            host.stop();
        }
    }

    /** A resident who lets no unit has no landlord entry in the settings. */
    @Test
    public void residentWhoLetsNoUnitHasNoLandlordEntry() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity settings = PropertyScreens.settings(host, LESSEE, LESSEE_PASSWORD);
            // The check is for GONE rather than INVISIBLE: the entry takes no space in the
            // settings of a user who lets no unit.
            assertEquals(View.GONE, settings.findViewById(R.id.landlord_text).getVisibility());
        } finally {
            host.stop();
        }
    }

    /**
     * Shared opening of the dashboard: settings, then the landlord entry, then a wait for texts
     * from the units, the payments and the dues sections, so each caller starts from a fully
     * loaded screen.
     */
    private static Activity openLandlord(StartHost host) {
        Activity settings = PropertyScreens.settings(host, LANDLORD, LANDLORD_PASSWORD);
        StartHost.tap(settings, R.id.landlord_text);
        Activity screen = host.follow();
        // The landlord entry opens an activity whose top fragment must be the dashboard.
        assertTrue(top(screen) instanceof LandlordFragment);
        assertTrue(host.waitFor(() -> texts(screen).contains("3 vacant units of 4") && texts(screen).contains("Collected")
                && texts(screen).contains("Chiller charges, Apartment 1204")));
        return screen;
    }
}
