/*
 * A shared no-op click handler for booking fields, so one object serves every row.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book

import mobi.ixtevan.raylibrary.features.coworking.model.BookingField

/**
 * The booking form's information rows only expand and collapse in place, so a tap on a row itself
 * does nothing more.
 */
internal object IgnoreFieldClick : (BookingField) -> Unit {
    override fun invoke(field: BookingField) {}
}
