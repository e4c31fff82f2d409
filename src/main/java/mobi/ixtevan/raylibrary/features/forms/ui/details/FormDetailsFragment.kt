package mobi.ixtevan.raylibrary.features.forms.ui.details

const val ARG_FEATURE_ID = "arg_feature_id"
const val ARG_FEATURE_NAME = "arg_feature_name"
const val ARG_FORM_TITLE = "arg_form_title"
const val ARG_WAS_IN_ASSIGNEE_MODE = "arg_was_in_assignee_mode"
const val ARG_SUBMISSIONS_TAB_INDEX = "arg_submissions_tab_index"
/**
 * Comment visibility codes: zero marks a global comment and one marks an internal comment.
 */
const val GLOBAL_COMMENT = 0
const val INTERNAL_COMMENT = 1
