// Stand-in for the Places API of play-services-places (com.google.android.gms.location.places),
// which Google has removed and no registry serves any more: lookups answer with empty results.
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.Collections;
import java.util.Iterator;

/** Always empty; its status says the API is not available. */
public class AutocompletePredictionBuffer implements Result, Iterable<AutocompletePrediction> {

    AutocompletePredictionBuffer() {
    }

    @Override
    public Status getStatus() {
        return new Status(CommonStatusCodes.API_NOT_CONNECTED, "The Places API is not available");
    }

    @Override
    public Iterator<AutocompletePrediction> iterator() {
        return Collections.<AutocompletePrediction>emptyList().iterator();
    }
}
