/*
 * Gathers payment settings, nesting a Google Pay configuration; each field defaults to null when
 * omitted.
 */
package mobi.ixtevan.raylibrary.appconfiguration

data class AppPaymentConfiguration(
    val userCanAccessDueInfo: Boolean? = null,
    val disableAutoRenewPaidSubscriptions: Boolean? = null,
    val googlePayConfig: GooglePayConfiguration? = null
)
