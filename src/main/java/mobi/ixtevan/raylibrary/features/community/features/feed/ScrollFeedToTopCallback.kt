/*
 * Lets the community screen scroll the feed list back to the top when its tab is selected again.
 */
package mobi.ixtevan.raylibrary.features.community.features.feed

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import mobi.ixtevan.raylibrary.features.community.CommunityFragment

class ScrollFeedToTopCallback(
    private val scope: CoroutineScope,
    private val listState: LazyListState
) : CommunityFragment.CommunityCallback {
    /**
     * Reselecting the community tab returns the feed to its very top; animateScrollToItem
     * suspends, so it runs in scope.
     */
    override fun onReselect() {
        scope.launch {
            // Index 0 with offset 0 puts the first item flush with the top of the list.
            listState.animateScrollToItem(0, 0)
        }
    }
}
