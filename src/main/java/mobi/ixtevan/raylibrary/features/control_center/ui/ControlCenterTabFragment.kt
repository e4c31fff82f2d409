package mobi.ixtevan.raylibrary.features.control_center.ui

/**
 * Keys for values kept in shared preferences; renaming one orphans data already stored under the
 * old key.
 */
const val PINNED_DOORS_SHARED_PREFS_KEY = "pinned_doors_shared_prefs_key"

const val GLOBAL_COUNTER_SHARED_PREFS_KEY = "global_counter_shared_prefs_key"

const val VALET_ACCESS_STATE = "valet_access_state"
