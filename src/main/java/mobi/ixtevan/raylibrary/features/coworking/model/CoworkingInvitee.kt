package mobi.ixtevan.raylibrary.features.coworking.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A person invited to a booking: a member (user_id set) or an outside guest known only by email.
 * The snake_case names are the JSON keys sent in invitees_emails.
 */
data class CoworkingInvitee(
    val user_id: Int? = null,
    val email: String? = null,
    val first_name: String? = null
) : Parcelable {

    /**
     * Reads in exactly the order writeToParcel writes: a presence flag, the id only when the flag
     * is not 0, then email and first_name. Changing one side alone shifts every later field.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (user_id == null) {
            // The 0 flag marks a null id, so a real id of 0 still round-trips as 0 rather than
            // null.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(user_id)
        }
        parcel.writeString(email)
        parcel.writeString(first_name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CoworkingInvitee> {
        override fun createFromParcel(parcel: Parcel): CoworkingInvitee = CoworkingInvitee(parcel)

        override fun newArray(size: Int): Array<CoworkingInvitee?> = arrayOfNulls(size)
    }
}
