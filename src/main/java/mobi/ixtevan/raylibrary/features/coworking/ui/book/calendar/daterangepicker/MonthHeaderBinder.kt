package mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.daterangepicker

import android.view.View
import java.text.NumberFormat
import java.time.format.TextStyle
import mobi.ixtevan.raylibrary.databinding.CalendarHeaderBinding
import mobi.ixtevan.raylibrary.utils.language.LanguageHandler
import mobi.ixtevan.rayui.calendar.model.CalendarMonth
import mobi.ixtevan.rayui.calendar.ui.MonthHeaderFooterBinder
import mobi.ixtevan.rayui.calendar.ui.ViewContainer

/**
 * Header of each month of the date-range picker: the month's full name and the year, both in the
 * app's chosen locale (for example "March 2025").
 */
internal class MonthHeaderBinder : MonthHeaderFooterBinder<ViewContainer> {

    /**
     * Grouping is off so a year prints as "2025" rather than "2,025". The locale is read once,
     * when the binder is made, while the month name below reads it on every bind.
     */
    private val numberFormatter = NumberFormat.getInstance(LanguageHandler.getCurrentLocale()).also {
        it.isGroupingUsed = false
    }

    override fun create(view: View) = ViewContainer(view)

    override fun bind(container: ViewContainer, month: CalendarMonth) {
        // A new binding object is made from the recycled view on every bind; nothing is cached in
        // the container.
        CalendarHeaderBinding.bind(container.view).exFourHeaderText.text =
            month.yearMonth.month.getDisplayName(TextStyle.FULL, LanguageHandler.getCurrentLocale()) +
                " " + numberFormatter.format(month.year)
    }
}
