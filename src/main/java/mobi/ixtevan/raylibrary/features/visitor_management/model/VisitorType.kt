/*
 * Holds a visitor type's id and name and moves them through Android parcels, both on their own and
 * nested inside VisitorContact's parcel.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.model

import android.os.Parcel
import android.os.Parcelable

data class VisitorType(
    val id: Int,
    val name: String?,
) : Parcelable, java.io.Serializable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes exactly one int and then one string. VisitorContact's reader depends on this to
     * continue correctly after the nested type.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeString(name)
    }

    class Creator : Parcelable.Creator<VisitorType> {
        override fun createFromParcel(parcel: Parcel): VisitorType {
            return VisitorType(
                parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<VisitorType?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VisitorType> = Creator()
    }
}
