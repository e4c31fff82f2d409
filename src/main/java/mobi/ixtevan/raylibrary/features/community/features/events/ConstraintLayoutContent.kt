/*
 * Draws an event's footer in a full-width ConstraintLayout: an optional line of location and
 * published text at the top, and a centered row at the bottom with the event's status label and
 * icon. The fragment's view model turns the status into a text resource and an icon resource. The
 * caller passes one color, which the text, the label and the icon all use.
 */
package mobi.ixtevan.raylibrary.features.community.features.events

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.belreren.mobile.multiplatform.features.community.events.domain.model.Event

/**
 * Because this implements a composable function of Color, an instance can be passed wherever a
 * composable that takes the text color is expected.
 */
internal class ConstraintLayoutContent(private val item:  Event, val fragment: EventsFragment) : @Composable (Color) -> Unit {
    @Composable
    override fun invoke(colorOfText: Color) {
        ConstraintLayout(
            modifier = Modifier.fillMaxWidth()
        ) {
            // There are two references: location for the top text and image for the status row,
            // which the text is linked above.
            val (location, image) = createRefs()
            // When both parts are null, no top text is emitted, but the status row is still drawn.
            if (item.locationName == null && item.publishedOnFormated == null) {
            } else {
                // With location "Hall" and published text "2 days ago", this shows "Hall - 2 days
                // ago"; without one of them only the other shows.
                Text(
                    modifier = Modifier.constrainAs(location) {
                        top.linkTo(parent.top, margin = 6.dp)
                        // Linking the text's bottom to the status row's top keeps the text above
                        // the row instead of overlapping it.
                        bottom.linkTo(image.top)
                        width = Dimension.fillToConstraints
                    },
                    text = listOfNotNull(item.locationName, item.publishedOnFormated).joinToString(" - "),
                    overflow = TextOverflow.Visible,
                    maxLines = Int.MAX_VALUE,
                    style = MaterialTheme.typography.bodySmall.copy(
                        color = colorOfText,
                    )
                )
            }
            // This runs on each recomposition, and its result supplies both resource ids used
            // below.
            val iconsDrawableAndText = fragment.viewModel.bindEventStatus(item.status)
            Row(
                modifier = Modifier
                    .constrainAs(image) {
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                        // Linking both start and end to the parent centers the row horizontally.
                        end.linkTo(parent.end)
                        height = Dimension.wrapContent
                        width = Dimension.wrapContent
                    },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(iconsDrawableAndText.textResId),
                    style = MaterialTheme.typography.bodySmall.copy(
                        color = colorOfText,
                        fontWeight = FontWeight.Medium,
                    )
                )
                // The status label doubles as the content description, so screen readers announce
                // the same status that is shown as text.
                Icon(
                    painter = painterResource(iconsDrawableAndText.iconResId),
                    contentDescription = stringResource(iconsDrawableAndText.textResId),
                    modifier = Modifier.size(24.dp),
                    tint = colorOfText,
                )
            }
        }
    }
}
