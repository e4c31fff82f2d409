package mobi.ixtevan.raylibrary.data.api.model.trip_bookings;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** The guest's stay preferences for a booking: the ids of the chosen items and whether the policies were accepted. */
public class TripBookingUserPreferences implements Serializable {

    private final ArrayList<String> selectedItems = new ArrayList<>();
    private final boolean policiesAccepted;

    public TripBookingUserPreferences(JSONObject json) {
        JSONArray items = json.optJSONArray("selected_items");
        // A missing array leaves no items; each entry is read as text, so numeric ids become
        // strings.
        for (int i = 0; items != null && i < items.length(); i++) {
            selectedItems.add(items.optString(i));
        }
        // False when absent.
        policiesAccepted = json.optBoolean("policies_accepted");
    }

    public ArrayList<String> getSelectedItems() { return selectedItems; }

    public boolean isPoliciesAccepted() { return policiesAccepted; }
}
