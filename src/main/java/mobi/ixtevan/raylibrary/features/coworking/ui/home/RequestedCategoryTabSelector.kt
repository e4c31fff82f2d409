/*
 * Selects and scrolls the CoworkingFragment tab for a category requested through the fragment's
 * arguments. It reads the argument, asks the view model for that category's tab position, selects
 * the tab, then defers the scroll and the argument reset to the tab layout's message queue.
 * Because the argument is reset to -1, later calls with true do nothing.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.home

// Selects the tab of the category passed in the arguments, if any.
internal class RequestedCategoryTabSelector(
    private val fragment: CoworkingFragment
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(shouldSelect: Boolean) {
        // With false, nothing is read or changed and the argument keeps its value for a later
        // call.
        if (shouldSelect) {
            // -1 marks no category requested.
            val id = (fragment.argCoworkingCategoryId.takeIf { it != -1 })
            if (id != null) {
                val position = fragment.viewModel.getCategoryPositionFromId(id)
                // getTabAt returns null when position has no tab, so selection is skipped, but the
                // posted scroll and reset still run.
                fragment.binding.tabLayout.getTabAt(position)?.select()
                // The scroll runs after layout so the tab strip has measured widths; the argument
                // is cleared there so the selection happens only once.
                fragment.binding.tabLayout.post {
                    // For example, with argument 7 mapped to position 2, tab 2 is selected, then
                    // the strip scrolls to offset 0 of tab 2.
                    fragment.binding.tabLayout.setScrollPosition(position, 0f, true)
                    fragment.argCoworkingCategoryId = -1
                }
            }
        }
    }
}
