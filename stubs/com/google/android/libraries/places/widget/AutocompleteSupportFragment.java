// Stand-in for the Places SDK (com.google.android.libraries.places): only 6.x is served, and it
// drags in Compose 1.10 / Kotlin 2.4. No search runs: selecting from the field reports an error.
package com.google.android.libraries.places.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;

import java.util.List;

/** A search field; tapping it reports an error to the listener, as no place search is available. */
public class AutocompleteSupportFragment extends Fragment {

    private PlaceSelectionListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView field = new TextView(inflater.getContext());
        field.setHint(android.R.string.search_go);
        field.setOnClickListener(v -> {
            if (listener != null) {
                listener.onError(new Status(CommonStatusCodes.API_NOT_CONNECTED, "Place search is not available"));
            }
        });
        return field;
    }

    /**
     * This and setPlaceFields are ignored; the real fragment applies both to its search.
     */
    public AutocompleteSupportFragment setLocationBias(RectangularBounds bounds) {
        return this;
    }

    public AutocompleteSupportFragment setPlaceFields(List<Place.Field> fields) {
        return this;
    }

    public void setOnPlaceSelectedListener(PlaceSelectionListener listener) {
        this.listener = listener;
    }
}
