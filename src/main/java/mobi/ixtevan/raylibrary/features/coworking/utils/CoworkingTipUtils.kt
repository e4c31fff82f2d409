package mobi.ixtevan.raylibrary.features.coworking.utils

import mobi.ixtevan.raylibrary.utils.SharedPreferencesHelper

/**
 * This is a stored preference key; renaming it makes the getter fall back to true, so the tip
 * shows again.
 */
const val SHOW_COWORKING_LOCATION_BALLOON_TIP = "show_coworking_location_balloon_tip"

/**
 * Whether the tip pointing at the location picker is still to be shown; true until the user has
 * seen it once.
 */
val showCoworkingLocationBalloonTipState: Boolean
    get() = SharedPreferencesHelper.getBoolean(SHOW_COWORKING_LOCATION_BALLOON_TIP, true)

/**
 * Pass false once the tip has been shown, so the getter stops returning true.
 */
fun updateShowCoworkingLocationBalloonTipState(toShow: Boolean) {
    SharedPreferencesHelper.put(SHOW_COWORKING_LOCATION_BALLOON_TIP, toShow)
}
