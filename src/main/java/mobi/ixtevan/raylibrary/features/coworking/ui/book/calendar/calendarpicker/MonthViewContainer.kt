/*
 * Holds a month header cell and exposes the title view that the month header binder fills.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.calendarpicker

import android.view.View
import android.widget.TextView
import mobi.ixtevan.raylibrary.databinding.CalendarHeaderBinding
import mobi.ixtevan.rayui.calendar.ui.ViewContainer

internal class MonthViewContainer(view: View) : ViewContainer(view) {
    val textView: TextView = CalendarHeaderBinding.bind(view).exFourHeaderText

}
