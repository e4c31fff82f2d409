package mobi.ixtevan.raylibrary.features.coworking.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Contact(
    val about: String? = null,
    val address: String? = null,
    val country_id: Int? = null,
    val dob: String? = null,
    val fname: String? = null,
    val gender: String? = null,
    val image: String? = null,
    val lname: String? = null,
    val middle_name: String? = null,
    val phone: String? = null,
    val settings_updated_at: String? = null,
    val user_id: Int? = null,
    val user_email: String?,
) : Parcelable {

    /**
     * Full name needs both fname and lname. Otherwise it falls back to fname alone, then
     * user_email, then phone, and returns null when all of these are null.
     */
    val displayName: String?
        get() = if (fname != null && lname != null) "$fname $lname" else fname ?: user_email ?: phone
}
