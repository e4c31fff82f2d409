/*
 * Models a visitor record that can be built from Gson-mapped JSON (first_name and last_name keys)
 * or from a legacy JSONObject, and passed between Android components as Parcelable or
 * Serializable. It also implements SelectionListItem, so a selectable list can show it. All
 * display values are computed in getters from the stored fields each time they are read, so a
 * change made through a setter shows up on the next read. The checkedIn, whitelisted and
 * blacklisted flags arrive as Int.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

import java.io.Serializable

import org.json.JSONObject

import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.features.reusable_components.list_items_with_scroll_and_selection.api.SelectionListItem

/**
 * Parcelize writes only the primary constructor properties, so the derived getters below are
 * recomputed after unparcelling.
 */
@Parcelize
data class Visitor(
    var id: Int? = null,
    val domainId: Int? = null,
    val hostId: Int? = null,
    @SerializedName("first_name")
    var firstNameVisitor: String? = null,
    @SerializedName("last_name")
    var lastNameVisitor: String? = null,
    var email: String? = null,
    val phoneNumber: String? = null,
    var idNum: String? = null,
    var idPhotoFileName: String? = null,
    val idPhotoFileUrl: String? = null,
    var nationality: String? = null,
    val checkedIn: Int? = null,
    val whitelisted: Int? = null,
    val blacklisted: Int? = null,
    val qrUrl: String? = null,
    val contact: VisitorContact? = null
) : Parcelable, Serializable, SelectionListItem {

    /** A visitor as the legacy visit-management calls return it. */
    constructor(json: JSONObject) : this(
        id = json.optInt("id"),
        firstNameVisitor = json.optText("first_name"),
        lastNameVisitor = json.optText("last_name"),
        email = json.optText("email"),
        nationality = json.optText("nationality"),
        idNum = json.optText("id_num"),
        idPhotoFileName = json.optText("id_photo_file_name"),
    )

    /**
     * Only the value 1 counts as true; null and any other number, such as 2, read as false.
     */
    val isWhitelisted: Boolean
        get() = whitelisted?.let { it == 1 } ?: false

    val isBlacklisted: Boolean
        get() = blacklisted?.let { it == 1 } ?: false

    /**
     * The space is added only after a non-empty first name, so "Ann" and "Lee" give "Ann Lee", and
     * a null first name with "Lee" gives "Lee" with no leading space.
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
     * A URL is returned only when a file name is also set, so a URL kept after idPhotoFileName was
     * cleared stays hidden; imageUrl reads this value.
     */
    val idPhotoUrl: String?
        get() = if (idPhotoFileUrl.isNullOrEmpty() || idPhotoFileName.isNullOrEmpty()) {
            null
        } else {
            idPhotoFileUrl
        }

    override val firstName: String?
        get() = firstNameVisitor

    /** The legacy visit form fills a new visitor field by field through these setters. */
    fun setFirstName(firstName: String?) {
        firstNameVisitor = firstName
    }

    fun setLastName(lastName: String?) {
        lastNameVisitor = lastName
    }

    fun getIdNumber(): String? = idNum

    fun setIdNumber(idNumber: String?) {
        idNum = idNumber
    }

    override val lastName: String?
        get() = lastNameVisitor

    override val imageUrl: String?
        get() = idPhotoUrl

    /**
     * Email is preferred; a null or empty email falls back to phoneNumber, which may itself be
     * null.
     */
    override val secondaryInfo: String?
        get() = if (email.isNullOrEmpty()) {
            phoneNumber
        } else {
            email
        }

    override val tertiaryInfo: String?
        get() = null

    override val userId: Int?
        get() = id

    override val placeholderDrawable: Int
        get() = R.drawable.ic_person_placeholder

    /**
     * Returns this same instance, so edits to the var fields are visible through it.
     */
    override val model: Parcelable
        get() = this

    /**
     * Uses the uppercased first letter of each non-empty name: "ann" and "lee" give "AL", only
     * "lee" gives "L", and neither gives null.
     */
    override val initials: String?
        get() {
            val first = firstNameVisitor
            val last = lastNameVisitor
            return when {
                !first.isNullOrEmpty() && !last.isNullOrEmpty() -> {
                    "${first.first().uppercaseChar()}${last.first().uppercaseChar()}"
                }
                !first.isNullOrEmpty() -> first.first().uppercaseChar().toString()
                !last.isNullOrEmpty() -> last.first().uppercaseChar().toString()
                else -> null
            }
        }
}

/** optString, but a JSON null reads as a missing key does (""), not as the text "null". */
internal fun JSONObject.optText(name: String): String = if (isNull(name)) "" else optString(name)
