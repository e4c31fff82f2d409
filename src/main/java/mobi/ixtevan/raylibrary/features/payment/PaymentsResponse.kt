package mobi.ixtevan.raylibrary.features.payment

/**
 * Answer of a payment call. For a 3DS authentication it carries the issuer page to show
 * (htmlBodyContent) and the id of the 3DS session (threedsId).
 */
data class PaymentsResponse(
    val orderId: String?,
    val status: String?,
    val htmlBodyContent: String?,
    val threedsId: String?
)
