/*
 * Wraps a lambda that receives a picked point, which may be null, and its place name; onClick
 * passes both on unchanged.
 */
package mobi.ixtevan.raylibrary.dynamic.ui_components

import com.google.android.gms.maps.model.LatLng

open class LocationListener(val clickListener: (poi: LatLng?, placeName: String) -> Unit) {

    open fun onClick(poi: LatLng?, placeName: String) {
        clickListener(poi,placeName)
    }

}
