/*
 * Formats Dates and "HH:mm" strings as 24-hour times in the default locale, and maps each
 * SlotState to the colour that fills that slot.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.custompicker.utils

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import mobi.ixtevan.raylibrary.R

fun formatHour(date: Date): String {
    return SimpleDateFormat("HH:mm", Locale.getDefault()).format(date)
}

// Normalizes an "HH:mm" string by parsing and re-formatting it
fun formatHourString(dateStr: String): String {
    val format = SimpleDateFormat("HH:mm", Locale.getDefault())
    // With a ParsePosition, a failed parse returns null instead of throwing, so the input comes
    // back unchanged. Lenient parsing turns "9:5" into "09:05", and text after the minutes is
    // dropped.
    return format.parse(dateStr, ParsePosition(0))?.let {
        format.format(it)
    } ?: dateStr
}

@Composable
fun getSlotColor(state: SlotState): Color {
    return when (state) {
        // Booked and unavailable slots use resource colours at 30% opacity, while a selected slot
        // gets the theme's primary colour at full strength.
        SlotState.BOOKED -> colorResource(id = R.color.md_theme_error).copy(alpha = 0.3f)
        SlotState.UNAVAILABLE -> colorResource(id = R.color.color_neutral).copy(alpha = 0.3f)
        SlotState.SELECTED -> MaterialTheme.colorScheme.primary
        SlotState.NONE -> Color.Transparent
    }
}
