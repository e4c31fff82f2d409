/*
 * Holds a user's profile fields and exposes them both as a selection-list row and as a Parcelable.
 * The list properties build display text from the name, email or phone, and image fields.
 * writeToParcel and Creator.createFromParcel must handle the fields in exactly the same order.
 * Each nullable Int and each nested Parcelable field is preceded by a 0/1 marker int, so the
 * reader knows whether a value follows.
 */
package mobi.ixtevan.raylibrary.features.my_profile.model

import android.os.Parcel
import android.os.Parcelable
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.features.blockedusers.model.BlockedUserWrapper
import mobi.ixtevan.raylibrary.features.followership.model.FollowData
import mobi.ixtevan.raylibrary.features.reusable_components.list_items_with_scroll_and_selection.api.SelectionListItem
import kotlinx.parcelize.parcelableCreator

data class UserProfile(

    override val userId: Int,
    val fname:String?,
    val middleName: String?,
    val age:String?,
    val lname:String?,
    val fullname:String?,
    val phone:String?,
    val image:String?,
    val gender:String?,
    val about:String?,
    val countryId:Int?,
    val address:String?,
    val settingsUpdatedAt:String?,
    val dob:String?,
    val ownerBlockedByCurrentUser: BlockedUserWrapper?,
    val feedFollowingUser: FollowData?,
    val user: UserData?
) : Parcelable, SelectionListItem {
    // ------------------ SelectionListItem ------------------

    override val displayName: String?
        get() = fname + if (!lname.isNullOrEmpty()) " $lname" else ""

    /**
     * Uses the nested user's email, and falls back to phone when user is null or its email is
     * null.
     */
    override val secondaryInfo: String?
        get() = user?.email ?: phone

    override val tertiaryInfo: String?
        get() = null

    /**
     * Builds initials from the first character of each name, uppercased. For example, fname "anna"
     * and lname "lee" give "AL". If only one name is non-empty, its single letter is used, and if
     * both are null or empty the result is null.
     */
    override val initials: String?
        get() = when {
            !fname.isNullOrEmpty() && !lname.isNullOrEmpty() ->
                "${fname.first().uppercaseChar()}${lname.first().uppercaseChar()}"
            !fname.isNullOrEmpty() ->
                "${fname.first().uppercaseChar()}"
            !lname.isNullOrEmpty() ->
                "${lname.first().uppercaseChar()}"
            else -> null
        }

    override val imageUrl: String?
        get() = image

    /**
     * Returns the profile itself, so a selected row yields the whole object.
     */
    override val model: Parcelable
        get() = this

    override val placeholderDrawable: Int
        get() = R.drawable.ic_person_placeholder
    override val firstName: String?
        get() = fname
    override val lastName: String?
        get() = lname
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserProfile> = Creator()
    }

    class Creator : Parcelable.Creator<UserProfile> {
        override fun createFromParcel(parcel: Parcel): UserProfile {
            // Reads values in the exact order writeToParcel writes them. A change to either order
            // must be mirrored in the other, or every later field reads the wrong data.
            return UserProfile(
                userId = parcel.readInt(),
                fname = parcel.readString(),
                middleName = parcel.readString(),
                age = parcel.readString(),
                lname = parcel.readString(),
                fullname = parcel.readString(),
                phone = parcel.readString(),
                image = parcel.readString(),
                gender = parcel.readString(),
                about = parcel.readString(),
                countryId = if (parcel.readInt() == 0) null else parcel.readInt(),
                address = parcel.readString(),
                settingsUpdatedAt = parcel.readString(),
                dob = parcel.readString(),
                ownerBlockedByCurrentUser = if (parcel.readInt() == 0) null else parcelableCreator<BlockedUserWrapper>().createFromParcel(parcel),
                feedFollowingUser = if (parcel.readInt() == 0) null else parcelableCreator<FollowData>().createFromParcel(parcel),
                user = if (parcel.readInt() == 0) null else parcelableCreator<UserData>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<UserProfile?> {
            return arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(userId)
        parcel.writeString(fname)
        parcel.writeString(middleName)
        parcel.writeString(age)
        parcel.writeString(lname)
        parcel.writeString(fullname)
        parcel.writeString(phone)
        parcel.writeString(image)
        parcel.writeString(gender)
        parcel.writeString(about)
        // Marker 0 means null and no value follows. Marker 1 is followed by the value, which is
        // why createFromParcel calls readInt twice for countryId.
        if (countryId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(countryId)
        }
        parcel.writeString(address)
        parcel.writeString(settingsUpdatedAt)
        parcel.writeString(dob)
        // Each nested object is written inline after a 1 marker. It is read back through its
        // parcelize creator.
        if (ownerBlockedByCurrentUser == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            ownerBlockedByCurrentUser.writeToParcel(parcel, flags)
        }
        if (feedFollowingUser == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            feedFollowingUser.writeToParcel(parcel, flags)
        }
        if (user == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            user.writeToParcel(parcel, flags)
        }
    }
}
