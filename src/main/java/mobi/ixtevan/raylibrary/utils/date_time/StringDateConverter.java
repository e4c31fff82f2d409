package mobi.ixtevan.raylibrary.utils.date_time;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import mobi.ixtevan.raylibrary.utils.language.LanguageHandler;

/**
 * Static helpers; each call builds its own SimpleDateFormat, since that class is not thread-safe.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public class StringDateConverter {

    // Patterns are public and mutable; reassigning one changes every later caller.
    public static String DISPLAY_DATE_FORMAT = "MMMM dd, yyyy";
    public static String DISPLAY_DATE_FORMAT_2 = "dd MMMM, yyyy";
    public static String DISPLAY_DATE_FORMAT_3 = "dd MMM, yyyy";
    public static String DISPLAY_DAY_MONTH_FORMAT = "dd MMMM";
    public static String DISPLAY_MONTH_DAY_FORMAT = "MMM dd";
    public static String DISPLAY_DAY_MONTH_FORMAT_2 = "MMM d";
    public static String DISPLAY_MONTH_DAY_NUMBER_FORMAT = "EEE, MMM d";
    public static String API_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static String API_DATE_FORMAT_NO_SECONDS = "yyyy-MM-dd HH:mm";
    public static String API_DATE_ONLY_FORMAT = "yyyy-MM-dd";
    public static String DISPLAY_TIME_FORMAT = "hh:mm aa";
    public static String DISPLAY_TIME_FORMAT_2 = "h:mm aa";
    public static String DISPLAY_TIME_24_FORMAT = "HH:mm";
    public static String DISPLAY_DATE_TIME_FORMAT = "MMM d, yyyy - hh:mm a";
    public static String FULL_DATE_FORMAT = "EEEE, MMM d, yyyy hh:mm aa";
    public static String DISPLAY_DAY_MONTH_TIME_FORMAT = "MMM dd - HH:mm";
    public static String DISPLAY_DOB_FORMAT = "dd/MM/yyyy";


    /**
     * Method to converte date to timestamp according to provided date format
     * @param date date string to parse as UTC
     * @param formatter format used to parse the date
     * @return timestamp in milliseconds, or 0 if parsing fails
     */
    public static long dateToTimestamp(String date, SimpleDateFormat formatter) {

        TimeZone utc_tz = TimeZone.getTimeZone("UTC");
        Calendar cal = Calendar.getInstance(utc_tz);

        // Mutates the caller's formatter, which stays set to UTC after this returns.
        formatter.setTimeZone(utc_tz);

        try {
            Date date_obj = formatter.parse(date);
            cal.setTime(date_obj);
            return cal.getTimeInMillis();
        } catch (Exception ignored) {
            // Zero is also the real timestamp of 1970-01-01 00:00 UTC, so callers cannot tell it
            // from a failure.
            return 0;
        }

    }

    /**
     *
     * @param date to be formated
     * @return date in API format
     */
    public static String dateToAPIFormat(Date date) {
        // English locale keeps digits and names ASCII for the API whatever the user's language.
        SimpleDateFormat sdf = new SimpleDateFormat(API_DATE_FORMAT, new Locale("en"));
        try {
            // A null date throws here and is turned into a null result.
            return sdf.format(date.getTime());
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     *
     * @param dateToFormat to be formated
     * @return date object from provided date string with provided time zones
     */
    public static Date dateObjFromStrWithTimezones(String dateToFormat, String dateFormat, String fromTimeZone, String toTimeZone){

        // Parsing uses the current locale, so month or day names in the input must be in that
        // language.
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat, LanguageHandler.getCurrentLocale());
        Date formattedDate = null;
        try {
            formattedDate = formatter.parse(dateToFormat);
        } catch (Exception ignored) {
        }


        if (formattedDate == null){
            return null;
        }
        TimeZone timeZone1 = TimeZone.getTimeZone(fromTimeZone);
        TimeZone timeZone2 = TimeZone.getTimeZone(toTimeZone);
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(formattedDate);
        long currentTime1 = calendar1.getTimeInMillis();
        int timeZoneOffset1 = timeZone1
                .getOffset(currentTime1);
        int timeZoneOffset2 = timeZone2.getOffset(currentTime1);
        // Example: from UTC+3 to UTC, difference is 3h, so 12:00 becomes 09:00 in the returned
        // instant.
        long timeZoneDifference = timeZoneOffset1 - timeZoneOffset2;
        // Offsets are taken at the original instant, so a DST change between the two times can
        // shift the result by an hour.
        long newTime2 = currentTime1 - timeZoneDifference;
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTimeInMillis(newTime2);
        return calendar2.getTime();
    }

    /**
     *
     * @param date to be formated
     * @return date object from provided date with provided time zones
     */
    public static Date dateObjFromDateWithTimezones(Date date, String fromTimeZone, String toTimeZone){

        // Null input gives null rather than throwing.
        if (date == null){
            return null;
        }
        TimeZone timeZone1 = TimeZone.getTimeZone(fromTimeZone);
        TimeZone timeZone2 = TimeZone.getTimeZone(toTimeZone);
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(date);
        long currentTime1 = calendar1.getTimeInMillis();
        int timeZoneOffset1 = timeZone1
                .getOffset(currentTime1);
        int timeZoneOffset2 = timeZone2.getOffset(currentTime1);
        long timeZoneDifference = timeZoneOffset1 - timeZoneOffset2;
        long newTime2 = currentTime1 - timeZoneDifference;
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTimeInMillis(newTime2);
        return calendar2.getTime();
    }

    /**
     *
     * @param date to be formated
     * @param format to be formated
     * @return date in local format with the specified format
     */
    public static String dateToLocalFormat(Date date, String format) {
        // Names of months and days come out in the current app language.
        SimpleDateFormat sdf = new SimpleDateFormat(format, LanguageHandler.getCurrentLocale());
        try {
            return sdf.format(date);
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     *
     * @param date to be formated
     * @param format to be formated
     * @return date in US locale with the specified format
     */
    public static String dateToFormatWithUSLocalFormat(Date date, String format) {
        // US locale gives English names and ASCII digits regardless of app language.
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.US);
        try {
            return sdf.format(date);
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     *
     * @param date to be formated
     * @return date in local format and local language of the DateFormat.MEDIUM
     */
    public static String dateToLocalNativeFormat(Date date) {
        return dateToLocalNativeFormat(date, DateFormat.MEDIUM);
    }

    /**
     *
     * @param date to be formated
     * @param format to be formated (DateFormat.SHORT or DateFormat.LONG or DateFormat.MEDIUM)
     * @return date in local format and local language
     */
    public static String dateToLocalNativeFormat(Date date, int format) {

        // Formats only the date part; any time of day is dropped.
        DateFormat dateFormat = DateFormat.getDateInstance(format, LanguageHandler.getCurrentLocale());

        try {
            return dateFormat.format(date);
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * Method to converte date to timestamp according to date format: "yyyy-MM-dd HH:mm:ss z"
     * @param date date string including a time zone
     * @return timestamp in milliseconds, or 0 if parsing fails
     */
    public static long dateToTimestampWithDefaultFormat(String date) {
        TimeZone utc_tz = TimeZone.getTimeZone("UTC");
        Calendar cal = Calendar.getInstance(utc_tz);

        // The trailing z requires a zone in the input, which then overrides the UTC default.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss z", LanguageHandler.getCurrentLocale());
        formatter.setTimeZone(utc_tz);

        try {
            Date date_obj = formatter.parse(date);
            cal.setTime(date_obj);
            return cal.getTimeInMillis();
        } catch (Exception ignored) {
            return 0;
        }

    }

    // Parses an API_DATE_FORMAT string as UTC; returns 0 on failure, same as the epoch.
    public static long dateToTimestampNoZone(String date) {
        TimeZone utc_tz = TimeZone.getTimeZone("UTC");
        Calendar cal = Calendar.getInstance(utc_tz);

        SimpleDateFormat formatter = new SimpleDateFormat(API_DATE_FORMAT, LanguageHandler.getCurrentLocale());
        formatter.setTimeZone(utc_tz);

        try {
            Date date_obj = formatter.parse(date);
            cal.setTime(date_obj);
            return cal.getTimeInMillis();
        } catch (Exception ignored) {
            return 0;
        }

    }


    // Parses a zoned timestamp and returns it as dd/MM/yyyy in the device time zone, or null on
    // failure.
    public static String dateToCorrectFormat(String date) {
        TimeZone utc_tz = TimeZone.getTimeZone("UTC");
        Calendar cal = Calendar.getInstance(utc_tz);

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss z", LanguageHandler.getCurrentLocale());
        formatter.setTimeZone(utc_tz);

        try {
            Date date_obj = formatter.parse(date);
            cal.setTime(date_obj);
            // Output uses the device zone, so the day can differ from the input's day near
            // midnight.
            return getDateFromMillis(cal.getTimeInMillis());
        } catch (Exception ignored) {
            return null;
        }

    }

    // Today's date as dd/MM/yyyy in the device time zone.
    public static String getToday() {
        return StringDateConverter.getDateFormat().format(Calendar.getInstance().getTime());
    }

    // Epoch milliseconds are zone-independent, so the UTC calendar does not change the value.
    public static Long getTodayEpoch() {
        TimeZone utc_tz = TimeZone.getTimeZone("UTC");
        Calendar cal = Calendar.getInstance(utc_tz);
        return cal.getTimeInMillis();
    }

    // A null argument throws on unboxing.
    public static String getDateFromMillis(Long timeMilliSeconds) {
        SimpleDateFormat formatter = StringDateConverter.getDateFormat();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMilliSeconds);
        Date date = calendar.getTime();

        return formatter.format(date);
    }

    public static String getDateFromMillis(Long dateMillis, String format) {
        SimpleDateFormat formatter = new SimpleDateFormat(format, LanguageHandler.getCurrentLocale());
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dateMillis);
        Date date = calendar.getTime();

        return formatter.format(date);
    }

    public static String getDateFromSeconds(Long timeSeconds) {
        SimpleDateFormat formatter = StringDateConverter.getDateFormat();
        Calendar calendar = Calendar.getInstance();
        // Example: 1700000000 seconds becomes 1700000000000 ms; the long product does not overflow
        // for real dates.
        calendar.setTimeInMillis(timeSeconds * 1000);
        Date date = calendar.getTime();

        return formatter.format(date);
    }

    public static String getDateFromSeconds(Long timeSeconds, String format) {
        SimpleDateFormat formatter = new SimpleDateFormat(format, LanguageHandler.getCurrentLocale());
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeSeconds * 1000);
        Date date = calendar.getTime();

        return formatter.format(date);
    }

    // Fresh instance per call avoids sharing a SimpleDateFormat across threads.
    private static SimpleDateFormat getDateFormat() {
        return new SimpleDateFormat("dd/MM/yyyy", LanguageHandler.getCurrentLocale());
    }

    /**
     * Convert date returned from API to formatted date using DISPLAY_DATE_FORMAT
     * @param date returned from API to formatte
     * @return formatted date
     */
    public static String formatDateFromApi(String date){
        // An unparseable input becomes timestamp 0 and is shown as the epoch date, not as an
        // error.
        long timeStamp = dateToTimestamp(date,
                new SimpleDateFormat(StringDateConverter.API_DATE_FORMAT, LanguageHandler.getCurrentLocale()));
        // Output is rendered in the device time zone though the input was read as UTC.
        return  StringDateConverter.getDateFromMillis(timeStamp, DISPLAY_DATE_FORMAT);
    }

    /**
     * Convert date string received from API to a UTC date string with specified output format
     * @param date returned from API to formatte
     * @return formatted date
     */
    public static String formatDateUTCFromApiWithOutputFormat(String date, String outputFormat){
        long timeStamp = dateToTimestamp(date,
                new SimpleDateFormat(StringDateConverter.API_DATE_FORMAT, LanguageHandler.getCurrentLocale()));
        SimpleDateFormat sdf = new SimpleDateFormat(outputFormat, LanguageHandler.getCurrentLocale());
        TimeZone utc_tz = TimeZone.getTimeZone("UTC");
        Calendar cal = Calendar.getInstance(utc_tz);
        // Both parse and format use UTC, so the wall-clock time is kept without zone shift.
        sdf.setTimeZone(utc_tz);
        cal.setTimeInMillis(timeStamp);
        return sdf.format(cal.getTime());
    }

    /**
     * Parse date string received from API to Date object using specified format
     * @param date returned from API to parse
     * @return parsed date, or the epoch if parsing fails
     */
    public static Date dateObjFromApiWithFormat(String date, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, LanguageHandler.getCurrentLocale());
        long millis = 0;
        try{
            // On failure millis stays 0 and the epoch is returned, never null.
            millis = Objects.requireNonNull(sdf.parse(date)).getTime() ;
        } catch (Exception ignored) {}
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar.getTime();
    }

    public static String changeFormat(String from, String oldFormat, String newFormat) {
        // Empty or null input yields an empty string.
        if(TextUtils.isEmpty(from)) {
            return "";
        }
        SimpleDateFormat oldSdfFormat = new SimpleDateFormat(oldFormat, LanguageHandler.getCurrentLocale());
        Date oldDate;
        try {
            oldDate = oldSdfFormat.parse(from);
        } catch (ParseException e) {
            // Unparseable input is returned unchanged.
            return from;
        }
        SimpleDateFormat newSdfFormat = new SimpleDateFormat(newFormat, LanguageHandler.getCurrentLocale());
        from = newSdfFormat.format(oldDate);
        return from;

    }

    public static String getCurrentTimeUtc(String format ){
        TimeZone tz = TimeZone.getTimeZone("UTC");
        SimpleDateFormat sdf = new SimpleDateFormat(format, LanguageHandler.getCurrentLocale());
        sdf.setTimeZone(tz);
        // The Calendar only supplies the current instant; the UTC output comes from the
        // formatter's zone.
        return sdf.format(Calendar.getInstance(tz).getTimeInMillis());
    }


}
