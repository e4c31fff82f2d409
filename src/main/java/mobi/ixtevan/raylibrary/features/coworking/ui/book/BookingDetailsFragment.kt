package mobi.ixtevan.raylibrary.features.coworking.ui.book

/**
 * Argument key for the resource id passed to the booking details screen.
 */
const val ARG_RESOURCE_DETAILS_ID = "arg_resource_id"
