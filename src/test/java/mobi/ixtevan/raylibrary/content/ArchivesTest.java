/*
 * Runs Robolectric UI tests that log in to the hosted app, move from a tab or tile to the next
 * screen by tapping its visible text, and check which archived, received or tagged items that
 * screen lists. Each test makes its own StartHost and stops it in finally, so one test's host
 * never carries into the next. After each tap, host.follow() hands back the activity the tap
 * started. Asynchronously loaded lists are awaited with host.waitFor on a text that must appear
 * before any absence is asserted. Each screen is then saved as a named snapshot of its decor view.
 */
package mobi.ixtevan.raylibrary.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import mobi.ixtevan.raylibrary.activity.ArchivedEventsActivity;
import mobi.ixtevan.raylibrary.activity.ArchivedSurveysActivity;
import mobi.ixtevan.raylibrary.activity.MyEventsActivity;
import mobi.ixtevan.raylibrary.activity.ReceivedSuggestionListActivity;
import mobi.ixtevan.raylibrary.activity.news.NewsActivity;
import mobi.ixtevan.raylibrary.activity.news.NewsDetailActivity;
import mobi.ixtevan.raylibrary.features.recents.FeedTest;
import mobi.ixtevan.raylibrary.start.HostedApp;
import mobi.ixtevan.raylibrary.start.StartHost;

