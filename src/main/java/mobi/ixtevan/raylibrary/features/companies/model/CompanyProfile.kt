/*
 * Carries a company's profile between Android components as a Parcelable. writeToParcel writes
 * companyId first, then each nullable int and the address behind a presence flag, and the strings
 * as they are. CREATOR reads the fields back in exactly that order, so both sides must change
 * together.
 */
package mobi.ixtevan.raylibrary.features.companies.model

import android.os.Parcel
import android.os.Parcelable

data class CompanyProfile(
        val companyId: Int,
        val id: Int?,
        val userId: Int?,
        val internalEmailAddress: String?,
        var logoFileName: String?,
        var logoFileUrl: String?,
        val bio: String?,
        val websiteUrl: String?,
        val contactEmailAddress: String?,
        val phoneNumber: String?,
        val address: CompanyAddress?
): Parcelable {

    /**
     * Zero marks that the parcel holds no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(companyId)

        // Nullable values are preceded by a 0/1 flag telling whether a value follows
        if (id == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(id)
        }

        if (userId == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(userId)
        }

        // Strings need no flag because writeString and readString carry null themselves.
        dest.writeString(internalEmailAddress)
        dest.writeString(logoFileName)
        dest.writeString(logoFileUrl)
        dest.writeString(bio)
        dest.writeString(websiteUrl)

        dest.writeString(contactEmailAddress)
        dest.writeString(phoneNumber)

        if (address == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            // The address writes into the same parcel, so its reader must consume exactly what
            // this writes.
            address.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<CompanyProfile> {
        override fun createFromParcel(parcel: Parcel): CompanyProfile {
            // A nullable int costs two reads: an id of 5 reads as 1 then 5, a null id reads as 0
            // alone.
            return CompanyProfile(
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else CompanyAddress.CREATOR.createFromParcel(parcel))
        }

        /**
         * The framework fills these null slots.
         */
        override fun newArray(size: Int): Array<CompanyProfile?> {
            return arrayOfNulls(size)
        }
    }
}
