/*
 * Maps stored integer payment-status codes to named statuses.
 */
package mobi.ixtevan.raylibrary.features.invoices.model

enum class InvoicePaymentStatus(val value: Int) {
    PENDING(1),
    SUCCESSFUL(2),
    FAILED(3);

    companion object {
        /**
         * Any code other than 1 or 2, such as 0, yields FAILED.
         */
        fun fromInt(value: Int): InvoicePaymentStatus {
            return when (value) {
                1 -> PENDING
                2 -> SUCCESSFUL
                else -> FAILED
            }
        }
    }
}
