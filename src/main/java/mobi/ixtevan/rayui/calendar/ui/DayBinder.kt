package mobi.ixtevan.rayui.calendar.ui

import android.view.View
import mobi.ixtevan.rayui.calendar.model.CalendarDay

/** Creates the container of a day cell once, then binds it to each day the cell shows. */
interface DayBinder<T : ViewContainer> {
    /**
     * Called once per cell view; the result is cached and reused.
     */
    fun create(view: View): T

    fun bind(container: T, day: CalendarDay)
}
