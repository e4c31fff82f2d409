package mobi.ixtevan.raylibrary.features.forms.ui

/**
 * Bundle keys for the fragment arguments; sender and reader must use the same strings.
 */
const val ARG_IS_ONE_FORM = "arg_is_one_form"
const val ARG_FIRST_FIELD_VALUE = "arg_first_field_value"
const val ARG_DISABLE_FIRST_FIELD = "arg_disable_first_field"
const val ARG_FEATURE = "arg_feature"
const val ARG_SUBMITTED_FORM_ID = "arg_submitted_form_id"

const val ARG_FORM_ID = "arg_form_id"

const val ARG_IS_RECEIVER = "arg_is_receiver"
