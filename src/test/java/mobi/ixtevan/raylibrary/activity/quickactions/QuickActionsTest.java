package mobi.ixtevan.raylibrary.activity.quickactions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.RangeNotifier;
import org.altbeacon.beacon.distance.ModelSpecificDistanceCalculator;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.PayDueActivity;
import mobi.ixtevan.raylibrary.activity.QuickActionsActivity;
import mobi.ixtevan.raylibrary.activity.ScanQRPayFeatureActivity;
import mobi.ixtevan.raylibrary.object.bot.BotServiceObject;
import mobi.ixtevan.raylibrary.start.HostedApp;
import mobi.ixtevan.raylibrary.start.StartHost;
import mobi.ixtevan.raylibrary.utils.S;

/**
 * The quick actions of Harbour Tower (stubs/server/seed.json, domain 190, Tarek), opened by a long
 * press on the main screen's centre button: its doors by their beacons, the valet, Wi-Fi, the
 * access code and paying a merchant. The phone is a device: the test gives it Bluetooth LE, turns
 * Bluetooth and location on or off, and hands in the beacons it ranges through the AltBeacon
 * library's range callback, with the distances the library computes from their signal.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuickActionsTest {

    /**
     * Every door's beacon shares this UUID; doors differ only by major and minor.
     */
    private static final String UUID = "5a4bcfce-174e-4bac-a814-092e77f6b7e5";

    /** Opens the main entrance in reach, then moves the car through the valet's steps. */
    @Test
    public void opensADoorInReachAndMovesTheCarThroughTheValet() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity main = logIn(host, true);
            QuickActionsActivity quick = open(host, main);
            View root = quick.getWindow().getDecorView();
            assertTrue(StartHost.texts(root).toString(), StartHost.texts(root).containsAll(Arrays.asList(
                    "Doors", "No doors in range", "Valet", "Drop off", "Request car", "Hand over", "Pay", "Wi-Fi", "Access code")));

            // a scan that hears no door leaves nothing to open
            range(host, quick, Arrays.asList("No doors in range"));
            // The empty door slot opens nothing when tapped.
            StartHost.tap(quick, R.id.text_view_feature_image2_door1);
            assertTrue(StartHost.dialogTexts().isEmpty());

            // Both beacons are close: RSSI -60 and -62 against a one-metre power of -59.
            range(host, quick, Arrays.asList("Main entrance", "Gym"), beacon(1, 1, -60), beacon(2, 1, -62));
            StartHost.snapshot(root, "a9-quick-actions");
            StartHost.tap(root, "Main entrance");
            assertTrue(host.waitFor(() -> StartHost.dialogTexts().contains("The door is open.")));
            assertTrue(StartHost.dialogTexts().contains("Main entrance"));
            StartHost.dismissDialog();
            // A door that opens closes the quick actions, so each later step opens them again.
            assertTrue(quick.isFinishing());

            // with the owner, the car can be dropped off; the valet then parks it (his only valet subscription)
            // the screen first shows the stored step, then the car's checked status: a stale stored
            // step tells when the check has come back, so that its answer can't undo the tap
            S.prefs.setValetStatus(DomainManager.getActiveDomainId(), BotServiceObject.ServiceStateEnum.SRV_PROCESSING_DROP_OFF);
            QuickActionsActivity withOwner = open(host, main);
            // Waits for the checked status, which for the owner shows drop_off_1.
            assertTrue(host.waitFor(() -> step(withOwner, R.id.text_view_feature2_valet1) == R.drawable.drop_off_1));
            StartHost.tap(withOwner, R.id.text_view_feature2_valet1);
            // The tap advances the drop-off to its second picture.
            assertTrue(host.waitFor(() -> step(withOwner, R.id.text_view_feature2_valet1) == R.drawable.drop_off_2));

            QuickActionsActivity parked = open(host, main);
            // After the drop-off the next opening shows the car parked, ready to be requested.
            assertTrue(host.waitFor(() -> step(parked, R.id.text_view_feature2_valet2) == R.drawable.prepare_car_2));
            StartHost.tap(parked, R.id.text_view_feature2_valet2);
            assertTrue(host.waitFor(() -> step(parked, R.id.text_view_feature2_valet2) == R.drawable.prepare_car_3));

            QuickActionsActivity brought = open(host, main);
            assertTrue(host.waitFor(() -> step(brought, R.id.text_view_feature2_valet3) == R.drawable.hand_over_2));
            StartHost.tap(brought, R.id.text_view_feature2_valet3);
            assertTrue(host.waitFor(() -> step(brought, R.id.text_view_feature2_valet3) == R.drawable.hand_over_3));
            // While the car is being handed over, drop-off takes no taps.
            assertFalse(brought.findViewById(R.id.text_view_feature2_valet1).hasOnClickListeners());

            QuickActionsActivity back = open(host, main);
            // After the hand-over the cycle starts again at drop-off.
            assertTrue(host.waitFor(() -> step(back, R.id.text_view_feature2_valet1) == R.drawable.drop_off_1));
        } finally {
            host.stop();
        }
    }

    /** Wi-Fi, the access code and a merchant's code, each from its action. */
    @Test
    public void grantsWifiShowsTheAccessCodeAndReadsAMerchantsCode() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity main = logIn(host, true);
            QuickActionsActivity quick = open(host, main);
            StartHost.tap(quick, R.id.linear_layout_quick_actions_grant_wifi);
            assertTrue(host.waitFor(() -> StartHost.dialogTexts().contains("Your phone can join HarbourTower-Residents for the next 24 hours.")));
            StartHost.dismissDialog();
            assertTrue(quick.isFinishing());

            quick = open(host, main);
            StartHost.tap(quick, R.id.linear_layout_quick_actions_access_code);
            // The code changes with each request, so only its shape is checked: six digits, e.g.
            // "Your access code is 482913. It opens the keypads once."
            assertTrue(host.waitFor(() -> StartHost.dialogTexts().stream().anyMatch(t -> t.matches("Your access code is \\d{6}\\. It opens the keypads once\\."))));
            StartHost.snapshot(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "a9-access-code");
            StartHost.dismissDialog();
            assertTrue(quick.isFinishing());

            // the scanner hands in the merchant's code; its payment opens with the merchant and the amount
            quick = open(host, main);
            StartHost.tap(quick, R.id.linear_layout_quick_actions_pay);
            Activity scanner = host.follow();
            assertTrue(String.valueOf(scanner), scanner instanceof ScanQRPayFeatureActivity);
            ((ScanQRPayFeatureActivity) scanner).handleResult(new Result("HT-3301", null, null, BarcodeFormat.QR_CODE));
            // Delivers the finished scanner's result to the quick actions screen, as the system
            // would on return.
            shadowOf(quick).receiveResult(scanner.getIntent(), shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
            Activity pay = host.follow();
            assertTrue(String.valueOf(pay), pay instanceof PayDueActivity);
            assertEquals("Quay Coffee", ((TextView) pay.findViewById(R.id.textView_title)).getText().toString());
            // The amount sits inside a formatted currency text, so only 4.50 is looked for.
            assertTrue(((TextView) pay.findViewById(R.id.textView_currency)).getText().toString().contains("4.50"));
        } finally {
            host.stop();
        }
    }

    /** A door kept for subscribers asks which of his two gym subscriptions to use; a door out of reach is refused. */
    @Test
    public void aSubscribersDoorAsksForTheSubscriptionAndAFarDoorIsRefused() throws Exception {
        StartHost host = new StartHost();
        try {
            QuickActionsActivity quick = open(host, logIn(host, true));
            // The gym's beacon is near (RSSI -60); the car park's is 36 dB below the one-metre
            // power, putting it out of reach.
            range(host, quick, Arrays.asList("Gym", "Car park"), beacon(2, 1, -60), beacon(1, 2, -95));
            View root = quick.getWindow().getDecorView();

            StartHost.tap(root, "Car park");
            assertTrue(host.waitFor(() -> StartHost.dialogTexts().contains("Come closer to the door to open it.")));
            StartHost.dismissDialog();
            // A refused door leaves the quick actions open.
            assertFalse(quick.isFinishing());

            StartHost.tap(root, "Gym");
            assertTrue(host.waitFor(() -> StartHost.dialogTexts().contains("Select a subscription")));
            AlertDialog selector = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals(Arrays.asList("Gym, monthly", "Gym, ten visits"), StartHost.texts(selector.getListView()));
            // Picks the second entry, "Gym, ten visits".
            shadowOf(selector).clickOnItem(1);
            assertTrue(host.waitFor(() -> StartHost.dialogTexts().contains("The door is open.")));
            StartHost.dismissDialog();
            assertTrue(quick.isFinishing());
        } finally {
            host.stop();
        }
    }

    /** With Bluetooth off, then location off, the door tells what to turn on; without permission it asks for it. */
    @Test
    public void withoutBluetoothLocationOrPermissionTheDoorSaysWhy() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity main = logIn(host, false);
            QuickActionsActivity quick = open(host, main);
            // Without location permission, opening the screen requests it; fine location is the
            // request's second permission.
            assertTrue(host.waitFor(() -> shadowOf(quick).getLastRequestedPermission() != null));
            assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(quick).getLastRequestedPermission().requestedPermissions[1]);

            // Bluetooth goes off before the grant is reported, so the screen's check after the
            // grant finds Bluetooth off.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
            shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
            // Calls the screen's grant callback with request code 0, as the permission result
            // would.
            quick.onPermissionsGranted(0);
            assertTrue(host.waitFor(() -> StartHost.texts(quick.getWindow().getDecorView()).contains("Turn on Bluetooth to use this feature.")));
            StartHost.snapshot(quick.getWindow().getDecorView(), "a9-quick-actions-bluetooth-off");

            LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
            // With both the GPS and the network provider off, location counts as off.
            shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
            shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
            // Each state is read when the screen opens, so a new opening is needed after each
            // change.
            QuickActionsActivity bothOff = open(host, main);
            assertTrue(host.waitFor(() -> StartHost.texts(bothOff.getWindow().getDecorView()).contains(
                    "Your Bluetooth and location services are off. Please turn them on to use this feature.")));

            shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
            QuickActionsActivity locationOff = open(host, main);
            assertTrue(host.waitFor(() -> StartHost.texts(locationOff.getWindow().getDecorView()).contains(
                    "Turn on location in your settings to use this feature.")));
        } finally {
            host.stop();
        }
    }

    /** Logs Tarek in on a phone with Bluetooth LE, Bluetooth on and, if so, location allowed. */
    private static Activity logIn(StartHost host, boolean locationAllowed) {
        // Set before the log-in, so every screen opened afterwards finds Bluetooth LE and
        // Bluetooth on.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        if (locationAllowed) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        }
        return host.logIn("tarek.fakhoury@harbour.example", "tower-pass-91");
    }

    /** A long press on the centre button opens the quick actions, which load the doors and the car's state. */
    private static QuickActionsActivity open(StartHost host, Activity main) {
        main.findViewById(R.id.ray_btn).performLongClick();
        Activity quick = host.follow();
        assertTrue(String.valueOf(quick), quick instanceof QuickActionsActivity);
        return (QuickActionsActivity) quick;
    }

    /** A beacon of the building's UUID as the radio hears it, at that signal strength. */
    private static Beacon beacon(int major, int minor, int rssi) {
        // A TX power of -59 is the signal expected one metre away; the library derives the
        // distance from RSSI against it.
        return new Beacon.Builder().setId1(UUID).setId2(String.valueOf(major)).setId3(String.valueOf(minor))
                .setRssi(rssi).setTxPower(-59).build();
    }

    /**
     * The library's ranging hands the beacons it heard to each range callback registered with it,
     * once a scan period, until the screen shows the doors (or, with none heard, once).
     */
    private static void range(StartHost host, Activity screen, List<String> doors, Beacon... beacons) {
        // Beacons take their distance from this static calculator; it is set so distances come
        // from the library's model of the signal.
        Beacon.setDistanceCalculator(new ModelSpecificDistanceCalculator(screen, null));
        BeaconManager manager = BeaconManager.getInstanceForApplication(screen);
        List<Beacon> heard = new ArrayList<>(Arrays.asList(beacons));
        assertTrue(StartHost.texts(screen.getWindow().getDecorView()).toString(), host.waitFor(() -> {
            // Every range callback the screen registered gets the same heard list, without a
            // region.
            for (RangeNotifier notifier : manager.getRangingNotifiers()) {
                notifier.didRangeBeaconsInRegion(heard, null);
            }
            // Lets the UI work posted by the callbacks run before the texts are read.
            StartHost.idle();
            return StartHost.texts(screen.getWindow().getDecorView()).containsAll(doors);
        }));
    }

    /** The picture a valet step shows (drop_off_1, prepare_car_3, ...). */
    private static int step(Activity quick, int id) {
        // Compound drawables come as left, top, right, bottom; the step's picture is the top one.
        return shadowOf(((TextView) quick.findViewById(id)).getCompoundDrawables()[1]).getCreatedFromResId();
    }
}
