package mobi.ixtevan.raylibrary.dynamic.ui_components

import android.location.Address
import android.location.Geocoder
import android.os.Build

const val ARG_LOCATION_LAT = "location_lat"
const val ARG_LOCATION_LON = "location_lon"
const val ARG_LOCATION_TITLE = "location_title"
@Suppress("DEPRECATION")
fun Geocoder.getAddress(latitude: Double, longitude: Double, address: (Address?) -> Unit) {

    // From API 33 on the lookup is asynchronous
    if (Build.VERSION.SDK_INT >= 33) {
        // From API 33 the result arrives in a callback, so the caller must not assume it has run
        // when this returns.
        getFromLocation(latitude, longitude, 1) { addresses -> address(addresses.firstOrNull()) }
        return
    }

    // Below API 33 the lookup blocks the calling thread, and a null or empty result reaches the
    // callback as null.
    address(getFromLocation(latitude, longitude, 1)?.firstOrNull())
}
