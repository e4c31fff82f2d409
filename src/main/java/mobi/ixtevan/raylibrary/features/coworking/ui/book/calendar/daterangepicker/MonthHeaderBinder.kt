package mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.daterangepicker

import android.view.View
import java.text.NumberFormat
import java.time.format.TextStyle
import mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.calendarpicker.MonthViewContainer
import mobi.ixtevan.raylibrary.utils.language.LanguageHandler
import mobi.ixtevan.rayui.calendar.model.CalendarMonth
import mobi.ixtevan.rayui.calendar.ui.MonthHeaderFooterBinder

/**
 * Header of each month of the date-range picker: the month's full name and the year, both in the
 * app's chosen locale (for example "March 2025").
 */
internal class MonthHeaderBinder : MonthHeaderFooterBinder<MonthViewContainer> {

    private val numberFormatter = NumberFormat.getInstance(LanguageHandler.getCurrentLocale()).also {
        it.isGroupingUsed = false
    }

    override fun create(view: View) = MonthViewContainer(view)

    override fun bind(container: MonthViewContainer, month: CalendarMonth) {
        container.textView.text =
            month.yearMonth.month.getDisplayName(TextStyle.FULL, LanguageHandler.getCurrentLocale()) +
                " " + numberFormatter.format(month.year)
    }
}
