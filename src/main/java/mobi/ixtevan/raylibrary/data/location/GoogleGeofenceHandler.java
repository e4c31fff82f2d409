/*
 * Registers circular geofences with the Google Play services location APIs and turns delivered
 * transition intents into lists of RayGeofenceEvent. trackGeofences removes everything registered
 * through the shared PendingIntent and then adds two geofences for each RayGeofence. When an
 * intent aimed at GeofenceBroadcastReceiver is passed to onGeofencingEventReceived, it is decoded
 * into timestamped events and handed to sendGeofenceBroadcast. Separately, requestLocationUpdates
 * asks for a high-accuracy location while the active domain's attendance settings are in certain
 * manual check-in modes.
 */
package mobi.ixtevan.raylibrary.data.location;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingEvent;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.data.location.geofencing.configuration.RayGeofenceTrackingConfig;
import mobi.ixtevan.raylibrary.data.location.geofencing.model.RayGeofence;
import mobi.ixtevan.raylibrary.data.location.geofencing.model.RayGeofenceEvent;
import mobi.ixtevan.raylibrary.data.location.geofencing.receivers.GeofenceBroadcastReceiver;
import mobi.ixtevan.raylibrary.features.attendance.settings.AttendanceSettings;
import mobi.ixtevan.raylibrary.features.attendance.settings.AttendanceSettingsStore;
import mobi.ixtevan.raylibrary.utils.DateTimeHelper;
import mobi.ixtevan.raylibrary.utils.logs.LogDisplayer;

public class GoogleGeofenceHandler extends GeofenceHandler {

    private static final String TAG = "GeofenceHandler";

    private GeofencingClient getGeofencingClient(Context context) {
        return LocationServices.getGeofencingClient(context);
    }

    @Override
    public void trackGeofences(Context context, List<RayGeofence> listGeofences) {
        // Removing first means the given list replaces what is tracked rather than adding to it. A
        // null or empty list therefore leaves nothing tracked.
        stopAllGeofenceTracking(context);
        requestGeofenceTracking(context, listGeofences);
    }

    @Override
    public void onGeofencingEventReceived(Context context, Intent geofencingIntent) {
        GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(geofencingIntent);

        // A null event, an error, or no triggering geofences ends the call without broadcasting
        // anything.
        if (geofencingEvent == null || geofencingEvent.hasError()) {
            return;
        }

        List<Geofence> listTriggeringGeofences = geofencingEvent.getTriggeringGeofences();
        if (listTriggeringGeofences == null || listTriggeringGeofences.isEmpty()) {
            return;
        }

        // One timestamp and one transition type are taken per intent, so every event in the list
        // shares them. Null geofences are skipped.
        final long timestampSec = DateTimeHelper.getCurrentTimestampSec();
        final ArrayList<RayGeofenceEvent> listGeofenceTriggered = new ArrayList<>();

        for (Geofence triggeredGeofence : listTriggeringGeofences) {
            if (triggeredGeofence == null) {
                continue;
            }
            String id = triggeredGeofence.getRequestId();
            RayGeofenceEvent.Type type = getGeofenceEventState(geofencingEvent.getGeofenceTransition());
            listGeofenceTriggered.add(new RayGeofenceEvent(id, type, timestampSec));
        }
        sendGeofenceBroadcast(context, listGeofenceTriggered);
    }

    @Override
    public void stopAllGeofenceTracking(Context context) {
        // The PendingIntent is rebuilt with the same request code and receiver intent that
        // addGeofences used, so it matches every geofence this class registered.
        getGeofencingClient(context).removeGeofences(generateGeofencePendingIntent(context));
    }

    @Override
    public void requestLocationUpdates(Activity activity) {
        AttendanceSettings attendanceSettings = AttendanceSettingsStore.getAttendanceSettings(DomainManager.getActiveDomainId());
        if (attendanceSettings == null) {
            return;
        }

        // Only manual check-in modes 1 and 3 request a location. Any other mode, like missing
        // settings, does nothing.
        if (attendanceSettings.getManualCheckinMode() == 1 || attendanceSettings.getManualCheckinMode() == 3) {
            final FusedLocationProviderClient providerClient = LocationServices.getFusedLocationProviderClient(activity);

            LocationCallback locationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    super.onLocationResult(locationResult);

                    if (locationResult == null) {
                        return;
                    }

                    // Updates stop after the first non-null result, so each call ends its own
                    // request. The location itself is not read here.
                    providerClient.removeLocationUpdates(this);
                }
            };

