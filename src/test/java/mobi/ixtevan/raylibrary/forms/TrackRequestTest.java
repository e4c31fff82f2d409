/*
 * Follows a submitted request through the user's list of requests. myRequests opens the list from
 * the feature's archive button, and open selects a tab, taps a request by its title and returns
 * its details once the expected status shows. The details screen is used to post comments with
 * attachments, to reach the edit screen it starts, and to rate and reopen a request. Each change
 * is checked by opening the request again from the same list. Server refusals are simulated with
 * the maintenance setting, every test stops the host in a finally block, and FormFieldsTest reuses
 * open to read back the request it sends.
 */
package mobi.ixtevan.raylibrary.forms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonPrimitive;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import java.util.List;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.EditDynamicActivity;
import mobi.ixtevan.raylibrary.features.forms.FormDetailsActivity;
import mobi.ixtevan.raylibrary.features.forms.myforms.MyFormsActivity;
import mobi.ixtevan.raylibrary.start.HostedApp;
import mobi.ixtevan.raylibrary.start.StartHost;
import mobi.ixtevan.raylibrary.start.WorkplaceScreens;

/**
 * Tracking a request (stubs/server/seed.json, domain 140, forms feature "Office requests"): Nadia
 * opens her requests from the feature's archive button, comments on one and edits it, rates and
 * reopens a finished one; each change shows when the request is opened again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TrackRequestTest {

    /**
     * The open request takes a comment with two attachments and an edit of its room, and the
     * finished one takes a rating and is then reopened.
     */
    @Test
    public void commentsEditsRatesAndReopensHerRequests() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity mine = myRequests(host);

            // Index 0 is the open tab.
            Activity details = open(host, mine, 0, "Blinds in Pier room", "New");
            WorkplaceScreens.draw(details, "request-details");
            // Opens the comment box before typing into it.
            details.findViewById(R.id.layout_add_comment).performClick();
            StartHost.type(details, R.id.editText_message, "Please fix them before Monday");
            attachFile(host, details, "blinds.pdf");
            // A file whose name has no extension.
            attachFile(host, details, "floor-plan");
            StartHost.tap(details, R.id.textView_post);
            View comments = details.findViewById(R.id.layout_comments);
            assertTrue(host.waitFor(() -> StartHost.find(comments, "Please fix them before Monday") != null));
            // The posted comment lists its attachments under generated labels, the first being
            // Attachment 1.
            assertTrue(StartHost.texts(comments).toString(), StartHost.texts(comments).contains("Attachment 1"));
            WorkplaceScreens.draw(details, "request-comment");

            // button_right on the details page opens the edit screen.
            StartHost.tap(details, R.id.button_right);
            Activity edit = host.follow();
            assertTrue(String.valueOf(edit), edit instanceof EditDynamicActivity);
            View save = edit.findViewById(R.id.button_submit);
            assertTrue(host.waitFor(() -> save.getVisibility() == View.VISIBLE));
            List<EditText> fields = WorkplaceScreens.edits(edit.findViewById(R.id.dynamic_layout));
            // The first editable field holds the room and starts with the request's stored value.
            assertEquals("Pier room", fields.get(0).getText().toString());
            fields.get(0).setText("Harbour room");
            WorkplaceScreens.draw(edit, "request-edit");
            save.performClick();
            // The edit screen finishes only once the save is accepted.
            assertTrue(host.waitFor(edit::isFinishing));

            details = open(host, mine, 0, "Blinds in Pier room", "New");
            List<String> texts = WorkplaceScreens.texts(details);
            assertTrue(texts.toString(), texts.contains("Harbour room") && texts.contains("Please fix them before Monday"));
            // Closed so that the next open follows a new details screen.
            details.finish();

            // The finished request is in the archived tab, with status Done.
            details = open(host, mine, 1, "Projector in Quay room", "Done");
            RatingBar stars = details.findViewById(R.id.star_rating_bar);
            stars.setRating(4);
            StartHost.tap(details, R.id.submit_rating_text);
            // The bar turns read-only once the rating is sent.
            assertTrue(host.waitFor(stars::isIndicator));
            details.finish();

            details = open(host, mine, 1, "Projector in Quay room", "Done");
            RatingBar rated = details.findViewById(R.id.star_rating_bar);
            assertTrue(rated.isIndicator());
            // An exact match, since the stored rating is a whole 4.
            assertEquals(4f, rated.getRating(), 0f);
            WorkplaceScreens.draw(details, "request-rated");
            // right_text on a finished request reopens it and closes the details screen.
            StartHost.tap(details, R.id.right_text);
            Activity reopened = details;
            assertTrue(host.waitFor(reopened::isFinishing));

            // The reopened request moves to the open tab, where it is first, with status Reopened.
            open(host, mine, 0, "Projector in Quay room", "Reopened");
        } finally {
            host.stop();
        }
    }

    /**
     * An empty comment is not sent; an edit that empties a required field is not sent; a save
     * that the server refuses (it is down for maintenance) keeps the edit screen; the request
     * keeps its values.
     */
    @Test
    public void refusesAnEmptyCommentAndAnEditTheServerOrTheFormRefuses() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity mine = myRequests(host);
            Activity details = open(host, mine, 0, "Blinds in Pier room", "New");
            details.findViewById(R.id.layout_add_comment).performClick();
            // Posting with an empty message shows a toast and adds no comment.
            StartHost.tap(details, R.id.textView_post);
            assertEquals(details.getString(R.string.add_a_comment_first), ShadowToast.getTextOfLatestToast());
            assertTrue(StartHost.texts(details.findViewById(R.id.layout_comments)).isEmpty());

            StartHost.tap(details, R.id.button_right);
            Activity edit = host.follow();
            View save = edit.findViewById(R.id.button_submit);
            assertTrue(host.waitFor(() -> save.getVisibility() == View.VISIBLE));
            List<EditText> fields = WorkplaceScreens.edits(edit.findViewById(R.id.dynamic_layout));
            // Emptying the required room field makes the save show its title in red instead of
            // sending.
            fields.get(0).setText("");
            save.performClick();
            TextView title = (TextView) WorkplaceScreens.find(edit, "Room*");
            assertEquals(edit.getColor(R.color.color_red), title.getCurrentTextColor());

            fields.get(0).setText("Harbour room");
            host.server().setting("maintenance", new JsonPrimitive("Back at noon."));
            save.performClick();
            // The result is not used: the save is expected to fail, so the wait runs out and the
            // edit screen must still be open.
            host.waitFor(edit::isFinishing);
            assertFalse(edit.isFinishing());
            host.server().setting("maintenance", null);
            // Closed by hand after maintenance is lifted, so the unsaved edit is dropped.
            edit.finish();

            details = open(host, mine, 0, "Blinds in Pier room", "New");
            // Neither refused save changed the stored room.
            assertTrue(WorkplaceScreens.texts(details).contains("Pier room"));
        } finally {
            host.stop();
        }
    }

    /** A user with no requests sees the feature's text for an empty list. */
    @Test
    public void anEmptyListSaysSo() throws Exception {
        StartHost host = new StartHost();
        try {
            // Logs in as another seeded user who has no requests and passes that user's categories
            // screen to the second overload.
            Activity mine = myRequests(host, WorkplaceScreens.openTile(host, "youssef.tannous@harbour.example", "harbour-pass-42", "Office requests"));
            TextView label = mine.findViewById(R.id.textView_label);
            // The label shows only after the empty list has loaded.
            assertTrue(host.waitFor(() -> label.getVisibility() == View.VISIBLE));
            assertEquals("You have no office requests yet", label.getText().toString());
        } finally {
            host.stop();
        }
    }

    /**
     * The comment's attach button, its "File" entry, and a file picked in the system's picker (the
     * host answers the picker, as the user would, with a file of the device): it is uploaded and
     * counted.
     */
    private static void attachFile(StartHost host, Activity details, String name) throws Exception {
        StartHost.tap(details, R.id.imageButton_attach);
        // Granted before the File entry is tapped, so the picker opens without a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        WorkplaceScreens.tapInPopup("File");
        // The system picker is only answered, not launched.
        Intent picker = shadowOf(details).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // The content is the same whatever the name, so a name without an extension is uploaded
        // the same way.
        Files.write(file.toPath(), "%PDF-1.4 stuck blinds".getBytes(StandardCharsets.UTF_8));
        TextView count = details.findViewById(R.id.textView_attachments_count);
        // Read before the result is delivered, so the wait below can tell that the count has
        // changed.
        String before = count.getText().toString();
        shadowOf(details).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The count changes once the upload ends: after the first file it differs from the
        // starting text, and after the second it differs from the first file's count.
        assertTrue(host.waitFor(() -> count.getVisibility() == View.VISIBLE && !before.contentEquals(count.getText())));
    }

    /** The office requests feature, then its archive button: Nadia's requests. */
    static Activity myRequests(StartHost host) {
        return myRequests(host, WorkplaceScreens.openTile(host, "Office requests"));
    }

    static Activity myRequests(StartHost host, Activity categories) {
        // button_right on the categories screen is the archive button, which becomes visible once
        // the feature has loaded.
        View archive = categories.findViewById(R.id.button_right);
        assertTrue(host.waitFor(() -> archive.getVisibility() == View.VISIBLE));
        archive.performClick();
        Activity mine = host.follow();
        assertTrue(String.valueOf(mine), mine instanceof MyFormsActivity);
        return mine;
    }

    /** Opens the request of that title from the list's open (0) or archived (1) tab; its details, once they show that status. */
    static Activity open(StartHost host, Activity list, int tab, String title, String status) {
        ((TabLayout) list.findViewById(R.id.case_tab)).getTabAt(tab).select();
        // Selecting a tab reloads the list, so the wait for the title comes before the tap, and
        // the failure message lists the list's texts.
        assertTrue(WorkplaceScreens.texts(list).toString(), host.waitFor(() -> WorkplaceScreens.find(list, title) != null));
        WorkplaceScreens.tap(list, title);
        Activity details = host.follow();
        assertTrue(String.valueOf(details), details instanceof FormDetailsActivity);
        TextView shown = details.findViewById(R.id.textView_status);
        // The status is filled in after the details load, so it is awaited and then compared
        // exactly.
        assertTrue(String.valueOf(shown.getText()), host.waitFor(() -> status.contentEquals(shown.getText())));
        return details;
    }
}
