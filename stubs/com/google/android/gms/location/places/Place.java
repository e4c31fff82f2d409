// Stand-in for the Places API of play-services-places (com.google.android.gms.location.places),
// which Google has removed and no registry serves any more: lookups answer with empty results.
package com.google.android.gms.location.places;

import com.google.android.gms.maps.model.LatLng;

public interface Place {

    LatLng getLatLng();
}
