/*
 * Runs beacon ranging through the AltBeacon library and reports only beacons that the active
 * domain defines. startRanging first fetches the defined beacons. A non-empty result leads to
 * checkRequiredSettings, which checks permissions, Bluetooth and location before binding the
 * beacon manager. Once the service connects, ranging starts, and each ranging pass is filtered
 * against the defined list and delivered sorted. Progress and failures go to the listener as
 * Status values. A broadcast receiver re-runs the checks whenever Bluetooth or location change,
 * and stopRanging stops ranging, unregisters that receiver and reports NOT_CONNECTED.
 */
package mobi.ixtevan.raylibrary.data.beacon;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.location.LocationManager;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import mobi.ixtevan.http.Inquiry;
import mobi.ixtevan.mockframework.MockFooPetition;
import mobi.ixtevan.raylibrary.base.PetitionListener;
import mobi.ixtevan.raylibrary.comm.Petition;
import mobi.ixtevan.raylibrary.comm.handlers.DomainBeaconsHandler;
import mobi.ixtevan.raylibrary.data.beacon.behavior.BeaconRangeDetector;
import mobi.ixtevan.raylibrary.data.system_permissions.RayPermissionsUtility;
import mobi.ixtevan.raylibrary.object.RayBeacon;
import mobi.ixtevan.raylibrary.utils.bluetooth.BluetoothHelper;
import mobi.ixtevan.raylibrary.utils.location.LocationState;
import mobi.ixtevan.raylibrary.utils.location.SystemLocationHelper;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.BeaconConsumer;
import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.BeaconParser;
import org.altbeacon.beacon.RangeNotifier;
import org.altbeacon.beacon.Region;

public class RayBeaconProvider implements BeaconRangeDetector, BeaconConsumer, RangeNotifier {

    /**
     * Layout string given to the BeaconParser in setupBeaconManager; it governs how advertisements
     * are parsed into the identifiers that checkIfDefinedBeacon compares.
     */
    private static final String BEACON_FILTER = "m:2-3=0215,i:4-19,i:20-21,i:22-23,p:24-24";

    private final Context context;
    private final OnCallbackListener callbackListener;

    /**
     * Starts empty and is replaced by each successful fetch, so ranging results match nothing
     * until the first fetch returns.
     */
    private ArrayList<RayBeacon> listDefinedBeacons = new ArrayList<>();
    private BeaconManager beaconManager;
    private Region region;
    private boolean receiverRegistered;

    public interface OnCallbackListener {
        void onStatusChange(Status status);
        void onBeaconsInRange(ArrayList<RayBeacon> arrayDetectedAndDefinedBeacons);
    }

    public enum Status {
        NOT_CONNECTED,
        BLUETOOTH_ON,
        BLUETOOTH_OFF,
        LOCATION_ENABLED,
        LOCATION_DISABLED,
        BLUETOOTH_AND_LOCATION_DISABLED,
        CONNECTED,
        CONNECTING,
        PERMISSIONS_REQUIRED,
        CONNECTION_FAILED,
        NO_BEACONS
    }

    /**
     * Reports NOT_CONNECTED before returning, so the listener hears a status before startRanging
     * is called. A null listener is allowed because updateStatus checks for it.
     */
    public RayBeaconProvider(Context context, OnCallbackListener callbackListener) {
        this.context = context;
        this.callbackListener = callbackListener;

        updateStatus(Status.NOT_CONNECTED);
    }

