package mobi.ixtevan.raylibrary.comm.handlers;

import java.util.HashMap;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.mockframework.MockBaseHandler;
import mobi.ixtevan.raylibrary.object.DayOff;
import mobi.ixtevan.raylibrary.utils.S;

/**
 * Parses the days off (holidays, weekends, half days) between two dates, keyed by the day as the
 * picking screen formats it ("dd MMM, yyyy").
 */
public class LeaveRequestDaysOffHandler extends MockBaseHandler {

    private HashMap<String, DayOff> dayOffHashMap = new HashMap<>();

    @SuppressWarnings("unchecked")
    @Override
    public void handleSuccess(JSONObject response) throws Exception {
        super.handleSuccess(response);
        // Reset before the null check, so a null response yields an empty map rather than the
        // previous days.
        dayOffHashMap = new HashMap<>();
        if (this.response == null) {
            return;
        }
        JSONArray daysOff = this.response.optJSONArray("days_off");
        if (daysOff != null) {
            for (int i = 0; i < daysOff.length(); i++) {
                JSONObject dayOff = daysOff.getJSONObject(i);
                // The server sends the day in seconds.
                String day = S.utils.getFormattedTimeString(dayOff.optLong("date") * 1000, "dd MMM, yyyy");
                // Keys are whole formatted days, so two entries on the same day share a key and
                // the later one replaces the earlier.
                dayOffHashMap.put(day, new DayOff(dayOff));
            }
        }
    }

    public HashMap<String, DayOff> getDayOffHashMap() {
        return dayOffHashMap;
    }
}
