/*
 * Wraps a callback so a caller can hand a possibly null list of selection items to whoever built
 * the listener.
 */
package mobi.ixtevan.raylibrary.features.reusable_components.list_items_with_scroll_and_selection.ui

import mobi.ixtevan.raylibrary.features.reusable_components.list_items_with_scroll_and_selection.api.SelectionListItem

class SelectionListener(val onAddItemListener: (selectedOptions: List<SelectionListItem>?) -> Unit) {
    fun addItems(items: List<SelectionListItem>?) {
        onAddItemListener(items)
    }
}
