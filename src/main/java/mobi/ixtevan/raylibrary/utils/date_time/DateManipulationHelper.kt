/*
 * Converts between epoch timestamps, Date values and date strings across time zones, mostly by
 * formatting a value in one zone and then reparsing or reformatting it in another. Strings in
 * StringDateConverter.API_DATE_FORMAT are read with the current app locale, and display strings
 * use the active domain's timezone or UTC. Null input and parse failures become an empty string or
 * 0 instead of an exception. Each call builds its own SimpleDateFormat, so calls share no
 * formatter.
 */
package mobi.ixtevan.raylibrary.utils.date_time

import android.text.format.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import mobi.ixtevan.raylibrary.App
import mobi.ixtevan.raylibrary.Domain.DomainManager
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.utils.language.LanguageHandler

object DateManipulationHelper {
    fun strDateInSystemDefaultDateTimePattern(
        seconds: Long
    ): String {
        // The input is in seconds, so 1 becomes Date(1000); the result is the device's long date,
        // the localized word for at in lower case, then the device's time.
        val date = Date(seconds * 1000)
        val dateFormat = (DateFormat.getLongDateFormat(App.mContext))
        val timeFormat = (DateFormat.getTimeFormat(App.mContext))
        return dateFormat.format(date) + " " + App.mContext.getString(R.string.at)
            .lowercase() + " " + timeFormat.format(date)
    }

    /**
     * @date in StringDateConverter.API_DATE_FORMAT, read as UTC
     * @newFormat pattern of the returned string
     */
    fun strDateFromUtcToDomainTimezone(
        date: String?,
        newFormat: String
    ): String =
        strDateFromTimezoneToDomainTimezone(
            date = date,
            srcTimezone = "UTC",
            newFormat = newFormat
        )


    /**
     * timeInMillis counts from the epoch, so the zone given to the Calendar does not change the
     * number.
     */
    fun currentTimeUtcAsLong(): Long = Calendar.getInstance(TimeZone.getTimeZone("UTC")).timeInMillis

    /**
     * @timestampMillis in plain millis
     * @pattern pattern of the returned string
     */
    fun timestampToUtcFormat(
        timestampMillis: Long, pattern: String
    ): String {
        val sdf = SimpleDateFormat(pattern, Locale.getDefault())
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        return sdf.format(timestampMillis)
    }

    fun timestampToUtcApiFormat(timestampMillis: Long, pattern: String): String {
        // Unlike timestampToUtcFormat, the English locale keeps month names and digits the same
        // whatever the device language.
        val sdf = SimpleDateFormat(pattern, Locale("en"))
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        return sdf.format(timestampMillis)
    }

    /**
     * @date in StringDateConverter.API_DATE_FORMAT, read in srcTimezone
     * @newFormat pattern of the returned string
     */
    fun strDateFromTimezoneToDomainTimezone(
        date: String?,
        srcTimezone: String,
        newFormat: String
    ): String {
        var res = ""
        // Null, empty and unparseable input all give an empty string.
        if (date?.isNotEmpty() == true) {
            try {
                val sdf = SimpleDateFormat(
                    StringDateConverter.API_DATE_FORMAT,
                    LanguageHandler.getCurrentLocale()
                )

                sdf.timeZone = TimeZone.getTimeZone(srcTimezone)


                val dupa = sdf.parse(date)
                val sdf2 = SimpleDateFormat(newFormat, LanguageHandler.getCurrentLocale())
                sdf2.timeZone =
                    TimeZone.getTimeZone(DomainManager.getActiveDomain().timezone ?: "UTC")
                return dupa?.let {
                    sdf2.format(it)
                } ?: ""

            } catch (e: ParseException) {
                return res
            }
        }
        return res
    }

    /**
     * Reads the wall-clock time of [date] in the current timezone as if it were in [destTimeZoneStr].
     */
    fun millisFromCurrentTimezoneToSpecificTimezone(date: Date? = null, destTimeZoneStr: String): Long {
        return if (date != null) {
            val dtf = SimpleDateFormat(
                StringDateConverter.API_DATE_FORMAT,
                LanguageHandler.getCurrentLocale()
            )
            // The formatter still has the default zone here, so the text is the wall-clock time in
            // the current timezone; a failure returns 0.
            val formatedDate = try {
                dtf.format(date)
            } catch (e: java.lang.Exception) {
                return 0
            }
            // Setting the zone only after formatting makes the parse read that same text in the
            // destination zone: 10:00 on a UTC+2 device with destination UTC gives the instant of
            // 10:00 UTC, two hours after the input.
            dtf.timeZone = TimeZone.getTimeZone(destTimeZoneStr)
            dtf.parse(formatedDate)?.time ?: 0L
        } else {
            0L
        }
    }

    /**
     * Reads the UTC wall-clock time of [date] as if it were in [destTimeZoneStr].
     */
    fun millisFromUtcToSpecificTimezone(date: Date? = null, destTimeZoneStr: String): Long {
        return if (date != null) {
            val dtf = SimpleDateFormat(
                StringDateConverter.API_DATE_FORMAT,
                LanguageHandler.getCurrentLocale()
            )
            dtf.timeZone = TimeZone.getTimeZone("UTC")
            val formatedDate = try {
                dtf.format(date)
            } catch (e: java.lang.Exception) {
                return 0
            }
            // A second formatter reads the UTC text in the destination zone, so 10:00 UTC with
            // destination UTC+2 gives the instant of 10:00 there, two hours earlier.
            val dtf2 = SimpleDateFormat(
                StringDateConverter.API_DATE_FORMAT,
                LanguageHandler.getCurrentLocale()
            )
            dtf2.timeZone = TimeZone.getTimeZone(destTimeZoneStr)
            dtf2.parse(formatedDate)?.time ?: 0L
        } else {
            0L
        }
    }

    fun millisFromUtcDateStr(dateStr: String? = null): Long {
        var ret = 0L
        if (dateStr != null) {
            val dtf = SimpleDateFormat(
                StringDateConverter.API_DATE_FORMAT,
                LanguageHandler.getCurrentLocale()
            )
            val date = try {
                // Parsing uses the default zone, and the call below formats in that same zone, so
                // the result is the string's wall-clock time read as UTC; null or unparseable
                // input gives 0.
                dtf.parse(dateStr)
            } catch (e: java.lang.Exception) {
                return 0
            }
            ret = millisFromCurrentTimezoneToSpecificTimezone(date, "UTC")
        }
        return ret
    }

}
