package mobi.ixtevan.raylibrary.dynamic.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One stored value of a field; a field with several values (images, location parts, selected
 * option ids) keeps them in FieldValueField.multiValue in order.
 */
data class MultiValue(
    val id: Int? = null,
    val valueField: String
) : Parcelable {

    /**
     * FieldValueField.writeToParcel writes each item inline after the list size, without a flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0 or 1 marker goes before id so a null id survives the round trip; createFromParcel
        // reads the marker first.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(valueField)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MultiValue> {
        override fun createFromParcel(parcel: Parcel): MultiValue {
            // Marker 0 means no id follows, so only one int is consumed.
            val id = if (parcel.readInt() == 0) null else parcel.readInt()
            // A null value comes back as an empty string.
            val valueField = parcel.readString() ?: ""
            return MultiValue(id, valueField)
        }

        override fun newArray(size: Int): Array<MultiValue?> {
            return arrayOfNulls(size)
        }
    }
}
