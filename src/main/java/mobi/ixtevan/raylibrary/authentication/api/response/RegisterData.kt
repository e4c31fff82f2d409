/*
 * Carries the result of a registration call, including the registered User, and parcels it by
 * hand. The constructor reads fields in the same order writeToParcel writes them, and the nested
 * user is written and read inline at the end.
 */
package mobi.ixtevan.raylibrary.authentication.api.response

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class RegisterData(
    val editProfileDynamicFields: Boolean,
    val isVisitor: Int,
    val shouldValidate: Int,
    val externalToken: String?,
    val status: String,
    val user: User
) : Parcelable {

    /**
     * The Boolean is read back as an Int, where any non-zero value becomes true. User is rebuilt
     * through kotlinx.parcelize's parcelableCreator.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString()!!,
            parcelableCreator<User>().createFromParcel(parcel)) {
    }

    /**
     * Only the value 1 counts as a visitor, so 0, 2 or any other value gives false.
     */
    fun isVisitorBoolean() : Boolean {
        return isVisitor == 1
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // Parcel has no Boolean write here, so true is stored as 1 and false as 0.
            writeInt(if (editProfileDynamicFields) 1 else 0)
            writeInt(isVisitor)
            writeInt(shouldValidate)
            writeString(externalToken)
            writeString(status)
            user.writeToParcel(this, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RegisterData> {
        override fun createFromParcel(parcel: Parcel): RegisterData {
            return RegisterData(parcel)
        }

        override fun newArray(size: Int): Array<RegisterData?> {
            return arrayOfNulls(size)
        }
    }

}
