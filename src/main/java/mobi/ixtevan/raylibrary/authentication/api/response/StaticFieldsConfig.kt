/*
 * Holds one field's configuration, with its int flags read as booleans by comparing with 1, and
 * copies it to and from an Android Parcel. writeToParcel and CREATOR.createFromParcel must handle
 * the same fields in the same order, because a Parcel is read back by position only.
 */
package mobi.ixtevan.raylibrary.authentication.api.response

import android.os.Parcel
import android.os.Parcelable

data class StaticFieldsConfig(
    val adminOnly: Int?,
    val domainId: Int?,
    val id: String,
    val isActive: Int,
    val isDisabled: Int?,
    val isRequired: Int,
    val labelName: String,
    val name: String,
    val visibleToAll: Int
    ): Parcelable {
    /**
     * The JvmName sets the JVM getter to getIsActiveBoolean; the result is true only for exactly
     * 1, so 0, 2 or -1 give false.
     */
    @get:JvmName("getIsActiveBoolean")
    val isActiveBoolean
            get() = isActive == 1

    @get:JvmName("getIsRequiredBoolean")
    val isRequiredBoolean
        get() = isRequired == 1

    /**
     * A null adminOnly gives false, since null == 1 is false; visibleBoolean follows the same
     * rule.
     */
    val adminBoolean
        get() = adminOnly == 1

    val visibleBoolean
        get() = visibleToAll == 1

    // Nullable ints are written as a presence flag (0/1) followed by the value
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (adminOnly == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(adminOnly)
        }
        
        if (domainId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(domainId)
        }
        // Non-null ints and strings are written with no marker, so their reads must come at
        // exactly this point in the sequence.
        dest.writeString(id)
        dest.writeInt(isActive)
        
        if (isDisabled == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(isDisabled)
        }
        dest.writeInt(isRequired)
        dest.writeString(labelName)
        dest.writeString(name)
        dest.writeInt(visibleToAll)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<StaticFieldsConfig> {
        override fun createFromParcel(parcel: Parcel): StaticFieldsConfig {
            // Kotlin evaluates arguments left to right, so each read takes the next slot; for a
            // null adminOnly only 0 was written, so the second readInt is already domainId's
            // marker.
            return StaticFieldsConfig(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<StaticFieldsConfig?>(size)
    }
}
