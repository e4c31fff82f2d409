/*
 * Applies each ResourcesState emission to CoworkingFragment's views. A reset rebuilds the location
 * sheet, category tabs and bookmarks first; then bookmarks are shown and the adapter either
 * replaces or extends its list. The adapter's current item count decides between the first page
 * and a later one.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.home

import android.view.View

internal class ResourcesStateCollector(
    private val fragment: CoworkingFragment
) : suspend (CoworkingViewModel.ResourcesState) -> Unit {
    /**
     * On reset, the location sheet, tabs and bookmarks are rebuilt before the list so they match
     * the new data.
     */
    override suspend fun invoke(state: CoworkingViewModel.ResourcesState) {
        if (state.isReset) {
            // The location index comes from the view model, not from the state, while the
            // locations come from the state.
            fragment.setupLocationSheet(fragment.viewModel.resourcesLocationIndex, state.locations)
            fragment.setupTabs(state.categories, state.selectedCategoryId)
            fragment.binding.coworkingBookmarks.setBookmarks(state.bookMarks)
        }
        // Set on every emission, not only on reset, so bookmarks become visible with the first
        // data.
        fragment.binding.coworkingBookmarks.visibility = View.VISIBLE
        // An empty adapter, a reset or a tab change replaces the list; otherwise the items are
        // appended as the next page.
        if (fragment.adapter.itemCount == 0 || state.isReset || state.tabChanged) {
            fragment.adapter.setList(state.items, state.hasMore)
        } else
            fragment.adapter.addToList(state.items, state.hasMore)
    }
}
