/*
 * Parcelable attachment record holding an id plus its URL, type and name strings. writeToParcel
 * writes the int and then the three strings in a fixed order. CREATOR reads them back in exactly
 * that order, so adding or reordering fields means changing both places.
 */
package mobi.ixtevan.raylibrary.features.forms.model

import android.os.Parcel
import android.os.Parcelable

data class Attachment(
    val id: Int,
    val attachUrl: String,
    val attachType: String,
    val attachName: String,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Attachment> = object : Parcelable.Creator<Attachment> {
            override fun createFromParcel(parcel: Parcel): Attachment {
                // Each readString()!! throws a NullPointerException if the parcel holds a null at
                // that position. The writer side only ever supplies non-null strings here.
                return Attachment(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Attachment?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returns 0 because none of the fields are file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(attachUrl)
        parcel.writeString(attachType)
        parcel.writeString(attachName)
    }
}
