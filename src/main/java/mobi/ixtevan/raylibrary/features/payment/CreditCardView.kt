package mobi.ixtevan.raylibrary.features.payment

import mobi.ixtevan.raylibrary.`object`.CreditCard

/**
 * The saved cards screen as CreditCardPresenter drives it.
 */
interface CreditCardView {
    fun showLoader()

    fun hideLoader()

    fun onCardsLoaded(creditCards: List<CreditCard>)

    /**
     * The change is reported by index, so the view's list must still be in the order it was
     * loaded.
     */
    fun onCardDeleted(position: Int)
}
