/*
 * Builds, in array order, a list of RoomIntervalTime objects from the intervals array of a
 * successful reply, for getIntervalTimeArray. The list starts empty, so the getter never returns
 * null.
 */
package mobi.ixtevan.raylibrary.comm.handlers;

import java.util.ArrayList;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.mockframework.MockBaseHandler;
import mobi.ixtevan.raylibrary.object.RoomIntervalTime;

/**
 * Parses a room's bookable time slots for a day.
 */
public class RoomAvailabilityTimeHandler extends MockBaseHandler {

    private ArrayList<RoomIntervalTime> intervalTimeArray = new ArrayList<>();

    @SuppressWarnings("unchecked")
    @Override
    public void handleSuccess(JSONObject response) throws Exception {
        super.handleSuccess(response);
        if (this.response == null) {
            return;
        }
        // The list is replaced only after the null check, so a reply without a body keeps the
        // previous slots. A reply lacking the intervals array gives an empty list.
        intervalTimeArray = new ArrayList<>();
        JSONArray intervalTimeArrayArray = this.response.optJSONArray("intervals");
        if (intervalTimeArrayArray != null) {
            for (int i = 0; i < intervalTimeArrayArray.length(); i++) {
                intervalTimeArray.add(new RoomIntervalTime(intervalTimeArrayArray.getJSONObject(i)));
            }
        }
    }

    public ArrayList<RoomIntervalTime> getIntervalTimeArray() {
        return intervalTimeArray;
    }

}
