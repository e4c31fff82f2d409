/*
 * Models the payment list's rows: a header row plus one row per payment method, each with an Int
 * id.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.payment

import mobi.ixtevan.raylibrary.features.coworking.model.PaymentMethod

sealed class DataItem {
    abstract val id: Int

    data class PaymentItem(val paymentMethod: PaymentMethod) : DataItem() {
        override val id = paymentMethod.id
    }

    object Header : DataItem() {
        override val id = Int.MIN_VALUE
    }
}
