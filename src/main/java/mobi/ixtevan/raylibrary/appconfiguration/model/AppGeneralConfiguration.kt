/*
 * Groups optional general app settings, each nullable and null by default; profileViewMode is a
 * raw Int that ProfileViewMode.fromInt can map, with null giving FEED_POSTS.
 */
package mobi.ixtevan.raylibrary.appconfiguration.model

import mobi.ixtevan.raylibrary.appconfiguration.TabConfiguration

data class AppGeneralConfiguration(
    val enabledLanguages: List<String>? = null,
    val homeMode: HomeMode? = null,
    val profileViewMode: Int? = null,
    val defaultTabIndex: Int? = null,
    val tabBarVcs: List<TabConfiguration>? = null,
    val isGradient: Boolean? = null,
    val showOnlyEntitiesInMoreScreen: Boolean? = null,
    val disableContactsStorage: Boolean? = null,
    val enforceNightMode: Boolean? = null
)
