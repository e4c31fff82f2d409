/*
 * Wraps a remove callback so that onRemoveItem hands the given SelectionListItem straight to it.
 */
package mobi.ixtevan.raylibrary.features.reusable_components.list_items_with_scroll_and_selection.ui

import mobi.ixtevan.raylibrary.features.reusable_components.list_items_with_scroll_and_selection.api.SelectionListItem

open class AddedItemsListener(
    val removeItem: (SelectionListItem) -> Unit,
) {
    fun onRemoveItem(item: SelectionListItem) {
        removeItem(item)
    }
}
