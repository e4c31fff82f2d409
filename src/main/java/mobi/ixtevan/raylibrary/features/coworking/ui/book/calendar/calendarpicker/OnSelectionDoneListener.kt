/*
 * Wraps the callback through which the calendar screen returns its result: a start and end pair,
 * two flags and three selection lists. onDoneListener only forwards its arguments to the lambda,
 * and every value after the pair defaults to null. The class is open and the lambda public, so
 * callers may also subclass it or invoke the lambda directly.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.calendarpicker

import java.time.LocalDate
import java.util.Date
import mobi.ixtevan.raylibrary.features.coworking.model.Availability

open class OnSelectionDoneListener(
    val doneListener: (
        selectedDateRange: Pair<Date?, Date?>,
        hasRange: Boolean?,
        rangeConfirmed: Boolean?,
        selectedDateRangeWithConstraints: List<Availability>?,
        selectedDateRangeWithoutConstraints: List<LocalDate>?,
        selectedDateRangeUI: List<LocalDate>?
    ) -> Unit
) {
    fun onDoneListener(
        selectedDateRange: Pair<Date?, Date?>,
        hasRange: Boolean? = null,
        rangeConfirmed: Boolean? = null,
        selectedDateRangeWithConstraints: List<Availability>? = null,
        selectedDateRangeWithoutConstraints: List<LocalDate>? = null,
        selectedDateRangeUI: List<LocalDate>? = null
    ) =
        doneListener.invoke(
            selectedDateRange,
            hasRange,
            rangeConfirmed,
            selectedDateRangeWithConstraints,
            selectedDateRangeWithoutConstraints,
            selectedDateRangeUI
        )
}
