package mobi.ixtevan.rayui.calendar.model

import java.time.DayOfWeek
import java.time.YearMonth
import java.time.temporal.ChronoUnit

/**
 * A month as shown by the calendar: its weeks, each of seven days, starting on the chosen first
 * day of the week. Days of the neighbouring months that fill the first and last weeks keep their
 * own [DayOwner].
 */
data class CalendarMonth(val yearMonth: YearMonth, val weekDays: List<List<CalendarDay>>) {
    val year: Int
        get() = yearMonth.year

    val month: Int
        get() = yearMonth.monthValue

    companion object {
        fun of(yearMonth: YearMonth, firstDayOfWeek: DayOfWeek): CalendarMonth {
            val first = yearMonth.atDay(1)
            val last = yearMonth.atEndOfMonth()
            // Days of the previous month before the 1st. Example: the 1st on a Wednesday (3) with
            // weeks starting Monday (1) gives (3 - 1 + 7) % 7 = 2; the +7 keeps the result
            // non-negative.
            val leading = (first.dayOfWeek.value - firstDayOfWeek.value + 7) % 7
            val gridStart = first.minusDays(leading.toLong())
            val cells = ChronoUnit.DAYS.between(gridStart, last).toInt() + 1
            // Rounds up; the last week is filled from the next month. 37 cells give 6 weeks, a
            // 28-day month starting on the first weekday gives 4.
            val weeks = (cells + 6) / 7
            return CalendarMonth(
                yearMonth,
                (0 until weeks).map { week ->
                    (0 until 7).map { dayOfWeek ->
                        val date = gridStart.plusDays((week * 7 + dayOfWeek).toLong())
                        val owner = when {
                            date.isBefore(first) -> DayOwner.PREVIOUS_MONTH
                            date.isAfter(last) -> DayOwner.NEXT_MONTH
                            else -> DayOwner.THIS_MONTH
                        }
                        CalendarDay(date, owner)
                    }
                },
            )
        }
    }
}
