/*
 * Wraps a click callback so a Parcelable item reaches the code that created the listener.
 */
package mobi.ixtevan.raylibrary.features.reusable_components.list_items_with_scroll_and_selection.ui

import android.os.Parcelable

class ViewItemListener(val viewItemClick: (item: Parcelable) -> Unit) {
    fun onViewItemClicked(item: Parcelable) {
        viewItemClick(item)
    }
}
