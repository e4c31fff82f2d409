/*
 * Describes a contact as a Parcelable that can also be shown as a row in a selection list, with
 * every row field derived from its nullable name, email, phone and image fields.
 */
package mobi.ixtevan.raylibrary.features.coworking.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.features.reusable_components.list_items_with_scroll_and_selection.api.SelectionListItem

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
) : Parcelable, SelectionListItem {

    /**
     * Gives the full name only when both fname and lname are set, then falls back to fname,
     * user_email and phone in that order; a contact with only lname "Lee" and an email shows the
     * email.
     */
    override val displayName: String?
        get() = if (fname != null && lname != null) "$fname $lname" else fname ?: user_email ?: phone

    // A contact is one row of the members picker (ListItemsWithSelectionFragment).
    override val firstName: String? get() = fname
    override val lastName: String? get() = lname
    override val secondaryInfo: String? get() = user_email ?: phone
    override val tertiaryInfo: String? get() = null
    override val userId: Int? get() = user_id
    /**
     * Takes the first character of displayName, so an email fallback gives that email's first
     * letter uppercased, and a null displayName gives null.
     */
    override val initials: String? get() = displayName?.take(1)?.uppercase()
    override val imageUrl: String? get() = image
    override val placeholderDrawable: Int get() = R.drawable.ic_person_placeholder
    override val model: Parcelable get() = this
}
