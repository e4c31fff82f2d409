package mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.daterangepicker

import android.view.View
import mobi.ixtevan.raylibrary.databinding.CalendarDayBinding
import mobi.ixtevan.rayui.calendar.model.CalendarDay
import mobi.ixtevan.rayui.calendar.ui.ViewContainer

/**
 * A day cell of the date-range picker. A tap hands the day and its position (days from today)
 * to the picker's view model, which updates the range and asks the calendar to redraw, then
 * redraws the summary of the updated selection.
 */
internal class DayViewContainer(fragment: DateRangePickerFragment, view: View) : ViewContainer(view) {

    /**
     * Must be assigned before the first click; reading it uninitialised throws.
     */
    lateinit var day: CalendarDay
    /**
     * Passed to the view model together with day on each tap; it stays 0 until the binder assigns
     * it.
     */
    var index = 0

    val binding = CalendarDayBinding.bind(view)

    init {
        view.setOnClickListener {
            // The range is updated before the summary is redrawn, so the summary always shows the
            // new selection.
            fragment.dateRangePickerViewModel.validateRange(day, index)
            fragment.bindSummaryViews()
        }
    }
}
