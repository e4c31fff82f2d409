/*
 * Stacks up to three centered text lines for a single date, taken from the triple that
 * getTripleFormattedDate returns. The middle part is emphasised, and all three lines use the color
 * the caller passes in.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.daterangepicker.components

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import java.util.Date
import mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.daterangepicker.utils.getTripleFormattedDate

@Composable
fun DayTripleView(date:Date,color:Color) {

    Column (horizontalAlignment = Alignment.CenterHorizontally) {


        // Each part of the triple may be null. A null part skips its Text entirely, so the column
        // shrinks and leaves no gap.
        val dateTriple = getTripleFormattedDate(date)

        dateTriple.first?.let {
            Text(
                text = it,
                style = MaterialTheme.typography.bodySmall.copy(color = color)
            )
        }

        // The middle part uses bodyLarge in SemiBold, while the first and third use bodySmall.
        // copy keeps the theme's style but swaps in the caller's color.
        dateTriple.second?.let {
            Text(
                text = it,
                style = MaterialTheme.typography.bodyLarge.copy(
                    color = color,
                    fontWeight = FontWeight.SemiBold
                ),
            )
        }

        dateTriple.third?.let {
            Text(
                text = it,
                style = MaterialTheme.typography.bodySmall.copy(color = color),
            )
        }

    }

}
