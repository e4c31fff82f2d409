package mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker

/**
 * newInstance writes these argument keys and onCreate reads them, so both must use the same keys.
 */
const val ARG_COWORKING = "arg_coworking"
const val ARG_COWORKING_LOCATION = "arg_coworking_location"
const val ARG_SELECTED_DATE = "arg_selected_date"
const val ARG_SUB_RESOURCE_ID = "arg_sub_resource_id"

/**
 * The parent's fragment-result listener must use this key and the bundle key below.
 */
const val EVENT_REQUEST_KEY = "event_request_key"
const val EVENT_REQUEST_BUNDLE = "event_request_bundle"
