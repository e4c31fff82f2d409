/*
 * Converts between date strings, Date objects and epoch milliseconds using SimpleDateFormat
 * patterns, many of them kept as public constants. Every method is static, and all of them except
 * dateToTimestamp and getDateWithFormat build a new formatter per call; those two take the
 * caller's formatter and switch it to UTC. Bad input is handled differently from method to method:
 * some return 0, some null, dateObjFromApiWithFormat returns the epoch instant, and changeFormat
 * returns the input. Methods with no explicit zone read and print in the device default zone, and
 * most take their locale from LanguageHandler.
 */
package mobi.ixtevan.raylibrary.utils.date;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import mobi.ixtevan.raylibrary.utils.language.LanguageHandler;

/*
 * Used to translate dates to strings, and strings to dates.
 */
public class StringDateConverter {
    /**
     * Patterns with hh pair a 12-hour clock with the aa AM/PM marker, while HH is the 24-hour
     * clock; MMMM prints the full month name and MMM the short one in the formatter's locale.
     */
    public static String DISPLAY_TIME_FORMAT = "hh:mm aa";
    public static String API_DATE_ONLY_FORMAT = "yyyy-MM-dd";
    public static String API_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static String DISPLAY_TIME_24_FORMAT = "HH:mm";
    public static String DISPLAY_DATE_FORMAT = "MMMM dd, yyyy";
    public static String DISPLAY_MONTH_DAY_FORMAT = "MMM dd";
    public static String API_DATE_FORMAT_NO_SECONDS = "yyyy-MM-dd HH:mm";
    public static String FULL_DATE_FORMAT = "EEEE, MMM d, yyyy hh:mm aa";
    public static String DISPLAY_DATE_FORMAT_2 = "dd MMMM, yyyy";
    public static String DISPLAY_DAY_MONTH_TIME_FORMAT = "MMM dd - HH:mm";

    /**
     * Parses with the given formatter forced to UTC, and the caller's formatter keeps that zone
     * afterwards; any parse failure, including null input, yields 0 rather than an exception.
     */
    public static long dateToTimestamp(String date, SimpleDateFormat format) {
        TimeZone utcTimezone = TimeZone.getTimeZone("UTC");
        Calendar c = Calendar.getInstance(utcTimezone);
        format.setTimeZone(utcTimezone);
        try {
            c.setTime(format.parse(date));
        } catch (Exception e) {
            return 0;
        }

        return c.getTimeInMillis();
    }

    public static String dateToUTCStringFormat(Date date) {
        TimeZone utcTimezone = TimeZone.getTimeZone("UTC");
        SimpleDateFormat utcFormat = new SimpleDateFormat(API_DATE_FORMAT, LanguageHandler.getCurrentLocale());
        utcFormat.setTimeZone(utcTimezone);

        String utcStringDate = null;
        try {
            utcStringDate = utcFormat.format(date.getTime());
        } catch (Exception e) {
        }
        return utcStringDate;
    }

