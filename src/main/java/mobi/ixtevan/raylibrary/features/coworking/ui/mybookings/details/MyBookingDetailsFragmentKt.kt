package mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.details

/**
 * Bundle key for the booking id; changing it breaks reading arguments saved under the old key.
 */
private const val ARG_MY_BOOKING_ID: String = "arg_my_booking_id"
