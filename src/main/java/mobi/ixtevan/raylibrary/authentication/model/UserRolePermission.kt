/*
 * Links a role to one menu feature with a read flag, and parcels it as four ints followed by the
 * nested AuthFeature. The field order in writeToParcel and createFromParcel must match, because
 * UserAuthRole calls this creator to read its permission list.
 */
package mobi.ixtevan.raylibrary.authentication.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class UserRolePermission(
    val id: Int,
    val roleId: Int,
    val menuFeatureId: Int,
    val canRead: Int,
    val feature: AuthFeature,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserRolePermission> {
            override fun createFromParcel(parcel: Parcel): UserRolePermission {
                return UserRolePermission(
                    id = parcel.readInt(),
                    roleId = parcel.readInt(),
                    menuFeatureId = parcel.readInt(),
                    canRead = parcel.readInt(),
                    feature = parcelableCreator<AuthFeature>().createFromParcel(parcel),
                )
            }

            override fun newArray(size: Int): Array<UserRolePermission?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(roleId)
        dest.writeInt(menuFeatureId)
        dest.writeInt(canRead)
        feature.writeToParcel(dest, flags)
    }
}
