/*
 * Keeps shared action strings as compile-time constants, so senders and listeners match identical
 * text.
 */
package mobi.ixtevan.raylibrary

object Action {
    const val SURVEY_ANSWERED = "servey_answered"
    const val LOGGED_OUT = "mobi.ixtevan.action.LOGGED_OUT"
    const val INTENT_PROFILE_EDITED = "mobi.ixtevan.android.mistatus.PROFILE_PIC_UPLOAD_ENDED"
}
