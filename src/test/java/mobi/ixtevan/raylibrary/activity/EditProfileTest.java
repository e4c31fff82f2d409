/*
 * Drives the profile editor through the hosted app: log in, open Settings and personal info, fill
 * the dynamic form, pick a photo through the media picker, save, and check the new name and photo
 * on the home header, in the More tab and in a reopened form. Screens are reached with
 * `StartHost.follow`, asynchronous work is awaited with `waitFor` and `idle`, and activity results
 * are fed back through Robolectric shadows. `field` and `fill` find form inputs by their dynamic
 * field id.
 */
package mobi.ixtevan.raylibrary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Arrays;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.appconfiguration.BottomTabsHandler;
import mobi.ixtevan.raylibrary.start.HostedApp;
import mobi.ixtevan.raylibrary.start.StartHost;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.view.DynamicFieldView.DynamicFieldView;
import mobi.ixtevan.raylibrary.view.DynamicFieldView.TextFieldView;

/**
 * The profile, edited from Settings' personal info: its fields come with the user's values, a
 * required field left empty keeps the form, and the saved name and photo show on the home header
 * and in More.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditProfileTest {

    @Test
    public void editedNameAndPhotoShowOnHomeAndMore() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity main = AccountSteps.logIn(host, "maya.haddad@harbour.example", "harbour-pass-1");
            SettingsActivity settings = AccountSteps.settings(host, main);
            StartHost.tap(settings, R.id.personal_info_text);
            DynamicActivity profile = (DynamicActivity) host.follow();
            // The form fields are built only after the profile data arrives, so the test waits for
            // the layout before reading it.
            assertTrue(host.waitFor(() -> profile.dynamicFieldLayout != null));
            StartHost.snapshot(profile.getWindow().getDecorView(), "a1-edit-profile");
            assertTrue(StartHost.texts(profile.getWindow().getDecorView()).toString(),
                    StartHost.texts(profile.getWindow().getDecorView()).containsAll(Arrays.asList("Maya", "Haddad", "maya.haddad@harbour.example", "female")));

            // Unit number is required: left empty, the form stays and nothing is sent.
            fill(profile, "fname", "Mayssa");
            // First save: unit_number is still empty, so the required-field toast appears and the
            // screen stays open.
            StartHost.tap(profile, R.id.btn_save);
            assertEquals(profile.getString(R.string.please_fill_all_the_required_fields), ShadowToast.getTextOfLatestToast());
            assertTrue(!profile.isFinishing());
            // Filled only now, after the refused save, so the second save can pass.
            fill(profile, "unit_number", "4B");

            // The photo: the gallery is the device's; the picker gets the chosen image back as the host hands it.
            StartHost.tap(profile, R.id.relativeLayout_add_image);
            // The add-image button opens the media picker, which then shows a choice dialog.
            Activity picker = host.follow();
            assertTrue(String.valueOf(picker), picker instanceof RayMediaPickerActivity);
            android.widget.ListView choices = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
            // Position 1 of the dialog's list is expected to be the gallery choice.
            assertEquals("Choose photo", choices.getAdapter().getItem(1));
            choices.performItemClick(null, 1, 1);
            // The intent the picker started for the gallery. It is used only to tag the result
            // handed back to the picker.
            Intent gallery = shadowOf(picker).getNextStartedActivityForResult().intent;
            // Returns the temporary JPEG as the gallery's chosen file, as a file URI.
            shadowOf(picker).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo())));
            // The picker finishes once it has uploaded the image.
            assertTrue(host.waitFor(picker::isFinishing));
            String uploaded = shadowOf(picker).getResultIntent().getStringExtra(RayMediaPickerActivity.ARG_PATH_SERVER);
            // The server path is a URL on the local test server with media id 1.
            assertTrue(uploaded, uploaded.startsWith("http://127.0.0.1:") && uploaded.contains("/api/v1/media/file?id=1"));
            // Forwards the picker's result intent to the profile screen as its own activity
            // result.
            shadowOf(profile).receiveResult(new Intent(profile, RayMediaPickerActivity.class), Activity.RESULT_OK, shadowOf(picker).getResultIntent());

            StartHost.tap(profile, R.id.btn_save);
            // With every required field filled, saving finishes the screen.
            assertTrue(host.waitFor(profile::isFinishing));
            // The uploaded URL must be what is stored as the profile image.
            assertEquals(uploaded, S.prefs.getUserProfile().getProfile().getImage());
            // Lets the main screen process the saved profile before its header is read.
            StartHost.idle();
            assertEquals("Welcome, Mayssa", ((TextView) main.findViewById(R.id.textView_welcome)).getText().toString());
            TabLayout tabs = main.findViewById(R.id.bottomTabsLayout);
            // The More tab is found by its label, so the test does not depend on tab order.
            int moreTab = StartHost.tabs(tabs).indexOf("More");
            tabs.getTabAt(moreTab).select();
            StartHost.idle();
            View more = BottomTabsHandler.get().getTabFragmentAt(moreTab).getView();
            // More shows first and last name joined: the new "Mayssa" with the unchanged "Haddad".
            assertTrue(StartHost.texts(more).toString(), StartHost.texts(more).contains("Mayssa Haddad"));

            // Opened again, the fields hold what the server saved.
            StartHost.tap(settings, R.id.personal_info_text);
            DynamicActivity again = (DynamicActivity) host.follow();
            assertTrue(host.waitFor(() -> again.dynamicFieldLayout != null));
            // The values come from the saved profile, not from the earlier screen, which has
            // finished.
            assertEquals("Mayssa", field(again, "fname").editText.getText().toString());
            assertEquals("4B", field(again, "unit_number").editText.getText().toString());
        } finally {
            host.stop();
        }
    }

    /** A small picture in a file, as the gallery would hand one over. */
    private static File photo() throws Exception {
        // 40 by 40 pixels, filled with one colour, gives a valid JPEG small enough to upload
        // quickly.
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(63, 111, 181));
        // The file is a temporary file named with a .jpg suffix.
        File file = File.createTempFile("gallery", ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    private static TextFieldView field(DynamicActivity screen, String fieldId) {
        // Linear search over the form's fields by field id. The first match wins.
        for (DynamicFieldView view : screen.dynamicFieldLayout.getDynamicFieldViews()) {
            if (view.getDynamicField().getFieldId().equals(fieldId)) {
                // The cast fails with ClassCastException if the matching field is not a text
                // field.
                return (TextFieldView) view;
            }
        }
        // An AssertionError names the missing id, so the test fails with a clear reason.
        throw new AssertionError("no field " + fieldId);
    }

    private static void fill(DynamicActivity screen, String fieldId, String text) {
        // Sets the input text only. Nothing is sent until save is tapped.
        field(screen, fieldId).editText.setText(text);
    }
}
