/*
 * Checks the GPS and network providers of the system LocationManager and folds the two flags into
 * one LocationState; isLocationTurnedOff is true only when neither is enabled.
 */
package mobi.ixtevan.raylibrary.utils.location;

import android.content.Context;
import android.location.LocationManager;

import mobi.ixtevan.raylibrary.App;

/**
 * Reads whether the device's location services are on.
 */
public class SystemLocationHelper {

    public static LocationState getLocationState() {
        // Needs App.mContext to be set before the first call.
        LocationManager manager = (LocationManager) App.mContext.getSystemService(Context.LOCATION_SERVICE);
        // A missing location service is reported the same as both providers being off.
        if (manager == null) {
            return LocationState.NONE;
        }
        boolean gps = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (gps && network) {
            return LocationState.GPS_AND_NETWORK;
        } else if (gps) {
            return LocationState.GPS;
        } else if (network) {
            return LocationState.NETWORK;
        }
        return LocationState.NONE;
    }

    public static boolean isLocationTurnedOff() {
        return getLocationState() == LocationState.NONE;
    }
}
