/*
 * Holds a user account record returned by the authentication API, with a nested UserProfile, and
 * makes it Parcelable by hand. writeToParcel writes every field in declaration order and the
 * Parcel constructor reads them back in that same order. Parcel data carries no field names, so
 * the two sequences must stay aligned: a shifted or missing read corrupts every value after it.
 */
package mobi.ixtevan.raylibrary.authentication.api.response

import android.os.Parcel
import android.os.Parcelable

import mobi.ixtevan.raylibrary.features.my_profile.model.UserProfile

data class ProfileUser(
    val active: Int,
    val appId: Int,
    val email: String,
    val emailVerifiedAt: String?,
    val externalId: String,
    val externalToken: String?,
    val gsuiteToken: String?,
    val id: Int,
    val lastLoginMethod: String?,
    val lastlogin: String,
    val locationId: String?,
    val passwordVerifiedAt: String?,
    val profile: UserProfile,
    val setPassword: Int,
    val ssoType: String,
    val statusMessage: String?,
    val token: String?,
    val username: String,
    val validated: Int) : Parcelable {
    /**
     * email, externalId, lastlogin, ssoType and username are read with !!, so a parcel holding
     * null in any of those slots throws NullPointerException here.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            UserProfile.CREATOR.createFromParcel(parcel),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString()!!,
            parcel.readInt()) {
    }

    /**
     * To add a field, insert its write and its read at the same position here and in the Parcel
     * constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(active)
        parcel.writeInt(appId)
        parcel.writeString(email)
        parcel.writeString(emailVerifiedAt)
        parcel.writeString(externalId)
        parcel.writeString(externalToken)
        parcel.writeString(gsuiteToken)
        parcel.writeInt(id)
        parcel.writeString(lastLoginMethod)
        parcel.writeString(lastlogin)
        parcel.writeString(locationId)
        parcel.writeString(passwordVerifiedAt)
        // The profile goes in inline, with no null marker or length prefix, so the constructor
        // must read it at this exact point through UserProfile.CREATOR.
        profile.writeToParcel(parcel, flags)
        parcel.writeInt(setPassword)
        parcel.writeString(ssoType)
        parcel.writeString(statusMessage)
        parcel.writeString(token)
        parcel.writeString(username)
        parcel.writeInt(validated)
    }

    /**
     * Returning 0 flags no special contents, such as file descriptors, in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so the class exposes the static CREATOR field that Parcelable
     * unmarshalling looks for.
     */
    companion object CREATOR : Parcelable.Creator<ProfileUser> {
        override fun createFromParcel(parcel: Parcel): ProfileUser {
            return ProfileUser(parcel)
        }

        /**
         * Returns an array of nulls for the caller to fill.
         */
        override fun newArray(size: Int): Array<ProfileUser?> {
            return arrayOfNulls(size)
        }
    }

}
