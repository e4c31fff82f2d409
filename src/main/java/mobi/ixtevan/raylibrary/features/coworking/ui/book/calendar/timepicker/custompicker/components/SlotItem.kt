/*
 * Draws one time-slot row: a time label at the top-left, a full-width divider under it and, unless
 * the row is the last one, a rounded colored bar below the divider on the end side. The bar's
 * modifier passes through the caller's decorateSlotModifier. A collapsed row also shows a tinted
 * vertical-dots icon under the label, lined up with the bar.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.custompicker.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

@Composable
fun SlotItem(
    timeText: String,
    color: Color,
    decorateSlotModifier: (Modifier) -> Modifier,
    isLastItem: Boolean = false,
    isCollapsed: Boolean = false,
    requiredHeight: Dp? = null,
) {
    // When requiredHeight is null, Dp.Unspecified leaves the height uncapped. With 48.dp, the row
    // measures at most 48dp tall.
    ConstraintLayout(
        modifier = Modifier.fillMaxWidth().heightIn(max = requiredHeight ?: Dp.Unspecified)
    ) {
        // All refs are created first because later children constrain against each other: the icon
        // against dot, and the divider and bar against startTime and divider.
        val (startTime, divider, dot, more) = createRefs()
        Text(
            text = timeText, style = MaterialTheme.typography.labelMedium,
            modifier = Modifier.constrainAs(startTime) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
            }
        )
        if (isCollapsed) {
            Image(
                imageVector = Icons.Default.MoreVert,
                contentDescription = null,
                colorFilter = ColorFilter.tint(color),
                modifier = Modifier.constrainAs(more) {
                    top.linkTo(startTime.bottom)
                    // Linking both start and end to the bar centers the icon horizontally over it.
                    start.linkTo(dot.start)
                    end.linkTo(dot.end)
                }
            )
        }
        HorizontalDivider(
            modifier = Modifier.constrainAs(divider) {
                top.linkTo(startTime.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
        )

        if (!isLastItem) {
            // Padding comes before background, so only the inset area is colored, with 2dp
            // uncolored above and 3dp below. The shown chain sets no width of its own.
            Spacer(
                modifier = decorateSlotModifier(Modifier
                    .fillMaxHeight()
                    .padding(top = 2.dp, bottom = 3.dp)
                    .background(color = color, shape = RoundedCornerShape(8.dp)))
                    .constrainAs(dot) {
                        // Constraints are applied to whatever decorateSlotModifier returns, so the
                        // bar still sits under the divider at the parent's end edge.
                        top.linkTo(divider.bottom)
                        end.linkTo(parent.end)
                    }
            )
        }

    }
}
