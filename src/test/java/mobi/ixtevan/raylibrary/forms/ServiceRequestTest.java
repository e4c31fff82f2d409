package mobi.ixtevan.raylibrary.forms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.SubmitFormDynamicActivity;
import mobi.ixtevan.raylibrary.features.forms.FormDetailsActivity;
import mobi.ixtevan.raylibrary.features.forms.FormSuccessfullySubmittedActivity;
import mobi.ixtevan.raylibrary.features.forms.myforms.MyFormsActivity;
import mobi.ixtevan.raylibrary.start.HostedApp;
import mobi.ixtevan.raylibrary.start.StartHost;

/**
 * Service requests of the seeded user (stubs/server/seed.json, domain 101, forms feature
 * "Service requests"): submitting one through its category and form, and following the
 * requests already sent with their status.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ServiceRequestTest {

    /**
     * The feature's form (Plumbing repair, the first of its first category): its dynamic fields
     * are filled and sent, the success screen shows, and its "my requests" lists the new request
     * as New.
     */
    @Test
    public void submitsAServiceRequestAndSeesItInMyRequests() throws Exception {
        // Each test builds its own host and stops it in the finally block, so no login or server
        // state carries over to the next test.
        StartHost host = new StartHost();
        try {
            Activity screen = openFeature(host);
            View submit = screen.findViewById(R.id.button_submit);
            List<String> texts = StartHost.texts(screen.getWindow().getDecorView());
            assertTrue(texts.toString(), texts.contains("Plumbing repair") && texts.contains("Where in the unit*") && texts.contains("What happened"));
            StartHost.snapshot(screen.getWindow().getDecorView(), "request-form");

            // a required field left empty: the form stays, nothing is sent
            StartHost.type(screen, R.id.title_textview, "Kitchen leak");
            // Fields are gathered depth-first in layout order, so index 0 is the required one. It
            // must stay empty for the refusal below, while index 1 is optional.
            List<EditText> fields = edits(screen.findViewById(R.id.dynamic_layout));
            assertEquals(2, fields.size());
            fields.get(1).setText("Water under the sink since this morning");
            submit.performClick();
            StartHost.idle();
            // A refused submit shows the toast and starts no activity. The assertion below reads
            // and removes the next started Intent, so it must still be empty here.
            assertEquals(screen.getString(R.string.please_fill_all_the_required_fields), ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

            fields.get(0).setText("kitchen sink");
            submit.performClick();
            // Both fields and the title are now filled, so this submit must start the success
            // screen.
            screen = host.follow();
            assertTrue(String.valueOf(screen), screen instanceof FormSuccessfullySubmittedActivity);
            assertTrue(StartHost.texts(screen.getWindow().getDecorView()).contains(screen.getString(R.string.form_submitted_successfully)));
            StartHost.snapshot(screen.getWindow().getDecorView(), "request-sent");

            StartHost.tap(screen, R.id.button_my_requests);
            Activity mine = host.follow();
            assertTrue(String.valueOf(mine), mine instanceof MyFormsActivity);
            View list = mine.findViewById(R.id.recyclerView_main_list);
            // The list loads after the screen opens, so the test waits for the new title before
            // reading the row texts.
            assertTrue(StartHost.texts(list).toString(), host.waitFor(() -> StartHost.find(list, "Kitchen leak") != null));
            texts = StartHost.texts(list);
            // A request that was just sent is listed with status New.
            assertTrue(texts.toString(), texts.contains("New") && texts.contains("Maintenance #7002"));
            StartHost.snapshot(list.getRootView(), "requests-mine");
        } finally {
            host.stop();
        }
    }

    /**
     * The form screen's "my requests" tab lists the requests sent before, with their status; one
     * opens with its status.
     */
    @Test
    public void tracksASentRequestWithItsStatus() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity screen = openFeature(host);
            StartHost.tap(screen, R.id.layout_upper_tab);
            Activity mine = host.follow();
            assertTrue(String.valueOf(mine), mine instanceof MyFormsActivity);
            View list = mine.findViewById(R.id.recyclerView_main_list);
            assertTrue(host.waitFor(() -> StartHost.find(list, "Second parking card") != null));
            // This seeded request was sent earlier and is already In progress.
            assertTrue(StartHost.texts(list).toString(), StartHost.texts(list).contains("In progress"));

            StartHost.tap(mine.getWindow().getDecorView(), "Second parking card");
            Activity details = host.follow();
            assertTrue(String.valueOf(details), details instanceof FormDetailsActivity);
            TextView status = details.findViewById(R.id.textView_status);
            // The details screen fills its status after it opens, so the test waits before reading
            // it.
            assertTrue(host.waitFor(() -> "In progress".contentEquals(status.getText())));
            List<String> texts = StartHost.texts(details.getWindow().getDecorView());
            assertTrue(texts.toString(), texts.contains("Second parking card") && texts.contains("7001"));
        } finally {
            host.stop();
        }
    }

    /**
     * Logs maya in and opens the forms feature from its home tile: a feature of one form opens
     * its first form, with the count of the requests sent so far above it.
     */
    private static Activity openFeature(StartHost host) {
        // These credentials must match the seeded user of domain 101.
        StartHost.tap(StartHost.openTab(host.logIn("maya.haddad@harbour.example", "harbour-pass-1"), "Home"), "Service requests");
        Activity form = host.follow();
        assertTrue(String.valueOf(form), form instanceof SubmitFormDynamicActivity);
        View submit = form.findViewById(R.id.button_submit);
        // The form is filled only after its submit button shows.
        assertTrue(host.waitFor(() -> submit.getVisibility() == View.VISIBLE));
        List<String> texts = StartHost.texts(form.findViewById(R.id.layout_upper_tab));
        // "1" is the count of requests the seeded user has already sent. It is the one the
        // tracking test opens.
        assertTrue(texts.toString(), texts.contains("My requests") && texts.contains("1"));
        return form;
    }

    /**
     * Pre-order walk: it gives an empty list for a null view or a view with no EditText, and keeps
     * the order in which the fields are laid out.
     */
    private static List<EditText> edits(View view) {
        List<EditText> edits = new ArrayList<>();
        if (view instanceof EditText) {
            edits.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                edits.addAll(edits(((ViewGroup) view).getChildAt(i)));
            }
        }
        return edits;
    }
}
