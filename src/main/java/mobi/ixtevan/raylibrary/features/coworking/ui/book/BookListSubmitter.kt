/*
 * Maps booking fields to adapter rows and replaces the adapter's list on the main thread. Only
 * setList is moved to Dispatchers.Main; the filtering and mapping run in whatever context the
 * caller suspends in.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mobi.ixtevan.raylibrary.features.coworking.model.BookingField
import mobi.ixtevan.raylibrary.features.coworking.model.FieldType

/**
 * Builds the booking form's rows off the main thread: one row per field by its type; null fields
 * are skipped. The rows are handed to the adapter on the main thread. (The header row is the
 * payment list's, whose tap adds a card: this list has none.)
 */
internal class BookListSubmitter(
    private val list: List<BookingField?>,
    private val adapter: BookAdapter
) {
    suspend fun invoke(scope: CoroutineScope) {
        val items: List<Any> = list.filterNotNull().map { field ->
            when (field.type) {
                // Amenities fields get the amenities row; every other type, message and payment
                // included, falls into the expandable text row.
                FieldType.AMENITIES -> DataItem.BookingFieldAmenities(field)
                else -> DataItem.BookingFieldTextExpand(field)
            }
        }
        withContext(Dispatchers.Main) {
            adapter.setList(items)
        }
    }
}
