/*
 * Runs Robolectric UI tests that log in, tap the News or Events tile on the home tab, and check
 * both the list screen and an item's detail. Each test checks that the tile opened a
 * FragmentContainerActivity holding the expected categories fragment, then waits for a seeded
 * title to load before asserting on the rest of the list. Tapping a title and calling
 * host.follow() gives the detail activity, whose visible texts are then compared. The events test
 * then taps attending and waits for the count to rise and the calendar prompt to show.
 */
package mobi.ixtevan.raylibrary.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.EventDetailsActivity;
import mobi.ixtevan.raylibrary.activity.news.NewsDetailActivity;
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity;
import mobi.ixtevan.raylibrary.fragment.EventsCategoriesFragment;
import mobi.ixtevan.raylibrary.fragment.NewsCategoriesFragment;
import mobi.ixtevan.raylibrary.start.HostedApp;
import mobi.ixtevan.raylibrary.start.StartHost;

/**
 * The community content of the seeded domain (stubs/server/seed.json, domain 101) from the home
 * tab's tiles: news by category and one item's detail; events by category, one event's detail and
 * the user's answer to it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewsEventsTest {

    /** The News tile lists the first category's news under the category tabs; an item opens in full. */
    @Test
    public void newsTileListsNewsByCategoryAndOpensOne() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity screen = openTile(host, "News");
            // The fragment inside R.id.container decides what the tile shows, so its type is
            // checked before any text.
            assertTrue(((FragmentContainerActivity) screen).getSupportFragmentManager().findFragmentById(R.id.container) instanceof NewsCategoriesFragment);
            View root = screen.getWindow().getDecorView();
            // Waiting on one title first keeps the containsAll check from running against a list
            // still loading.
            assertTrue(StartHost.texts(root).toString(), host.waitFor(() -> StartHost.texts(root).contains("New bike room opens")));
            assertTrue(StartHost.texts(root).containsAll(Arrays.asList("Lift maintenance on Monday", "New bike room opens")));
            // tabs returns the section tab titles in order, so assertEquals also checks their
            // order.
            assertEquals(Arrays.asList("Building", "Community"), StartHost.tabs(screen.findViewById(R.id.activity_news_sections_tabs)));
            StartHost.snapshot(root, "news");

            StartHost.tap(root, "Lift maintenance on Monday");
            Activity detail = host.follow();
            assertTrue(String.valueOf(detail), detail instanceof NewsDetailActivity);
            List<String> texts = StartHost.texts(detail.getWindow().getDecorView());
            // The detail must show the title, the "Front desk" text and the full body.
            assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Lift maintenance on Monday", "Front desk",
                    "The east lift stops from 9:00 to 12:00 for its yearly check. The west lift runs as usual.")));
            StartHost.snapshot(detail.getWindow().getDecorView(), "news-item");
        } finally {
            host.stop();
        }
    }

    /** The Events tile lists the events; one opens with its answers counted, and attending counts the user in. */
    @Test
    public void eventsTileListsEventsAndTheUserAttendsOne() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity screen = openTile(host, "Events");
            assertTrue(((FragmentContainerActivity) screen).getSupportFragmentManager().findFragmentById(R.id.container) instanceof EventsCategoriesFragment);
            View root = screen.getWindow().getDecorView();
            assertTrue(StartHost.texts(root).toString(), host.waitFor(() -> StartHost.texts(root).contains("Residents' meeting")));
            assertTrue(StartHost.texts(root).contains("Winter rooftop dinner"));
            StartHost.snapshot(root, "events");

            // Opens the event the user has not answered yet, so attending can still change its
            // count.
            StartHost.tap(root, "Winter rooftop dinner");
            Activity detail = host.follow();
            assertTrue(String.valueOf(detail), detail instanceof EventDetailsActivity);
            List<String> texts = StartHost.texts(detail.getWindow().getDecorView());
            // The seeded answers give one attending, one maybe and none not interested, so each
            // count appears as its own text.
            assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Winter rooftop dinner",
                    "Dinner on the roof terrace, bring a dish to share.", "Attending: 1", "Maybe: 1", "Not interested: 0")));
            // the occurrence's start_time is in seconds, as the calendar reads it
            assertTrue(texts.toString(), texts.stream().anyMatch(text -> text.endsWith(", 2100")));
            StartHost.snapshot(detail.getWindow().getDecorView(), "event");
            View attending = detail.findViewById(R.id.btn_attending);
            // Not selected beforehand, so the click below is what selects it.
            assertFalse(attending.isSelected());

            attending.performClick();
            TextView count = detail.findViewById(R.id.textView_event_attendees);
            // One seeded attendee plus the user gives "Attending: 2"; contentEquals is used
            // because getText returns a CharSequence, not a String.
            assertTrue(String.valueOf(count.getText()), host.waitFor(() -> "Attending: 2".contentEquals(count.getText())));
            assertTrue(attending.isSelected());
            // Attending also opens a dialog asking to add the event to the calendar.
            assertTrue(StartHost.dialogTexts().toString(), StartHost.dialogTexts().contains("Do you want to add this event to your calendar?"));
            StartHost.snapshot(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "event-calendar");
        } finally {
            host.stop();
        }
    }

    /** Logs maya in as a user does and taps a tile of the home tab; returns the screen it opens. */
    private static Activity openTile(StartHost host, String tile) {
        // Logs in with the seeded account used throughout this class, opens the Home tab and taps
        // the given tile.
        StartHost.tap(StartHost.openTab(host.logIn("maya.haddad@harbour.example", "harbour-pass-1"), "Home"), tile);
        Activity next = host.follow();
        // Checked here so callers can safely cast the screen to FragmentContainerActivity.
        assertTrue(String.valueOf(next), next instanceof FragmentContainerActivity);
        return next;
    }
}
