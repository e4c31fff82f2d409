/*
 * Holds the visitor form settings for a domain as raw int codes, one per form field, built from a
 * JSON object or restored from a parcel. Each code becomes a FieldState only when read through the
 * computed getters, and getFieldStateMap gathers those states by form field. writeToParcel and
 * Creator.createFromParcel move the eight ints in the same fixed order.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import org.json.JSONObject

/**
 * In the JSON constructor, optInt yields 0 for a missing or non-numeric key. So a JSON object
 * without an "email" entry stores email = 0, and emailFieldState then returns
 * FieldState.fromInt(0).
 */
data class VisitorSettings(
    val domainId: Int,
    val firstName: Int,
    val lastName: Int,
    val idNum: Int,
    val idPhoto: Int,
    val email: Int,
    val phoneNumber: Int,
    val nationality: Int,
) : Parcelable, Serializable {

    /** The visitor form settings as the legacy settings call returns them, one state per field key. */
    constructor(json: JSONObject) : this(
        json.optInt("domain_id"),
        json.optInt("first_name"),
        json.optInt("last_name"),
        json.optInt("id_number"),
        json.optInt("id_photo"),
        json.optInt("email"),
        json.optInt("phone_number"),
        json.optInt("nationality"),
    )
    /**
     * Each read recomputes the state from the stored int, so the int stays the only state. The
     * same holds for the getters below.
     */
    val firstNameFieldState: FieldState get() = FieldState.fromInt(firstName)

    val lastNameFieldState: FieldState get() = FieldState.fromInt(lastName)

    val idNumFieldState: FieldState get() = FieldState.fromInt(idNum)

    val idPhotoFieldState: FieldState get() = FieldState.fromInt(idPhoto)

    val emailFieldState: FieldState get() = FieldState.fromInt(email)

    val phoneNumberFieldState: FieldState get() = FieldState.fromInt(phoneNumber)

    val nationalityFieldState: FieldState get() = FieldState.fromInt(nationality)

    /** The visitor form's fields, as the legacy form names them. */
    enum class FieldString {
        FIRSTNAME_FIELD,
        LASTNAME_FIELD,
        ID_NUMBER_FIELD,
        ID_PHOTO_FIELD,
        EMAIL_FIELD,
        NATIONALITY_FIELD
    }

    /** The state of each form field, in form order. */
    fun getFieldStateMap(): Map<FieldString, FieldState> = linkedMapOf(
        FieldString.FIRSTNAME_FIELD to firstNameFieldState,
        FieldString.LASTNAME_FIELD to lastNameFieldState,
        FieldString.ID_NUMBER_FIELD to idNumFieldState,
        FieldString.ID_PHOTO_FIELD to idPhotoFieldState,
        FieldString.EMAIL_FIELD to emailFieldState,
        FieldString.NATIONALITY_FIELD to nationalityFieldState
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order must match the eight readInt calls in Creator.createFromParcel. Because every
     * value is an int, a mismatch swaps values between fields without any error.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(domainId)
        writeInt(firstName)
        writeInt(lastName)
        writeInt(idNum)
        writeInt(idPhoto)
        writeInt(email)
        writeInt(phoneNumber)
        writeInt(nationality)
    }

    class Creator : Parcelable.Creator<VisitorSettings> {
        override fun createFromParcel(parcel: Parcel): VisitorSettings {
            return VisitorSettings(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<VisitorSettings?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VisitorSettings> = Creator()
    }
}
