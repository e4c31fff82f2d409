package mobi.ixtevan.raylibrary.features.coworking.ui.book.payment

import mobi.ixtevan.raylibrary.features.coworking.model.PaymentMethod

/**
 * Handlers of the payment method list: picking a method, adding a new card, and changing the card
 * of the card method.
 */
class PaymentMethodListener(
    val clickListener: (PaymentMethod?) -> Unit,
    val addCardListener: () -> Unit,
    val changeCardListener: () -> Unit
) {
    /**
     * The method may be null, and it is passed on to clickListener as is.
     */
    fun onClick(paymentMethod: PaymentMethod?) = clickListener(paymentMethod)

    fun onAddCardClick() = addCardListener()

    fun onChangeCardClick() = changeCardListener()
}
