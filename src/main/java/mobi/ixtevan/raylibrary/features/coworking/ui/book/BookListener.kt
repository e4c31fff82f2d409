package mobi.ixtevan.raylibrary.features.coworking.ui.book

import mobi.ixtevan.raylibrary.features.coworking.model.BookingField

/**
 * Click handler of the booking information rows; the row's BookingField is handed to the lambda.
 */
class BookListener(val clickListener: (BookingField) -> Unit) {
    /**
     * Passes the row on unchanged; the lambda alone decides what a tap does.
     */
    fun onClick(field: BookingField) = clickListener(field)
}
