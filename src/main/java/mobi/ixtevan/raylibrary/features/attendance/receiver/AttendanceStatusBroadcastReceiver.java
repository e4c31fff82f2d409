/*
 * Forwards two kinds of system broadcast to the AttendanceFragment it was built with. A
 * location-provider change becomes locationChanged, with whether GPS or network location is on.
 * Any other action is read as a connectivity change and becomes networkStateChanged, with whether
 * an active network is connected.
 */
package mobi.ixtevan.raylibrary.features.attendance.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import mobi.ixtevan.raylibrary.features.attendance.view.AttendanceFragment;

/**
 * Tells the attendance screen when the network or the location setting changes, so it can update
 * its warning and reload the week.
 */
public class AttendanceStatusBroadcastReceiver extends BroadcastReceiver {
    private final AttendanceFragment fragment;

    public AttendanceStatusBroadcastReceiver(AttendanceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        // Every action other than this one falls into the connectivity branch, whatever that
        // action is.
        if (LocationManager.PROVIDERS_CHANGED_ACTION.equals(intent.getAction())) {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            // Location counts as on when either provider is enabled; a missing LocationManager is
            // reported as off.
            boolean isLocationOn = locationManager != null
                    && (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
            fragment.locationChanged(isLocationOn);
        } else {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // With no active network, getActiveNetworkInfo returns null, which is passed on as
            // disconnected.
            NetworkInfo networkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
            fragment.networkStateChanged(networkInfo != null && networkInfo.isConnected());
        }
    }
}
