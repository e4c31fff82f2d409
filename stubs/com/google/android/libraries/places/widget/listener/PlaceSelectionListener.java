// Stand-in for the Places SDK (com.google.android.libraries.places): only 6.x is served, and it
// drags in Compose 1.10 / Kotlin 2.4. No search runs: selecting from the field reports an error.
package com.google.android.libraries.places.widget.listener;

import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.model.Place;

public interface PlaceSelectionListener {

    void onPlaceSelected(Place place);

    void onError(Status status);
}
