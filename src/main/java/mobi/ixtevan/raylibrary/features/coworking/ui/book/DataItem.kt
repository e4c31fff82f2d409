/*
 * Wraps each booking field in a typed row, so the kind of row is told by its subclass, and adds
 * one header row. Every row exposes an id: field rows reuse the id of the BookingField they wrap,
 * and the header uses a fixed value.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book

import mobi.ixtevan.raylibrary.features.coworking.model.BookingField

sealed class DataItem {

    /**
     * Each subclass must supply this key. Field rows that wrap the same BookingField get the same
     * id, whatever their kind.
     */
    abstract val id: Long

    data class BookingFieldTextExpand(val bookingField: BookingField) : DataItem() {
        override val id = bookingField.id
    }

    data class BookingFieldAmenities(val bookingField: BookingField) : DataItem() {
        override val id = bookingField.id
    }

    data class BookingFieldTextMessage(val bookingField: BookingField) : DataItem() {
        override val id = bookingField.id
    }

    data class BookingFieldDesignatedSpot(val bookingField: BookingField) : DataItem() {
        override val id = bookingField.id
    }

    data class BookingFieldPayment(val bookingField: BookingField) : DataItem() {
        override val id = bookingField.id
    }

    data class BookingFieldInstruction(val bookingField: BookingField) : DataItem() {
        override val id = bookingField.id
    }

    data class BookingFieldMapLocation(val bookingField: BookingField) : DataItem() {
        override val id = bookingField.id
    }

    data class BookingFieldInvitees(val bookingField: BookingField) : DataItem() {
        override val id = bookingField.id
    }

    object Header : DataItem(){
        /**
         * Long.MIN_VALUE keeps the header's key apart from field ids, unless a field also has that
         * id.
         */
        override val id = Long.MIN_VALUE
    }
}
