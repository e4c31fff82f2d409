/*
 * Holds a page of user profiles with its paging counters and offers the profiles to a reusable
 * selection list through BaseSelectionResponse. It is Parcelable, so the page can be passed
 * between components. The Parcel constructor reads the size-prefixed profile list, then total,
 * currentPage, lastPage and the hasMore int, in the same order that writeToParcel writes them.
 */
package mobi.ixtevan.raylibrary.features.forms.api

import android.os.Parcel
import android.os.Parcelable

import mobi.ixtevan.raylibrary.features.my_profile.model.UserProfile
import mobi.ixtevan.raylibrary.features.reusable_components.list_items_with_scroll_and_selection.api.BaseSelectionResponse
import mobi.ixtevan.raylibrary.features.reusable_components.list_items_with_scroll_and_selection.api.SelectionListItem

data class BehalfOfUserResponse(
    val items: List<UserProfile>,
    val total: Int,
    val currentPage: Int,
    val lastPage: Int,
    val hasMore: Boolean
) : Parcelable, BaseSelectionResponse {

    override val selectionList: List<SelectionListItem>
        get() {
            // Generic types are erased, so this cast checks no element. A profile that is not a
            // SelectionListItem would only fail where it is used as one.
            @Suppress("UNCHECKED_CAST")
            return items as List<SelectionListItem>
        }

    override fun hasMore(): Boolean = hasMore

    constructor(parcel: Parcel) : this(
        items = List(parcel.readInt()) { UserProfile.CREATOR.createFromParcel(parcel) },
        total = parcel.readInt(),
        currentPage = parcel.readInt(),
        lastPage = parcel.readInt(),
        hasMore = parcel.readInt() != 0
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Size-prefixed list, each element written without a null marker
        dest.writeInt(items.size)
        for (profile in items) {
            profile.writeToParcel(dest, flags)
        }
        dest.writeInt(total)
        dest.writeInt(currentPage)
        dest.writeInt(lastPage)
        // The Boolean is stored as 1 or 0, and the reading constructor treats any non-zero value
        // as true.
        dest.writeInt(if (hasMore) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BehalfOfUserResponse> {
        override fun createFromParcel(parcel: Parcel): BehalfOfUserResponse {
            return BehalfOfUserResponse(parcel)
        }

        override fun newArray(size: Int): Array<BehalfOfUserResponse?> {
            return arrayOfNulls(size)
        }
    }
}
