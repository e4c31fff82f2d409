/*
 * Wraps a click callback for any Parcelable, and onViewItemClicked returns whatever Boolean that
 * callback gives.
 */
package mobi.ixtevan.raylibrary.features.reusable_components.list_items_with_scroll_and_selection.ui

import android.os.Parcelable

open class ConfirmItemSelectionListener(
    val viewItemClick: (Parcelable) -> Boolean
) {
    fun onViewItemClicked(item: Parcelable): Boolean {
        return viewItemClick.invoke(item)
    }
}
