/*
 * Composes one event's term line and status row inside a constraint layout scope and publishes the
 * resulting constraints. On each run it writes the content tracker so the measure policy measures
 * again. It marks the composition source as content if it is still unknown, clears the scope, and
 * then creates two references. The optional term text fills the space before the status row, and
 * the status row sits at the parent's end. After composition, a SideEffect runs
 * ConstraintSetUpdater, which clones the scope's constraints into the shared start and end states
 * or sends them to the channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package mobi.ixtevan.raylibrary.features.community.features.events

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import com.belreren.mobile.multiplatform.features.community.events.domain.model.Event
import kotlinx.coroutines.channels.Channel

internal class EventTermAndStatusContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val item: Event,
    private val contentColor: Color,
    private val fragment: EventsFragment
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // notify the measure policy that the content was recomposed
        contentTracker.value = Unit

        // Only an unknown source is overwritten, so a source that was already set is kept.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // The scope is reset before references are created, so constraints from the previous
        // composition don't pile up in it.
        scope.reset()
        with(scope) {
            val (termRef, dateRef) = createRefs()
            // The term line is skipped only when both parts are null; otherwise the missing part
            // is left out, e.g. "Hall - " plus the date, the date alone or the location alone.
            if (item.locationName != null || item.publishedOnFormated != null) {
                val termText =
                    listOfNotNull(item.locationName, item.publishedOnFormated).joinToString(" - ")
                // The term may wrap over any number of lines without truncation. Its width comes
                // from EndContentConstraints and ends 8 dp before the status row.
                Text(
                    termText,
                    modifier = Modifier.constrainAs(
                        termRef,
                        remember(dateRef) { EndContentConstraints(dateRef) }),
                    maxLines = Int.MAX_VALUE,
                    overflow = TextOverflow.Visible,
                    style = MaterialTheme.typography.bodySmall.copy(color = contentColor)
                )
            }
            // The status drives both the label and the icon, and the same text resource also
            // serves as the icon's content description.
            val statusBind = fragment.viewModel.bindEventStatus(item.status)
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier.constrainAs(
                    dateRef,
                    remember { EndParentConstraints })
            ) {
                Text(
                    text = stringResource(id = statusBind.textResId),
                    style = MaterialTheme.typography.bodySmall.copy(
                        fontWeight = FontWeight.Medium,
                        color = contentColor
                    )
                )
                Icon(
                    painterResource(id = statusBind.iconResId),
                    contentDescription = stringResource(id = statusBind.textResId),
                    modifier = Modifier.size(24.dp),
                    tint = contentColor
                )
            }
        }

        // This runs after the composition is applied, when every constrainAs call above has
        // already run. The updater is rebuilt only when scope or channel changes.
        SideEffect(remember(scope, channel) {
            ConstraintSetUpdater(scope, start, end, channel)
        })
    }
}
