/*
 * Watches a Compose list's scroll position and pushes an at-top flag into FeedViewModel for as
 * long as the calling coroutine runs.
 */
package mobi.ixtevan.raylibrary.features.community.features.feed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope

// Reports to the view model whether the list is scrolled to the very top.
internal class ListAtTopTracker(
    private val listState: LazyListState,
    private val fragment: FeedFragment
) : suspend (CoroutineScope) -> Unit {
    /**
     * snapshotFlow re-emits only when the computed flag changes, so setListAtTop sees transitions,
     * not every scroll frame.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // snapshotFlow does not complete on its own, so collect suspends until the caller's scope
        // is cancelled, and invoke never returns before that.
        snapshotFlow {
            // Both checks are needed: index 0 with a nonzero offset means the first item is partly
            // scrolled off.
            listState.firstVisibleItemIndex == 0 &&
                    listState.firstVisibleItemScrollOffset == 0
        }.collect { atTop -> fragment.viewModel.setListAtTop(atTop) }
    }
}
