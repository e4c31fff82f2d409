package mobi.ixtevan.raylibrary.features.visitor_management.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.features.reusable_components.list_items_with_scroll_and_selection.api.SelectionListItem

@Parcelize
data class Visitor(
    val id: Int? = null,
    val domainId: Int? = null,
    val hostId: Int? = null,
    @SerializedName("first_name")
    val firstNameVisitor: String? = null,
    @SerializedName("last_name")
    val lastNameVisitor: String? = null,
    val email: String? = null,
    val phoneNumber: String? = null,
    val idNum: String? = null,
    val idPhotoFileName: String? = null,
    val idPhotoFileUrl: String? = null,
    val nationality: String? = null,
    val checkedIn: Int? = null,
    val whitelisted: Int? = null,
    val blacklisted: Int? = null,
    val qrUrl: String? = null,
    val contact: VisitorContact? = null
) : Parcelable, SelectionListItem {

    /**
     * Only the value 1 counts as true; null, 0 and any other number give false.
     */
    val isWhitelisted: Boolean
        get() = whitelisted?.let { it == 1 } ?: false

    val isBlacklisted: Boolean
        get() = blacklisted?.let { it == 1 } ?: false

    /**
     * The space is added only after a non-empty first name, so a last name alone gives "Lee" with
     * no leading space, but a first name alone still ends in a trailing space.
     */
    val fullName: String
        get() {
            val stringBuilder = StringBuilder()
            stringBuilder.append(firstNameVisitor.orEmpty())
            if (!firstNameVisitor.isNullOrEmpty()) {
                stringBuilder.append(" ")
            }
            stringBuilder.append(lastNameVisitor.orEmpty())
            return stringBuilder.toString()
        }

    /**
     * A URL is only exposed when the file name is also present; if either is null or empty the
     * result is null, so getImageUrl falls back to the placeholder drawable.
     */
    val idPhotoUrl: String?
        get() = if (idPhotoFileUrl.isNullOrEmpty() || idPhotoFileName.isNullOrEmpty()) {
            null
        } else {
            idPhotoFileUrl
        }

    override fun getFirstName(): String? {
        return firstNameVisitor
    }

    override fun getLastName(): String? {
        return lastNameVisitor
    }

    override fun getImageUrl(): String? {
        return idPhotoUrl
    }

    /**
     * An empty email is treated like a missing one, so the phone number is shown instead.
     */
    override fun getSecondaryInfo(): String? {
        return if (email.isNullOrEmpty()) {
            phoneNumber
        } else {
            email
        }
    }

    override fun getTertiaryInfo(): String? {
        return null
    }

    override fun getUserId(): Int? {
        return id
    }

    override fun getPlaceholderDrawable(): Int {
        return R.drawable.ic_person_placeholder
    }

    override fun getModel(): Parcelable {
        return this
    }

    /**
     * Uses the first character of each non-empty name, uppercased: "ann" and "lee" give "AL", a
     * first name alone gives "A", and with neither name the result is null.
     */
    override fun getInitials(): String? {
        return when {
            !firstNameVisitor.isNullOrEmpty() && !lastNameVisitor.isNullOrEmpty() -> {
                "${firstNameVisitor.first().uppercaseChar()}${lastNameVisitor.first().uppercaseChar()}"
            }
            !firstNameVisitor.isNullOrEmpty() -> firstNameVisitor.first().uppercaseChar().toString()
            !lastNameVisitor.isNullOrEmpty() -> lastNameVisitor.first().uppercaseChar().toString()
            else -> null
        }
    }
}
