@file:JvmName("VisitDetailsFragmentKt")

package mobi.ixtevan.raylibrary.features.visitor_management.ui.visit_details

/**
 * Bundle key for the parcelable VisitItem passed to newInstance.
 */
const val ARG_VISIT_ITEM = "arg_visit_item"

const val ARG_TERMS_CONDITIONS = "arg_terms_conditions"

/**
 * Bundle key for the visit id; read back with -1 as default.
 */
const val ARG_VISIT_ID = "arg_visit_id"

const val ARG_IS_UPCOMING_VISIT = "arg_is_upcoming_visit"
