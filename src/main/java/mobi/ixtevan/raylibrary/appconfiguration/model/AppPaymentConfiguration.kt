/*
 * Holds three optional payment flags, each null unless passed in.
 */
package mobi.ixtevan.raylibrary.appconfiguration.model

data class AppPaymentConfiguration(
    val userCanAccessDueInfo: Boolean? = null,
    val disablePaymentPinAuth: Boolean? = null,
    val disableAutoRenewPaidSubscriptions: Boolean? = null
)
