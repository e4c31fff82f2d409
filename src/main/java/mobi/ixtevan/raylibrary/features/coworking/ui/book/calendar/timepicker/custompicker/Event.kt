package mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.custompicker

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * A block on the time grid: a booked or unavailable slot, or the slot the user picks. Colours are
 * ARGB ints: fill, text and border.
 */
@Parcelize
data class Event(
    val id: Int,
    val start: Date,
    val end: Date,
    val text: String,
    val backgroundColor: Int,
    val textColor: Int,
    val borderColor: Int
) : Parcelable {

    /**
     * These return the same Date instances as start and end, so changing one through an alias
     * changes the event.
     */
    val startTime: Date
        get() = start

    val endTime: Date
        get() = end

    /** True when the two periods share any time; touching ends do not overlap. */
    fun overlaps(other: Event): Boolean = start.before(other.end) && other.start.before(end)
}
