/*
 * Describes a row of a selectable list, with a display name derived from its name fields and the
 * underlying item kept as a Parcelable.
 */
package mobi.ixtevan.raylibrary.features.reusable_components.list_items_with_scroll_and_selection.api

import android.os.Parcelable

interface SelectionListItem {
    val firstName: String?
    val lastName: String?
    val secondaryInfo: String?
    val tertiaryInfo: String?
    val displayName: String?
        get() {
            // Falls back in order: firstName "Ana" with lastName "Lee" gives "Ana Lee"; with
            // lastName empty, "Ana"; with firstName empty, secondaryInfo; a lastName alone is
            // never shown.
            return when {
                !firstName.isNullOrEmpty() && !lastName.isNullOrEmpty() -> "$firstName $lastName"
                !firstName.isNullOrEmpty() -> firstName
                !secondaryInfo.isNullOrEmpty() -> secondaryInfo
                else -> null
            }
        }
    val userId: Int?
    val initials: String?
    val imageUrl: String?
    val placeholderDrawable: Int
    val model: Parcelable
}