    /**
     * Each failed check reports one status and stops. The combined check comes first so that both
     * being off gives a single status: Bluetooth off with location NONE reports
     * BLUETOOTH_AND_LOCATION_DISABLED, while Bluetooth off with location in any other state
     * reports BLUETOOTH_OFF.
     */
    private void checkRequiredSettings() {

        if (!RayPermissionsUtility.checkIfPermissionsGranted(context, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
            updateStatus(Status.PERMISSIONS_REQUIRED);
            return;
        }

        // Runs on every pass that has permission, including passes triggered by the receiver
        // itself; registerBroadcastReceiver registers the receiver only once until ranging stops.
        registerBroadcastReceiver();

        LocationState locationState = SystemLocationHelper.getLocationState();

        if (!BluetoothHelper.getBluetoothState() && locationState.equals(LocationState.NONE)) {
            updateStatus(Status.BLUETOOTH_AND_LOCATION_DISABLED);
            return;
        }

        if (!BluetoothHelper.getBluetoothState()) {
            updateStatus(Status.BLUETOOTH_OFF);
            return;
        }

        if (locationState.equals(LocationState.NONE)) {
            updateStatus(Status.LOCATION_DISABLED);
            return;
        }

        initialize();
    }

    private void initialize() {
        updateStatus(Status.CONNECTING);
        setupBeaconManager();
    }

    private void setupBeaconManager() {
        beaconManager = BeaconManager.getInstanceForApplication(context);
        beaconManager.getBeaconParsers().add(new BeaconParser().setBeaconLayout(BEACON_FILTER));
        setRangingConfiguration();
    }

    private void setRangingConfiguration() {
        // An empty id with all three identifiers null makes the region match any parsed beacon, so
        // narrowing to defined beacons happens in didRangeBeaconsInRegion.
        region = new Region("", null, null, null);
        beaconManager.setForegroundScanPeriod(2100);
        // Binding completes asynchronously, and ranging begins only when the library calls
        // onBeaconServiceConnect.
        beaconManager.bind(this);

    }

    @Override
    public void startRanging() {
        // Ranging does not start here. Only a successful, non-empty fetch of defined beacons leads
        // on to the settings checks and binding.
        getDomainBeacons();
    }

    @Override
    public void stopRanging() {
        try {
            if (beaconManager != null) {
                beaconManager.stopRangingBeaconsInRegion(region);
            }
        } catch (RemoteException e) {
            // ignore
        }
        // Unregistering a receiver that was never registered throws, hence the flag check.
        // Clearing the flag lets a later start register again.
        if (receiverRegistered) {
            context.unregisterReceiver(broadcastReceiver);
            receiverRegistered = false;
        }
        updateStatus(Status.NOT_CONNECTED);
    }

    /**
     * These three overrides let the beacon library bind its service through the stored context.
     */
    @Override
    public Context getApplicationContext() {
        return context;
    }

    @Override
    public void unbindService(ServiceConnection serviceConnection) {
        context.unbindService(serviceConnection);
    }

    @Override
    public boolean bindService(Intent intent, ServiceConnection serviceConnection, int flag) {
        return context.bindService(intent, serviceConnection, flag);
    }

    @Override
    public void onBeaconServiceConnect() {
        updateStatus(Status.CONNECTED);

        // Removing before adding keeps this object from being notified twice if the service
        // connects again.
        beaconManager.removeRangeNotifier(this);
        beaconManager.addRangeNotifier(this);

        try {
            beaconManager.startRangingBeaconsInRegion(region);
        } catch (RemoteException e) {
            updateStatus(Status.CONNECTION_FAILED);
        }
    }

    @Override
    public void didRangeBeaconsInRegion(Collection<Beacon> beaconsDetected, Region region) {
        // A detected beacon is added once for each defined beacon it matches. An empty detection
        // still broadcasts an empty list, so the listener learns that no defined beacon is in
        // range.
        ArrayList<RayBeacon> listDetectedAndVerifiedBeacons = new ArrayList<>();

        if (!beaconsDetected.isEmpty()) {
            // Check if beacons detected are defined
            for (Beacon beaconDetected : beaconsDetected) {
                for (RayBeacon rayBeacon : listDefinedBeacons) {
                    RayBeacon beacon = checkIfDefinedBeacon(rayBeacon, beaconDetected);
                    if (beacon != null) {
                        listDetectedAndVerifiedBeacons.add(beacon);
                    }
                }
            }
        }
        broadcastDetectedBeacons(listDetectedAndVerifiedBeacons);
    }

    private void registerBroadcastReceiver() {
        if (receiverRegistered) {
            return;
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);

        this.context.registerReceiver(broadcastReceiver, filter);
        receiverRegistered = true;
    }

    /**
     * Both watched actions lead to the same re-check, so turning Bluetooth or location back on
     * continues to initialize without another startRanging call.
     */
    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() == null) {
                return;
            }
            String action = intent.getAction();
            if (action.equalsIgnoreCase(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                checkRequiredSettings();
            } else if (action.equalsIgnoreCase(LocationManager.PROVIDERS_CHANGED_ACTION)) {
                checkRequiredSettings();
            }
        }
    };

    private void updateStatus(Status status) {
        if (callbackListener != null) {
            callbackListener.onStatusChange(status);
        }
    }

    private void broadcastDetectedBeacons(ArrayList<RayBeacon> arrayBeacons) {
        if (callbackListener != null && arrayBeacons != null) {
            // Sorts in place by RayBeacon's natural ordering before handing the list to the
            // listener.
            Collections.sort(arrayBeacons);
            callbackListener.onBeaconsInRange(arrayBeacons);
        }
    }

    /**
     * Compares id1 as a UUID and id2 and id3 as ints. On a match it returns a new RayBeacon that
     * keeps the defined id, display name and region but takes the distance measured for this
     * detection. Otherwise it returns null.
     */
    private RayBeacon checkIfDefinedBeacon(RayBeacon rayBeacon, Beacon beaconDetected) {
        if (rayBeacon.getRegion().getId1().toUuid().equals(beaconDetected.getId1().toUuid())
                && rayBeacon.getRegion().getId2().toInt() == beaconDetected.getId2().toInt()
                && rayBeacon.getRegion().getId3().toInt() == beaconDetected.getId3().toInt()) {
            return new RayBeacon(rayBeacon.getId(), rayBeacon.getDisplayName(), rayBeacon.getRegion(), beaconDetected.getDistance());
        } else {
            return null;
        }
    }

    private void getDomainBeacons() {
        MockFooPetition petition = Petition.getDomainBeacons(context)
                .setPetitionListener(new PetitionListener(null) {
                    @Override
                    public void onSuccessful(Object downloadedContent, boolean isFromCache) {
                        // Replaces the defined list. A null or empty result reports NO_BEACONS and
                        // stops before any permission or hardware check.
                        listDefinedBeacons = ((DomainBeaconsHandler) downloadedContent).getBeacons();
                        if (listDefinedBeacons == null || listDefinedBeacons.isEmpty()) {
                            updateStatus(Status.NO_BEACONS);
                            return;
                        }
                        checkRequiredSettings();
                    }

                    @Override
                    public void onFailed() {
                        // All three failure callbacks report the same CONNECTION_FAILED status.
                        updateStatus(Status.CONNECTION_FAILED);
                    }

                    @Override
                    public void onRequestError(Inquiry<String> rawRequestResponse) {
                        updateStatus(Status.CONNECTION_FAILED);
                    }

                    @Override
                    public void onConnectionNotAvailable(Inquiry<String> rawRequestResponse) {
                        updateStatus(Status.CONNECTION_FAILED);
                    }
                });

        petition.setShouldCache(true, true);
        petition.run();
    }
}
