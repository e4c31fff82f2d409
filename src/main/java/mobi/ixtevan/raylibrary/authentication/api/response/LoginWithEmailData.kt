/*
 * Moves a login-with-email response across Android Parcel boundaries. writeToParcel writes each
 * field in a fixed order, and the Parcel constructor, reached through CREATOR.createFromParcel,
 * reads them back in the same order, so the two must change together. Each list is written as a
 * count followed by its elements, which ProfileField and StaticFieldsConfig serialize themselves.
 * The optional map is written as a presence flag, an entry count, then key and value pairs.
 */
package mobi.ixtevan.raylibrary.authentication.api.response

import android.os.Parcel
import android.os.Parcelable
import java.util.LinkedHashMap

data class LoginWithEmailData(
    val codeValidityPeriod: Int,
    val invitationId: String?,
    val policyUrl: String,
    val profileFields: List<ProfileField>,
    val redirectTo: String,
    val staticFieldsConfig: List<StaticFieldsConfig>,
    val staticProfileFields: MutableMap<String, String>?,
    val status: String
) : Parcelable {
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()!!,
        mutableListOf<ProfileField>().apply {
            // Reads the count written by writeToParcel, then that many elements; an empty list
            // writes 0 and reads back as an empty list.
            repeat(parcel.readInt()) { add(ProfileField.createFromParcel(parcel)) }
        },
        parcel.readString()!!,
        mutableListOf<StaticFieldsConfig>().apply {
            repeat(parcel.readInt()) { add(StaticFieldsConfig.createFromParcel(parcel)) }
        },
        // presence flag, then entry count
        parcel.readInt().run {
            // Flag 0 means the map was null and nothing else follows. Flag 1 is followed by a
            // count and pairs, so {a=b} becomes 1, 1, "a", "b".
            if (this == 0) null
            else LinkedHashMap<String?, String?>().apply {
                repeat(parcel.readInt()) { put(parcel.readString(), parcel.readString()) }
            } as MutableMap<String, String>
        },
        parcel.readString()!!
    ) {
    }

    companion object CREATOR : Parcelable.Creator<LoginWithEmailData> {
        override fun createFromParcel(parcel: Parcel): LoginWithEmailData {
            return LoginWithEmailData(parcel)
        }

        override fun newArray(size: Int): Array<LoginWithEmailData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Every write here must line up one-for-one with a read in the Parcel constructor, or later
     * fields are decoded from the wrong bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(codeValidityPeriod)
        parcel.writeString(invitationId)
        parcel.writeString(policyUrl)
        parcel.writeInt(profileFields.size)
        profileFields.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(redirectTo)
        parcel.writeInt(staticFieldsConfig.size)
        staticFieldsConfig.forEach { it.writeToParcel(parcel, flags) }
        staticProfileFields?.apply {
            parcel.writeInt(1)
            parcel.writeInt(this.size)
            forEach {
                parcel.writeString(it.key)
                parcel.writeString(it.value)
            }
        } ?: kotlin.run {
            // A null map writes only the flag, with no count after it.
            parcel.writeInt(0)
        }
        parcel.writeString(status)
    }
}
