package mobi.ixtevan.raylibrary.features.coworking.ui.book

import mobi.ixtevan.raylibrary.features.coworking.model.BookingField

/**
 * Rows of the booking form list; each row exposes a stable id so list diffing can match rows
 * across updates.
 */
sealed class DataItem {

    abstract val id: Long

    data class BookingFieldTextExpand(val bookingField: BookingField) : DataItem() {
        override val id = bookingField.id
    }

    data class BookingFieldAmenities(val bookingField: BookingField) : DataItem() {
        override val id = bookingField.id
    }

    object Header : DataItem(){
        /**
         * Long.MIN_VALUE keeps the single header's id apart from any booking field id.
         */
        override val id = Long.MIN_VALUE
    }
}
