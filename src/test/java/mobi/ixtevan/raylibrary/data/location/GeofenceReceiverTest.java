package mobi.ixtevan.raylibrary.data.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.location.Geofence;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.data.location.geofencing.receivers.GeofenceBroadcastReceiver;
import mobi.ixtevan.raylibrary.start.HostedApp;
import mobi.ixtevan.raylibrary.start.StartHost;
import mobi.ixtevan.raylibrary.start.WorkplaceScreens;

/**
 * The geofence receiver (domain 145 of stubs/server/seed.json, whose attendance lets one check in
 * by hand only inside its office, geofence 1455): Jad opens the Attendance tile and allows his
 * location, which has the office watched; Google Play services hands the receiver his entering
 * it, and he checks in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GeofenceReceiverTest {

    @Test
    public void checksInOnceTheOfficeIsEntered() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity attendance = openAttendance(host);
            View button = attendance.findViewById(R.id.button_right);
            View today = today(attendance);

            transition("1455", Geofence.GEOFENCE_TRANSITION_ENTER);
            button.performClick();
            assertTrue(host.waitFor(() -> text(today, R.id.day1_arrived).matches("\\d\\d:\\d\\d")));
        } finally {
            host.stop();
        }
    }

    /**
     * Outside the office (only the outer ring's exit heard) check-in asks for a fix, tries once
     * more, and then says that he must be at the office. He taps it again and leaves the screen
     * before the next try is due: the try goes with the screen.
     */
    @Test
    public void refusesCheckInOutsideTheOffice() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity attendance = openAttendance(host);
            transition("1455large", Geofence.GEOFENCE_TRANSITION_EXIT);
            attendance.findViewById(R.id.button_right).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
            assertTrue(host.waitFor(() -> ShadowToast.getLatestToast() != null));
            assertEquals(attendance.getString(R.string.attendance__manual_checkin_geofence_issue), ShadowToast.getTextOfLatestToast());
            assertEquals("-", text(today(attendance), R.id.day1_arrived));

            attendance.findViewById(R.id.button_right).performClick();
            attendance.onBackPressed();
            StartHost.idle();
            assertTrue(attendance.isFinishing());
            host.cover(attendance);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        } finally {
            host.stop();
        }
    }

    private static Activity openAttendance(StartHost host) throws Exception {
        WorkplaceScreens.online();
        LocationManager location = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Activity attendance = WorkplaceScreens.openTile(host, "jad.rahme@harbour.example", "harbour-pass-45", "Attendance");
        // He allows the location that the screen asks for, which has the office watched.
        ShadowActivity.PermissionsRequest asked = shadowOf(attendance).getLastRequestedPermission();
        assertNotNull(asked);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        int[] granted = new int[asked.requestedPermissions.length];
        attendance.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        View button = attendance.findViewById(R.id.button_right);
        assertTrue(host.waitFor(() -> button.getVisibility() == View.VISIBLE && attendance.findViewById(R.id.attendanceContent).getVisibility() == View.VISIBLE));
        assertEquals("-", text(today(attendance), R.id.day1_arrived));
        WorkplaceScreens.draw(attendance, "attendance-geofence");
        return attendance;
    }

    /** A transition of that geofence, in the intent that Google Play services sends the receiver. */
    private static void transition(String geofenceId, int transition) {
        Geofence geofence = new Geofence.Builder().setRequestId(geofenceId)
                .setCircularRegion(25.0772, 55.1391, 200).setExpirationDuration(Geofence.NEVER_EXPIRE)
                .setTransitionTypes(transition).build();
        Parcel parcel = Parcel.obtain();
        ((Parcelable) geofence).writeToParcel(parcel, 0);
        ArrayList<byte[]> geofences = new ArrayList<>();
        geofences.add(parcel.marshall());
        parcel.recycle();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GeofenceBroadcastReceiver.class)
                .putExtra("com.google.android.location.intent.extra.transition", transition)
                .putExtra("com.google.android.location.intent.extra.geofence_list", geofences);
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        StartHost.idle();
    }

    /** Today's row of the week shown, which runs from Sunday. */
    private static View today(Activity attendance) {
        int[] rows = {R.id.customRow1, R.id.customRow2, R.id.customRow3, R.id.customRow4, R.id.customRow5, R.id.customRow6, R.id.customRow7};
        return attendance.findViewById(rows[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY]);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
