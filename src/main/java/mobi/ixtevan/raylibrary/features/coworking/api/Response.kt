/*
 * Holds one page of contacts plus paging fields, and writes it into an Android Parcel by hand.
 * writeToParcel and the Parcel constructor must go through the fields in the same order. Each
 * nullable list or Int is preceded by an int flag, 0 for null and 1 for present.
 */
package mobi.ixtevan.raylibrary.features.coworking.api

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class Response(
    val contacts: List<Contact>?,
    val current_page: String?,
    val has_more: Boolean,
    val last_page: Int?,
    val total: Int?,
) : Parcelable {
    /**
     * Kotlin evaluates these arguments left to right, which keeps the reads in step with the
     * writes. For example, a null total is read as flag 0 with no value after it, while a
     * last_page of 5 is read as 1 and then 5.
     */
    constructor(parcel: Parcel) : this(
        // presence flag, then size, then each contact
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { parcelableCreator<Contact>().createFromParcel(parcel) },
        parcel.readString(),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (contacts == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size is written before the items so the constructor knows how many contacts to
            // read.
            parcel.writeInt(contacts.size)
            for (contact in contacts) {
                contact.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(current_page)
        parcel.writeInt(if (has_more) 1 else 0)
        if (last_page == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(last_page)
        }
        if (total == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(total)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Response> {
        override fun createFromParcel(parcel: Parcel): Response {
            return Response(parcel)
        }

        override fun newArray(size: Int): Array<Response?> {
            return arrayOfNulls(size)
        }
    }
}
