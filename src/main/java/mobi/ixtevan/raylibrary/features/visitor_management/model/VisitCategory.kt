/*
 * Pairs a visit category id with its name so it can be passed in a Parcel. The id is written and
 * read first, then the name.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.model

import android.os.Parcel
import android.os.Parcelable

data class VisitCategory(val id: String, val name: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<VisitCategory> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // readString returns null for a null entry, and the !! then throws
            // NullPointerException. The parcel must therefore hold two non-null strings.
            VisitCategory(
                    id = readString()!!,
                    name = readString()!!)
        }

        override fun newArray(size: Int): Array<VisitCategory?> {
            return arrayOfNulls(size)
        }
    }
}
