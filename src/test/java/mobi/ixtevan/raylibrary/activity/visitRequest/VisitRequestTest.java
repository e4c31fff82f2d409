/*
 * Tests the visit request form opened from its home tile under Robolectric: a company is chosen
 * from a server-fed list, then one of its hosts, and the request is sent. Pickers are separate
 * activities reached with host.follow(). Their results are handed back by choose, which taps the
 * entry and passes the picker's result code and intent to the form through its Robolectric shadow,
 * then idles the looper so the form can act on them. Each test builds its own StartHost and stops
 * it in finally.
 */
package mobi.ixtevan.raylibrary.activity.visitRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.List;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.VisitCompaniesActivity;
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity;
import mobi.ixtevan.raylibrary.common.ui.SuccessFragment;
import mobi.ixtevan.raylibrary.start.HostedApp;
import mobi.ixtevan.raylibrary.start.StartHost;

import static mobi.ixtevan.raylibrary.features.visitor_management.VisitorScreens.draw;
import static mobi.ixtevan.raylibrary.features.visitor_management.VisitorScreens.openTile;
import static mobi.ixtevan.raylibrary.start.StartHost.tap;

/**
 * A visit request to a company of Harbour Plaza (stubs/server/seed.json: Cedar Legal with two
 * hosts, Northwind Labs with one mandatory representative), from its home tile.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VisitRequestTest {

    /** Pick a company from the server's list, then one of its hosts, and send: the host is notified. */
    @Test
    public void requestsAVisitToAHostOfACompany() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity form = openTile(host, "Visit a company");
            assertTrue(String.valueOf(form), form instanceof VisitRequestActivity);
            draw(form, "visit-request-1-form");

            // pickCompany returns the company list screen, which is drawn after it has already
            // delivered its choice.
            Activity companies = pickCompany(host, form, "Cedar Legal");
            draw(companies, "visit-request-2-companies");
            View hostRow = form.findViewById(R.id.relative_layout_pick_host);
            // The host row becomes visible only once the chosen company's hosts are known, so this
            // is polled rather than asserted at once.
            assertTrue(host.waitFor(() -> hostRow.getVisibility() == View.VISIBLE));

            form.findViewById(R.id.relative_layout_choose_host).performClick();
            Activity hosts = host.follow();
            assertTrue(String.valueOf(hosts), hosts instanceof SelectHostActivity);
            List<String> texts = StartHost.texts(hosts.findViewById(R.id.recycler_view_company_hosts));
            // Compares the whole list in order, so an extra host or a different sort order fails.
            assertEquals(texts.toString(), Arrays.asList("Hadi Salem", "Mira Tannous"), texts);
            draw(hosts, "visit-request-3-hosts");
            choose(form, hosts, "Mira Tannous");
            // Both choices must now be shown somewhere in the form's window.
            assertTrue(StartHost.texts(form.getWindow().getDecorView()).containsAll(Arrays.asList("Cedar Legal", "Mira Tannous")));
            draw(form, "visit-request-4-filled");

            form.findViewById(R.id.button_submit_visit_request).performClick();
            Activity done = host.follow();
            assertTrue(String.valueOf(done), done instanceof FragmentContainerActivity);
            // Sending opens a FragmentContainerActivity whose container holds SuccessFragment.
            assertTrue(((FragmentContainerActivity) done).getSupportFragmentManager().findFragmentById(R.id.container) instanceof SuccessFragment);
            assertTrue(StartHost.texts(done.getWindow().getDecorView()).contains(done.getString(R.string.your_host_has_been_notified)));
            // The form finishes itself after sending, so going back does not return to it.
            assertTrue(form.isFinishing());
            draw(done, "visit-request-5-sent");
        } finally {
            host.stop();
        }
    }

    /**
     * Send is refused without a company, then without a host; a company with a mandatory
     * representative fills its host and locks the choice; the host list searches on the server.
     */
    @Test
    public void refusesAMissingHostAndFollowsTheCompanyRules() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity form = openTile(host, "Visit a company");
            // Sending with nothing picked must raise a dialog instead of a request.
            form.findViewById(R.id.button_submit_visit_request).performClick();
            StartHost.idle();
            assertTrue(StartHost.dialogTexts().toString(), StartHost.dialogTexts().contains(form.getString(R.string.you_must_select_a_company_first)));
            StartHost.dismissDialog();

            pickCompany(host, form, "Cedar Legal");
            assertTrue(host.waitFor(() -> form.findViewById(R.id.relative_layout_pick_host).getVisibility() == View.VISIBLE));
            // With a company but no host, the dialog carries the same
            // you_must_select_a_company_first string, which this test pins.
            form.findViewById(R.id.button_submit_visit_request).performClick();
            StartHost.idle();
            assertTrue(StartHost.dialogTexts().toString(), StartHost.dialogTexts().contains(form.getString(R.string.you_must_select_a_company_first)));
            StartHost.dismissDialog();
            // A refused send must leave the form open.
            assertFalse(form.isFinishing());

            form.findViewById(R.id.relative_layout_choose_host).performClick();
            SelectHostActivity hosts = (SelectHostActivity) host.follow();
            // Calls the search hook directly; the list narrows only after the server replies, so
            // the recycler's texts are polled until they equal the single match.
            hosts.onSearchForText("mira");
            View list = hosts.findViewById(R.id.recycler_view_company_hosts);
            assertTrue(StartHost.texts(list).toString(), host.waitFor(() -> StartHost.texts(list).equals(Arrays.asList("Mira Tannous"))));
            // Closing the picker without a choice leaves the form's host empty before the next
            // company is picked.
            hosts.finish();

            pickCompany(host, form, "Northwind Labs");
            TextView hostName = form.findViewById(R.id.text_view_chosen_host_name);
            // A company with a mandatory representative fills the host name itself and makes the
            // choose-host row unclickable.
            assertTrue(host.waitFor(() -> "Joseph Abboud".contentEquals(hostName.getText())));
            assertFalse(form.findViewById(R.id.relative_layout_choose_host).isClickable());

        } finally {
            host.stop();
        }
    }

    /** A second company tapped before the list closes takes the check mark from the first, and is the one picked. */
    @Test
    public void secondCompanyTappedTakesTheCheckMark() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity form = openTile(host, "Visit a company");
            // Opens the list without pickCompany so that two entries can be tapped before any
            // result reaches the form.
            form.findViewById(R.id.relative_layout_choose_company).performClick();
            Activity companies = host.follow();
            View list = companies.findViewById(R.id.recycler_view_visit_company);
            tap(list, "Cedar Legal");
            tap(list, "Northwind Labs");
            // Index 2 of getCompoundDrawables is the right-hand drawable, the check mark; the
            // first company loses it once the second is tapped.
            assertTrue(host.waitFor(() -> ((TextView) StartHost.find(list, "Cedar Legal")).getCompoundDrawables()[2] == null));
            assertTrue(((TextView) StartHost.find(list, "Northwind Labs")).getCompoundDrawables()[2] != null);
            // The result intent must name the second company under COMPANY_NAME.
            assertEquals("Northwind Labs", shadowOf(companies).getResultIntent().getStringExtra("COMPANY_NAME"));
        } finally {
            host.stop();
        }
    }

    /** Opens the company list (fetched from the server) and picks the company; returns the list's screen. */
    private static Activity pickCompany(StartHost host, Activity form, String company) {
        form.findViewById(R.id.relative_layout_choose_company).performClick();
        Activity companies = host.follow();
        assertTrue(String.valueOf(companies), companies instanceof VisitCompaniesActivity);
        choose(form, companies, company);
        return companies;
    }

    /** Taps the entry in the picker and hands its result back to the form, as the system does. */
    private static void choose(Activity form, Activity picker, String entry) {
        // Searches the picker's whole window for the entry's text and taps it.
        tap(picker.getWindow().getDecorView(), entry);
        // The picker must finish itself on the tap; otherwise no result would be handed back.
        assertTrue(picker.isFinishing());
        // Passes the intent that started the picker, with the picker's result code and data, as
        // onActivityResult would receive them.
        shadowOf(form).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Idles so the form handles the result before the caller checks it.
        StartHost.idle();
    }
}
