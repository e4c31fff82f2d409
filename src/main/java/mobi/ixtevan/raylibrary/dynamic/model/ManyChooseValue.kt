package mobi.ixtevan.raylibrary.dynamic.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One option of a choose field: id is what gets submitted, chooseValue is the text shown.
 */
data class ManyChooseValue(
    val id: Int,
    val chooseValue: String
) : Parcelable {

    /**
     * ChooseField.writeToParcel writes each option inline after the list size.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The order is id, then text; createFromParcel reads them back in the same order, so both
        // must change together.
        parcel.writeInt(id)
        parcel.writeString(chooseValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ManyChooseValue> {
        override fun createFromParcel(parcel: Parcel): ManyChooseValue {
            // A null text comes back as an empty string.
            return ManyChooseValue(parcel.readInt(), parcel.readString() ?: "")
        }

        override fun newArray(size: Int): Array<ManyChooseValue?> {
            return arrayOfNulls(size)
        }
    }
}
