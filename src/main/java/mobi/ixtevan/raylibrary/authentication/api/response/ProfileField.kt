/*
 * ProfileField holds one profile field definition from an authentication API response and can be
 * sent between Android components as a Parcelable. writeToParcel writes every property in
 * constructor order, and CREATOR.createFromParcel reads them back in that same order, so the two
 * lists must be changed together. The nullable nested objects, chooseField and valueField, are
 * each preceded by an int marker so the reader knows whether a nested object follows.
 */
package mobi.ixtevan.raylibrary.authentication.api.response

import android.os.Parcel
import android.os.Parcelable
import mobi.ixtevan.raylibrary.dynamic.model.ChooseField
import mobi.ixtevan.raylibrary.dynamic.model.FieldValueField

data class ProfileField(
    val adminOnly: Int,
    val appId: Int,
    val appName: String,
    val chooseField: ChooseField?,
    val disabled: Int,
    val displayName: String,
    val displayState: Int,
    val fieldDeleted: Int,
    val fieldFeature: Int,
    val fieldId: String,
    val fieldRequired: Int,
    val fieldType: String,
    val fieldVersion: Int,
    val hostField: Int,
    val id: Int,
    val isActive: Int,
    val isChooseField: Int,
    val isSearchField: Int,
    val maxImage: Int,
    val placeholder: String,
    val searchField: String?,
    val showInAddress: Int,
    val sortId: Int,
    val valueField: FieldValueField?,
    val visibleToAll: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(adminOnly)
        parcel.writeInt(appId)
        parcel.writeString(appName)
        // A marker of 0 stands alone for null. A marker of 1 is followed by ChooseField's own
        // parcel data, which createFromParcel reads through ChooseField.CREATOR.
        if (chooseField == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            chooseField.writeToParcel(parcel, flags)
        }
        parcel.writeInt(disabled)
        parcel.writeString(displayName)
        parcel.writeInt(displayState)
        parcel.writeInt(fieldDeleted)
        parcel.writeInt(fieldFeature)
        parcel.writeString(fieldId)
        parcel.writeInt(fieldRequired)
        parcel.writeString(fieldType)
        parcel.writeInt(fieldVersion)
        parcel.writeInt(hostField)
        parcel.writeInt(id)
        parcel.writeInt(isActive)
        parcel.writeInt(isChooseField)
        parcel.writeInt(isSearchField)
        parcel.writeInt(maxImage)
        parcel.writeString(placeholder)
        // searchField is nullable and is written directly. The reader keeps it nullable, unlike
        // the strings read with !!, which throw NullPointerException if a null was written.
        parcel.writeString(searchField)
        parcel.writeInt(showInAddress)
        parcel.writeInt(sortId)
        // Same 0/1 marker scheme as chooseField, here using FieldValueField.CREATOR on the read
        // side.
        if (valueField == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            valueField.writeToParcel(parcel, flags)
        }
        // Written last, so it must stay the last value read in createFromParcel.
        parcel.writeInt(visibleToAll)
    }

    /**
     * Returns 0, so no special contents such as file descriptors are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProfileField> {
        /**
         * The arguments are positional, so each read must match the write sequence. For example,
         * the third read is the appName string and the fourth is the chooseField marker.
         */
        override fun createFromParcel(parcel: Parcel): ProfileField {
            return ProfileField(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else ChooseField.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else FieldValueField.CREATOR.createFromParcel(parcel),
                parcel.readInt()
            )
        }

        /**
         * Parcel fills the slots of the all-null array this returns.
         */
        override fun newArray(size: Int): Array<ProfileField?> {
            return arrayOfNulls(size)
        }
    }
}
