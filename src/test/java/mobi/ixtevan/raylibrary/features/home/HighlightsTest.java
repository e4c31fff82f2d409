/*
 * Logs in to the gardens community and checks the home tab's highlight cards. Card 0 belongs to a
 * feature with a tab and selects that tab. Card 1 starts the highlights screen for a result, which
 * the test builds from the recorded intent because Robolectric only records started activities. On
 * the highlights screen, a card's Open finishes with a result, and the test delivers that result
 * back to the main activity by hand. The main activity must then start a fragment container
 * showing the events categories fragment.
 */
package mobi.ixtevan.raylibrary.features.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.appconfiguration.BottomTabsHandler;
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity;
import mobi.ixtevan.raylibrary.features.highlights.HighLightsActivity;
import mobi.ixtevan.raylibrary.features.home.ui.HomeHighlightsAdapter;
import mobi.ixtevan.raylibrary.fragment.EventsCategoriesFragment;
import mobi.ixtevan.raylibrary.start.HostedApp;
import mobi.ixtevan.raylibrary.start.StartHost;

/**
 * The highlight cards on the home of Harbour Gardens (stubs/server/seed.json, leila): a card of
 * a feature that has a tab selects that tab; a card without a feature opens the highlights, where a
 * card of a feature opens that feature back on the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HighlightsTest {

    @Test
    public void cardsSelectTheirTabOrOpenTheHighlights() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity main = host.logIn("leila.mansour@harbour.example", "harbour-pass-51");
            TabLayout tabs = main.findViewById(R.id.bottomTabsLayout);
            // Tab 0 is home. The card list is found by its adapter type, whatever its place in the
            // layout.
            RecyclerView cards = highlights(BottomTabsHandler.get().getTabFragmentAt(0).getView());
            assertNotNull("no highlights on home", cards);
            assertEquals(3, cards.getAdapter().getItemCount());

            card(cards, 0).performClick();
            StartHost.idle();
            // The expected position comes from the tab handler's index for the notifications
            // feature, not from a fixed number.
            assertEquals(BottomTabsHandler.get().getFeatureIndex("notifications"), tabs.getSelectedTabPosition());

            // Home is reopened so the card list is shown again before card 1 is tapped.
            StartHost.openTab(main, "Home");
            card(cards, 1).performClick();
            StartHost.idle();
            ShadowActivity.IntentForResult opened = shadowOf(main).getNextStartedActivityForResult();
            assertEquals(HighLightsActivity.class.getName(), opened.intent.getComponent().getClassName());
            // The activity is built from the intent the main activity used, so it receives the
            // same extras, including the tapped card's position.
            HighLightsActivity highlights = Robolectric.buildActivity(HighLightsActivity.class, opened.intent).setup().get();
            StartHost.idle();
            ViewPager2 pager = highlights.findViewById(R.id.highlights_pager);
            // The pager opens on the card that was tapped, which is position 1.
            assertEquals(1, pager.getCurrentItem());
            assertTrue(host.waitFor(() -> StartHost.find(highlights.getWindow().getDecorView(), "Spring at Harbour Gardens") != null));
            StartHost.snapshot(highlights.getWindow().getDecorView(), "a10-highlights");

            // The jump to page 2 is made without a smooth scroll so it takes effect at the next
            // idle.
            pager.setCurrentItem(2, false);
            StartHost.idle();
            assertTrue(host.waitFor(() -> StartHost.find(highlights.getWindow().getDecorView(), "Garden party on Friday") != null));
            StartHost.tap(highlights.getWindow().getDecorView(), "Open");
            // Open finishes the highlights screen, leaving a result code and intent for the
            // caller.
            assertTrue(highlights.isFinishing());
            // Earlier recorded starts are cleared, so the next read returns only the activity that
            // handling the result starts.
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            // The result is handed to the main activity under the original request's intent, as
            // the system would route it back.
            shadowOf(main).receiveResult(opened.intent, shadowOf(highlights).getResultCode(), shadowOf(highlights).getResultIntent());
            StartHost.idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(FragmentContainerActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(EventsCategoriesFragment.class, FragmentContainerActivity.getFragment().getClass());
        } finally {
            host.stop();
        }
    }

    /** The home's list of highlight cards. */
    private static RecyclerView highlights(View view) {
        // Depth-first search that returns the first RecyclerView with a highlights adapter, or
        // null if none is found.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof HomeHighlightsAdapter) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = highlights(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The card at that position, scrolled to as a finger would. */
    private static View card(RecyclerView cards, int position) {
        cards.scrollToPosition(position);
        StartHost.idle();
        // Scrolling, idling and then laying out the list again makes it bind a holder at that
        // position. Without a bound holder, findViewHolderForAdapterPosition returns null and
        // reading itemView throws.
        cards.layout(cards.getLeft(), cards.getTop(), cards.getRight(), cards.getBottom());
        return cards.findViewHolderForAdapterPosition(position).itemView;
    }
}
