/*
 * Holds one authentication role with its permission list and flattens it to and from an Android
 * Parcel so it can be passed between components. writeToParcel and CREATOR.createFromParcel must
 * handle the fields in the same order, and the nested UserRolePermission entries follow a count.
 * The has...Permission checks scan rolePermissions for a fixed feature key.
 */
package mobi.ixtevan.raylibrary.authentication.model

import android.os.Parcel
import android.os.Parcelable

data class UserAuthRole(
    val id : Int,
    val name: String?,
    val resourceType: String,
    val description: String?,
    val level: Int?,
    val isCms: Int?,
    val resourceId: String?,
    val rolePermissions: List<UserRolePermission>):Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserAuthRole> {
            // Reads the fields in exactly the order writeToParcel writes them; reordering either
            // side shifts every later read onto the wrong bytes.
            override fun createFromParcel(parcel: Parcel): UserAuthRole {
                return UserAuthRole(
                    id = parcel.readInt(),
                    name = parcel.readString(),
                    resourceType = parcel.readString()!!,
                    description = parcel.readString(),
                    level = if (parcel.readInt() == 0) null else parcel.readInt(),
                    isCms = if (parcel.readInt() == 0) null else parcel.readInt(),
                    resourceId = parcel.readString(),
                    rolePermissions = List(parcel.readInt()) {
                        UserRolePermission.CREATOR.createFromParcel(parcel)
                    }
                )
            }
            override fun newArray(size: Int): Array<UserAuthRole?> {
                return arrayOfNulls(size)
            }
        }
    }
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeString(resourceType)
        dest.writeString(description)
        // A leading 1 marks a present nullable value, 0 marks null
        level?.let { dest.writeInt(1); dest.writeInt(it) } ?: dest.writeInt(0)
        isCms?.let { dest.writeInt(1); dest.writeInt(it) } ?: dest.writeInt(0)
        dest.writeString(resourceId)
        dest.writeInt(rolePermissions.size)
        for (rolePermission in rolePermissions) {
            rolePermission.writeToParcel(dest,flags)
        }
    }

    /**
     * True when any permission's feature key matches; having the permission entry is enough, and
     * canRead is not checked.
     */
    fun hasVisitorsPermission(): Boolean =
        this.rolePermissions.find {
            it.feature.key == "security.visitors"
        } != null

    fun hasValetPermission(): Boolean =
        this.rolePermissions.find {
            it.feature.key == "security.valet"
        } != null

    fun hasVisitMgmtPermission(): Boolean =
        this.rolePermissions.find {
            it.feature.key == "visit"
        } != null
}
