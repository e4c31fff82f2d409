package mobi.ixtevan.rayui.calendar.model

import java.time.LocalDate

/** One cell of a month grid. */
data class CalendarDay(val date: LocalDate, val owner: DayOwner) {
    /** Day of the month, 1 to 31. */
    val day: Int
        get() = date.dayOfMonth
}
