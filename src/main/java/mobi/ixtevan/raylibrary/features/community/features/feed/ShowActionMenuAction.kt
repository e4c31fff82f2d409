/*
 * Opens the action menu for one captured post; the FeedPost argument passed in is not used.
 */
package mobi.ixtevan.raylibrary.features.community.features.feed

import androidx.compose.runtime.MutableState
import com.belreren.mobile.multiplatform.features.community.feed.domain.model.FeedPost

internal class ShowActionMenuAction(
    private val fragment: FeedFragment,
    private val item: FeedPost,
    private val showActionMenu: MutableState<Boolean>
) : (FeedPost) -> Unit {
    override fun invoke(it: FeedPost) {
        // The view model gets the post before the flag shows the menu, so the menu has its target.
        fragment.viewModel.showActionMenu(item)
        // Setting this MutableState recomposes the composables that read it, which then show the
        // menu.
        showActionMenu.value = true
    }
}
