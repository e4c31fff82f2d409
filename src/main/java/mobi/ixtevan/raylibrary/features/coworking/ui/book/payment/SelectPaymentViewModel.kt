/*
 * Turns the payment type codes a booking allows into display rows and, when card payment is among
 * them, loads the user's saved cards through the repository. setPaymentMethods builds and
 * publishes the rows, and it starts fetchCreditCards only if a card row exists. The screen then
 * calls setSelectedCard, which changes the card row object inside the published list in place and
 * re-posts that same list so observers redraw it. The showCardChangeBtn check reads the latest
 * card list, so the row shows a change button only after a fetch has delivered more than one card.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.payment

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base_mvvm.BaseViewModel
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.features.coworking.api.CreditCardsResponse
import mobi.ixtevan.raylibrary.features.coworking.data.CoworkingRepository
import mobi.ixtevan.raylibrary.features.coworking.model.PaymentMethod
import mobi.ixtevan.raylibrary.features.coworking.model.PaymentType
import mobi.ixtevan.raylibrary.`object`.CreditCard

@HiltViewModel
class SelectPaymentViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    private val coworkingRepository: CoworkingRepository
) : BaseViewModel() {

    /**
     * Starts as an empty list from init, so observers never see null before setPaymentMethods
     * runs.
     */
    private val _paymentMethods = MutableLiveData<List<PaymentMethod>>()
    val paymentMethods: LiveData<List<PaymentMethod>> = _paymentMethods

    /**
     * The Boolean is the shouldUpdateDefault flag passed to fetchCreditCards, so observers can
     * tell whether to replace the default selection. Null after a failed fetch.
     */
    private val _creditCards: MutableLiveData<Pair<List<CreditCard>, Boolean>> = MutableLiveData()
    val creditCards: LiveData<Pair<List<CreditCard>, Boolean>> = _creditCards

    private val _selectedCreditCard: MutableLiveData<CreditCard?> = MutableLiveData()
    val selectedCreditCard: LiveData<CreditCard?> = _selectedCreditCard

    /**
     * Elvis binds tighter than the comparison, so this is (size ?: -1) > 1. Two cards give 2 > 1,
     * true. One card or no fetched list give false.
     */
    fun showCardChangeBtn(): Boolean =
        creditCards.value?.first?.size ?: -1 > 1


    init {
        _paymentMethods.value = emptyList()
    }

    fun setPaymentMethods(paymentMethods: List<Int>?) {
        val paymentMethodList = mutableListOf<PaymentMethod>()

        // A null argument publishes an empty list. Codes that PaymentType.fromInt does not map to
        // one of the three handled types are dropped, and the input order is kept.
        paymentMethods?.forEach { pm ->
            when (PaymentType.fromInt(pm)) {
                PaymentType.SUBSCRIPTION -> {
                    paymentMethodList.add(
                        PaymentMethod(
                            pm,
                            context.getString(R.string.subscription_credits),
                            R.drawable.ic_payment_sub,
                            PaymentType.SUBSCRIPTION,
                            description = context.getString(R.string.subscription_credits)
                        )
                    )
                }
                PaymentType.CARD -> {
                    paymentMethodList.add(
                        PaymentMethod(
                            pm,
                            context.getString(R.string.card),
                            R.drawable.ic_card_payment,
                            PaymentType.CARD,
                            description = context.getString(R.string.credit_card)
                        )
                    )
                }
                PaymentType.POSTPAID -> {
                    paymentMethodList.add(
                        PaymentMethod(
                            pm,
                            context.getString(R.string.postpaid),
                            R.drawable.ic_billling_outlined,
                            PaymentType.POSTPAID,
                            description = context.getString(R.string.postpaid)
                        )
                    )
                }
                else -> {}
            }
        }

        _paymentMethods.value = paymentMethodList

        // Cards are fetched only when card payment is offered, and only after the rows have been
        // published.
        paymentMethodList.firstOrNull { p -> p.paymentType == PaymentType.CARD }?.let {
            fetchCreditCards()
        }
    }

    fun fetchCreditCards(shouldUpdateDefault: Boolean = false) {
        // Set synchronously before the coroutine. It is cleared with postValue after any result,
        // including the unhandled branch.
        showLoading.value = true
        viewModelScope.launch {
            val response = coworkingRepository.fetchCreditCards()
            when (response) {
                is Result.Success -> {
                    val cards = (response.data as CreditCardsResponse).cards
                    // A successful response without cards leaves the previous value in place.
                    if (cards != null) {
                        _creditCards.value = cards to shouldUpdateDefault
                    }
                }
                is Result.Error -> {
                    _creditCards.value = null
                }
                else -> {}
            }
            showLoading.postValue(false)
        }
    }

    /**
     * Returns its argument unchanged. If there is no card row, nothing else happens.
     */
    fun setSelectedCard(card: CreditCard?): CreditCard? {
        val cardPayment =
            paymentMethods.value?.firstOrNull { p -> p.paymentType == PaymentType.CARD }
        cardPayment?.let {

            paymentMethods.value?.toMutableList()?.remove(it)
            // A real card enables the row and stores its number for display and its id as the
            // payment info. Null disables the row and shows the no-cards text.
            if (card != null) {
                it.enabled = true
                it.showChangeBtn = showCardChangeBtn()
                it.displayInfo = card.number
                it.paymentInfo = card.id
            } else {
                it.displayInfo= context.getString(R.string.no_cards_available)
                it.showChangeBtn = false
                it.enabled = false
            }
            paymentMethods.value?.toMutableList()?.add(it)

            // Re-emits the same list, whose card row object was changed in place, so observers are
            // notified of the edit.
            _paymentMethods.postValue(_paymentMethods.value)

        }
        return card
    }
}
