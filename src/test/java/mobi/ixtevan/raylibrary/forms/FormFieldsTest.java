/*
 * Fills the dynamic form of a seeded request type through the same widgets a user touches, then
 * checks what the server stored. deskSetup walks from the feature tile through a category to the
 * loaded form. fieldOf climbs from a title text to its DynamicFieldView, and tapField finds the
 * first visible clickable view inside that field. Date and time fields are answered through the
 * platform dialogs, selector fields through SelectorFieldActivity, and the photo and location
 * fields through screens started for a result, whose results are handed back with Robolectric's
 * receiveResult. The queues of started screens are drained before and after those exchanges, so
 * the host's follow sees only the screens it should.
 */
package mobi.ixtevan.raylibrary.forms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonPrimitive;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.RayMediaPickerActivity;
import mobi.ixtevan.raylibrary.activity.SubmitFormDynamicActivity;
import mobi.ixtevan.raylibrary.features.forms.FormDetailsActivity;
import mobi.ixtevan.raylibrary.features.forms.FormSuccessfullySubmittedActivity;
import mobi.ixtevan.raylibrary.start.HostedApp;
import mobi.ixtevan.raylibrary.start.StartHost;
import mobi.ixtevan.raylibrary.start.WorkplaceScreens;
import mobi.ixtevan.raylibrary.view.DynamicFieldView.DynamicFieldView;
import mobi.ixtevan.raylibrary.view.DynamicFieldView.SelectorFieldActivity;

