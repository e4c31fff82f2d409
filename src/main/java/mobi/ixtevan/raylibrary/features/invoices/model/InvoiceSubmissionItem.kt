/*
 * Holds one invoice submission record and flattens it into an Android Parcel and back.
 * writeToParcel writes the fields in declaration order, with the nested profile written in place
 * by its own writeToParcel. createFromParcel reads them back in that same order, so the two
 * methods must always change together.
 */
package mobi.ixtevan.raylibrary.features.invoices.model

import android.os.Parcel
import android.os.Parcelable
import mobi.ixtevan.raylibrary.features.my_profile.model.UserProfile

data class InvoiceSubmissionItem(
    val archiveDate: Int,
    val behalfOfUser: String,
    val canEdit: Int,
    val cancelDate: Int,
    val cancellationReason: String,
    val case: Int,
    val confirmDate: Int,
    val domainId: Int,
    val editReason: String,
    val formConfId: Int,
    val id: Int,
    val isInternal: Int,
    val isOneTimeEdit: Int,
    val lastUpdated: Int,
    val rating: Int,
    val status: String,
    val taskDetails: String,
    val taskTime: Int,
    val taskTitle: String,
    val type: Int,
    val unitId: Int,
    val userAddress: String,
    val userId: Int,
    val userPhone: String,
    val userProfile: UserProfile,
    val uuid: String,
    val displayId: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of writes is the wire format: adding, removing or reordering a field here without
     * the matching change in createFromParcel shifts every later value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(archiveDate)
        dest.writeString(behalfOfUser)
        dest.writeInt(canEdit)
        dest.writeInt(cancelDate)
        dest.writeString(cancellationReason)
        dest.writeInt(case)
        dest.writeInt(confirmDate)
        dest.writeInt(domainId)
        dest.writeString(editReason)
        dest.writeInt(formConfId)
        dest.writeInt(id)
        dest.writeInt(isInternal)
        dest.writeInt(isOneTimeEdit)
        dest.writeInt(lastUpdated)
        dest.writeInt(rating)
        dest.writeString(status)
        dest.writeString(taskDetails)
        dest.writeInt(taskTime)
        dest.writeString(taskTitle)
        dest.writeInt(type)
        dest.writeInt(unitId)
        dest.writeString(userAddress)
        dest.writeInt(userId)
        dest.writeString(userPhone)
        // The profile's data sits inline between userPhone and uuid, so UserProfile.CREATOR must
        // read exactly what this call writes, or uuid and displayId are read from the wrong
        // position.
        userProfile.writeToParcel(dest, flags)
        dest.writeString(uuid)
        // displayId is the only nullable field; writeString accepts null and readString returns it
        // as null on the read side.
        dest.writeString(displayId)
    }

    companion object CREATOR : Parcelable.Creator<InvoiceSubmissionItem> {
        override fun createFromParcel(parcel: Parcel): InvoiceSubmissionItem {
            // Arguments are positional and follow the write order; each non-null String read uses
            // !!, so a null in any of those positions throws NullPointerException instead of
            // building an item.
            return InvoiceSubmissionItem(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                UserProfile.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()
            )
        }

        /**
         * Returns an array of the requested size filled with nulls, as the Parcelable.Creator
         * contract expects.
         */
        override fun newArray(size: Int): Array<InvoiceSubmissionItem?> {
            return arrayOfNulls(size)
        }
    }
}
