@file:JvmName("SchedulesDetailsFragmentKt")

package mobi.ixtevan.raylibrary.features.schedule.ui.details

/**
 * Bundle keys for the details fragment's arguments; readers and writers must use the same strings.
 */
const val ARG_VISIT_CODE = "arg_visit_code"
const val BOOKING_ARGS = "booking_item"
const val CONTACT_ARGS = "contact_item"
