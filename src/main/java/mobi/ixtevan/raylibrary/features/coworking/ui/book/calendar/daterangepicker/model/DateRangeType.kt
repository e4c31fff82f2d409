package mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.daterangepicker.model

import java.util.Date

/**
 * A class to represent a date range.
 *
 * @param start The start date of the date range.
 * @param end The end date of the date range.
 * @param enabled Whether the date range is enabled or not.
 */
data class DateRangeType(
    val start: Date,
    val end: Date,
    val enabled: Boolean = true
)
