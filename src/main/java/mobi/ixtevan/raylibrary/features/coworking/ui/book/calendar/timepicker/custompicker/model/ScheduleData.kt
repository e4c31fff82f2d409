/*
 * Carries booked and unavailable time periods as two lists, each empty by default.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.custompicker.model

data class ScheduleData(
    val bookedSlots: List<TimePeriod> = emptyList(),
    val unavailableSlots: List<TimePeriod> = emptyList()
)
