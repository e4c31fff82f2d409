package mobi.ixtevan.raylibrary.features.myunits.ui

/**
 * Bundle key under which the unit balance argument is stored.
 */
const val ARG_UNIT_BALANCE = "ARG_UNIT_BALANCE"
