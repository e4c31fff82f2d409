package mobi.ixtevan.raylibrary.dynamic.base

/**
 * Argument keys for a dynamic field fragment's bundle; readers must use these exact strings.
 */
const val ARG_IS_REQUIRED = "arg_is_required"
const val ARG_TITLE = "arg_title"
const val ARG_SHOW_ICONS = "arg_show_icons"
const val ARG_IS_INPUT = "arg_is_input"
/**
 * Shared id strings for form text views, so matching code finds them by the same key.
 */
const val FORMS_TITLE_TEXTVIEW_ID = "title_textview_id"
const val FORMS_DESCRIPTION_TEXTVIEW_ID = "description_textview_id"
const val FORMS_ON_BEHALF_OF_CLICKABLE_TEXTVIEW_ID = "on_behalf_of_clickable_textview_id"
