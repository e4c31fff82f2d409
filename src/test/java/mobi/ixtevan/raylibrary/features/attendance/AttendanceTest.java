package mobi.ixtevan.raylibrary.features.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonPrimitive;

import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity;
import mobi.ixtevan.raylibrary.features.attendance.management.AttendanceManager;
import mobi.ixtevan.raylibrary.features.attendance.view.AttendanceFragment;
import mobi.ixtevan.raylibrary.start.HostedApp;
import mobi.ixtevan.raylibrary.start.StartHost;
import mobi.ixtevan.raylibrary.start.WorkplaceScreens;
import mobi.ixtevan.raylibrary.utils.S;

/**
 * Attendance (the Attendance tile of domain 140, stubs/server/seed.json, whose settings let one
 * check in and out by hand; location allowed): Nadia checks in, then out, and today's row of the
 * week shows when she arrived and left.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AttendanceTest {

    @Test
    public void checksInAndOutByHandAndSeesTodaysRecord() throws Exception {
        StartHost host = new StartHost();
        try {
            WorkplaceScreens.online();
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AttendanceManager.getLocationPermissions());
            Activity attendance = WorkplaceScreens.openTile(host, "Attendance");
            assertTrue(String.valueOf(attendance), attendance instanceof FragmentContainerActivity);
            assertTrue(FragmentContainerActivity.getFragment() instanceof AttendanceFragment);
            View button = attendance.findViewById(R.id.button_right);
            assertTrue(host.waitFor(() -> button.getVisibility() == View.VISIBLE && attendance.findViewById(R.id.attendanceContent).getVisibility() == View.VISIBLE));
            View today = today(attendance);
            assertEquals("-", text(today, R.id.day1_arrived));
            WorkplaceScreens.draw(attendance, "attendance");

            button.performClick();
            assertTrue(host.waitFor(() -> text(today, R.id.day1_arrived).matches("\\d\\d:\\d\\d")));
            assertEquals("-", text(today, R.id.day1_left));

            button.performClick();
            assertTrue(host.waitFor(() -> text(today, R.id.day1_left).matches("\\d\\d:\\d\\d")));
            assertTrue(text(today, R.id.day1_hours_spent), text(today, R.id.day1_hours_spent).matches("\\d+:\\d\\d"));
            WorkplaceScreens.draw(attendance, "attendance-checked-out");
        } finally {
            host.stop();
        }
    }

    /** With the service down, the week does not load and a message says so. */
    @Test
    public void saysWhenTheRecordsCannotBeHad() throws Exception {
        StartHost host = new StartHost();
        try {
            WorkplaceScreens.online();
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AttendanceManager.getLocationPermissions());
            Activity main = host.logIn("nadia.karam@harbour.example", "harbour-pass-41");
            host.server().setting("maintenance", new JsonPrimitive("Back at noon."));
            StartHost.tap(StartHost.openTab(main, "Home"), "Attendance");
            Activity attendance = host.follow();
            assertTrue(host.waitFor(() -> ShadowToast.getLatestToast() != null));
            assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.showedToast(attendance.getString(R.string.attendance__get_records_error))
                    || ShadowToast.showedToast(attendance.getString(R.string.attendance__load_records_error)));
            assertEquals(View.GONE, attendance.findViewById(R.id.button_right).getVisibility());
        } finally {
            host.stop();
        }
    }

    /**
     * Her phone's location is off when she allows the location that the screen asks for, so it
     * asks to turn location on; once she turns it on (GPS alone, as a phone may run it), the
     * warning goes, and when she turns it off again it is back, and stays when the network changes.
     */
    @Test
    public void warnsUntilLocationIsTurnedOn() throws Exception {
        StartHost host = new StartHost();
        try {
            WorkplaceScreens.online();
            Activity attendance = WorkplaceScreens.openTile(host, "Attendance");
            LocationManager location = attendance.getSystemService(LocationManager.class);
            shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
            shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
            ShadowActivity.PermissionsRequest asked = shadowOf(attendance).getLastRequestedPermission();
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
            attendance.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
            assertTrue(host.waitFor(() -> attendance.findViewById(R.id.attendanceContent).getVisibility() == View.VISIBLE));
            TextView warning = attendance.findViewById(R.id.textView_warning);
            assertEquals(View.VISIBLE, warning.getVisibility());
            assertEquals(attendance.getString(R.string.attendance__turn_location_on), warning.getText().toString());

            shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
            StartHost.idle();
            assertEquals(warning.getText().toString(), View.GONE, warning.getVisibility());

            // The device's one setting, as the app's location service sees it too.
            LocationManager device = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
            shadowOf(device).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
            shadowOf(device).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
            shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
            StartHost.idle();
            assertEquals(attendance.getString(R.string.attendance__turn_location_on), warning.getText().toString());
            attendance.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            StartHost.idle();
            assertEquals(warning.getText().toString(), View.VISIBLE, warning.getVisibility());
        } finally {
            host.stop();
        }
    }

    /**
     * Domain 146 lets one check in only with its office's beacon in reach. Nothing in this program
     * ranges attendance beacons: with no beacon event, Hiba's check-in is refused; once the run
     * hands in the office beacon's event (beacon 1462), as the host's ranging would, under the key
     * the screen reads, it goes through.
     */
    @Test
    public void checksInOnlyWithTheOfficeBeaconInReach() throws Exception {
        StartHost host = new StartHost();
        try {
            WorkplaceScreens.online();
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AttendanceManager.getLocationPermissions());
            Activity attendance = WorkplaceScreens.openTile(host, "hiba.saad@harbour.example", "harbour-pass-46", "Attendance");
            View button = attendance.findViewById(R.id.button_right);
            assertTrue(host.waitFor(() -> button.getVisibility() == View.VISIBLE && attendance.findViewById(R.id.attendanceContent).getVisibility() == View.VISIBLE));
            button.performClick();
            StartHost.idle();
            assertEquals(attendance.getString(R.string.attendance__manual_checkin_beacon_issue), ShadowToast.getTextOfLatestToast());
            assertEquals("-", text(today(attendance), R.id.day1_arrived));

            S.prefs.setCache("BEACON_EVENTS", new HashSet<>(Collections.singleton("1462")));
            button.performClick();
            assertTrue(host.waitFor(() -> text(today(attendance), R.id.day1_arrived).matches("\\d\\d:\\d\\d")));
        } finally {
            host.stop();
        }
    }

    /**
     * In domain 146, Hiba checks out only once the office beacon is out of reach: while its event
     * is still held her check-out is refused, and once it is gone it goes through.
     */
    @Test
    public void checksOutOnlyWithTheOfficeBeaconOutOfReach() throws Exception {
        StartHost host = new StartHost();
        try {
            WorkplaceScreens.online();
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AttendanceManager.getLocationPermissions());
            Activity attendance = WorkplaceScreens.openTile(host, "hiba.saad@harbour.example", "harbour-pass-46", "Attendance");
            View button = attendance.findViewById(R.id.button_right);
            assertTrue(host.waitFor(() -> button.getVisibility() == View.VISIBLE && attendance.findViewById(R.id.attendanceContent).getVisibility() == View.VISIBLE));
            S.prefs.setCache("BEACON_EVENTS", new HashSet<>(Collections.singleton("1462")));
            button.performClick();
            assertTrue(host.waitFor(() -> text(today(attendance), R.id.day1_arrived).matches("\\d\\d:\\d\\d")));

            button.performClick();
            StartHost.idle();
            assertEquals(attendance.getString(R.string.attendance__manual_checkout_beacon_issue), ShadowToast.getTextOfLatestToast());
            assertEquals("-", text(today(attendance), R.id.day1_left));

            S.prefs.setCache("BEACON_EVENTS", new HashSet<>());
            button.performClick();
            assertTrue(host.waitFor(() -> text(today(attendance), R.id.day1_left).matches("\\d\\d:\\d\\d")));
        } finally {
            host.stop();
        }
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
