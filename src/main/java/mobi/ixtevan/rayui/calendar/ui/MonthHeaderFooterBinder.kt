package mobi.ixtevan.rayui.calendar.ui

import android.view.View
import mobi.ixtevan.rayui.calendar.model.CalendarMonth

/** Creates the container of a month header once, then binds it to each month it shows. */
interface MonthHeaderFooterBinder<T : ViewContainer> {
    fun create(view: View): T

    /**
     * Called on every rebind of the month, so it runs many times per container.
     */
    fun bind(container: T, month: CalendarMonth)
}
