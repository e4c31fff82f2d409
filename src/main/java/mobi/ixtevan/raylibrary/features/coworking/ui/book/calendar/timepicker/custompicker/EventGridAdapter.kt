package mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.custompicker

import android.content.Context
import androidx.core.content.ContextCompat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import mobi.ixtevan.raylibrary.R

/**
 * Holds the events of one day on the time grid and the slot the user is picking. A tap places a
 * slot of the minimum booking length at the tapped step; dragging its lower edge stretches it in
 * steps of TimeParams.minuteStep, never below the minimum, above the maximum, past midnight or
 * across an existing event. Each accepted slot is reported to the callback.
 */
class EventGridAdapter(
    val context: Context,
    private val callback: AddEventCallback,
    private var day: Date,
    private val timeZone: String,
    private val minBookMinutes: Int,
    private val maxBookMinutes: Int,
    val isMinScale: Boolean
) {

    /**
     * Called once for every slot accepted by a tap or a resize, after the observers have run.
     */
    interface AddEventCallback {
        fun onEventAdded(event: Event)
    }

    /**
     * Observers are only ever added, and every one runs on each change.
     */
    private val listeners = mutableListOf<() -> Unit>()

    /** Booked and unavailable events of the day, sorted by start. */
    var events: List<Event> = emptyList()
        private set

    /** The slot being picked, or null before the first tap. */
    var selectedEvent: Event? = null
        private set

    private val selectedFill = ContextCompat.getColor(context, R.color.color_app)
    private val selectedText = ContextCompat.getColor(context, R.color.white)

    fun registerObserver(listener: () -> Unit) {
        listeners.add(listener)
    }

    private fun notifyChanged() = listeners.forEach { it() }

    fun replace(newEvents: List<Event>, newDay: Date) {
        // Returns a sorted copy; the caller's list keeps its order.
        events = newEvents.sortedBy { it.start }
        day = newDay
        // The old slot's minutes were counted from the old day's midnight, so it is dropped.
        selectedEvent = null
        notifyChanged()
    }

    /** Midnight of the shown day, in the location's timezone. */
    private fun dayStart(): Calendar = Calendar.getInstance(TimeZone.getTimeZone(timeZone)).apply {
        // Built again on each call, so a new day or timezone takes effect at once.
        time = day
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    /** Minutes since the start of the day of the given date (may exceed 24h for the next day). */
    fun minutesOf(date: Date): Int = ((date.time - dayStart().timeInMillis) / 60000L).toInt()

    /**
     * Example: 570 gives 09:30 of the shown day in the location's timezone.
     */
    private fun dateAt(minutes: Int): Date = Date(dayStart().timeInMillis + minutes * 60000L)

    private fun snap(minutes: Int): Int {
        // A step of 0 or less is treated as 1, so the division below cannot fail.
        val step = TimeParams.minuteStep.coerceAtLeast(1)
        // Rounds down. With a step of 15, 52 gives 45. Division truncates toward zero, so -10
        // gives 0.
        return (minutes / step) * step
    }

    private fun isFree(startMinutes: Int, endMinutes: Int): Boolean {
        // Throw-away event used only for the overlap test; the slot being picked is not in events
        // and is not checked.
        val candidate = Event(0, dateAt(startMinutes), dateAt(endMinutes), "", 0, 0, 0)
        return events.none { it.overlaps(candidate) }
    }

    /**
     * Places a slot of the minimum length at the step under the tap. Returns false, and keeps the
     * previous slot, when that slot would overlap an event or run past midnight.
     */
    fun addEventAt(minutes: Int): Boolean {
        val start = snap(minutes)
        val end = start + minBookMinutes
        // A slot may end exactly at 1440 but not after it. With a minimum of 60, a tap at 1400
        // snaps to 1395 and would end at 1455, so it is refused.
        if (start < 0 || end > 24 * 60 || !isFree(start, end)) return false
        select(start, end)
        return true
    }

    /**
     * Moves the end of the picked slot to the step nearest the given minute, within the minimum
     * and maximum length; an end that would overlap an event is refused.
     */
    fun resizeSelectedTo(endMinutes: Int): Boolean {
        val current = selectedEvent ?: return false
        val start = minutesOf(current.start)
        val step = TimeParams.minuteStep.coerceAtLeast(1)
        // Rounds to the nearest step. With a step of 15, 52 gives 45 and 53 gives 60.
        val snapped = ((endMinutes + step / 2) / step) * step
        // Example: start 600, minimum 60, maximum 240 keeps the end in 660..840. coerceIn throws
        // when the lower bound is above the upper one, which happens when maxBookMinutes is less
        // than minBookMinutes.
        val end = snapped.coerceIn(start + minBookMinutes, minOf(start + maxBookMinutes, 24 * 60))
        // Moves inside the same step change nothing, so observers and the callback are not called
        // again.
        if (end == minutesOf(current.end)) return false
        // A refused end leaves the last accepted slot in place.
        if (!isFree(start, end)) return false
        select(start, end)
        return true
    }

    private fun select(start: Int, end: Int) {
        // The slot always has id 0 and no text. Its fill colour doubles as the border colour.
        val event = Event(0, dateAt(start), dateAt(end), "", selectedFill, selectedText, selectedFill)
        selectedEvent = event
        // Observers run before the callback, so the grid already holds the new slot when the
        // callback runs.
        notifyChanged()
        callback.onEventAdded(event)
    }
}
