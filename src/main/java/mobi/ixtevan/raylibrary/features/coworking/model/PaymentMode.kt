/*
 * Maps integer codes to prepaid or postpaid mode, treating any unrecognised code as PREPAID.
 */
package mobi.ixtevan.raylibrary.features.coworking.model

enum class PaymentMode(val value: Int) {
    PREPAID(1), POSTPAID(2);

    companion object {
        fun fromInt(value: Int) = when (value) {
            1 -> PREPAID
            2 -> POSTPAID
            else -> PREPAID
        }
    }
}
