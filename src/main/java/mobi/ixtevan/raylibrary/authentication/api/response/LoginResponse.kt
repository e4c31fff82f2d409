/*
 * Models a login result as a Parcelable, exposing the raw server fields plus two derived views: a
 * Boolean visitor flag and a list of role wrappers. The parcel constructor and writeToParcel must
 * walk the fields in exactly the same order, with the nested User and then the optional roles list
 * written last.
 */
package mobi.ixtevan.raylibrary.authentication.api.response

import android.os.Parcel
import android.os.Parcelable
import mobi.ixtevan.raylibrary.authentication.model.UserAuthRole
import mobi.ixtevan.raylibrary.authentication.model.UserRole
import mobi.ixtevan.raylibrary.authentication.model.UserRoleWrapper
import kotlinx.parcelize.parcelableCreator

data class LoginResponse(
    val isVisitor: Int,
    val passcode: String?,
    val rememberToken: String?,
    val resourceId: String?,
    val role: String?,
    val shouldValidate: Int,
    val status: String,
    val user: User,
    val roles: List<UserAuthRole>?,
) : Parcelable {
    /**
     * Only the exact value 1 counts as a visitor, so 0, 2 or any other integer yields false.
     */
    val isVisitorFlag: Boolean
        get() = isVisitor == 1

    /**
     * Builds a new list on each access by taking the first role whose resourceType matches tenant,
     * then security, then admin, in that fixed order. Later roles of a type already matched are
     * ignored, and null or unmatched roles give an empty list.
     */
    val allAvailableRoles: List<UserRoleWrapper>
        get() {
            return mutableListOf<UserRoleWrapper>().apply {
                roles?.find { it.resourceType == UserRole.TENANT.value }?.let {
                    add(UserRoleWrapper.from(
                            userRole = UserRole.TENANT,
                            userAuthRole = it
                            )
                    )
                }
                roles?.find { it.resourceType == UserRole.SECURITY.value }?.let {
                    add(UserRoleWrapper.from(
                            userRole = UserRole.SECURITY,
                            userAuthRole = it
                            )
                    )
                }
                roles?.find { it.resourceType == UserRole.ADMIN.value }?.let {
                    add(UserRoleWrapper.from(
                            userRole = UserRole.ADMIN,
                            userAuthRole = it
                            )
                    )
                }
            }
        }

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()!!,
        user = parcelableCreator<User>().createFromParcel(parcel),

        roles = if (parcel.readInt() == 0) {
            null
        } else {
            mutableListOf<UserAuthRole>().apply {
                repeat(parcel.readInt()) {
                    add(UserAuthRole.CREATOR.createFromParcel(parcel))
                }
            }
        }

    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(isVisitor)
        parcel.writeString(passcode)
        parcel.writeString(rememberToken)
        parcel.writeString(resourceId)
        parcel.writeString(role)
        parcel.writeInt(shouldValidate)
        parcel.writeString(status)

        user.writeToParcel(parcel, flags)
        // A presence marker comes before the list so that a null list and an empty list stay
        // distinct after the round trip; for example, two roles write 1, then 2, then both
        // entries.
        if (roles == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(roles.size)
            roles.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoginResponse> {
        override fun createFromParcel(parcel: Parcel): LoginResponse {
            return LoginResponse(parcel)
        }

        override fun newArray(size: Int): Array<LoginResponse?> {
            return arrayOfNulls(size)
        }
    }


}
