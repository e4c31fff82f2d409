package mobi.ixtevan.raylibrary.features.control_center.ui.lockers

/**
 * Bundle key under which the area id argument is passed.
 */
const val ARG_AREA_ID = "arg_area_id"