    public static Date dateObjFromStrWithTimezones(String dateStr, String format, String fromTimezone, String toTimezone) {
        SimpleDateFormat formatter1 = new SimpleDateFormat(format, LanguageHandler.getCurrentLocale()); //parsed using timezone not set
        Date dateTest = null;
        try {
            // The text is parsed in the device default zone, since this formatter has no zone set.
            dateTest = formatter1.parse(dateStr);
        } catch (Exception e) {

        }
        if (dateTest == null) {
            return null;
        }

        TimeZone timezoneA = TimeZone.getTimeZone(fromTimezone);
        TimeZone timezoneB = TimeZone.getTimeZone(toTimezone);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dateTest);
        long time = calendar.getTimeInMillis();
        // Both offsets are taken at the parsed instant, so daylight saving at that moment is
        // honoured. From UTC (offset 0) to GMT+02:00 (offset 7,200,000 ms) gives time - (0 -
        // 7,200,000), moving the instant two hours later; an unknown zone ID falls back to GMT in
        // TimeZone.getTimeZone.
        long convertedToBTime = time - (timezoneA.getOffset(time) - timezoneB.getOffset(time));
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(convertedToBTime);
        return c.getTime();
    }

    public static String dateToFormatWithUSLocalFormat(Date date, String genericFormat) {
        // Locale.US keeps month names, day names and AM/PM in English whatever the app language;
        // null comes back if formatting throws.
        SimpleDateFormat parserSDF = new SimpleDateFormat(genericFormat, Locale.US);
        String formattedDate = null;
        try {
            formattedDate = parserSDF.format(date);
        } catch (Exception e) {

        }
        return formattedDate;
    }

    public static long dateToTimestampWithDefaultFormat(String date) {
        // The trailing z requires a zone name or offset at the end of the text, and the instant is
        // read in that zone; text without it fails to parse and 0 is returned.
        String defaultFormat = "yyyy-MM-dd HH:mm:ss z";
        TimeZone utcTimezone = TimeZone.getTimeZone("UTC");
        Calendar c = Calendar.getInstance(utcTimezone);
        SimpleDateFormat sdf = new SimpleDateFormat(defaultFormat, LanguageHandler.getCurrentLocale());
        sdf.setTimeZone(utcTimezone);
        try {
            c.setTime(sdf.parse(date));
        } catch (Exception e) {
            return 0;
        }

        return c.getTimeInMillis();
    }

    //assume UTC timezone
    public static long dateToTimestampNoZone(String date) {
        TimeZone utcTimezone = TimeZone.getTimeZone("UTC");
        Calendar c = Calendar.getInstance(utcTimezone);
        SimpleDateFormat sdf = new SimpleDateFormat(API_DATE_FORMAT, LanguageHandler.getCurrentLocale());
        sdf.setTimeZone(utcTimezone);
        try {
            c.setTime(sdf.parse(date));
        } catch (Exception e) {
            return 0;
        }

        return c.getTimeInMillis();
    }

    public static String dateToCorrectFormat(String date) {
        // Takes the same zone-bearing input, but prints the result as dd/MM/yyyy in the device
        // default zone, so near midnight the day can differ from the one in the text; null on
        // parse failure.
        String defaultFormat = "yyyy-MM-dd HH:mm:ss z";
        TimeZone utcTimezone = TimeZone.getTimeZone("UTC");
        Calendar c = Calendar.getInstance(utcTimezone);
        SimpleDateFormat sdf = new SimpleDateFormat(defaultFormat, LanguageHandler.getCurrentLocale());
        sdf.setTimeZone(utcTimezone);
        try {
            c.setTime(sdf.parse(date));
        } catch (Exception e) {
            return null;
        }
        return getDateFromMillis(Long.valueOf(c.getTimeInMillis()));
    }

    /*
     * getDate returned in correct format for date from current date
     */
    public static String getToday() {
        SimpleDateFormat format = getDateFormat();
        Date date = Calendar.getInstance().getTime();
        return format.format(date);
    }


    /*
     * getDate returned in correct format for date from a parameter
     */
    public static String getDateFromMillis(Long timeMilliSeconds) {
        SimpleDateFormat format = getDateFormat();
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(timeMilliSeconds);
        return format.format(date.getTime());
    }


    /*
     * getDate returned in correct format for date from a parameter
     */
    public static String getDateFromMillis(Long dateMillis, String newFormat) {
        SimpleDateFormat format = new SimpleDateFormat(newFormat, LanguageHandler.getCurrentLocale());
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(dateMillis);
        return format.format(date.getTime());
    }

    public static String getDateFromSeconds(Long timeSeconds) {
        SimpleDateFormat format = getDateFormat();
        Calendar date = Calendar.getInstance();
        // Seconds are scaled to milliseconds, for example 90 becomes 90,000.
        date.setTimeInMillis(timeSeconds * 1000);
        return format.format(date.getTime());
    }

    public static String getDateFromSeconds(Long timeSeconds, String newFormat) {
        SimpleDateFormat format = new SimpleDateFormat(newFormat, LanguageHandler.getCurrentLocale());
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(timeSeconds * 1000);
        return format.format(date.getTime());
    }

    /**
     * A new dd/MM/yyyy formatter is returned on each call, so callers never share one instance.
     */
    private static SimpleDateFormat getDateFormat() {
        return new SimpleDateFormat("dd/MM/yyyy", LanguageHandler.getCurrentLocale());
    }



    /*
     * formats the given timestamp in UTC
     */
    public static String getDateWithFormat(Long date, final SimpleDateFormat requestedFormat) {
        TimeZone utcTimezone = TimeZone.getTimeZone("UTC");
        Calendar c = Calendar.getInstance(utcTimezone);
        // This changes the caller's formatter to UTC, and the change persists after the call
        // returns.
        requestedFormat.setTimeZone(utcTimezone);
        c.setTimeInMillis(date);

        return requestedFormat.format(c.getTime());
    }

    public static String formatDateFromApi(String date) {
        SimpleDateFormat format = new SimpleDateFormat(API_DATE_FORMAT, LanguageHandler.getCurrentLocale());
        // The text is read in UTC but displayed in the device default zone, so the day can shift;
        // a parse failure gives 0, and the epoch instant is formatted instead of an error.
        Long timeStamp = dateToTimestamp(date, format);
        String dateFormatted = getDateFromMillis(timeStamp, DISPLAY_DATE_FORMAT);
        return dateFormatted;
    }

    public static Date dateObjFromApiWithFormat(String date, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, LanguageHandler.getCurrentLocale());
        long timeMs = 0;
        try {
            // A parse failure or null input leaves timeMs at 0, so the epoch instant comes back
            // rather than null; the text is read in the device default zone.
            timeMs = sdf.parse(date).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timeMs);
        return c.getTime();
    }

    public static String changeFormat(String input, String inputFormat, String outputFormat) {
        // Null or empty input yields an empty string before any pattern is built.
        if (TextUtils.isEmpty(input)) {
            return "";
        }
        Date myDate;
        SimpleDateFormat sinputFormat = new SimpleDateFormat(inputFormat, LanguageHandler.getCurrentLocale());
        try {
            myDate = sinputFormat.parse(input);
        } catch (ParseException e) {
            //In case return input
            return input;
        }
        // Only ParseException is caught, so an invalid inputFormat or outputFormat pattern still
        // throws IllegalArgumentException from the SimpleDateFormat constructor.
        SimpleDateFormat destinationFormat = new SimpleDateFormat(outputFormat, LanguageHandler.getCurrentLocale());
        return destinationFormat.format(myDate);
    }

    public static String getCurrentTimeUtc(String format) {
        TimeZone utcTimezone = TimeZone.getTimeZone("UTC");
        SimpleDateFormat sdf = new SimpleDateFormat(format, LanguageHandler.getCurrentLocale());
        sdf.setTimeZone(utcTimezone);

        Calendar c = Calendar.getInstance(utcTimezone);
        // The current instant is printed with the UTC-set formatter, so the text does not depend
        // on the device zone; only the Calendar's millisecond value is used, not its zone.
        return sdf.format(c.getTimeInMillis());
    }

}
