/*
 * Holds one "what's new" entry and lets Android pass it between components as a Parcelable.
 * writeToParcel and CREATOR must write and read the fields in the same order, because a Parcel
 * stores no field names.
 */
package mobi.ixtevan.raylibrary.whats_new

import android.os.Parcel
import android.os.Parcelable

data class WhatsNew(
    val universalVersion: Int,
    val feature: String?,
    val title: String,
    val description: String,
    val icon: Int,
    val forceShow: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(universalVersion)
        parcel.writeString(feature)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeInt(icon)
        // forceShow is stored as 1 or 0, and createFromParcel treats any nonzero int as true.
        parcel.writeInt(if (forceShow) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WhatsNew> {
            override fun createFromParcel(parcel: Parcel): WhatsNew {
                return WhatsNew(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<WhatsNew?> {
                return arrayOfNulls(size)
            }

        }
    }
}
