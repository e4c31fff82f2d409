package mobi.ixtevan.raylibrary.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.MainActivity;
import mobi.ixtevan.raylibrary.activity.polls_surveys.SurveyIntroActivity;
import mobi.ixtevan.raylibrary.activity.polls_surveys.SurveyQuestionsActivity;
import mobi.ixtevan.raylibrary.appconfiguration.BottomTabsHandler;
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity;
import mobi.ixtevan.raylibrary.features.launcher.LauncherActivity;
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
public class PollsFeedbackTest {

    private static final int HOME = 0, MORE = 2;

    /** An open survey is started, its questions answered and sent; the list then shows it answered. */
    @Test
    public void pollsTileSurveyIsAnsweredAndSent() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity main = logIn(host);
            Activity screen = openFrom(host, main, HOME, "Polls");
            assertTrue(((FragmentContainerActivity) screen).getSupportFragmentManager().findFragmentById(R.id.container) instanceof PollsSurveysFragment);
            View root = screen.getWindow().getDecorView();
            assertTrue(StartHost.texts(root).toString(), host.waitFor(() -> StartHost.texts(root).contains("Lobby opening hours")));
            assertTrue(StartHost.texts(root).contains("Summer barbecue date"));

            tap(root, "Lobby opening hours");
            Activity intro = host.follow();
            assertTrue(String.valueOf(intro), intro instanceof SurveyIntroActivity);
            View introRoot = intro.getWindow().getDecorView();
            assertTrue(StartHost.texts(introRoot).toString(), host.waitFor(() -> StartHost.texts(introRoot).contains("Start")));
            assertTrue(StartHost.texts(introRoot).contains("Tell us when the lobby should be open."));

            StartHost.tap(intro, R.id.btn_next);
            Activity questions = host.follow();
            assertTrue(String.valueOf(questions), questions instanceof SurveyQuestionsActivity);
            View questionsRoot = questions.getWindow().getDecorView();
            List<String> texts = StartHost.texts(questionsRoot);
            assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Which hours suit you best?", "7:00 to 22:00", "Around the clock")));
            ListView options = questions.findViewById(R.id.listView_answers);
            options.performItemClick(options.getChildAt(1), 1, 1);
            assertTrue(host.waitFor(() -> options.getChildAt(1).findViewById(R.id.main_layout).isActivated()));
            StartHost.tap(questions, R.id.btn_next);
            assertTrue(StartHost.texts(questionsRoot).contains("Anything else?"));
            StartHost.type(questions, R.id.editText_message, "A bench by the door, please.");
            StartHost.tap(questions, R.id.btn_next);

            Activity done = host.follow();
            assertTrue(String.valueOf(done), done instanceof FragmentContainerActivity);
            assertTrue(StartHost.texts(done.getWindow().getDecorView()).contains("Thank you for completing the survey!"));

            // opened again, the list the server sends shows the survey answered
            Activity again = openFrom(host, main, HOME, "Polls");
            View againRoot = again.getWindow().getDecorView();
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
            Activity screen = openFrom(host, main, MORE, "Suggestion box");
            assertTrue(((FragmentContainerActivity) screen).getSupportFragmentManager().findFragmentById(R.id.container) instanceof SuggestionBoxFragment);
            Spinner types = screen.findViewById(R.id.spinner_suggestion);
            assertTrue(host.waitFor(() -> types.getVisibility() == View.VISIBLE && types.getAdapter() != null));
            assertEquals(3, types.getAdapter().getCount());
            assertEquals("Idea", types.getAdapter().getItem(1));

            types.setSelection(1);
            StartHost.type(screen, R.id.edittext_suggestion_subject, "Bike room light");
            StartHost.type(screen, R.id.edittext_suggestion_message, "A motion sensor would save power.");
            StartHost.tap(screen, R.id.button_suggestion_submit);

            Activity done = host.follow();
            assertTrue(String.valueOf(done), done instanceof FragmentContainerActivity);
            assertTrue(StartHost.texts(done.getWindow().getDecorView()).contains("Successfully submitted"));
            assertEquals("", String.valueOf(((TextView) screen.findViewById(R.id.edittext_suggestion_subject)).getText()));
        } finally {
            host.stop();
        }
    }

    /** Logs maya in as the start chain does; returns the main screen. */
    private static Activity logIn(StartHost host) {
        host.launch(LauncherActivity.class);
        Activity screen = host.follow();
        StartHost.type(screen, R.id.editText_email, "maya.haddad@harbour.example");
        StartHost.tap(screen, R.id.button_next);
        screen = host.follow();
        StartHost.type(screen, R.id.editText_password, "harbour-pass-1");
        StartHost.tap(screen, R.id.button_login);
        host.follow();
        screen = host.follow();
        assertTrue(String.valueOf(screen), screen instanceof MainActivity);
        return screen;
    }

    /** Taps an entry of a bottom tab of the main screen; returns the screen it opens. */
    private static Activity openFrom(StartHost host, Activity main, int tab, String entry) {
        ((TabLayout) main.findViewById(R.id.bottomTabsLayout)).getTabAt(tab).select();
        StartHost.idle();
        tap(BottomTabsHandler.get().getTabFragmentAt(tab).getView(), entry);
        Activity next = host.follow();
        assertTrue(String.valueOf(next), next instanceof FragmentContainerActivity);
        return next;
    }

    /** Taps the shown text where a finger would: the nearest view around it that takes taps. */
    private static void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull(text + " not in " + StartHost.texts(root), view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        StartHost.idle();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()).trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
