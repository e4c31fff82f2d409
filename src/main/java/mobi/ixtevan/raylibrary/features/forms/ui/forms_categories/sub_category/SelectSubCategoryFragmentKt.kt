@file:JvmName("SelectSubCategoryFragmentKt")

package mobi.ixtevan.raylibrary.features.forms.ui.forms_categories.sub_category

/**
 * Bundle keys shared by newInstance and onCreate; renaming one side breaks argument reading.
 */
const val ARG_FEATURE: String = "arg_feature"

const val ARG_FETCH_RECEIVED: String = "arg_fetch_received"

const val ARG_SELECTED_CATEGORY: String = "arg_selected_category"
