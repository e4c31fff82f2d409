/*
 * Pairs the payment-method view with its presenter. The presenter loads cards, pays with a card
 * and starts 3DS authentication. It calls back into the view for the loader, the card list, a CSC
 * prompt and the host Activity.
 */
package mobi.ixtevan.raylibrary.features.payment

import android.app.Activity

import mobi.ixtevan.raylibrary.features.subscription.subscription_payment.SubscriptionPaymentMethodActivity
import mobi.ixtevan.raylibrary.`object`.CreditCard

interface PaymentMethodContract {

    interface View {
        fun onCardsLoaded(cards: List<CreditCard>, shouldChangeCard: Boolean)

        fun showLoader()

        fun hideLoader()

        fun showCSCDialog(card: CreditCard)

        fun getActivity(): Activity
    }

    interface Presenter {

        fun payCreditCardTest(card: CreditCard, csc: String?)

        fun callAuthenticateWith3DS(threeDSCallback: SubscriptionPaymentMethodActivity.ThreeDSCallback, orderId: String, googlePayToken: String?)

        fun getCardsV2(shouldChangeCard: Boolean)
    }
}
