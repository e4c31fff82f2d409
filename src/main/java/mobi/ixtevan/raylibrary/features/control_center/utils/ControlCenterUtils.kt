package mobi.ixtevan.raylibrary.features.control_center.utils

import mobi.ixtevan.raylibrary.Domain.DomainManager
import mobi.ixtevan.raylibrary.utils.SharedPreferencesHelper

// SharedPreferences key for whether the action center tab balloon tip should be shown.
const val SHOW_ACTION_CENTER_TAB_BALLOON_TIP = "show_action_center_tab_balloon_tip"

/**
 * Checks whether there is at least one action center feature that is enabled.
 */
fun hasAtLeastOneControlCenterFeatureEnabled(): Boolean {
    // True if the active domain has any of the four feature keys; values are not checked.
    val availableFeatures = DomainManager.getActiveDomain().features
    return availableFeatures.containsKey("door_access")
            || availableFeatures.containsKey("grant_access")
            || availableFeatures.containsKey("grant_wifi")
            || availableFeatures.containsKey("valet")
}

/**
 * Defaults to true, so the tip shows until something stores false.
 */
fun getShowActionCenterTabBalloonTipState(): Boolean =
    SharedPreferencesHelper.getBoolean(SHOW_ACTION_CENTER_TAB_BALLOON_TIP, true)

fun updateShowActionCenterTabBalloonTipState(toShow: Boolean) {
    SharedPreferencesHelper.put(SHOW_ACTION_CENTER_TAB_BALLOON_TIP, toShow)
}
