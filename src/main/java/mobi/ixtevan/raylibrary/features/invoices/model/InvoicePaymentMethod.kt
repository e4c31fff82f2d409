/*
 * Maps stored integer payment-method codes to named methods.
 */
package mobi.ixtevan.raylibrary.features.invoices.model

enum class InvoicePaymentMethod(val value: Int) {
    CASH(1),
    CHECK(2),
    CREDIT_NOTE(3),
    WIRE_TRANSFER(4),
    REFUND(5),
    ONLINE_CARD(6);

    companion object {
        /**
         * Any code outside 1 to 6, such as 0 or 9, falls back to CASH rather than failing.
         */
        fun fromInt(value: Int): InvoicePaymentMethod {
            return when (value) {
                1 -> CASH
                2 -> CHECK
                3 -> CREDIT_NOTE
                4 -> WIRE_TRANSFER
                5 -> REFUND
                6 -> ONLINE_CARD
                else -> CASH
            }
        }
    }
}
