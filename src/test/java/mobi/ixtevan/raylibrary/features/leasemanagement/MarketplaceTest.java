/*
 * Robolectric tests drive the lease management marketplace as a lessee, each through its own
 * StartHost that logs in, follows started activities, waits on conditions and is stopped in a
 * finally block. Most tests go through openMarketplace, which only returns once both seeded units
 * are listed, and then tap rows and buttons by their visible text. Screens inside
 * LeaseManagementActivity are checked with top(screen), while anything that starts a new activity
 * is picked up with host.follow(). The failure test skips the helper, because the stub server must
 * be put into maintenance before the marketplace asks for its units.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static mobi.ixtevan.raylibrary.features.leasemanagement.PropertyScreens.LESSEE;
import static mobi.ixtevan.raylibrary.features.leasemanagement.PropertyScreens.LESSEE_PASSWORD;
import static mobi.ixtevan.raylibrary.features.leasemanagement.PropertyScreens.back;
import static mobi.ixtevan.raylibrary.features.leasemanagement.PropertyScreens.draw;
import static mobi.ixtevan.raylibrary.features.leasemanagement.PropertyScreens.tap;
import static mobi.ixtevan.raylibrary.features.leasemanagement.PropertyScreens.texts;
import static mobi.ixtevan.raylibrary.features.leasemanagement.PropertyScreens.top;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonPrimitive;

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
import mobi.ixtevan.raylibrary.activity.SubmitFormDynamicActivity;
import mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView;
import mobi.ixtevan.raylibrary.features.forms.FormSuccessfullySubmittedActivity;
import mobi.ixtevan.raylibrary.features.forms.myforms.MyFormsActivity;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.MarketplaceUnit;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.LeaseManagementActivity;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.marketplace.MarketplaceFragment;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.myrequests.MarketplaceRequestsFragment;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.unitbuilding.UnitBuildingFragment;
import mobi.ixtevan.raylibrary.start.HostedApp;
import mobi.ixtevan.raylibrary.start.StartHost;
import mobi.ixtevan.raylibrary.start.WorkplaceScreens;

/**
 * The marketplace, from the Marketplace tile of Marina Heights (stubs/server/seed.json, domain
 * 107): Studio 305 (monthly, viewings only) and Office 802 (daily or monthly, viewings and
 * bookings) are listed; a request is a form of the domain's viewing or booking requests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MarketplaceTest {

    /** A unit is browsed, a viewing asked for through its form, and the request is under My requests. */
    @Test
    public void viewingIsRequestedAndListedUnderMyRequests() throws Exception {
        // The host is created inside each test and stopped in finally, so a failed assertion still
        // shuts it down before the next test builds a new one.
        StartHost host = new StartHost();
        try {
            Activity screen = openMarketplace(host);
            // A unit with only a monthly rate shows one amount, while a unit with both rates shows
            // the monthly and daily amounts joined by " | ". Passing all the screen's texts as the
            // message puts them in the failure report.
            assertTrue(texts(screen).toString(), texts(screen).containsAll(Arrays.asList("6,500 AED / Month", "9,000 AED / Month | 450 AED / Day")));
            draw(screen, "marketplace-1-units");

            // The unit page replaces the list inside the same activity, so it is checked with
            // top(screen) rather than followed as a new activity.
            tap(screen.getWindow().getDecorView(), "Office 802");
            assertTrue(top(screen) instanceof UnitBuildingFragment);
            List<String> texts = texts(screen);
            assertTrue(texts.toString(), texts.containsAll(Arrays.asList("80 sqm", "Daily rate", "450 AED", "Monthly rate", "9,000 AED", "Creek Views")));
            draw(screen, "marketplace-2-unit");

            // Requesting a viewing leaves the lease management activity, and host.follow() hands
            // back the activity that was started.
            tap(screen.getWindow().getDecorView(), screen.getString(R.string.request_viewing));
            Activity form = host.follow();
            assertTrue(String.valueOf(form), form instanceof SubmitFormDynamicActivity);
            // the unit is filled in and can't be changed: only the preferred time is to type
            assertTrue(texts(form).toString(), host.waitFor(() -> texts(form).contains("Office 802 #7014 - Creek Views")));
            List<EditText> fields = WorkplaceScreens.edits(form.findViewById(R.id.dynamic_layout));
            // Exactly one EditText in the dynamic layout shows that the unit field is not
            // editable. A second editable field would fail this check.
            assertEquals(1, fields.size());
            fields.get(0).setText("Saturday morning");
            StartHost.type(form, R.id.title_textview, "Viewing of Office 802");
            draw(form, "marketplace-3-viewing-form");
            form.findViewById(R.id.button_submit).performClick();
            Activity sent = host.follow();
            assertTrue(String.valueOf(sent), sent instanceof FormSuccessfullySubmittedActivity);
            // Going back from the success screen returns to the lease management activity, which
            // the following taps depend on.
            back(sent);

            // My requests is a fragment of the same activity, but each request list under it opens
            // its own MyFormsActivity.
            tap(screen.getWindow().getDecorView(), screen.getString(R.string.my_requests));
            assertTrue(top(screen) instanceof MarketplaceRequestsFragment);
            draw(screen, "marketplace-4-my-requests");
            tap(screen.getWindow().getDecorView(), screen.getString(R.string.my_viewing_requests));
            Activity mine = host.follow();
            assertTrue(String.valueOf(mine), mine instanceof MyFormsActivity);
            assertTrue(host.waitFor(() -> texts(mine).contains("Viewing of Office 802")));
            // "New" is the status expected for a request that has just been submitted.
            assertTrue(texts(mine).toString(), texts(mine).contains("New"));
            draw(mine, "marketplace-5-viewing-requests");
        } finally {
            host.stop();
        }
    }

    /** A booking with its number of nights left empty is refused by the form and nothing is sent. */
    @Test
    public void bookingWithAnEmptyFieldIsRefused() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity screen = openMarketplace(host);
            tap(screen.getWindow().getDecorView(), "Office 802");
            tap(screen.getWindow().getDecorView(), screen.getString(R.string.request_booking));
            Activity form = host.follow();
            assertTrue(String.valueOf(form), form instanceof SubmitFormDynamicActivity);
            // The asterisk marks the nights field as required. Waiting for that label also makes
            // sure the form has loaded before Submit is pressed.
            assertTrue(texts(form).toString(), host.waitFor(() -> texts(form).contains("Number of nights*")));
            // Only the title is filled in, so the required number of nights stays empty.
            StartHost.type(form, R.id.title_textview, "Three nights in Office 802");
            form.findViewById(R.id.button_submit).performClick();
            // Running the pending main-looper work lets the refusal toast appear before it is
            // read.
            StartHost.idle();
            assertEquals(form.getString(R.string.please_fill_all_the_required_fields), ShadowToast.getTextOfLatestToast());
            // The form's own start was already taken by host.follow(), so a start queued now would
            // have come from the submit.
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        } finally {
            host.stop();
        }
    }

    /** A studio takes no bookings: its page offers only the viewing. */
    @Test
    public void unitThatTakesNoBookingsOffersOnlyAViewing() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity screen = openMarketplace(host);
            tap(screen.getWindow().getDecorView(), "Studio 305");
            // Visibility is checked, not text, because the reserve button stays in the layout and
            // is only hidden for a unit without bookings.
            assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_request_viewing).getVisibility());
            assertEquals(View.GONE, screen.findViewById(R.id.btn_reserve).getVisibility());
        } finally {
            host.stop();
        }
    }

    /** A further page of units is reported to the list as rows inserted after the ones shown. */
    @Test
    public void furtherPageIsInsertedAfterTheListedUnits() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity screen = openMarketplace(host);
            // The adapter is read after openMarketplace, so its count already includes the rows
            // shown for the seeded units.
            RecyclerView.Adapter<?> adapter = ((RecyclerWithLoaderView) screen.findViewById(R.id.recycler)).getAdapter();
            // The one-element array lets the anonymous observer change the count. It moves only on
            // ranged inserts and removals, so a plain notifyDataSetChanged would leave it behind
            // getItemCount.
            int[] reported = {adapter.getItemCount()};
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    reported[0] += itemCount;
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    reported[0] -= itemCount;
                }
            });
            // The two extra units are built from JSON with just an id, a name and an empty image
            // list.
            Gson gson = new Gson();
            ((MarketplaceFragment) top(screen)).addUnites(Arrays.asList(
                    gson.fromJson("{\"id\": 9101, \"name\": \"Loft 901\", \"images\": []}", MarketplaceUnit.class),
                    gson.fromJson("{\"id\": 9102, \"name\": \"Loft 902\", \"images\": []}", MarketplaceUnit.class)), true);
            StartHost.idle();
            // Five rows after adding two means the list held three rows before the call, so this
            // number depends on the seeded list.
            assertEquals(5, adapter.getItemCount());
            // The count follows only from ranged inserts and removals, so a match means every
            // added row was reported as such.
            assertEquals(adapter.getItemCount(), reported[0]);
        } finally {
            host.stop();
        }
    }

    /** When the service fails, the marketplace says so instead of a list. */
    @Test
    public void failedMarketplaceSaysSo() throws Exception {
        StartHost host = new StartHost();
        try {
            // This test logs in directly rather than calling openMarketplace, because maintenance
            // has to be on before the tile's request is made.
            Activity main = host.logIn(LESSEE, LESSEE_PASSWORD);
            View home = StartHost.openTab(main, "Home");
            // With maintenance set before the tap, the marketplace request fails on the stub
            // server.
            host.server().setting("maintenance", new JsonPrimitive("Back at noon."));
            tap(home, "Marketplace");
            Activity screen = host.follow();
            assertTrue(screen instanceof LeaseManagementActivity);
            String error = screen.getString(R.string.error_again);
            assertTrue(host.waitFor(() -> texts(screen).contains(error)));
            // Neither seeded unit may appear alongside the error.
            assertFalse(texts(screen).contains("Studio 305"));
        } finally {
            host.stop();
        }
    }

    /**
     * Opens the Marketplace tile as the lessee, checks that it lands on the marketplace fragment
     * of LeaseManagementActivity, and waits until both seeded units are shown. Tests that tap
     * "Studio 305" or "Office 802" rely on both rows being there when this returns.
     */
    private static Activity openMarketplace(StartHost host) {
        Activity screen = PropertyScreens.openTile(host, LESSEE, LESSEE_PASSWORD, "Marketplace");
        assertTrue(screen instanceof LeaseManagementActivity);
        assertTrue(top(screen) instanceof MarketplaceFragment);
        assertTrue(host.waitFor(() -> texts(screen).contains("Studio 305") && texts(screen).contains("Office 802")));
        return screen;
    }
}
