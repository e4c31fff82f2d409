package mobi.ixtevan.raylibrary.object;

import mobi.ixtevan.http.json.JSONObject;

import java.io.Serializable;
import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Locale;

/**
 * One day of a restaurant's opening hours: the week day (1 = Sunday ... 7 = Saturday, as
 * {@link Calendar} counts them), the opening and closing times as epoch-millisecond strings, and
 * whether it is the current day.
 */
public class TimeOpening implements Serializable {

    private final int dayValue;
    private final String openTime;
    private final String closeTime;
    private final boolean active;

    public TimeOpening(JSONObject json) {
        // A missing dayValue reads as 0, and getDayByValue turns that into "".
        dayValue = json.optInt("dayValue");
        openTime = json.optString("openTime");
        closeTime = json.optString("closeTime");
        active = json.optBoolean("isActive");
    }

    /** The localized name of a week day given as a Calendar day value; "" when out of range. */
    public static String getDayByValue(int dayValue) {
        // Calendar.SUNDAY is 1 and Calendar.SATURDAY is 7. Anything outside that range would land
        // on the empty slot 0 or past the end of the array.
        if (dayValue < Calendar.SUNDAY || dayValue > Calendar.SATURDAY) {
            return "";
        }
        // getWeekdays is indexed by the Calendar value itself: 2 gives "Monday" in an English
        // locale. The name follows the current default locale on every call.
        return new DateFormatSymbols(Locale.getDefault()).getWeekdays()[dayValue];
    }

    public int getDayValue() { return dayValue; }

    public String getOpenTime() { return openTime; }

    public String getCloseTime() { return closeTime; }

    public boolean isActive() { return active; }
}
