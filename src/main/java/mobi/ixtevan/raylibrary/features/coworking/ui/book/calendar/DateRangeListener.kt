/*
 * Holds a lambda and hands it each picked range of two millisecond values through onDateSelected.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar

import androidx.core.util.Pair

open class DateRangeListener(
    val dateSelected: (Pair<Long, Long>) -> Unit
) {
    fun onDateSelected(dateRange: Pair<Long, Long>) {
        dateSelected(dateRange)
    }
}
