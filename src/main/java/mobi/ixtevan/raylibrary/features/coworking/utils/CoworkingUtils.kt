package mobi.ixtevan.raylibrary.features.coworking.utils

import java.time.ZoneId
import java.util.Calendar
import java.util.Date
import kotlin.math.roundToInt
import mobi.ixtevan.raylibrary.features.coworking.model.Availability
import mobi.ixtevan.raylibrary.features.coworking.model.BookingType
import mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.custompicker.Event
import mobi.ixtevan.raylibrary.utils.date.StringDateConverter

fun getHourDurationFromEvent(event: Event): Double {
    // Milliseconds to hours with a fractional part, e.g. 9:00 to 10:30 gives 5,400,000 / 1000 /
    // 3600.0 = 1.5.
    val totalHours = (event.end.time - event.start.time) / 1000 / 3600.0
    return totalHours
}

val Long.dayDifference: Int
    get() = (this / 3600.0 / 1000.0 / 24.0).roundToInt()

fun convertToUTC(date: Date?, timeZone: String): String? {

    // Null input yields null instead of a formatted string.
    if (date == null) return null
    val cal = Calendar.getInstance()
    cal.time = date
    cal.set(Calendar.HOUR_OF_DAY, cal.get(Calendar.HOUR_OF_DAY))
    cal.set(Calendar.MINUTE, cal.get(Calendar.MINUTE))
    cal.set(Calendar.SECOND, 0)
    // Formats the original date; the calendar adjustments above do not affect this result.
    val formattedDateUTC = StringDateConverter.dateToUTCStringFormat(date)
    return formattedDateUTC
}

fun convertUTCtoTimezone(date: Date, timeZone: String): Date {
    val cal = Calendar.getInstance()
    cal.time = date
    cal.set(Calendar.HOUR_OF_DAY, cal.get(Calendar.HOUR_OF_DAY))
    cal.set(Calendar.MINUTE, cal.get(Calendar.MINUTE))
    cal.set(Calendar.SECOND, 0)
    // Seconds are zeroed before formatting so the API string is re-parsed as a UTC time in the
    // given zone.
    val localTimezoneDate = StringDateConverter.dateToFormatWithUSLocalFormat(cal.time, StringDateConverter.API_DATE_FORMAT)
    return StringDateConverter.dateObjFromStrWithTimezones(
        localTimezoneDate, StringDateConverter.API_DATE_FORMAT, "UTC",
        timeZone
    )
}

val Long.dayDifferenceDecimal: Double
    get() = this / 3600.0 / 1000.0 / 24.0

// API time format for operation windows
const val API_DATE_FORMAT_OP_WINDOW = "HH:mm:ss"

const val DISPLAY_DATE_FORMAT_COWORKING = "yyyy-MM-dd"

/**
 * Whether a booking may start on [startDate] (a day of [timeZone]): the shortest booking from it,
 * [minSelections] days for a daily booking or that one day for an hourly one, lies wholly within
 * the daily [availability] list on days that are available and not booked. Without a list any
 * day is valid.
 */
fun isValidBookingPeriod(
    startDate: Date,
    availability: List<Availability>?,
    bookingType: BookingType?,
    timeZone: String?,
    minSelections: Int
): Boolean {
    if (availability == null) return true
    val day = startDate.toInstant().atZone(timeZone?.let { ZoneId.of(it) } ?: ZoneId.systemDefault()).toLocalDate().toString()
    val start = availability.indexOfFirst { it.date == day }
    val days = if (bookingType == BookingType.DAILY) minSelections.coerceAtLeast(1) else 1
    if (start < 0 || start + days > availability.size) return false
    return (start until start + days).all { availability[it].isAvailable && !availability[it].isBooked }
}
