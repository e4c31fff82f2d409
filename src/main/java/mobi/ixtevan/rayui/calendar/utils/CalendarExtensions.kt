/*
 * Small helpers for the calendar UI: view inflation and margin sums, null-to-default values, month
 * stepping, and conversion of java.util date types to java.time.
 */
package mobi.ixtevan.rayui.calendar.utils

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal const val NO_INDEX = -1

fun ViewGroup.inflate(@LayoutRes layoutRes: Int, attachToRoot: Boolean = false): View {
    return LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)
}

fun Boolean?.orFalse() = this ?: false

fun Int?.orZero() = this ?: 0

fun LocalDate.getYearMonth(): YearMonth = YearMonth.of(year, month)

fun YearMonth.getNext(): YearMonth = plusMonths(1)

fun YearMonth.getPrevious(): YearMonth = minusMonths(1)

fun Rect.getNamedString() =
    "[L: $left, T: $top][R: $right, B: $bottom]"

val CoroutineScope.job: Job
    get() = requireNotNull(coroutineContext[Job])

fun View.getVerticalMargins(): Int {
    var vertMarginSum = 0
    // Params that are missing or not MarginLayoutParams count as zero margins; a top margin of 8
    // and a bottom margin of 4 give 12.
    val params: ViewGroup.MarginLayoutParams? = layoutParams as? ViewGroup.MarginLayoutParams
    vertMarginSum += params?.topMargin.orZero()
    vertMarginSum += params?.bottomMargin.orZero()

    return vertMarginSum
}

//Extension function to convert java.util.Date to java.time.LocalDate
fun java.util.Date.convertToLocalDate(): LocalDate {
    // Uses the device's current default zone, so one Date can fall on different days depending on
    // that zone.
    return this.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
}

//Extension function to convert java.util.Calendar to java.time.ZonedDateTime
fun java.util.Calendar.convertToZonedDateTime(): ZonedDateTime {
    // Keeps the Calendar's own zone rather than the system default.
    return this.toInstant().atZone(this.timeZone.toZoneId())
}
