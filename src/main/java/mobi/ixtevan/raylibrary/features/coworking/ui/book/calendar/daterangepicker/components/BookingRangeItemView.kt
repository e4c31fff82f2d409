/*
 * Shows a date range as one rounded, bordered row: the start date, a dash, then the end date, each
 * date drawn by DayTripleView. The colors come from the range utilities and depend on isInRange
 * and isSelected, and clicks reach onClick only while isSelected is true.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.daterangepicker.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.util.Date
import mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.daterangepicker.utils.getDateRangeBackgroundColor
import mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.daterangepicker.utils.getDateRangeBorderColor
import mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.daterangepicker.utils.getDateRangeForegroundColor

@Composable
fun BookingRangeItemView(
    isInRange: Boolean,
    isSelected: Boolean,
    startDate: Date,
    endDate: Date,
    onClick: () -> Unit
) {

    val backgroundColor = getDateRangeBackgroundColor(isInRange, isSelected)

    // Background and border use the same 8dp rounded shape so the fill and the outline line up.
    // Padding comes last, so the content sits inside the border.
    val modifier = Modifier.background(
            backgroundColor,
            RoundedCornerShape(8.dp)
        )
        .then(other = Modifier.clickable(onClick = { onClick() }, enabled = isSelected))
        .border(1.dp, getDateRangeBorderColor(isSelected), RoundedCornerShape(8.dp))
        .padding(8.dp)
    // One foreground color is shared by both dates and the dash, so the whole row changes color
    // together when either flag changes.
    val foregroundColor = getDateRangeForegroundColor(isInRange, isSelected)
    Row (
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(3.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        DayTripleView(startDate, foregroundColor)
        Text(
            text = "—",
            color = foregroundColor
        )
        DayTripleView(endDate, foregroundColor)
    }

}
