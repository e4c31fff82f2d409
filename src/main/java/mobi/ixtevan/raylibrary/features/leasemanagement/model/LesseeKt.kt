/*
 * A hand-written Parcelable for a lessee with a nullable id. writeToParcel and
 * Creator.createFromParcel must keep the same field order, and CREATOR exposes the Creator as the
 * static field Android looks up.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The lessee of a LeaseKt. LeaseKt writes it inline, so it is read back through CREATOR directly.
 */
data class LesseeKt(
    val id: Int?,
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val phone: String?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A nullable Int has no direct parcel form, so a 0/1 flag comes first. For example, id 42
        // writes 1 then 42, and null writes only 0.
        if (id == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(email)
        dest.writeString(phone)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<LesseeKt> {
        /**
         * Reads back in write order: the flag, the id only when the flag is nonzero, then the four
         * strings.
         */
        override fun createFromParcel(parcel: Parcel): LesseeKt = LesseeKt(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<LesseeKt?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LesseeKt> = Creator()
    }
}
