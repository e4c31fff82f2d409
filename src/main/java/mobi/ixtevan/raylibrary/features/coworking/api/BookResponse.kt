package mobi.ixtevan.raylibrary.features.coworking.api

/**
 * Answer to a booking request: the id of the new booking and its status code (see
 * MyBookingStatus).
 */
data class BookResponse(
    val id: Int,
    val status: Int
)
