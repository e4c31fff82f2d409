/*
 * Robolectric tests of the deals screens, driven as a user would. Each test builds its own
 * StartHost, logs in and opens the Deals tile, and always stops the host in a finally block.
 * Screens are checked through their texts, which are polled with host.waitFor until a condition
 * holds. Each tap that starts a screen is followed by host.follow to get the activity it opened.
 * The shared scrollDown helper brings rows below the fold into view.
 */
package mobi.ixtevan.raylibrary.features.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static mobi.ixtevan.raylibrary.features.leasemanagement.PropertyScreens.openTile;
import static mobi.ixtevan.raylibrary.features.leasemanagement.PropertyScreens.tap;
import static mobi.ixtevan.raylibrary.features.leasemanagement.PropertyScreens.texts;
import static mobi.ixtevan.raylibrary.features.leasemanagement.PropertyScreens.top;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.Collections;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.DealCodeActivity;
import mobi.ixtevan.raylibrary.activity.DealDetailsActivity;
import mobi.ixtevan.raylibrary.fragment.DealsCategoriesFragment;
import mobi.ixtevan.raylibrary.start.HostedApp;
import mobi.ixtevan.raylibrary.start.StartHost;

/**
 * Deals, from Harbour Quay's Deals tile (stubs/server/seed.json, domain 180): Quay Coffee's two
 * coffees for one (a banner too) and Quay Bakery's free pastry under Food and drink, Quay Gym's
 * half-price month under Fitness; the bakery's lunch set has ended.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DealsTest {

    /** The categories list their deals; a deal opens, and its code shows. */
    @Test
    public void aDealAndItsCodeAreShown() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity deals = openTile(host, CardsTest.TALA, CardsTest.TALA_PASSWORD, "Deals");
            // The coffee title is expected exactly twice, once in the banner and once as a list
            // row, so a count of 2 also proves the list itself loaded and not just the banner. On
            // failure the message dumps the screen's texts.
            assertTrue(texts(deals).toString(), host.waitFor(() -> Collections.frequency(texts(deals), "Two coffees for the price of one") == 2));
            // Exactly two tabs, in this order, come from the seeded categories.
            assertEquals(Arrays.asList("Food and drink", "Fitness"), StartHost.tabs(deals.findViewById(R.id.tabLayout_categories)));
            StartHost.snapshot(deals.getWindow().getDecorView(), "a8-deals-1-list");
            // The pastry row sits below the first rows of the first tab, so it is only checked
            // after a scroll.
            assertTrue(scrollDown(host, deals, "A free pastry with every breakfast"));

            // The text is looked up anywhere in the window's view tree, not only in the list.
            tap(deals.getWindow().getDecorView(), "Two coffees for the price of one");
            // host.follow yields the activity the tap started.
            Activity deal = host.follow();
            assertTrue(String.valueOf(deal), deal instanceof DealDetailsActivity);
            assertTrue(texts(deal).toString(), texts(deal).containsAll(Arrays.asList("Quay Coffee",
                    "Show the code at the counter before you pay, on weekdays before 11.", "https://quaycoffee.example")));
            StartHost.snapshot(deal.getWindow().getDecorView(), "a8-deals-2-deal");

            // The code button sits on the details screen, so the code screen opens from there and
            // not from the list.
            StartHost.tap(deal, R.id.button_deals_view_code);
            Activity code = host.follow();
            assertTrue(String.valueOf(code), code instanceof DealCodeActivity);
            assertTrue(texts(code).toString(), texts(code).contains("QUAY2FOR1"));
            StartHost.snapshot(code.getWindow().getDecorView(), "a8-deals-3-code");
        } finally {
            // Stopping in finally shuts the host down even when an assertion fails.
            host.stop();
        }
    }

    /**
     * An ended deal is not listed, and a deal without a code, a link or a phone shows none of
     * them; a search keeps the deals that match, and one that finds nothing says so.
     */
    @Test
    public void endedAndCodelessDealsAndSearches() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity deals = openTile(host, CardsTest.TALA, CardsTest.TALA_PASSWORD, "Deals");
            assertTrue(host.waitFor(() -> Collections.frequency(texts(deals), "Two coffees for the price of one") == 2));
            // Food and drink seeds three deals: the coffee, the pastry and the ended lunch set. An
            // item count of 2 shows that the ended one is left out.
            assertEquals(2, ((RecyclerView) deals.findViewById(R.id.recyclerView_deals)).getAdapter().getItemCount());
            assertTrue(scrollDown(host, deals, "A free pastry with every breakfast"));

            tap(deals.getWindow().getDecorView(), "A free pastry with every breakfast");
            Activity deal = host.follow();
            assertTrue(texts(deal).toString(), texts(deal).contains("Residents get a pastry of their choice with any breakfast."));
            // isShown is false when the view or any of its ancestors is not visible, so each of
            // these three checks passes whichever view is the one hidden.
            assertFalse(deal.findViewById(R.id.button_deals_view_code).isShown());
            assertFalse(deal.findViewById(R.id.textView_web).isShown());
            assertFalse(deal.findViewById(R.id.textView_phone).isShown());

            // The cast assumes the categories fragment is the top one. The search is then driven
            // straight through its handler, bypassing any search field.
            DealsCategoriesFragment list = (DealsCategoriesFragment) top(deals);
            list.onSearchForText("gym");
            assertTrue(texts(deals).toString(), host.waitFor(() -> texts(deals).contains("A month at Quay Gym for half price")));
            assertFalse(texts(deals).contains("A free pastry with every breakfast"));
            // While search results show, the category tabs are hidden.
            assertFalse(((TabLayout) deals.findViewById(R.id.tabLayout_categories)).isShown());

            list.onSearchForText("sushi");
            // The no-results message and the clearing of the earlier gym result are awaited
            // separately, because the list and the message may update at different times.
            assertTrue(texts(deals).toString(), host.waitFor(() -> texts(deals).contains(deals.getString(R.string.no_results_found))));
            assertTrue(texts(deals).toString(), host.waitFor(() -> !texts(deals).contains("A month at Quay Gym for half price")));
            StartHost.snapshot(deals.getWindow().getDecorView(), "a8-deals-4-no-results");
        } finally {
            host.stop();
        }
    }

    /** Scrolls the shown tab's deals down, as a finger does; whether the text then shows. */
    private static boolean scrollDown(StartHost host, Activity deals, String text) {
        RecyclerView list = deals.findViewById(R.id.recyclerView_deals);
        // Scrolls by one list height, which is one screenful. Before layout, getHeight is 0 and
        // the scroll moves nothing.
        list.scrollBy(0, list.getHeight());
        // Returns the outcome instead of asserting, so each caller puts its own assertTrue around
        // it.
        return host.waitFor(() -> texts(deals).contains(text));
    }
}
