/*
 * Holds optional endpoint URLs and an XMPP port, each null when not configured.
 */
package mobi.ixtevan.raylibrary.appconfiguration

data class AppURLConfiguration(
    val policyUrl: String? = null,
    val mainUrl: String? = null,
    val xmppUrl: String? = null,
    val xmppPort: Int? = null,
    val subscriptionUrl: String? = null,
    val gatewayUrl: String? = null
)
