package mobi.ixtevan.raylibrary.features.coworking.model

import android.text.Spannable

/**
 * One row of the booking information list: a title, its text (info), an optional icon with a
 * caption, the row type, and for amenity rows the amenities (extra). The id keeps rows apart when
 * the list is diffed.
 */
data class BookingField(
    val id: Long,
    val title: String?,
    val info: Spannable,
    val infoIcon: Int,
    val infoIconTitle: String,
    val type: FieldType,
    val extra: List<Amenity>? = null
)
