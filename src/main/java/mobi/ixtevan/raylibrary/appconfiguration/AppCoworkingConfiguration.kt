/*
 * Coworking settings with a single flag that defaults to null rather than false.
 */
package mobi.ixtevan.raylibrary.appconfiguration

data class AppCoworkingConfiguration(
    val hasMultiDomainLocationInCoworking: Boolean? = null
)
