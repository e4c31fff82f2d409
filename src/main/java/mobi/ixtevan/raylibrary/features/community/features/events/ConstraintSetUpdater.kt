/*
 * Publishes the scope's current constraints after composition. The first call seeds start and end
 * with the same new set. After that, once both are non-null, each call sends the new set to the
 * channel and leaves the states alone.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package mobi.ixtevan.raylibrary.features.community.features.events

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

internal class ConstraintSetUpdater(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
): Function0<Unit> {
    override fun invoke() {
        val newConstraintSet = RawConstraintSet(scope.containerObject.clone())
        if (start.value != null && end.value != null) {
            // trySend does not suspend, so it can be called from this plain callback.
            channel.trySend(newConstraintSet)
        } else {
            start.value = newConstraintSet
            end.value = start.value
        }
    }
}
