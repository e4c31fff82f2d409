package mobi.ixtevan.raylibrary.features.coworking.ui.home

/**
 * Argument key for passing the coworking category id to this fragment; reading code must use the
 * same key.
 */
private const val ARG_COWORKING_CATEGORY_ID = "arg_coworking_category_id"
