/*
 * Drives the Assistant tab end to end against the server started by StartHost. Each test logs Maya
 * in, waits until the app's chat connection is authenticated, types a question into the message
 * field and taps send, then waits for the bot's reply to show on the page. The news test taps the
 * reply's choices and follows the screen they open. The star test clicks a star in the StarsView
 * found by a depth-first walk, sends it, and checks the review the server recorded under
 * botReplies. Every test stops its host in finally, even when an assertion fails.
 */
package mobi.ixtevan.raylibrary.section.bot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.start.HostedApp;
import mobi.ixtevan.raylibrary.start.StartHost;
import mobi.ixtevan.raylibrary.view.StarsView;
import mobi.ixtevan.raylibrary.xmpp.management.RayChatHandler;

/**
 * Maya's Assistant tab (Harbour Tower, domain 101): the bot (stubs/server/Bot, a client of the chat
 * server) answers from the community's news, and takes a star review.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BotTest {

    /** A question about the news gets the news to choose from; the chosen one opens. */
    @Test
    public void newsQuestionGetsItsReplyAndTheChosenItemOpens() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity main = logIn(host);
            View page = StartHost.openTab(main, "Assistant");
            ask(page, "What is in the news?");
            String question = "Here is the latest news. Which one would you like to read?";
            // The reply comes back over chat, so it is not on the page right after asking; waitFor
            // gives it time, and the page's texts in the message show what was there instead.
            assertTrue(StartHost.texts(page).toString(), host.waitFor(() -> StartHost.find(page, question) != null));
            // The news titles are asserted only after this tap on the bot's question.
            StartHost.tap(page, question);
            assertTrue(StartHost.texts(page).containsAll(List.of("Lift maintenance on Monday", "New bike room opens")));
            StartHost.snapshot(page.getRootView(), "bot");

            StartHost.tap(page, "Lift maintenance on Monday");
            // follow hands back the screen the tap started, here the news item.
            Activity news = host.follow();
            assertTrue(StartHost.texts(news.getWindow().getDecorView()).toString(),
                    StartHost.texts(news.getWindow().getDecorView()).contains("Lift maintenance on Monday"));
        } finally {
            host.stop();
        }
    }

    /** Asked to rate, the bot sends a star question; four stars go to Bot/Reply and the bot thanks for them. */
    @Test
    public void starReviewIsSent() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity main = logIn(host);
            View page = StartHost.openTab(main, "Assistant");
            ask(page, "I would like to rate the service");
            String question = "How would you rate our service?";
            assertTrue(host.waitFor(() -> StartHost.find(page, question) != null));
            StartHost.tap(page, question);
            // The panel's first child holds the stars, so child 3 is the fourth star, which is why
            // the server must record a rating of 4 below.
            ViewGroup stars = (ViewGroup) starsView(page).getChildAt(0);
            stars.getChildAt(3).performClick();
            StartHost.snapshot(page.getRootView(), "bot-stars");
            // The send button is found by its text from the string resource.
            StartHost.tap(page, main.getString(R.string.send));

            assertTrue(host.waitFor(() -> !host.server().botReplies().isEmpty()));
            // This test sends one review, so it is the first entry.
            JsonObject review = host.server().botReplies().get(0);
            assertEquals(4, review.get("rating").getAsInt());
            // getAsString reads the id whether the review carries it as a string or as a number.
            assertEquals("101", review.get("domain_id").getAsString());
            assertTrue(host.waitFor(() -> StartHost.find(page, "Thank you for rating us 4 out of 5.") != null));
        } finally {
            host.stop();
        }
    }

    private static Activity logIn(StartHost host) {
        Activity main = host.logIn("maya.haddad@harbour.example", "harbour-pass-1");
        // The bot answers as a chat client, so a question is only asked once the connection exists
        // and is authenticated; both are checked, since getConnection can be null before that.
        assertTrue(host.waitFor(() -> RayChatHandler.getInstance().getConnection() != null
                && RayChatHandler.getInstance().getConnection().isAuthenticated()));
        return main;
    }

    /** The bot screen's star panel (the list's rating rows hold star displays of their own). */
    private static StarsView starsView(View view) {
        // Pre-order search: the view itself first, then each child in order, so the first
        // StarsView met in that order wins.
        if (view instanceof StarsView) {
            return (StarsView) view;
        }
        // The instanceof test ends the loop at once for views that are not groups.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            StarsView found = starsView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        // Null when no StarsView is in this subtree, so the caller goes on with the next child.
        return null;
    }

    private static void ask(View page, String text) {
        ((TextView) page.findViewById(R.id.messageEdit)).setText(text);
        page.findViewById(R.id.sendMessage).performClick();
        // Runs the work the click queued before the caller checks the page.
        StartHost.idle();
    }
}
