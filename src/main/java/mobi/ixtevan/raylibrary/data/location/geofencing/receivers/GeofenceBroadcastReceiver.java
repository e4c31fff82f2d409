package mobi.ixtevan.raylibrary.data.location.geofencing.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import mobi.ixtevan.raylibrary.data.location.GeofenceHandler;

/**
 * Receives geofence transitions from Google Play services and passes them to the GeofenceHandler.
 */
public class GeofenceBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Runs on the main thread. The handler's work has to fit within onReceive, because the
        // process may be stopped once it returns.
        GeofenceHandler.get().onGeofencingEventReceived(context, intent);
    }
}
