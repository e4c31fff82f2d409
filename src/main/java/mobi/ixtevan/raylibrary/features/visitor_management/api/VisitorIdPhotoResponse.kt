/*
 * Parcels a single name string, its only field.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.api

import android.os.Parcel
import android.os.Parcelable

data class VisitorIdPhotoResponse(
    val name: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VisitorIdPhotoResponse> {
        override fun createFromParcel(parcel: Parcel): VisitorIdPhotoResponse {
            // writeToParcel always writes a non-null name, because the property type is non-null.
            // A null read here would make !! throw NullPointerException.
            return VisitorIdPhotoResponse(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<VisitorIdPhotoResponse?> {
            return arrayOfNulls(size)
        }
    }
}
