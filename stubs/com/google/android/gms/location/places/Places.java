// Stand-in for the Places API of play-services-places (com.google.android.gms.location.places),
// which Google has removed and no registry serves any more: lookups answer with empty results.
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLngBounds;

public final class Places {

    /**
     * The Places service no longer exists, so there is no client to add: adding this API adds the
     * location API (which callers add anyway) and nothing else.
     */
    public static final Api<Api.ApiOptions.NoOptions> GEO_DATA_API = LocationServices.API;

    /** Answers every lookup at once with an empty buffer. */
    public static final GeoDataApi GeoDataApi = new GeoDataApi() {
        @Override
        public PendingResult<AutocompletePredictionBuffer> getAutocompletePredictions(GoogleApiClient client, String query,
                                                                                    LatLngBounds bounds, AutocompleteFilter filter) {
            return PendingResults.immediatePendingResult(new AutocompletePredictionBuffer());
        }

        @Override
        public PendingResult<PlaceBuffer> getPlaceById(GoogleApiClient client, String... placeIds) {
            return PendingResults.immediatePendingResult(new PlaceBuffer());
        }
    };

    private Places() {
    }
}
