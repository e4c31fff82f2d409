/*
 * Draws survey progress as a full-width linear bar filled to current divided by total, so current
 * 2 with total 5 gives 0.4.
 */
package mobi.ixtevan.raylibrary.features.community.features.surveys.survey_edit.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun SurveyProgressBar(current: Int, total: Int) {
    LinearProgressIndicator(
        progress = { current.toFloat() / total },
        modifier = Modifier
            .fillMaxWidth(),
        trackColor = Color.LightGray
    )
}