/**
 * The rest of Harbour Tower's news, events and surveys (seed.json, domain 101): archived polls,
 * the suggestions the receiver gets, my events and archived events, news by tag, and a news card
 * of the feed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ArchivesTest {

    /** The Polls tile's "Archived polls" lists only the closed poll. */
    @Test
    public void archivedPollsListTheClosedOnes() throws Exception {
        StartHost host = new StartHost();
        try {
            // openTile logs in, opens the Home tab, taps the Polls tile and waits for that screen
            // to fill before returning it.
            Activity polls = openTile(host, "maya.haddad@harbour.example", "harbour-pass-1", "Polls");
            StartHost.tap(polls.getWindow().getDecorView(), "Archived polls");
            Activity archived = host.follow();
            assertTrue(String.valueOf(archived), archived instanceof ArchivedSurveysActivity);
            View root = archived.getWindow().getDecorView();
            // Waiting for the closed poll first makes the next line meaningful: checked right
            // after opening, an empty, still loading list would also lack the open poll.
            assertTrue(StartHost.texts(root).toString(), host.waitFor(() -> StartHost.texts(root).contains("Summer barbecue date")));
            assertFalse(StartHost.texts(root).contains("Lobby opening hours"));
            StartHost.snapshot(root, "a2-archived-polls");
        } finally {
            host.stop();
        }
    }

    /** The receiver of the suggestion box (Sami) reads them, newest first, an anonymous one without a sender. */
    @Test
    public void theReceiverReadsTheSuggestions() throws Exception {
        StartHost host = new StartHost();
        try {
            // This test uses the second seeded account because that account receives the
            // suggestion box's entries.
            Activity main = host.logIn("sami.khoury@harbour.example", "harbour-pass-2");
            StartHost.tap(StartHost.openTab(main, "More"), "Suggestion box");
            Activity box = host.follow();
            View boxRoot = box.getWindow().getDecorView();
            // The "Received suggestions" entry may not be there when the box opens, so the test
            // waits until find returns a view for it before tapping.
            assertTrue(StartHost.texts(boxRoot).toString(), host.waitFor(() -> StartHost.find(boxRoot, "Received suggestions") != null));
            StartHost.tap(boxRoot, "Received suggestions");
            Activity received = host.follow();
            assertTrue(String.valueOf(received), received instanceof ReceivedSuggestionListActivity);
            View root = received.getWindow().getDecorView();
            List<String> texts = StartHost.texts(root);
            // Newest first means the anonymous suggestion's title comes before the other one's;
            // anonymous >= 0 is needed because a missing title gives -1, which would pass the
            // "before" check on its own.
            int anonymous = texts.indexOf("Noise at night");
            assertTrue(texts.toString(), anonymous >= 0 && anonymous < texts.indexOf("Bike room lights"));
            // The two texts starting at the label are the label and the sender's name: a label at
            // index 7 gives subList(7, 9).
            assertEquals(texts.toString(), List.of("Submitted by", "Maya Haddad"),
                    texts.subList(texts.indexOf("Submitted by"), texts.indexOf("Submitted by") + 2));
            // The label's first and last index match only if it appears once, so the anonymous
            // suggestion shows no sender row.
            assertEquals(texts.toString(), texts.indexOf("Submitted by"), texts.lastIndexOf("Submitted by"));
            StartHost.snapshot(root, "a2-received-suggestions");
        } finally {
            host.stop();
        }
    }

    /** My events lists the coming events Maya answered yes to; its archive the events that ended. */
    @Test
    public void myEventsAndTheArchive() throws Exception {
        StartHost host = new StartHost();
        try {
            // openTile reaches the Events screen, which holds the "My events" entry.
            Activity events = openTile(host, "maya.haddad@harbour.example", "harbour-pass-1", "Events");
            StartHost.tap(events.getWindow().getDecorView(), "My events");
            Activity mine = host.follow();
            assertTrue(String.valueOf(mine), mine instanceof MyEventsActivity);
            View root = mine.getWindow().getDecorView();
            assertTrue(StartHost.texts(root).toString(), host.waitFor(() -> StartHost.texts(root).contains("Residents' meeting")));
            // The other coming event and the ended one must both be missing: the list holds only
            // coming events the user answered yes to.
            assertFalse(StartHost.texts(root).contains("Winter rooftop dinner"));
            assertFalse(StartHost.texts(root).contains("Autumn clean-up day"));
            // Checks the listed event's formatted date and the "(1)" text on the same screen.
            assertTrue(StartHost.texts(root).toString(), StartHost.texts(root).containsAll(List.of("02 Jan, 2100", "(1)")));
            StartHost.snapshot(root, "a2-my-events");

            // The archive is opened from the My events screen, not from the Events tile.
            StartHost.tap(root, "Archived events");
            Activity archived = host.follow();
            assertTrue(String.valueOf(archived), archived instanceof ArchivedEventsActivity);
            View archivedRoot = archived.getWindow().getDecorView();
            assertTrue(StartHost.texts(archivedRoot).toString(), host.waitFor(() -> StartHost.texts(archivedRoot).contains("Autumn clean-up day")));
            // Once the ended event has loaded, the coming event's absence confirms the archive
            // holds only ended events.
            assertFalse(StartHost.texts(archivedRoot).contains("Residents' meeting"));
            assertTrue(StartHost.texts(archivedRoot).contains("09 Oct, 2025"));
            StartHost.snapshot(archivedRoot, "a2-archived-events");
        } finally {
            host.stop();
        }
    }

    /** A news item's tag lists the news of that tag; the feed's news card opens the item. */
    @Test
    public void newsByTagAndFromAFeedCard() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity main = host.logIn("maya.haddad@harbour.example", "harbour-pass-1");
            Activity feed = FeedTest.openFeed(host, main);
            View feedRoot = feed.getWindow().getDecorView();
            // The feed loads its cards after opening, so the test waits for the news card before
            // tapping it.
            assertTrue(host.waitFor(() -> StartHost.find(feedRoot, "Lift maintenance on Monday") != null));
            StartHost.tap(feedRoot, "Lift maintenance on Monday");
            Activity detail = host.follow();
            assertTrue(String.valueOf(detail), detail instanceof NewsDetailActivity);
            View detailRoot = detail.getWindow().getDecorView();
            assertTrue(StartHost.texts(detailRoot).toString(), host.waitFor(() -> StartHost.texts(detailRoot).contains("Building works")));
            assertTrue(StartHost.texts(detailRoot).contains("The east lift stops from 9:00 to 12:00 for its yearly check. The west lift runs as usual."));

            // The tag view is clicked directly; idle then runs the looper's pending work so the
            // activity it starts is there for follow.
            StartHost.find(detailRoot, "Building works").performClick();
            StartHost.idle();
            Activity tagged = host.follow();
            assertTrue(String.valueOf(tagged), tagged instanceof NewsActivity);
            View root = tagged.getWindow().getDecorView();
            assertTrue(StartHost.texts(root).toString(), host.waitFor(() -> StartHost.texts(root).contains("New bike room opens")));
            assertTrue(StartHost.texts(root).contains("Lift maintenance on Monday"));
            // The news item without this tag must be missing, so the list is filtered by the tag
            // rather than showing all news.
            assertFalse(StartHost.texts(root).contains("Roof garden volunteers wanted"));
            // The tag's name appears exactly once on the tagged list.
            assertEquals(1, StartHost.texts(root).stream().filter("Building works"::equals).count());
            StartHost.snapshot(root, "a2-news-by-tag");
        } finally {
            host.stop();
        }
    }

    /**
     * Shared by the polls and events tests: logs in with the given account, opens Home, taps the
     * tile and returns the screen that opens.
     */
    private static Activity openTile(StartHost host, String email, String password, String tile) {
        StartHost.tap(StartHost.openTab(host.logIn(email, password), "Home"), tile);
        Activity next = host.follow();
        View root = next.getWindow().getDecorView();
        // The boolean from waitFor is ignored, so a slow screen still returns, and each caller
        // then waits for the exact text it needs.
        host.waitFor(() -> StartHost.texts(root).size() > 3);
        return next;
    }
}
