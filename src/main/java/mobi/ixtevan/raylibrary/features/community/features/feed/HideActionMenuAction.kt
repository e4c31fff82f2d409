/*
 * Closes the post action menu when the screen dismisses it, so the Compose flag and the view model
 * both reflect the closed menu.
 */
package mobi.ixtevan.raylibrary.features.community.features.feed

import androidx.compose.runtime.MutableState

internal class HideActionMenuAction(
    private val fragment: FeedFragment,
    private val showActionMenu: MutableState<Boolean>
) : () -> Unit {
    /**
     * Hides the menu locally and also clears the view model's selection.
     */
    override fun invoke() {
        showActionMenu.value = false
        fragment.viewModel.hideActionMenu()
    }
}
