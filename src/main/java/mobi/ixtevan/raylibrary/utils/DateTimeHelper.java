/*
 * Turns a stored Unix time in seconds into a short relative label, measured against the device
 * clock that getCurrentTimestampSec reads in whole seconds.
 */
package mobi.ixtevan.raylibrary.utils;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.utils.date.StringDateConverter;

public class DateTimeHelper {
    public static long getCurrentTimestampSec() {
        return System.currentTimeMillis() / 1000L;
    }


    public static String getLastActionTimeText(Context context, long postTime) {
        long diff = getCurrentTimestampSec() - postTime;
        // Each unit is the whole diff, not a remainder: 7200 seconds gives hours 2 and minutes
        // 120, so the checks below must go from small to large.
        int hours = (int) TimeUnit.SECONDS.toHours(diff);
        int minutes = (int) TimeUnit.SECONDS.toMinutes(diff);
        int seconds = (int) TimeUnit.SECONDS.toSeconds(diff);
        // A diff of 60 seconds or less, or a post time in the future, reads as now.
        if (seconds <= 60)
            return context.getString(R.string.now);
        else if (minutes < 60) {
            return minutes == 1 ? context.getString(R.string.one_minute_ago) : context.getString(R.string.v1_minutes_ago, String.valueOf(minutes));
        } else if (hours < 24) {
            return hours == 1 ? context.getString(R.string.one_hour_ago) : context.getString(R.string.v1_hours_ago, String.valueOf(hours));
        } else {
            // From 24 up to 40 hours reads as one day ago; older posts show the plain date.
            if (hours <= 40) {
                return context.getString(R.string.one_day_ago);
            } else {
                return StringDateConverter.getDateFromSeconds(postTime);
            }
        }
    }

}
