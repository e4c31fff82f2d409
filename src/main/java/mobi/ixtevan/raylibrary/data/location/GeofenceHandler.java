package mobi.ixtevan.raylibrary.data.location;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import mobi.ixtevan.raylibrary.data.location.geofencing.configuration.RayGeofenceTrackingConfig;
import mobi.ixtevan.raylibrary.data.location.geofencing.model.RayGeofence;
import mobi.ixtevan.raylibrary.data.location.geofencing.model.RayGeofenceEvent;
import mobi.ixtevan.raylibrary.features.attendance.management.AttendanceManager;

/**
 * Tracks the attendance offices as geofences and reports entering and leaving them. The app uses
 * the Google Play services implementation (GoogleGeofenceHandler).
 */
public abstract class GeofenceHandler {

    private static GeofenceHandler instance;

    /**
     * One config per handler. Subclasses read the initial trigger from it when they register
     * geofences.
     */
    private final RayGeofenceTrackingConfig trackingConfig = new RayGeofenceTrackingConfig();

    /**
     * Created on first use and kept for the process. Every caller, the broadcast receiver
     * included, shares one handler and its tracking config.
     */
    public static GeofenceHandler get() {
        if (instance == null) {
            instance = new GoogleGeofenceHandler();
        }
        return instance;
    }

    /** Starts watching these geofences, replacing the ones watched so far. */
    public abstract void trackGeofences(Context context, List<RayGeofence> listGeofences);

    /** A geofencing event delivered to GeofenceBroadcastReceiver. */
    public abstract void onGeofencingEventReceived(Context context, Intent geofencingIntent);

    public abstract void stopAllGeofenceTracking(Context context);

    /** Asks for location updates so geofence transitions are noticed in time. */
    public abstract void requestLocationUpdates(Activity activity);

    protected RayGeofenceTrackingConfig getGeofenceTrackingConfig() {
        return trackingConfig;
    }

    /** Hands the triggered geofence events to the attendance manager. */
    protected void sendGeofenceBroadcast(Context context, ArrayList<RayGeofenceEvent> geofenceEvents) {
        // Calls the AttendanceManager singleton directly, on whatever thread delivered the event.
        AttendanceManager.getInstance().onGeofenceEventReceived(context, geofenceEvents);
    }
}