            // Asks for high accuracy every 10 s, accepting updates as often as every 5 s.
            // Callbacks run on the main looper until the callback removes itself.
            LocationRequest request = new LocationRequest();
            request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            request.setInterval(10000);
            request.setFastestInterval(5000);

            providerClient.requestLocationUpdates(request, locationCallback, Looper.getMainLooper());
        }
    }

    private void requestGeofenceTracking(Context context, List<RayGeofence> listRequiredGeofences) {

        LogDisplayer.getInstance().displayLogMessage(TAG, "requestGeofenceTracking");

        if (context == null || listRequiredGeofences == null || listRequiredGeofences.isEmpty()) {
            return;
        }

        List<Geofence> listRequestGeofences = new ArrayList<>();
        // Each RayGeofence yields two entries. For id "A" with radius 100, these are "A" (100 m,
        // enter and exit) and "Alarge" (1500 m, exit only).
        for (RayGeofence rayGef : listRequiredGeofences) {
            listRequestGeofences.add(generateGeofence(rayGef));
            listRequestGeofences.add(generateLargeGeofence(rayGef));
        }

        try {
            GeofencingRequest request = generateGeofencingRequest(listRequestGeofences);
            PendingIntent pendingIntent = generateGeofencePendingIntent(context);
            getGeofencingClient(context).addGeofences(request, pendingIntent);
        } catch (SecurityException e) {
            // No permission(s) granted
        }
    }

    private Geofence generateGeofence(RayGeofence rayGeofence) {
        LogDisplayer.getInstance().displayLogMessage(TAG, "generateGeofence");
        // Uses the geofence's own radius and never expires. The system may delay alerts by up to
        // five minutes (300000 ms, cast to int).
        return new Geofence.Builder()
                .setRequestId(rayGeofence.getId())
                .setCircularRegion(rayGeofence.getLatitude(), rayGeofence.getLongitude(), rayGeofence.getRadius())
                .setExpirationDuration(Geofence.NEVER_EXPIRE)
                .setNotificationResponsiveness((int) TimeUnit.MINUTES.toMillis(5L))
                .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT)
                .build();
    }

    private Geofence generateLargeGeofence(RayGeofence rayGeofence) {
        LogDisplayer.getInstance().displayLogMessage(TAG, "generateLargeGeofence");
        // The id suffix keeps this outer ring apart from the inner geofence in events. Only
        // leaving the 1500 m circle is reported.
        return new Geofence.Builder()
                .setRequestId(rayGeofence.getId() + "large")
                .setCircularRegion(rayGeofence.getLatitude(), rayGeofence.getLongitude(), 1500.0F)
                .setExpirationDuration(Geofence.NEVER_EXPIRE)
                .setNotificationResponsiveness((int) TimeUnit.MINUTES.toMillis(5L))
                .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_EXIT)
                .build();
    }

    private GeofencingRequest generateGeofencingRequest(List<Geofence> listRequestGeofences) {

        LogDisplayer.getInstance().displayLogMessage(TAG, "generateGeofencingRequest");

        if (listRequestGeofences == null) {
            return null;
        }

        RayGeofenceTrackingConfig trackingConfig = getGeofenceTrackingConfig();

        GeofencingRequest.Builder builder = new GeofencingRequest.Builder();
        builder.addGeofences(listRequestGeofences);
        // The initial trigger comes from the tracking config and decides which transitions fire at
        // once for a device already inside when the geofences are added.
        builder.setInitialTrigger(trackingConfig.getSpec());

        return builder.build();
    }

    private PendingIntent generateGeofencePendingIntent(Context context) {
        // The same request code and intent on every call make every call return the same
        // PendingIntent, with FLAG_UPDATE_CURRENT replacing its extras.
        Intent intent = new Intent(context, GeofenceBroadcastReceiver.class);
        // On API 31 and above the intent is marked mutable so geofence data can be filled in.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        }
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Maps the transition code. DWELL and any unrecognised value both become DWELL.
     */
    private RayGeofenceEvent.Type getGeofenceEventState(int value) {
        switch (value) {
            case Geofence.GEOFENCE_TRANSITION_ENTER:
                return RayGeofenceEvent.Type.ENTER;
            case Geofence.GEOFENCE_TRANSITION_EXIT:
                return RayGeofenceEvent.Type.EXIT;
            case Geofence.GEOFENCE_TRANSITION_DWELL:
            default:
                return RayGeofenceEvent.Type.DWELL;
        }
    }
}
