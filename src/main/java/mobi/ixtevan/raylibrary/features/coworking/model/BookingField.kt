package mobi.ixtevan.raylibrary.features.coworking.model

import android.text.Spannable
import android.text.SpannableString
import mobi.ixtevan.raylibrary.features.invoices.model.InvoiceNew

/**
 * One row of the booking information list: a title, its text (info), an optional icon with a
 * caption, the row type, and for amenity rows the amenities (extra). The id keeps rows apart when
 * the list is diffed. A booking's details rows carry a message (text), the designated spot, the
 * invitees, the payments with their invoices, instructions or the map location instead.
 */
data class BookingField(
    val id: Long,
    val title: String?,
    val info: Spannable = SpannableString(""),
    val infoIcon: Int = 0,
    val infoIconTitle: String = "",
    val type: FieldType,
    val extra: List<Amenity>? = null,
    val text: Spannable? = null,
    val subResource: SubResourceField? = null,
    val invitees: List<CoworkingInvitee>? = null,
    val payments: List<CoworkingPayment>? = null,
    val invoices: List<InvoiceNew>? = null,
    val instructions: List<Instruction>? = null,
    val location: CoworkingLocation? = null
) {
    /**
     * Reads extra under a clearer name for amenity rows; other row types leave extra at its null
     * default, so callers must handle null here.
     */
    val amenities: List<Amenity>?
        get() = extra
}
