package mobi.ixtevan.raylibrary.features.coworking.ui.book.configuration.model

/**
 * Booking policy item
 */
data class BookingPolicyItem(val iconRes:Int , val text: String)
