/*
 * Wraps one page of contacts so it can feed a selection list: the contacts become the list items,
 * and the page's has_more flag is reported through hasMore().
 */
package mobi.ixtevan.raylibrary.features.coworking.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import mobi.ixtevan.raylibrary.dynamic.api.response.Meta
import mobi.ixtevan.raylibrary.features.reusable_components.list_items_with_scroll_and_selection.api.BaseSelectionResponse
import mobi.ixtevan.raylibrary.features.reusable_components.list_items_with_scroll_and_selection.api.SelectionListItem

@Parcelize
data class ContactsResponse(
    val meta: Meta?,
    val response: Response,
) : Parcelable, BaseSelectionResponse {
    /**
     * A null contacts list gives an empty list, not null.
     */
    override val selectionList: List<SelectionListItem> get() = response.contacts.orEmpty()

    override fun hasMore() = response.has_more
}
