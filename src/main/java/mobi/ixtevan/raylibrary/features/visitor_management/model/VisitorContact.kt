/*
 * Holds one visitor contact and moves it through Android parcels, with the optional visitor type
 * nested in the same parcel. writeToParcel and Creator.createFromParcel must handle the fields in
 * one fixed order: the id, then six strings, then a presence flag followed by the type.
 * getInitials builds a short label from the name fields.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.model

import android.os.Parcel
import android.os.Parcelable

data class VisitorContact(
    val id: Int,
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val jobTitle: String?,
    val phoneNumber: String?,
    val company: String?,
    val type: VisitorType?,
) : Parcelable, java.io.Serializable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any change to this write order must be mirrored in Creator.createFromParcel, or every later
     * field is read from the wrong position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeString(firstName)
        writeString(lastName)
        writeString(email)
        writeString(jobTitle)
        writeString(phoneNumber)
        writeString(company)
        // Presence flag precedes the optional visitor type
        if (type == null) {
            writeInt(0)
        } else {
            writeInt(1)
            type.writeToParcel(this, flags)
        }
    }

    /**
     * For example, "ada" and "Lovelace" give "AL", a lastName of "lovelace" alone gives "L", and
     * null or empty names on both sides give null.
     */
    fun getInitials(): String? {
        if (!firstName.isNullOrEmpty() && !lastName.isNullOrEmpty()) {
            return StringBuilder().run {
                append(firstName.first().uppercaseChar())
                append(lastName.first().uppercaseChar())
                toString()
            }
        }
        if (!firstName.isNullOrEmpty()) {
            return firstName.first().uppercaseChar().toString()
        }
        if (!lastName.isNullOrEmpty()) {
            return lastName.first().uppercaseChar().toString()
        }
        return null
    }

    class Creator : Parcelable.Creator<VisitorContact> {
        override fun createFromParcel(parcel: Parcel): VisitorContact {
            // The flag int picks the type: 0 yields null, and any other value reads a VisitorType
            // from the bytes that follow.
            return VisitorContact(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else VisitorType.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<VisitorContact?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VisitorContact> = Creator()
    }
}
