/*
 * Bundles the callbacks that ListItemsAdapter needs: a required click handler, plus an optional
 * selection check and an optional end-of-list handler, each of which returns null when unset.
 */
package mobi.ixtevan.raylibrary.features.reusable_components.list_items_with_scroll_and_selection.ui

import mobi.ixtevan.raylibrary.features.reusable_components.list_items_with_scroll_and_selection.api.SelectionListItem

open class ItemsListener(
    val clickListener: (SelectionListItem, Boolean) -> Unit,
    val isItemSelected: ((SelectionListItem) -> Boolean)? = null,
    val scrollToBottomListener: (() -> Unit)? = null,
) {
    fun onItemClicked(item: SelectionListItem, isSelected: Boolean) {
        clickListener.invoke(item, isSelected)
    }

    /**
     * With no isItemSelected lambda this gives null, not false, and ListItemsAdapter then shows an
     * unchecked box and reports clicks as false.
     */
    fun isSelected(item: SelectionListItem): Boolean? {
        return isItemSelected?.invoke(item)
    }

    fun onScrolledToBottom(): Unit? {
        return scrollToBottomListener?.invoke()
    }
}
