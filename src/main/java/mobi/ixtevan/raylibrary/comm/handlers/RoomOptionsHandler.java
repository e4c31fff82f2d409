/*
 * Builds, in array order, a list of RoomOption objects from the amenities array of a successful
 * reply, for getAvailableAmenities. The list starts empty, so the getter never returns null.
 */
package mobi.ixtevan.raylibrary.comm.handlers;

import java.util.ArrayList;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.mockframework.MockBaseHandler;
import mobi.ixtevan.raylibrary.object.RoomOption;

/**
 * Parses the amenities available in a room for a time span.
 */
public class RoomOptionsHandler extends MockBaseHandler {

    private ArrayList<RoomOption> availableAmenities = new ArrayList<>();

    @SuppressWarnings("unchecked")
    @Override
    public void handleSuccess(JSONObject response) throws Exception {
        super.handleSuccess(response);
        if (this.response == null) {
            return;
        }
        // The list is replaced only after the null check, so a reply without a body keeps the
        // previous amenities. A reply lacking the amenities array gives an empty list.
        availableAmenities = new ArrayList<>();
        JSONArray availableAmenitiesArray = this.response.optJSONArray("amenities");
        if (availableAmenitiesArray != null) {
            for (int i = 0; i < availableAmenitiesArray.length(); i++) {
                availableAmenities.add(new RoomOption(availableAmenitiesArray.getJSONObject(i)));
            }
        }
    }

    public ArrayList<RoomOption> getAvailableAmenities() {
        return availableAmenities;
    }

}
