/*
 * Adapts a VisitorItemsResponse to BaseSelectionResponse so the scroll-and-selection list
 * component can show visitors and know whether to page further. Parceling is delegated entirely to
 * the wrapped object, with nothing of its own written.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.api

import android.os.Parcel
import android.os.Parcelable
import mobi.ixtevan.raylibrary.features.reusable_components.list_items_with_scroll_and_selection.api.BaseSelectionResponse
import mobi.ixtevan.raylibrary.features.reusable_components.list_items_with_scroll_and_selection.api.SelectionListItem

data class VisitorsResponse(
    val response: VisitorItemsResponse
) : Parcelable, BaseSelectionResponse {
    /**
     * The visitors list is exposed directly as the selection list through List covariance, so its
     * elements must be SelectionListItem subtypes.
     */
    override val selectionList: List<SelectionListItem> get() = response.visitors

    override fun hasMore(): Boolean = response.hasMore

    /**
     * Only the inner object's fields are written, with no header. createFromParcel must therefore
     * read through VisitorItemsResponse.CREATOR in exactly the same layout.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        response.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VisitorsResponse> {
        override fun createFromParcel(parcel: Parcel): VisitorsResponse {
            return VisitorsResponse(VisitorItemsResponse.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<VisitorsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
