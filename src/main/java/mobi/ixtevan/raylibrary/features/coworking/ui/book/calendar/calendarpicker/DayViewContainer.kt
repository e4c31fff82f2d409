/*
 * Holds one calendar day cell. The day binder records its date and availability index, and a tap
 * asks the fragment's view model to validate the range, then refreshes the summary.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.calendarpicker

import android.view.View
import mobi.ixtevan.raylibrary.databinding.CalendarDayBinding
import mobi.ixtevan.rayui.calendar.model.CalendarDay
import mobi.ixtevan.rayui.calendar.ui.ViewContainer

internal class DayViewContainer(fragment: CalendarFragment, view: View) : ViewContainer(view) {

    /**
     * Set by the day binder before the cell can be tapped; a tap before any bind would throw.
     */
    lateinit var day: CalendarDay
    var index = 0

    val binding = CalendarDayBinding.bind(view)

    init {
        view.setOnClickListener {
            fragment.viewModel.validateRange(day, index)
            fragment.bindSummaryViews()
        }
    }
}
