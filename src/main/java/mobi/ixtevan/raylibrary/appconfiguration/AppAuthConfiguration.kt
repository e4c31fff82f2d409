/*
 * Authentication settings in which every field defaults to null, so an unset value stays distinct
 * from false or empty.
 */
package mobi.ixtevan.raylibrary.appconfiguration

data class AppAuthConfiguration(
    val enableReferrals: Boolean? = null,
    val loginWhatsappPhone: String? = null,
    val loginType: String? = null,
    val tenantId: String? = null,
    val clientId: String? = null,
    val shouldUseOAuth:Boolean? = null
)
