/*
 * Wraps a vehicle page so the shared selection-list component can show it. The vehicles act as the
 * selection items, and hasMore tells the list whether another page exists. The parcel form adds no
 * fields of its own, so the CREATOR hands reading straight to the page's CREATOR.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.api

import android.os.Parcel
import android.os.Parcelable
import mobi.ixtevan.raylibrary.features.reusable_components.list_items_with_scroll_and_selection.api.BaseSelectionResponse
import mobi.ixtevan.raylibrary.features.reusable_components.list_items_with_scroll_and_selection.api.SelectionListItem

data class VehiclesResponse(
    val response: VehicleItemsResponse
) : Parcelable, BaseSelectionResponse {

    /**
     * Returns the same vehicle list, typed as selection items.
     */
    override val selectionList: List<SelectionListItem>
        get() = response.vehicles

    override fun hasMore(): Boolean {
        return response.hasMore
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        response.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VehiclesResponse> {
        override fun createFromParcel(parcel: Parcel): VehiclesResponse {
            return VehiclesResponse(
                VehicleItemsResponse.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<VehiclesResponse?> {
            return arrayOfNulls(size)
        }
    }
}