/**
 * The form engine (SubmitFormDynamicActivity's dynamic fields): Office requests' "Desk setup"
 * (stubs/server/seed.json, domain 140) holds a field of each type it draws. Each takes a value the
 * way a user gives it, and the request sent holds them all.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FormFieldsTest {

    /**
     * Gives one value to each field kind, submits once during maintenance and once successfully,
     * then opens the stored request from the user's list and reads every value back.
     */
    @Test
    public void fillsEveryKindOfFieldAndSendsIt() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity form = deskSetup(host);
            assertTrue(WorkplaceScreens.texts(form).containsAll(Arrays.asList("Your desk", "Facilities answer within a working day.")));
            StartHost.type(form, R.id.title_textview, "Desk for the new hire");
            // The edit texts come in layout order: desk, count, then the free text.
            List<EditText> edits = WorkplaceScreens.edits(form.findViewById(R.id.dynamic_layout));
            edits.get(0).setText("4-12");
            edits.get(1).setText("2");
            edits.get(2).setText("A second screen and a lamp");

            // The asterisk is part of a required field's title text.
            tapField(form, "Needed from*");
            DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
            // Months are zero-based here, so 0 is January, which the details page later shows as
            // Jan.
            date.updateDate(2027, 0, 18);
            date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            StartHost.idle();
            // A time field opens its time dialog directly.
            tapField(form, "Arrival time");
            pickTime(9, 30);
            // A date-time field opens the date dialog first, and confirming it opens the time
            // dialog that pickTime answers.
            tapField(form, "Delivery");
            date = (DatePickerDialog) ShadowDialog.getLatestDialog();
            date.updateDate(2027, 0, 15);
            date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            StartHost.idle();
            pickTime(14, 0);

            // A single option on a single-choice field closes the list by itself, while two
            // options also need the done text.
            choose(host, form, "Chair*", "Ergonomic");
            choose(host, form, "Extras", "Headset", "Desk lamp");
            // The option is matched exactly as its text is listed, with its symbol and spacing.
            choose(host, form, "Office country", "\uD83C\uDDE6\uD83C\uDDEA  United Arab Emirates");
            photo(host, form);
            // The details page shows these with two decimals: 33.8938 becomes 33.89 and 35.5018
            // becomes 35.50.
            place(form, 33.8938, 35.5018);
            WorkplaceScreens.draw(form, "form-fields");
            StartHost.snapshot(form.findViewById(R.id.dynamic_layout), "form-fields-all");

            // The first submit happens during maintenance and must not lead to the success screen.
            host.server().setting("maintenance", new JsonPrimitive("Back at noon."));
            StartHost.tap(form, R.id.button_submit);
            // The condition never holds and the result is not checked; the call only lets the
            // failed submit's work run before maintenance is lifted.
            host.waitFor(() -> false);
            host.server().setting("maintenance", null);
            StartHost.tap(form, R.id.button_submit);
            // follow after the second submit must return the success screen; if it does not, the
            // message adds the dialogs and the latest toast to show why.
            Activity done = host.follow();
            assertTrue(done + " " + StartHost.dialogTexts() + " " + ShadowToast.getTextOfLatestToast(), done instanceof FormSuccessfullySubmittedActivity);
            StartHost.tap(done, R.id.button_my_requests);
            Activity mine = host.follow();
            // The new request is first in the open tab, with status New.
            Activity details = TrackRequestTest.open(host, mine, 0, "Desk for the new hire", "New");
            View photo = fieldOf(details, "Photo of the desk");
            List<String> texts = WorkplaceScreens.texts(details);
            assertTrue(texts.toString(), texts.containsAll(Arrays.asList("4-12", "2", "A second screen and a lamp",
                    "18 Jan, 2027", "9:30 AM", "15 Jan, 2027 2:00 PM", "Ergonomic", "Headset, Desk lamp", "\uD83C\uDDE6\uD83C\uDDEA  United Arab Emirates", "33.89, 35.50")));
            // The photo grid must have exactly one child, the uploaded picture.
            assertNotNull(StartHost.texts(photo).toString(), ((ViewGroup) photo.findViewById(R.id.recycler_grid_layout)).getChildAt(0));
            assertNull(((ViewGroup) photo.findViewById(R.id.recycler_grid_layout)).getChildAt(1));
            WorkplaceScreens.draw(details, "form-fields-sent");
        } finally {
            host.stop();
        }
    }

    /** A required field left empty keeps the form open with that field's title in red, and sends nothing. */
    @Test
    public void refusesTheFormWithARequiredFieldEmpty() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity form = deskSetup(host);
            StartHost.type(form, R.id.title_textview, "Desk for the new hire");
            List<EditText> edits = WorkplaceScreens.edits(form.findViewById(R.id.dynamic_layout));
            edits.get(0).setText("4-12");
            // Only the desk field and the chair are filled, so the required date stays empty.
            choose(host, form, "Chair*", "Standard");
            StartHost.tap(form, R.id.button_submit);
            assertEquals(form.getString(R.string.please_fill_all_the_required_fields), ShadowToast.getTextOfLatestToast());
            // The refused submit must have started no screen.
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            // The empty required field's title is drawn in the red color resource.
            assertEquals(form.getColor(R.color.color_red), ((android.widget.TextView) WorkplaceScreens.find(form, "Needed from*")).getCurrentTextColor());
        } finally {
            host.stop();
        }
    }

    /** Office requests, its Workspace category, then the Desk setup form, loaded. */
    static Activity deskSetup(StartHost host) {
        Activity categories = WorkplaceScreens.openTile(host, "Office requests");
        // Each list is filled from the server, so a wait comes before each tap.
        assertTrue(host.waitFor(() -> WorkplaceScreens.find(categories, "Workspace") != null));
        WorkplaceScreens.tap(categories, "Workspace");
        Activity forms = host.follow();
        assertTrue(host.waitFor(() -> WorkplaceScreens.find(forms, "Desk setup") != null));
        WorkplaceScreens.tap(forms, "Desk setup");
        Activity form = host.follow();
        assertTrue(String.valueOf(form), form instanceof SubmitFormDynamicActivity);
        View submit = form.findViewById(R.id.button_submit);
        // The submit button becomes visible once the form's fields are built.
        assertTrue(host.waitFor(() -> submit.getVisibility() == View.VISIBLE));
        return form;
    }

    /** The field row under that title. */
    private static View fieldOf(Activity form, String title) {
        View view = WorkplaceScreens.find(form, title);
        assertNotNull(title, view);
        // The title must sit inside a DynamicFieldView, and the loop climbs parents until it
        // reaches one.
        while (!(view instanceof DynamicFieldView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Taps the part of the field that takes taps (its value, or the row). */
    private static void tapField(Activity form, String title) {
        View target = tappable(fieldOf(form, title));
        assertNotNull(title, target);
        target.performClick();
        // Idling lets the dialog or screen that the tap opens be registered before the caller
        // looks for it.
        StartHost.idle();
    }

    /**
     * Depth-first search for the first visible view with a click listener. An invisible view hides
     * its whole subtree, a view with a listener is returned before its children, and children are
     * tried in order. For example, a row whose value text has a listener returns that text, and if
     * only the row has one, it returns the row.
     */
    private static View tappable(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = tappable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void pickTime(int hour, int minute) {
        // Answers the latest dialog, which must be the time dialog that the previous tap or date
        // confirmation opened.
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartHost.idle();
    }

    /** Opens the field's options, taps each option, and (for a field of several) the done text. */
    private static void choose(StartHost host, Activity form, String title, String... options) {
        tapField(form, title);
        // The field starts the selector as a new screen, which follow returns.
        Activity list = host.follow();
        assertTrue(String.valueOf(list), list instanceof SelectorFieldActivity);
        for (String option : options) {
            androidx.recyclerview.widget.RecyclerView recycler = list.findViewById(R.id.recycler);
            // The recycler binds only rows near its position, so an option far down cannot be
            // found by its text. The loop scrolls in steps of 10 until the text appears or the
            // positions run out; with 25 items it tries positions 0, 10 and 20, then stops.
            for (int i = 0; WorkplaceScreens.find(list, option) == null && i < recycler.getAdapter().getItemCount(); i += 10) {
                recycler.scrollToPosition(i);
                StartHost.idle();
                // Measuring and laying out at a fixed 480 by 800 makes the recycler bind the rows
                // around the new position before the next search.
                recycler.measure(0, 0);
                recycler.layout(0, 0, 480, 800);
            }
            WorkplaceScreens.tap(list, option);
        }
        if (options.length > 1) {
            // right_text is the done text of a multi-choice list.
            StartHost.tap(list, R.id.right_text);
        }
        // Either way, the selection must close the list.
        assertTrue(list.isFinishing());
    }

    /**
     * The photo field's add button opens the media picker; "Choose from gallery" opens the
     * system's picker, which the host answers with a photo of the device; the picker uploads it
     * and hands it back to the form, as the system hands a finished screen's result to the one
     * that started it.
     */
    private static void photo(StartHost host, Activity form) throws Exception {
        // getNextStartedActivityForResult removes the entry it returns, so the empty loop drains
        // older entries and the next call returns the picker that this tap starts.
        while (shadowOf(form).getNextStartedActivityForResult() != null) {
            // the screens this form started before
        }
        fieldOf(form, "Photo of the desk").findViewById(R.id.imageView_add_pic).performClick();
        StartHost.idle();
        // The intent is kept so the result can later be delivered under the same request.
        Intent pickerStart = shadowOf(form).getNextStartedActivityForResult().intent;
        // Robolectric does not launch started screens, so the picker is started by hand from its
        // intent.
        Activity picker = WorkplaceScreens.start(pickerStart);
        WorkplaceScreens.tapInPopup(picker.getString(R.string.choose_photo));
        // The gallery intent is only answered, never launched.
        Intent gallery = shadowOf(picker).getNextStartedActivityForResult().intent;
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "desk.png");
        // A small solid-color PNG written to the cache directory serves as the device's photo.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(90, 120, 160));
        try (OutputStream out = new FileOutputStream(image)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picker receives the file's URI as the gallery's answer and uploads it.
        shadowOf(picker).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // The picker finishes once the upload is done and its result is set.
        assertTrue(host.waitFor(picker::isFinishing));
        // Passes the picker's own result code and intent on to the form, as the platform would.
        shadowOf(form).receiveResult(pickerStart, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        StartHost.idle();
        answered();
    }

    /** The screens started for a result and answered here are off the host's list of screens to follow. */
    private static void answered() {
        // getNextStartedActivity removes the entry it returns, so draining leaves nothing that
        // follow could mistake for a new screen.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // answered above
        }
    }

    /**
     * The location field's row opens the map screen (with the device's maps app present); the map
     * (Google's, not run here) answers with the point the user chose, as its Send button does.
     */
    private static void place(Activity form, double latitude, double longitude) {
        // Installing a package under the maps app's name makes the form see that app as present
        // before it opens the map screen.
        PackageInfo maps = new PackageInfo();
        maps.packageName = "com.google.android.apps.maps";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(maps);
        // Drains earlier entries, so the next call returns the map intent that this tap starts.
        while (shadowOf(form).getNextStartedActivityForResult() != null) {
            // the screens this form started before
        }
        tapField(form, "Where the desk is");
        Intent map = shadowOf(form).getNextStartedActivityForResult().intent;
        // Only the intent is checked; the map screen itself is not run.
        assertEquals("mobi.ixtevan.raylibrary.activity.MapActivity", map.getComponent().getClassName());
        // The extras carry the chosen point as doubles under the keys latitude and longitude.
        shadowOf(form).receiveResult(map, Activity.RESULT_OK, new Intent().putExtra("latitude", latitude).putExtra("longitude", longitude));
        StartHost.idle();
        answered();
    }
}
