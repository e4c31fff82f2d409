/*
 * Invoice kinds, each paired with an integer code; fromInt turns a stored code back into its kind.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.model

import kotlin.jvm.JvmStatic

enum class InvoiceType(val value: Int) {
    RENT(1),
    DOWN_PAYMENT(2),
    SECURITY_DEPOSIT(3),
    BILL(4),
    MISC(5);

    companion object {
        @JvmStatic
        fun fromInt(value: Int) = when(value) {
            1 -> RENT
            2 -> DOWN_PAYMENT
            3 -> SECURITY_DEPOSIT
            4 -> BILL
            else -> MISC
        }
    }
}
