/*
 * Maps stored integer invoice-status codes to named statuses.
 */
package mobi.ixtevan.raylibrary.features.invoices.model

enum class InvoiceStatus(val value: Int) {
    UNPAID(1),
    PAID(2),
    CANCELLED(3),
    PARTIALLY_PAID(4);

    companion object {
        /**
         * Code 3 and every unknown code, such as 0 or 5, yield CANCELLED.
         */
        fun fromInt(value: Int): InvoiceStatus {
            return when (value) {
                1 -> UNPAID
                2 -> PAID
                4 -> PARTIALLY_PAID
                else -> CANCELLED
            }
        }
    }
}
