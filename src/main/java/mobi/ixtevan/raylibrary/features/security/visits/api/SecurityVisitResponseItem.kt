/*
 * Holds one visit plus a status string and flattens it into a Parcel for passing between Android
 * components. writeToParcel writes the visit's own fields first and then the status, and CREATOR
 * reads them back in that same order, so both sides must change together.
 */
package mobi.ixtevan.raylibrary.features.security.visits.api

import android.os.Parcel
import android.os.Parcelable
import mobi.ixtevan.raylibrary.features.visitor_management.model.VisitItem

data class SecurityVisitResponseItem(
    val visit: VisitItem,
    val status:String
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        visit.writeToParcel(dest, flags)
        dest.writeString(status)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SecurityVisitResponseItem> = object : Parcelable.Creator<SecurityVisitResponseItem> {
            override fun createFromParcel(input: Parcel): SecurityVisitResponseItem {
                // VisitItem.CREATOR consumes exactly the bytes that VisitItem.writeToParcel
                // produced, leaving the Parcel positioned at the status; a null status there
                // throws through !!.
                return SecurityVisitResponseItem(
                    VisitItem.CREATOR.createFromParcel(input),
                    input.readString()!!
                )
            }

            override fun newArray(size: Int): Array<SecurityVisitResponseItem?> {
                return arrayOfNulls(size)
            }
        }

    }
}
