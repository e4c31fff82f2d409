// Stand-in for the Places SDK (com.google.android.libraries.places): only 6.x is served, and it
// drags in Compose 1.10 / Kotlin 2.4. No search runs: selecting from the field reports an error.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public abstract class Place {

    public enum Field { ID, NAME, LAT_LNG }

    public abstract LatLng getLatLng();
}
