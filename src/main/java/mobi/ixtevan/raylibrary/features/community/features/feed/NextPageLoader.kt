/*
 * Handles paging for the feed list. It watches the list layout, turns it into an at-end flag, and
 * asks FeedViewModel for another page when the end comes into view and the state says more exist.
 * It runs until its coroutine is cancelled.
 */
package mobi.ixtevan.raylibrary.features.community.features.feed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

// Loads the next page once the last item becomes visible.
internal class NextPageLoader(
    private val listState: LazyListState,
    private val fragment: FeedFragment,
    private val feedState: State<FeedViewModel.FeedState>
) : suspend (CoroutineScope) -> Unit {
    /**
     * distinctUntilChanged makes one fetch per arrival at the end, not one per layout pass while
     * it stays visible.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Reading layoutInfo inside the snapshot reruns the mapping on every layout change.
        // hasMore is read only when the at-end flag changes, so if hasMore turns true while the
        // end stays visible, no fetch is made until the user scrolls away and back.
        snapshotFlow { listState.layoutInfo }
            .map { info ->
                val last = info.visibleItemsInfo.lastOrNull()?.index
                // True when the last visible index reaches totalItemsCount - 1; with 20 items,
                // index 19 counts. An empty list has no visible item and yields false.
                last != null && last >= info.totalItemsCount - 1
            }
            .distinctUntilChanged()
            .collect { atEnd ->
                if (atEnd && feedState.value.hasMore) {
                    // The current query is passed, so the next page continues the active search.
                    fragment.viewModel.fetchFeed(feedState.value.query)
                }
            }
    }
}
