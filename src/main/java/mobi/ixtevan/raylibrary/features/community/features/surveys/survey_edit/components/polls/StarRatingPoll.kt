/*
 * Shows a centered row of five star buttons for choosing a rating from 1 to 5, keeping the current
 * rating in local Compose state seeded from the caller. A tap stores the new rating and reports it
 * through onRatingSelected. Stars below the rating are drawn filled, the rest outlined.
 */
package mobi.ixtevan.raylibrary.features.community.features.surveys.survey_edit.components.polls

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import mobi.ixtevan.raylibrary.R

@Composable
fun StarRatingPoll(
    initialRating: Int,
    onRatingSelected: (Int) -> Unit,
) {
    // Keyed on initialRating, so a new value from the caller resets the local rating, while taps
    // survive recomposition.
    var rating by remember(initialRating) { mutableIntStateOf(initialRating) }

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        for (i in 0..4) {
            // Star index i maps to rating i + 1: tapping the third star (i = 2) stores and reports
            // 3.
            IconButton(onClick = {
                rating = i + 1
                onRatingSelected(rating)
            }) {
                // With rating 2, stars 0 and 1 pass i < rating and are filled.
                Icon(
                    painter = painterResource(if (i < rating) R.drawable.baseline_star_24 else R.drawable.outline_star_outline_24),
                    contentDescription = "Star $i",
                    modifier = Modifier.size(40.dp),
                    tint = MaterialTheme.colorScheme.primary
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun StarRatingPreview() {
    // Previews the row with two stars filled and a no-op callback.
    StarRatingPoll(
        initialRating = 2, onRatingSelected = {},
    )
}
