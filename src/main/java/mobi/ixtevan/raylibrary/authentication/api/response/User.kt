/*
 * Holds the user record returned by the authentication API, with a nested UserProfile. It is both
 * Parcelable and Serializable, so it can travel in an Android Bundle or through Java
 * serialization.
 */
package mobi.ixtevan.raylibrary.authentication.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize
import mobi.ixtevan.raylibrary.features.my_profile.model.UserProfile

@Parcelize
data class User(
    val active: Int,
    val appId: Int,
    val email: String,
    val emailVerifiedAt: String?,
    val externalId: String?,
    val externalToken: String?,
    val gsuiteToken: String?,
    val id: Int,
    val lastLoginMethod: Int,
    @SerializedName("lastlogin")
    val lastLogin: String?,
    val locationId: String?,
    val passwordVerifiedAt: String?,
    val profile: UserProfile,
    val setPassword: Int,
    val ssoType: String?,
    val statusMessage: String?,
    val token: String?,
    val username: String,
    val validated: Int
) : Parcelable, Serializable
