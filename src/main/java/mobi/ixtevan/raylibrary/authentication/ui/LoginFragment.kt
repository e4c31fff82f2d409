package mobi.ixtevan.raylibrary.authentication.ui

/**
 * Values passed under ARG_NEXT_LAYOUT and similar keys to choose the next authentication step.
 */
const val LOGIN = "login"
const val INVITATION_REGISTER = "invitation_register"
const val PUBLIC_REGISTER = "public_register"
const val LOGGED_IN = "logged_in"
const val LOGIN_ACCEPT = "login_accept"
const val REGISTER = "register"
const val PASSWORD = "password"
const val BLOCKED = "blocked"
const val ARG_NEXT_LAYOUT = "arg_next_layout"
