/*
 * Draws a short text label as a small tag: a Box filled with the primary container color and
 * outlined in 1dp primary, both with 5dp rounded corners. The text sits centered inside, in
 * semi-bold labelLarge, colored onPrimaryContainer.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.configuration.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
fun TagItem(text: String, modifier: Modifier = Modifier) {
    // Background comes before border in the chain, so the outline is drawn on top of the fill, and
    // both use the same corner radius so the two edges line up.
    Box(
        modifier = modifier
            .background(
                MaterialTheme.colorScheme.primaryContainer,
                shape = RoundedCornerShape(5.dp)
            )
            .border(
                1.dp,
                MaterialTheme.colorScheme.primary,
                shape = RoundedCornerShape(5.dp),
            ),
        contentAlignment = Alignment.Center
    ) {
        // Padding is on the Text rather than the Box, so the tag grows with its text by 8dp on
        // each side and 3dp top and bottom.
        Text(
            text = text,
            modifier = Modifier
                .padding(horizontal = 8.dp, vertical = 3.dp),
            style = MaterialTheme.typography.labelLarge.copy(
                color = MaterialTheme.colorScheme.onPrimaryContainer,
                fontWeight = FontWeight.SemiBold
            )
        )
    }
}
