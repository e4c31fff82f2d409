/*
 * Holds a required gateway merchant id and an optional gateway name.
 */
package mobi.ixtevan.raylibrary.appconfiguration

data class GooglePayConfiguration(
    val gatewayMerchantId: String,
    val paymentGatewayName: String? = null
)
