package mobi.ixtevan.raylibrary.object;

import mobi.ixtevan.http.json.JSONObject;

import java.io.Serializable;

/**
 * A day off in the leave calendar (a holiday or weekend day, date in seconds); half_day_start and
 * half_day_end mark a day off only in its morning or afternoon.
 */
public class DayOff implements Serializable {

    private final long date;
    private final boolean halfDayStart;
    private final boolean halfDayEnd;

    public DayOff(JSONObject json) {
        date = json.optLong("date");
        // Accepts 1 or true: "half_day_start": 1 and "half_day_start": true both give true, while
        // 0, false or no key give false.
        halfDayStart = json.optInt("half_day_start") == 1 || json.optBoolean("half_day_start");
        halfDayEnd = json.optInt("half_day_end") == 1 || json.optBoolean("half_day_end");
    }

    public long getDate() { return date; }

    public boolean isHalfDayStart() { return halfDayStart; }

    public boolean isHalfDayEnd() { return halfDayEnd; }
}
