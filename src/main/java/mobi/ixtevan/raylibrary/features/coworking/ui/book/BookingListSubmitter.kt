/*
 * Turns a nullable list of booking fields into the booking adapter's rows, one row class per
 * FieldType, and installs them on the main thread. invoke returns only after the list has been
 * set.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mobi.ixtevan.raylibrary.features.coworking.model.BookingField
import mobi.ixtevan.raylibrary.features.coworking.model.FieldType

// Maps the booking fields to adapter items and hands them to the adapter on the main thread.
internal class BookingListSubmitter(
    private val list: List<BookingField>?,
    private val adapter: BookingAdapter
) {
    suspend fun invoke(scope: CoroutineScope) {
        // A null list leaves the adapter untouched; an empty list still replaces its contents with
        // nothing.
        list?.let { fields ->
            val items = fields.map { field ->
                when (field.type) {
                    // This when is an expression with no else branch, so every FieldType value
                    // must be listed; a new type has to be given a row class here.
                    FieldType.MESSAGE -> DataItem.BookingFieldTextMessage(field)
                    FieldType.TITLE_WITH_EXPAND -> DataItem.BookingFieldTextExpand(field)
                    FieldType.AMENITIES -> DataItem.BookingFieldAmenities(field)
                    FieldType.DESIGNATED_SPOT -> DataItem.BookingFieldDesignatedSpot(field)
                    // Payment fields get their own row class rather than the expandable text row.
                    FieldType.PAYMENT -> DataItem.BookingFieldPayment(field)
                    FieldType.INSTRUCTION -> DataItem.BookingFieldInstruction(field)
                    FieldType.MAP_LOCATION -> DataItem.BookingFieldMapLocation(field)
                    FieldType.INVITEES -> DataItem.BookingFieldInvitees(field)
                }
            }
            // The mapping may run off the main thread, but the adapter list is only assigned on
            // Main.
            withContext(Dispatchers.Main) {
                adapter.setList(items)
            }
        }
    }
}
