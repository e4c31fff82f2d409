/*
 * Moves a profile response across Android Parcel boundaries. writeToParcel writes each field in a
 * fixed order, and the Parcel constructor, reached through CREATOR.createFromParcel, reads them
 * back in that order. Each list is stored as a count followed by self-serialized elements. The
 * optional values map is stored as a presence flag, an entry count, then key and value pairs.
 */
package mobi.ixtevan.raylibrary.authentication.api.response

import android.os.Parcel
import android.os.Parcelable
import java.util.HashMap

data class ProfileData(
    val domainPolicyUrl: String?,
    val profileFields: List<ProfileField>,
    val rayPolicyUrl: String,
    val staticFieldsConfig: List<StaticFieldsConfig>,
    val staticProfileFieldsValues: HashMap<String, String>?,
    val status: String
) : Parcelable {
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        mutableListOf<ProfileField>().apply {
            repeat(parcel.readInt()) {
                add(ProfileField.createFromParcel(parcel))
            }
        },
        parcel.readString()!!,
        mutableListOf<StaticFieldsConfig>().apply {
            repeat(parcel.readInt()) {
                add(StaticFieldsConfig.createFromParcel(parcel))
            }
        },
        // presence flag, then entry count
        parcel.readInt().run {
            // Flag 0 means the map was null. Flag 1 means a count and that many pairs follow, so
            // {x=y} is stored as 1, 1, "x", "y".
            if (this == 0) null
            else parcel.readInt().let { count ->
                HashMap<String?, String?>(count).apply {
                    repeat(count) { put(parcel.readString(), parcel.readString()) }
                } as HashMap<String, String>
            }
        },
        parcel.readString()!!
    ) {
    }

    companion object CREATOR : Parcelable.Creator<ProfileData> {
        override fun createFromParcel(parcel: Parcel): ProfileData {
            return ProfileData(parcel)
        }

        override fun newArray(size: Int): Array<ProfileData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes must stay in the same order as the constructor's reads. The nullable domainPolicyUrl
     * comes first.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(domainPolicyUrl)
        parcel.writeInt(profileFields.size)
        profileFields.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeString(rayPolicyUrl)
        parcel.writeInt(staticFieldsConfig.size)
        staticFieldsConfig.forEach {
            it.writeToParcel(parcel, flags)
        }
        staticProfileFieldsValues?.apply {
            parcel.writeInt(1)
            parcel.writeInt(size)
            forEach {
                parcel.writeString(it.key)
                parcel.writeString(it.value)
            }
        } ?: kotlin.run {
            // A null map writes only the flag, with no count.
            parcel.writeInt(0)
        }
        parcel.writeString(status)
    }
}
