package mobi.ixtevan.raylibrary.features.visitor_management;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Calendar;
import java.util.TimeZone;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.RayMediaPickerActivity;
import mobi.ixtevan.raylibrary.features.visitor_management.add_existing_vehicles.AddExistingVehiclesFragment;
import mobi.ixtevan.raylibrary.features.visitor_management.add_existing_visitors.AddExistingVisitorsFragment;
import mobi.ixtevan.raylibrary.features.visitor_management.add_new_vehicle.AddVehicleFragment;
import mobi.ixtevan.raylibrary.features.visitor_management.add_new_visitor.AddVisitorsFragment;
import mobi.ixtevan.raylibrary.features.visitor_management.add_visit.AddVisitFragment;
import mobi.ixtevan.raylibrary.features.visitor_management.submitted_visit_request.SubmittedVisitRequestFragment;
import mobi.ixtevan.raylibrary.features.visitor_management.visit_management.VisitsManagementFragment;
import mobi.ixtevan.raylibrary.start.HostedApp;
import mobi.ixtevan.raylibrary.start.StartHost;

/**
 * Visitors with the photo of their ID, and vehicles, in Harbour Plaza's visit management
 * (stubs/server/seed.json, domain 103: an ID photo is required, vehicles are shown; Hadi has Rami
 * Khalil and Dina Awad, whose e-mail is null, and the car B 44120), from the My visits tile.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VisitorsVehiclesTest {

    /**
     * A new visitor with the photo picked for her ID is added to a visit; in the next visit, picked
     * from the list of visitors, her form shows the photo that the server keeps, and her changed
     * e-mail is saved.
     */
    @Test
    public void addsAVisitorWithHerIdPhotoAndUpdatesHer() throws Exception {
        StartHost host = new StartHost();
        try {
            FragmentActivity screen = newVisit(host);
            View form = top(screen).getView();
            View visitor = openNewVisitor(screen, form);
            fillVisitor(visitor, "Lara", "Nassar", "P-88001");
            handInPhoto(screen, visitor, 40, 30);
            VisitorScreens.draw(screen, "visitor-1-new-with-photo");
            StartHost.tap(visitor, screen.getString(R.string.done));
            assertTrue(host.waitFor(() -> top(screen) instanceof AddVisitFragment && StartHost.texts(form).contains("Lara Nassar")));

            // another visit: she is on the list of visitors to pick now
            VisitorScreens.back(screen);
            screen.findViewById(R.id.fabAddVisit).performClick();
            assertTrue(host.waitFor(() -> top(screen) instanceof AddVisitFragment && top(screen).getView() != form));
            StartHost.tap(top(screen).getView(), screen.getString(R.string.add_existing_visitors));
            assertTrue(host.waitFor(() -> top(screen) instanceof AddExistingVisitorsFragment
                    && StartHost.texts(top(screen).getView()).contains("Lara Nassar")));
            View existing = top(screen).getView();
            StartHost.tap(existing, "Lara Nassar");
            assertTrue(top(screen) instanceof AddVisitorsFragment);
            View edit = top(screen).getView();
            ImageView photo = edit.findViewById(R.id.image_thumbnail).findViewById(R.id.image);
            assertTrue("the ID photo from the server", host.waitFor(() -> width(photo.getDrawable()) == 40));
            VisitorScreens.draw(screen, "visitor-2-edit-photo-shown");

            ((TextInputLayout) edit.findViewById(R.id.emailInputLayout)).getEditText().setText("lara@cedar-legal.example");
            StartHost.tap(edit, screen.getString(R.string.done));
            assertTrue(host.waitFor(() -> top(screen) instanceof AddExistingVisitorsFragment
                    && StartHost.texts(top(screen).getView()).contains("lara@cedar-legal.example")));
        } finally {
            host.stop();
        }
    }

    /**
     * A visit with a visitor from the list, a new vehicle and a vehicle from the list: once sent,
     * the visit shows all three.
     */
    @Test
    public void picksExistingVisitorsAndVehiclesAndAddsAVehicleToAVisit() throws Exception {
        StartHost host = new StartHost();
        try {
            FragmentActivity screen = newVisit(host);
            View form = top(screen).getView();
            StartHost.tap(form, screen.getString(R.string.add_existing_visitors));
            assertTrue(host.waitFor(() -> top(screen) instanceof AddExistingVisitorsFragment
                    && StartHost.texts(top(screen).getView()).contains("Rami Khalil")));
            check(top(screen).getView(), "Rami Khalil");
            StartHost.tap(screen.getWindow().getDecorView(), screen.getString(R.string.done));

            StartHost.tap(form, screen.getString(R.string.add_new_vehicles));
            assertTrue(top(screen) instanceof AddVehicleFragment);
            View vehicle = top(screen).getView();
            type(vehicle, R.id.plateNumberInputLayout, "B 77310");
            type(vehicle, R.id.makeInputLayout, "Kia");
            type(vehicle, R.id.modelInputLayout, "Rio");
            VisitorScreens.draw(screen, "vehicle-1-new");
            StartHost.tap(vehicle, screen.getString(R.string.done));
            assertTrue(host.waitFor(() -> top(screen) instanceof AddVisitFragment && StartHost.texts(form).contains("B 77310")));

            StartHost.tap(form, screen.getString(R.string.add_existing_vehicles));
            assertTrue(host.waitFor(() -> top(screen) instanceof AddExistingVehiclesFragment
                    && StartHost.texts(top(screen).getView()).contains("B 44120")));
            VisitorScreens.draw(screen, "vehicle-2-existing");
            check(top(screen).getView(), "B 44120");
            StartHost.tap(screen.getWindow().getDecorView(), screen.getString(R.string.done));
            assertTrue(host.waitFor(() -> top(screen) instanceof AddVisitFragment));
            assertTrue(StartHost.texts(form).toString(), StartHost.texts(form).containsAll(Arrays.asList("Rami Khalil", "B 77310", "B 44120")));
            VisitorScreens.draw(screen, "vehicle-3-visit-form");

            send(host, screen, form);
            View list = screen.findViewById(R.id.recycler);
            StartHost.tap(list, "Pending");
            assertTrue(host.waitFor(() -> top(screen) instanceof SubmittedVisitRequestFragment
                    && StartHost.texts(top(screen).getView()).containsAll(Arrays.asList("Rami Khalil", "B 77310", "B 44120"))));
            VisitorScreens.draw(screen, "vehicle-4-visit-sent");

            // the list of visitors to pick, built again by the system (as after a rotation) through
            // its no-argument constructor with its arguments, still loads
            VisitorScreens.back(screen);
            screen.findViewById(R.id.fabAddVisit).performClick();
            assertTrue(host.waitFor(() -> top(screen) instanceof AddVisitFragment));
            StartHost.tap(top(screen).getView(), screen.getString(R.string.add_existing_visitors));
            assertTrue(host.waitFor(() -> top(screen) instanceof AddExistingVisitorsFragment));
            Fragment again = new AddExistingVisitorsFragment();
            again.setArguments(top(screen).getArguments());
            screen.getSupportFragmentManager().beginTransaction().replace(R.id.container, again).commitNow();
            assertTrue(host.waitFor(() -> StartHost.texts(again.getView()).contains("Rami Khalil")));
        } finally {
            host.stop();
        }
    }

    /**
     * Refused on the form: a new visitor without the required ID photo, a vehicle without its
     * plate. Refused by the server, for an ID number that another visitor on the list has: a new
     * visitor (the form shows that it failed) and a visitor changed (the form shows the server's
     * reason). A visitor whose e-mail the server sends as null shows none.
     */
    @Test
    public void refusesAMissingPhotoOrPlateAndAnIdNumberInUse() throws Exception {
        StartHost host = new StartHost();
        try {
            FragmentActivity screen = newVisit(host);
            View form = top(screen).getView();
            View visitor = openNewVisitor(screen, form);
            fillVisitor(visitor, "Omar", "Haddad", "P-60311");
            TextView photoLabel = visitor.findViewById(R.id.add_image_text);
            StartHost.tap(visitor, screen.getString(R.string.done));
            assertEquals(screen.getString(R.string.upload_document), String.valueOf(photoLabel.getError()));
            assertTrue(top(screen) instanceof AddVisitorsFragment);

            // P-60311 is Rami Khalil's
            handInPhoto(screen, visitor, 20, 20);
            StartHost.tap(visitor, screen.getString(R.string.done));
            TextView message = visitor.findViewById(R.id.tvMessage);
            assertTrue(host.waitFor(() -> message.getVisibility() == View.VISIBLE));
            assertEquals(screen.getString(R.string.error), message.getText().toString());
            VisitorScreens.back(screen);

            StartHost.tap(form, screen.getString(R.string.add_existing_visitors));
            assertTrue(host.waitFor(() -> StartHost.texts(top(screen).getView()).contains("Dina Awad")));
            // her e-mail comes as a JSON null: her row and her form show none, not "null"
            assertFalse(StartHost.texts(top(screen).getView()).toString(), StartHost.texts(top(screen).getView()).contains("null"));
            StartHost.tap(top(screen).getView(), "Dina Awad");
            View edit = top(screen).getView();
            assertEquals("", ((TextInputLayout) edit.findViewById(R.id.emailInputLayout)).getEditText().getText().toString());
            type(edit, R.id.idInputLayout, "P-60311");
            handInPhoto(screen, edit, 20, 20);
            StartHost.tap(edit, screen.getString(R.string.done));
            assertTrue(host.waitFor(() -> StartHost.dialogTexts().contains("Another visitor on your list has the ID number P-60311.")));
            StartHost.dismissDialog();
            VisitorScreens.back(screen);
            VisitorScreens.back(screen);

            StartHost.tap(form, screen.getString(R.string.add_new_vehicles));
            View vehicle = top(screen).getView();
            type(vehicle, R.id.makeInputLayout, "Kia");
            TextInputLayout plate = vehicle.findViewById(R.id.plateNumberInputLayout);
            StartHost.tap(vehicle, screen.getString(R.string.done));
            assertEquals(screen.getString(R.string.field_is_not_filled), String.valueOf(plate.getEditText().getError()));
            assertTrue(top(screen) instanceof AddVehicleFragment);
        } finally {
            host.stop();
        }
    }

    /** Logs Hadi in, opens My visits from its tile and the add-visit form from its button. */
    private static FragmentActivity newVisit(StartHost host) {
        FragmentActivity screen = (FragmentActivity) VisitorScreens.openTile(host, "My visits");
        View list = screen.findViewById(R.id.recycler);
        assertTrue(host.waitFor(() -> StartHost.texts(list).contains("Approved")));
        screen.findViewById(R.id.fabAddVisit).performClick();
        assertTrue(host.waitFor(() -> top(screen) instanceof AddVisitFragment
                && StartHost.texts(top(screen).getView()).contains(screen.getString(R.string.add_new_vehicles))));
        return screen;
    }

    private static View openNewVisitor(FragmentActivity screen, View form) {
        StartHost.tap(form, screen.getString(R.string.add_new_visitors));
        assertTrue(top(screen) instanceof AddVisitorsFragment);
        return top(screen).getView();
    }

    private static void fillVisitor(View visitor, String first, String last, String idNumber) {
        type(visitor, R.id.firstNameInputLayout, first);
        type(visitor, R.id.lastNameInputLayout, last);
        type(visitor, R.id.idInputLayout, idNumber);
    }

    private static void type(View form, int inputLayout, String text) {
        ((TextInputLayout) form.findViewById(inputLayout)).getEditText().setText(text);
    }

    /**
     * Taps the photo slot; the picker it starts is the device's camera or gallery, so the photo it
     * would return (a PNG of that size in the app's cache) is handed back as its result.
     */
    private static void handInPhoto(FragmentActivity screen, View visitor, int width, int height) throws Exception {
        visitor.findViewById(R.id.add_image).performClick();
        StartHost.idle();
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(RayMediaPickerActivity.class.getName(), picker.intent.getComponent().getClassName());
        File file = new File(screen.getCacheDir(), "id-photo-" + width + ".png");
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(60, 110, 180));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent result = new Intent()
                .putExtra("type", RayMediaPickerActivity.MediaAction.CAMERA_GALLERY.getValue())
                .putExtra("path", file.getAbsolutePath());
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, result);
        StartHost.idle();
    }

    /** Ticks the row's check box of the visitor or vehicle shown with that text. */
    private static void check(View list, String text) {
        View row = StartHost.find(list, text);
        while (row.findViewById(R.id.checkBox) == null) {
            row = (View) row.getParent();
        }
        ((CompoundButton) row.findViewById(R.id.checkBox)).setChecked(true);
    }

    /** Picks tomorrow, 10 to 12 (UTC), and sends the visit; returns once the list shows it pending. */
    private static void send(StartHost host, FragmentActivity screen, View form) {
        Calendar day = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        day.add(Calendar.DAY_OF_MONTH, 1);
        VisitsTest.pick(form, R.id.tvFromDate, day, 10);
        VisitsTest.pick(form, R.id.tvToDate, day, 12);
        form.findViewById(R.id.btnSubmit).performClick();
        View list = screen.findViewById(R.id.recycler);
        assertTrue(host.waitFor(() -> top(screen) instanceof VisitsManagementFragment
                && StartHost.texts(list).stream().filter("Pending"::equals).count() == 2));
    }

    private static int width(Drawable drawable) {
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap().getWidth() : -1;
    }

    private static Fragment top(FragmentActivity screen) {
        return VisitsTest.top(screen);
    }
}
