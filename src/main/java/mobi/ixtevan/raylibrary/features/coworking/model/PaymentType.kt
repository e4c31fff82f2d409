/*
 * Maps integer codes 1 to 5 to payment types; fromInt falls back to SUBSCRIPTION for any other
 * code, such as 0 or 9.
 */
package mobi.ixtevan.raylibrary.features.coworking.model

enum class PaymentType(val value: Int) {
    SUBSCRIPTION(1),
    CARD(2),
    APPLE_PAY(3),
    GOOGLE_PAY(4),
    POSTPAID(5);

    companion object {
        fun fromInt(value: Int) = when (value) {
            1 -> SUBSCRIPTION
            2 -> CARD
            3 -> APPLE_PAY
            4 -> GOOGLE_PAY
            5 -> POSTPAID
            else -> SUBSCRIPTION
        }
    }
}
