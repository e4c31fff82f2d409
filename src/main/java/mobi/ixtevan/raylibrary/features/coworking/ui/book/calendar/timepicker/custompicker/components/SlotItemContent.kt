/*
 * Builds the composable body of one time-slot row inside an inline ConstraintLayout. It places a
 * label, a divider, an optional overflow icon and a coloured block, each through the constraint
 * objects ConstrainStartTop, ConstrainTimeText, ConstrainIcon and ConstrainSpacer. The state
 * fields are shared with the enclosing layout: contentTracker and compositionSource are written at
 * the start of each pass, the scope's refs are reset and recreated, and a side effect built from
 * scope, start, end and channel runs after composition. The caller supplies the display data and a
 * hook that decorates the block's modifier.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.custompicker.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.node.Ref
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import kotlinx.coroutines.channels.Channel

/**
 * Content lambda for one time slot inside a ConstraintLayout: a time label, a divider beside it,
 * and, unless this is the last slot, a coloured block below the divider. The block is skipped on
 * the last slot, so it only marks the end time.
 */
internal class SlotItemContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<Unit>,
    private val start: MutableState<Any>,
    private val end: MutableState<Any>,
    private val timeText: String,
    private val isCollapsed: Boolean,
    private val color: Color,
    private val isLastItem: Boolean,
    private val decorateSlotModifier: (Modifier) -> Modifier
) : @Composable () -> Unit {

    /**
     * Order matters here: the state writes come first, then the scope is reset and refilled. The
     * side effect is registered last, so it runs only after this pass's refs and constraints
     * exist.
     */
    @Composable
    override fun invoke() {
        // Writing the tracker state makes this composition a reader of it, so changing it later
        // forces this content to recompose.
        contentTracker.value = Unit
        // Only an Unknown source is changed to Content, so a value that is already set is kept.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // createRefs and constrainAs are reachable only with the scope as receiver, so every child
        // below is built inside this block.
        with(scope) {
            // Clears the earlier constraints before the refs are created again, so refs from a
            // past recomposition do not pile up.
            reset()
            // Destructuring always yields four refs whatever the flags are. The icon and block
            // refs therefore exist for the remembered constraint objects even when their views are
            // skipped.
            val (time, divider, section, icon) = createRefs()

            // The divider and icon constraints both take the time ref, so this label is the anchor
            // the rest of the row is placed from.
            Text(
                timeText,
                modifier = Modifier.constrainAs(time, ConstrainStartTop),
                style = MaterialTheme.typography.labelMedium
            )

            // A collapsed slot also shows a tinted overflow icon. It is centred on the block,
            // which is absent on the last slot.
            if (isCollapsed)
                Image(
                    imageVector = Icons.Default.MoreVert,
                    contentDescription = null,
                    modifier = Modifier.constrainAs(icon, remember(time, section) { ConstrainIcon(time, section) }),
                    colorFilter = ColorFilter.tint(color)
                )

            // The remember keys match the refs each lambda reads, so the constraint object is
            // rebuilt only when those refs change.
            HorizontalDivider(modifier = Modifier.constrainAs(divider, remember(time) { ConstrainTimeText(time) }))
            if (!isLastItem) {
                // Padding comes before background in the chain, so the 2dp at the top and 3dp at
                // the bottom stay uncoloured; in a 40dp-tall slot the block paints 35dp. The
                // constraint is appended after the hook returns, so the hook cannot remove it.
                Spacer(
                    modifier = decorateSlotModifier(
                        Modifier
                            .fillMaxHeight()
                            .padding(top = 2.dp, bottom = 3.dp)
                            .background(color, shape = RoundedCornerShape(8.dp))
                    ).constrainAs(
                        section, remember(divider) {
                            ConstrainSpacer(divider)
                        })
                )
            }
        }

        // side effects
        SideEffect(remember(scope, channel) {
            // Runs after every successful composition. The closure is remembered by scope and
            // channel, and start and end are only taken when it is created.
            SlotItemClosure1x1(scope, start, end, channel) })
    }
}
