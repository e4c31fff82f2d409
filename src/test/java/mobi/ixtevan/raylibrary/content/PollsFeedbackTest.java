/*
 * Drives the app end to end under Robolectric through a StartHost: a seeded user is logged in, a
 * tab of the main screen is opened, an entry is tapped, and `follow` hands over each activity that
 * a tap starts. Screen contents load asynchronously, so checks that depend on data go through
 * `waitFor`, whose result is asserted. Both tests reach their screen through `openFrom`, which
 * requires a FragmentContainerActivity, and then check which fragment sits in its container. Each
 * test builds its own host and stops it in `finally`, so a failed assertion does not leave it
 * running.
 */
package mobi.ixtevan.raylibrary.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.List;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.polls_surveys.SurveyIntroActivity;
import mobi.ixtevan.raylibrary.activity.polls_surveys.SurveyQuestionsActivity;
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity;
import mobi.ixtevan.raylibrary.fragment.PollsSurveysFragment;
import mobi.ixtevan.raylibrary.fragment.SuggestionBoxFragment;
import mobi.ixtevan.raylibrary.start.HostedApp;
import mobi.ixtevan.raylibrary.start.StartHost;

/**
 * Polls and the suggestion box of the seeded domain (stubs/server/seed.json, domain 101): answering
 * an open survey from the home tab's Polls tile, and sending a suggestion from the More tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PollsFeedbackTest {

    /** An open survey is started, its questions answered and sent; the list then shows it answered. */
    @Test
    public void pollsTileSurveyIsAnsweredAndSent() throws Exception {
        // A fresh host per test keeps the two flows from sharing state.
        StartHost host = new StartHost();
        try {
            Activity main = logIn(host);
            Activity screen = openFrom(host, main, "Home", "Polls");
            // The cast relies on `openFrom` having already asserted the activity's type.
            assertTrue(((FragmentContainerActivity) screen).getSupportFragmentManager().findFragmentById(R.id.container) instanceof PollsSurveysFragment);
            View root = screen.getWindow().getDecorView();
            // The text list is passed as the message, so a timeout reports what was on screen
            // instead of the wanted title.
            assertTrue(StartHost.texts(root).toString(), host.waitFor(() -> StartHost.texts(root).contains("Lobby opening hours")));
            // Checked once the first title has appeared, without a second wait.
            assertTrue(StartHost.texts(root).contains("Summer barbecue date"));
            StartHost.snapshot(root, "polls");

            StartHost.tap(root, "Lobby opening hours");
            Activity intro = host.follow();
            // `String.valueOf` makes the failure message name the activity that was followed, or
            // read "null" if there was none.
            assertTrue(String.valueOf(intro), intro instanceof SurveyIntroActivity);
            View introRoot = intro.getWindow().getDecorView();
            assertTrue(StartHost.texts(introRoot).toString(), host.waitFor(() -> StartHost.texts(introRoot).contains("Start")));
            assertTrue(StartHost.texts(introRoot).contains("Tell us when the lobby should be open."));
            StartHost.snapshot(introRoot, "survey");

            // The intro's next button starts the questions activity that `follow` picks up below.
            StartHost.tap(intro, R.id.btn_next);
            Activity questions = host.follow();
            assertTrue(String.valueOf(questions), questions instanceof SurveyQuestionsActivity);
            View questionsRoot = questions.getWindow().getDecorView();
            List<String> texts = StartHost.texts(questionsRoot);
            assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Which hours suit you best?", "7:00 to 22:00", "Around the clock")));
            ListView options = questions.findViewById(R.id.listView_answers);
            // Clicks the second child row, which is position 1 when the list has not scrolled; the
            // position and id passed must match that row.
            options.performItemClick(options.getChildAt(1), 1, 1);
            // The chosen option shows as the activated state of its row's `main_layout`, so the
            // test waits for that state.
            assertTrue(host.waitFor(() -> options.getChildAt(1).findViewById(R.id.main_layout).isActivated()));
            StartHost.snapshot(questionsRoot, "survey-question");
            // This next stays in the same activity and shows the following question, which is why
            // no `follow` comes before the check.
            StartHost.tap(questions, R.id.btn_next);
            assertTrue(StartHost.texts(questionsRoot).contains("Anything else?"));
            StartHost.type(questions, R.id.editText_message, "A bench by the door, please.");
            // The last next sends the answers and opens the thank-you screen.
            StartHost.tap(questions, R.id.btn_next);

            Activity done = host.follow();
            assertTrue(String.valueOf(done), done instanceof FragmentContainerActivity);
            assertTrue(StartHost.texts(done.getWindow().getDecorView()).contains("Thank you for completing the survey!"));
            StartHost.snapshot(done.getWindow().getDecorView(), "survey-done");

            // opened again, the list the server sends shows the survey answered
            Activity again = openFrom(host, main, "Home", "Polls");
            View againRoot = again.getWindow().getDecorView();
            // The reopened screen loads its own list, so it is waited for again.
            assertTrue(StartHost.texts(againRoot).toString(), host.waitFor(() -> StartHost.texts(againRoot).contains("Survey - Answered")));
        } finally {
            host.stop();
        }
    }

    /** The suggestion box offers the domain's types; a typed suggestion of one type is sent. */
    @Test
    public void suggestionBoxSendsATypedSuggestion() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity main = logIn(host);
            Activity screen = openFrom(host, main, "More", "Suggestion box");
            assertTrue(((FragmentContainerActivity) screen).getSupportFragmentManager().findFragmentById(R.id.container) instanceof SuggestionBoxFragment);
            Spinner types = screen.findViewById(R.id.spinner_suggestion);
            // The adapter is set only once the types have loaded, so waiting for visibility alone
            // could read an empty spinner.
            assertTrue(host.waitFor(() -> types.getVisibility() == View.VISIBLE && types.getAdapter() != null));
            // Three entries with "Idea" at index 1; `setSelection(1)` below picks that entry.
            assertEquals(3, types.getAdapter().getCount());
            assertEquals("Idea", types.getAdapter().getItem(1));
            StartHost.snapshot(screen.getWindow().getDecorView(), "suggestion");

            types.setSelection(1);
            StartHost.type(screen, R.id.edittext_suggestion_subject, "Bike room light");
            StartHost.type(screen, R.id.edittext_suggestion_message, "A motion sensor would save power.");
            // Submitting opens a new activity, while the suggestion screen stays reachable through
            // `screen`.
            StartHost.tap(screen, R.id.button_suggestion_submit);

            Activity done = host.follow();
            assertTrue(String.valueOf(done), done instanceof FragmentContainerActivity);
            assertTrue(StartHost.texts(done.getWindow().getDecorView()).contains("Successfully submitted"));
            // The subject field of the original screen is read after submission and must have been
            // cleared.
            assertEquals("", String.valueOf(((TextView) screen.findViewById(R.id.edittext_suggestion_subject)).getText()));
        } finally {
            host.stop();
        }
    }

    /** Logs maya in as a user does; returns the main screen. */
    private static Activity logIn(StartHost host) {
        return host.logIn("maya.haddad@harbour.example", "harbour-pass-1");
    }

    /** Taps an entry of a bottom tab of the main screen; returns the screen it opens. */
    private static Activity openFrom(StartHost host, Activity main, String tab, String entry) {
        // `openTab` returns the tab's view, in which the entry is tapped by its text.
        StartHost.tap(StartHost.openTab(main, tab), entry);
        Activity next = host.follow();
        // Callers cast the result to FragmentContainerActivity, which this check guarantees.
        assertTrue(String.valueOf(next), next instanceof FragmentContainerActivity);
        return next;
    }
}
