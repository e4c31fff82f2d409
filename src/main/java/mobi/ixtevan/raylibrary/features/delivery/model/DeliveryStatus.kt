/*
 * Maps the integer status codes 0, 1 and 2 to delivery states; fromInt turns any other number into
 * CANCELLED.
 */
package mobi.ixtevan.raylibrary.features.delivery.model

enum class DeliveryStatus(val value: Int) {
    RECEIVED(0), HANDED_OVER(1), CANCELLED(2);

    companion object {
        fun fromInt(value: Int) = when (value) {
            0 -> RECEIVED
            1 -> HANDED_OVER
            else -> CANCELLED
        }
    }
}
