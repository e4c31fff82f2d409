/*
 * Holds one field definition, with its optional choice data and value data, and turns it into an
 * Android Parcel and back. writeToParcel and CREATOR.createFromParcel must handle the members in
 * exactly the same order, because a Parcel stores no names and each read takes the next value in
 * sequence. Nullable objects and nullable Ints are each preceded by a presence int. Strings rely
 * on writeString and readString to carry null themselves. Nested ChooseField and FieldValueField
 * data is written and read inline by those types, inside the same parcel.
 */
package mobi.ixtevan.raylibrary.dynamic.model

import android.os.Parcel
import android.os.Parcelable

data class Field(
    val adminOnly: Int,
    val appId: Int,
    val appName: String,
    val datetimeRangeField: String?,
    val disabled: Int,
    val displayName: String,
    val displayState: Int,
    val fieldFeature: String?,
    val fieldId: String,
    val fieldRequired: Int,
    val fieldType: String,
    val id: Int,
    val isActive: Int,
    val isChooseField: Int,
    val maxImage: Int,
    val placeholder: String,
    val chooseField: ChooseField?,
    val valueField: FieldValueField? ,
    val visibleToAll: Int?,
    val hostField: Int?,
): Parcelable {

    /**
     * Returns 0 to report that the flattened form holds no special objects such as file
     * descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the sixteen plain values first, in constructor order, and then the four nullable
     * members with their flags. Any change to this order, or to a type written here, must be
     * copied into createFromParcel, or every later read shifts.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(adminOnly)
        dest.writeInt(appId)
        dest.writeString(appName)
        // datetimeRangeField and fieldFeature may be null here, but writeString records null
        // itself, so they need no flag.
        dest.writeString(datetimeRangeField)
        dest.writeInt(disabled)
        dest.writeString(displayName)
        dest.writeInt(displayState)
        dest.writeString(fieldFeature)
        dest.writeString(fieldId)
        dest.writeInt(fieldRequired)
        dest.writeString(fieldType)
        dest.writeInt(id)
        dest.writeInt(isActive)
        dest.writeInt(isChooseField)
        dest.writeInt(maxImage)
        dest.writeString(placeholder)

        // Nullable values are prefixed with a 0/1 presence flag
        if (chooseField == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The nested object appends its own values right after the flag, so its reader must
            // consume exactly these values and no others.
            chooseField.writeToParcel(dest, flags)
        }
        //valueField
        if (valueField == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            valueField.writeToParcel(dest, flags)
        }
        //visibleToAll
        if (visibleToAll == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Example: visibleToAll = 3 writes 1 and then 3, while null writes a single 0.
            dest.writeInt(visibleToAll)
        }

        //hostField
        if (hostField == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(hostField)
        }
    }

    companion object CREATOR : Parcelable.Creator<Field> {
        /**
         * Reads the values back in the writer's order, with each read taking the next value from
         * the parcel.
         */
        override fun createFromParcel(parcel: Parcel): Field {
            val adminOnly: Int = parcel.readInt()
            val appId: Int = parcel.readInt()
            val appName =  parcel.readString()
            val datetimeRangeField =  parcel.readString()
            val disabled = parcel.readInt()
            val displayName =  parcel.readString()
            val displayState =  parcel.readInt()
            val fieldFeature =  parcel.readString()
            val fieldId =  parcel.readString()
            val fieldRequired = parcel.readInt()
            val fieldType =  parcel.readString()
            val id = parcel.readInt()
            val isActive = parcel.readInt()
            val isChooseField = parcel.readInt()
            val maxImage = parcel.readInt()
            val placeholder =   parcel.readString()

            var chooseField: ChooseField? = null
            // A zero flag means nothing else was written for this member, so no further read is
            // made and the member stays null.
            if (parcel.readInt() != 0) {
                chooseField =  ChooseField.CREATOR.createFromParcel(parcel)
            }

            var valueField: FieldValueField? = null
            if (parcel.readInt() != 0) {
                valueField =  FieldValueField.createFromParcel(parcel)
            }

            var visibleToAll: Int? = null
            val hasInt = parcel.readInt()
            if (hasInt != 0) {
                val value = parcel.readInt()
                visibleToAll = value
            }

            var hostField: Int? = null
            val hostFieldInt = parcel.readInt()
            if (hostFieldInt != 0) {
                val value = parcel.readInt()
                hostField = value
            }

            // appName, displayName, fieldId, fieldType and placeholder are asserted non-null, so a
            // parcel holding null for any of them throws NullPointerException here.
            return Field(adminOnly,appId,appName!!,datetimeRangeField,disabled,displayName!!,displayState,fieldFeature,fieldId!!,fieldRequired,fieldType!!,id,isActive,isChooseField,maxImage,placeholder!!,chooseField,valueField,visibleToAll,hostField)
        }

        /**
         * Returns an array of the requested size filled with nulls, as the Parcelable.Creator
         * contract requires for typed arrays.
         */
        override fun newArray(size: Int): Array<Field?> {
            return arrayOfNulls(size)
        }
    }

}
