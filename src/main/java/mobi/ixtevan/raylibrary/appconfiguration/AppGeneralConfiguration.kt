/*
 * Holds app-wide settings in an immutable data class whose every field is nullable.
 */
package mobi.ixtevan.raylibrary.appconfiguration

/**
 * Each property defaults to null, so an absent value stays null and is distinct from false, zero
 * or an empty list.
 */
data class AppGeneralConfiguration(
    val restrictedCountries: List<String>? = null,
    val enforceNightMode: Boolean? = null,
    val enabledLanguages: List<String>? = null,
    val profileViewMode: Int? = null,
    val defaultTabIndex: Int? = null,
    val tabBarVcs: List<TabConfiguration>? = null,
    val isGradient: Boolean? = null,
    val showOnlyEntitiesInMoreScreen: Boolean? = null
)
