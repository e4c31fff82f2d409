/*
 * Unlike the other settings classes here, both flags are non-null and default to true.
 */
package mobi.ixtevan.raylibrary.appconfiguration

data class AppPoweredByConfiguration(
    val hasLogo: Boolean = true,
    val isRayLogo: Boolean = true
)
