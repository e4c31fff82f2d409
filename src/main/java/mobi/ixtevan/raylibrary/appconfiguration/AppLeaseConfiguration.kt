/*
 * Carries one optional lease flag whose null default is distinct from an explicit false.
 */
package mobi.ixtevan.raylibrary.appconfiguration

data class AppLeaseConfiguration(
    val disableSigningLeases: Boolean? = null
)
