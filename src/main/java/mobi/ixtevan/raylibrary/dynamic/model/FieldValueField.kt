/*
 * Carries an optional value for a form field, including an optional list of MultiValue entries,
 * and converts it to and from an Android Parcel. Nullable Ints and the list are each preceded by a
 * 0/1 presence int, while nullable strings go through writeString and readString directly.
 * createFromParcel must read in the same order that writeToParcel writes. Field writes and reads
 * this object inline inside its own parcel, so any change here also changes what Field's reader
 * consumes.
 */
package mobi.ixtevan.raylibrary.dynamic.model

import android.os.Parcel
import android.os.Parcelable

/**
 * fieldId has no default, so every caller must pass it explicitly even though it may be null; the
 * other members default to null.
 */
data class FieldValueField(
    val appId: Int? = null,
    val appName: String? = null,
    val fieldId: Int?,
    val fieldIdName: String? = null,
    val id: Int? = null,
    val multiValue: List<MultiValue>? = null,
    val valueField: String? = null
) : Parcelable {

    /**
     * Writes each member in declaration order, and every flag int written here is matched by
     * exactly one readInt in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        //appId
        if (appId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(appId)
        }

        //appName
        parcel.writeString(appName)

        //fieldId
        if (fieldId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(fieldId)
        }

        //fieldIdName
        parcel.writeString(fieldIdName)

        //id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }

        //multiValue
        if (multiValue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Example: a two-item list writes 1, 2 and then both items, while an empty list writes
            // 1, 0 and reads back as an empty list, not null.
            parcel.writeInt(multiValue.size)
            for (item in multiValue) {
                item.writeToParcel(parcel, flags)
            }
        }

        //valueField
        parcel.writeString(valueField)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FieldValueField> {
        override fun createFromParcel(parcel: Parcel): FieldValueField {
            // The flag is read first, and the value is read only when the flag is nonzero, so a
            // null member uses one int and a present member uses two.
            val appId = if (parcel.readInt() == 0) null else parcel.readInt()
            val appName = parcel.readString()
            val fieldId = if (parcel.readInt() == 0) null else parcel.readInt()
            val fieldIdName = parcel.readString()
            val id = if (parcel.readInt() == 0) null else parcel.readInt()
            // Items are written back to back after the size, without per-item flags
            val multiValue = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val list = ArrayList<MultiValue>(size)
                repeat(size) {
                    // Each MultiValue reader must take exactly the data its writer produced, or
                    // the next item and valueField are read from the wrong position.
                    list.add(MultiValue.CREATOR.createFromParcel(parcel))
                }
                list
            }
            val valueField = parcel.readString()

            return FieldValueField(appId, appName, fieldId, fieldIdName, id, multiValue, valueField)
        }

        /**
         * Returns an array of the requested size filled with nulls, as the Parcelable.Creator
         * contract requires.
         */
        override fun newArray(size: Int): Array<FieldValueField?> {
            return arrayOfNulls(size)
        }
    }
}
