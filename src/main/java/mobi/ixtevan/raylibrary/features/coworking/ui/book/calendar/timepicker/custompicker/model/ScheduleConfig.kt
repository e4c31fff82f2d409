/*
 * Groups slot length in minutes, row height and the minimum and maximum slot counts, defaulting to
 * 30, 56 dp, 2 and 3.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.custompicker.model

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class ScheduleConfig(
    val slotMinutes: Int = 30,
    val slotHeight: Dp = 56.dp,
    val minBookingSlots: Int = 2,
    val maxBookingSlots: Int = 3
)
