/*
 * Carries one rating record between Android components as a Parcelable by flattening every
 * property into a Parcel and rebuilding it through CREATOR. writeToParcel and createFromParcel
 * must handle the properties in the same order, because a Parcel is read back positionally with no
 * field names. Only behalfOfUser and uuid may be null; every other String is required to come back
 * non-null when read.
 */
package mobi.ixtevan.raylibrary.dynamic.model

import android.os.Parcel
import android.os.Parcelable
import java.util.UUID

data class RatingData(
    val archiveDate: Int,
    val behalfOfUser: String?,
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
    val rating: String,
    val status: String,
    val taskDetails: String,
    val taskTime: Int,
    val taskTitle: String,
    val type: Int,
    val userAddress: String,
    val userId: Int,
    val userPhone: String,
    val uuid: UUID?
) : Parcelable {

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * Write order here must match the argument order in createFromParcel exactly; moving, adding
     * or dropping one write shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(archiveDate)
        // writeString accepts null, and the matching readString returns null, which is why this
        // property alone among the Strings is nullable.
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
        dest.writeString(rating)
        dest.writeString(status)
        dest.writeString(taskDetails)
        dest.writeInt(taskTime)
        dest.writeString(taskTitle)
        dest.writeInt(type)
        dest.writeString(userAddress)
        dest.writeInt(userId)
        dest.writeString(userPhone)
        // The UUID goes in as a Serializable, so a null uuid is written and later read back as
        // null by the cast to UUID?.
        dest.writeSerializable(uuid)
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit a static CREATOR field, which Android looks
     * up to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<RatingData> {
        override fun createFromParcel(parcel: Parcel): RatingData {
            // Arguments are positional and mirror writeToParcel; each !! throws
            // NullPointerException if a null String sits in that slot.
            return RatingData(
                parcel.readInt(),
                parcel.readString(),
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
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readSerializable() as UUID?
            )
        }

        /**
         * Used when a Parcel holds an array of this type; its slots start as null and are filled
         * later.
         */
        override fun newArray(size: Int): Array<RatingData?> {
            return arrayOfNulls(size)
        }
    }
}
