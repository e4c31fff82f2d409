/*
 * Robolectric tests of the requests inbox tab. Each screen test starts a StartHost, logs in
 * through it, opens the Requests tab and polls the view tree with waitFor until the server's
 * answer is drawn. Each test stops the host in a finally block, so a failing assertion still shuts
 * it down. The last test builds a Submission straight from JSON, with no host, to check that
 * absent optional parts read as null instead of failing.
 */
package mobi.ixtevan.raylibrary.features.all_requests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonPrimitive;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.data.api.model.all_requests.Submission;
import mobi.ixtevan.raylibrary.features.forms.FormDetailsActivity;
import mobi.ixtevan.raylibrary.start.HostedApp;
import mobi.ixtevan.raylibrary.start.StartHost;
import mobi.ixtevan.raylibrary.start.WorkplaceScreens;

/**
 * The all-requests inbox (appconfig's all_requests tab, shown where the domain has the feature:
 * domain 140 of stubs/server/seed.json): the user's requests of every forms feature, newest first;
 * one opens with its details.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AllRequestsTest {

    @Test
    public void listsHerRequestsOfEveryFeatureAndOpensOne() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity main = host.logIn("nadia.karam@harbour.example", "harbour-pass-41");
            // The exact list also fails if a tab is added, removed or reordered, not only if
            // Requests is missing.
            assertEquals(List.of("Home", "Requests", "Assistant", "More"), StartHost.tabs(main.findViewById(R.id.bottomTabsLayout)));
            View inbox = StartHost.openTab(main, "Requests");
            // The list loads asynchronously, so the test polls for one known title before reading
            // every text at once.
            assertTrue(host.waitFor(() -> StartHost.find(inbox, "Projector in Quay room") != null));
            // texts follows view-tree order, so comparing indexes below checks the newest-first
            // sort: laptop, then blinds, then projector.
            List<String> texts = StartHost.texts(inbox);
            assertTrue(texts.toString(), texts.indexOf("Laptop will not start") < texts.indexOf("Blinds in Pier room")
                    && texts.indexOf("Blinds in Pier room") < texts.indexOf("Projector in Quay room"));
            // Each status label must appear somewhere in the inbox, which shows that requests in
            // different states are all listed.
            assertTrue(texts.toString(), texts.containsAll(List.of("In progress", "New", "Done")));
            // The inbox is drawn to an image only after its contents have been checked.
            WorkplaceScreens.draw(main, "all-requests");

            StartHost.tap(inbox, "Laptop will not start");
            // follow returns the activity that the tap started.
            Activity details = host.follow();
            assertTrue(String.valueOf(details), details instanceof FormDetailsActivity);
            TextView status = details.findViewById(R.id.textView_status);
            // The status is filled in after the details screen opens, so it is polled rather than
            // read at once.
            assertTrue(host.waitFor(() -> "In progress".contentEquals(status.getText())));
            assertTrue(WorkplaceScreens.texts(details).contains("The screen stays black"));
        } finally {
            host.stop();
        }
    }

    /** A user with no requests reads that there are none; with the service down, that it failed. */
    @Test
    public void saysWhenThereAreNoneOrTheServiceFails() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity main = host.logIn("youssef.tannous@harbour.example", "harbour-pass-42");
            View inbox = StartHost.openTab(main, "Requests");
            TextView message = inbox.findViewById(R.id.vMessage);
            // The message view turns visible only after the empty answer arrives; until then its
            // text is not meaningful.
            assertTrue(host.waitFor(() -> message.getVisibility() == View.VISIBLE));
            assertEquals(main.getString(R.string.no_requests), message.getText().toString());

            // After the maintenance setting is set, later server calls fail; the text given to it
            // is never checked here.
            host.server().setting("maintenance", new JsonPrimitive("Back at noon."));
            // Leaving the tab and opening it again makes the inbox ask the server again, now
            // failing, and the same message view then shows the error string.
            StartHost.openTab(main, "Home");
            StartHost.openTab(main, "Requests");
            assertTrue(host.waitFor(() -> main.getString(R.string.error).contentEquals(message.getText())));
        } finally {
            host.stop();
        }
    }

    /** A request whose form has no category, sent by a user with no profile, is still read. */
    @Test
    public void readsARequestWithoutCategoryOrSenderProfile() throws Exception {
        // The form object holds only an id, user_profile is an explicit null, and there is no
        // category key at all.
        Submission request = new Submission(new JSONObject(
                "{\"id\":7,\"task_title\":\"Blinds in Pier room\",\"form\":{\"id\":3},\"user_profile\":null}"));
        assertEquals("Blinds in Pier room", request.getTaskTitle());
        assertEquals(3, request.getForm().getId());
        // Both a missing key and a JSON null must come back as null from the getters, not throw.
        assertNull(request.getCategory());
        assertNull(request.getReporter());
    }
}
