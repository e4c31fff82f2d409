/*
 * Maps each invoice source kind to a fixed integer code and back; fromInt turns codes 1 to 6 into
 * their entries and any other code, such as 0 or 7, into UNLINKED.
 */
package mobi.ixtevan.raylibrary.features.invoices.model

enum class InvoiceSource(val value: Int) {
    UNLINKED(1),
    FORM_SUBMISSION(2),
    LEASE(3),
    FOOD(4),
    COWORKING_BOOKING(5),
    SUBSCRIPTION(6);

    companion object {
        @JvmStatic
        fun fromInt(value: Int): InvoiceSource = when (value) {
            1 -> UNLINKED
            2 -> FORM_SUBMISSION
            3 -> LEASE
            4 -> FOOD
            5 -> COWORKING_BOOKING
            6 -> SUBSCRIPTION
            else -> UNLINKED
        }
    }
}
