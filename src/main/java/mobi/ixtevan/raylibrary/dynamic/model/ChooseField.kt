/*
 * Describes a choice field and round-trips it through an Android Parcel, with createFromParcel
 * reading fields in the order writeToParcel writes them. The nullable isMulti and manyChooseValue
 * each get a presence int before their payload. getIsMultiBoolean turns the nullable int into a
 * flag.
 */
package mobi.ixtevan.raylibrary.dynamic.model

import android.os.Parcel
import android.os.Parcelable

data class ChooseField(
    val displayName: String?,
    val fieldConfId: Int,
    val id: Int,
    val isMulti: Int?,
    val manyChooseValue: List<ManyChooseValue>?,
    val upTo: Int
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChooseField> = Creator()
    }

    class Creator : Parcelable.Creator<ChooseField> {
        override fun createFromParcel(parcel: Parcel): ChooseField {
            // Arguments are evaluated left to right, so each presence flag is read before its
            // value. A null isMulti takes one int; a present one takes two.
            return ChooseField(
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                    ManyChooseValue.CREATOR.createFromParcel(parcel)
                },
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ChooseField?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(displayName)
        parcel.writeInt(fieldConfId)
        parcel.writeInt(id)
        // A null isMulti writes just 0, while a value of 5 writes 1 then 5.
        if (isMulti == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isMulti)
        }
        if (manyChooseValue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(manyChooseValue.size)
            manyChooseValue.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(upTo)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Both null and 0 give false; any other value, such as 2, gives true.
     */
    fun getIsMultiBoolean(): Boolean {
        return isMulti != null && isMulti != 0
    }
}
