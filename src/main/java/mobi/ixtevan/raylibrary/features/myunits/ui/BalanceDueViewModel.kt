/*
 * Holds the state for paying a unit's outstanding balance: the chosen payment method, the amount,
 * and a one-shot pay result that the screen observes. The screen sets the amount and the method
 * first, then calls payBalance, which sends them with the unit's ids to the repository inside
 * viewModelScope and shows the loading overlay while the call runs. A failed reply either shows
 * its message or publishes a step through payReplyStep. When the fragment runs that step, it asks
 * for 3DS authentication or a CSC and then calls payBalance again with the extra data, so one
 * payment can take several round trips.
 */
package mobi.ixtevan.raylibrary.features.myunits.ui

import android.app.AlertDialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.widget.EditText
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base_mvvm.BaseViewModel
import mobi.ixtevan.raylibrary.base_mvvm.SingleLiveEvent
import mobi.ixtevan.raylibrary.common.api.ApiErrors
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.features.coworking.model.PaymentMethod
import mobi.ixtevan.raylibrary.features.leasemanagement.model.UnitBalance
import mobi.ixtevan.raylibrary.features.myunits.data.MyUnitsRepository
import mobi.ixtevan.raylibrary.features.payment.PaymentMethodPresenter
import mobi.ixtevan.raylibrary.utils.PaymentsUtil
import mobi.ixtevan.raylibrary.utils.S
import org.json.JSONObject

/**
 * The repository is injected. All pay state lives in the LiveData fields below, so it outlives any
 * one fragment instance.
 */
class BalanceDueViewModel @Inject constructor(
    private val repository: MyUnitsRepository
) : BaseViewModel() {

    /**
     * Null until the screen picks a method. payBalance refuses to send a request while it is null.
     */
    private val _selectedPaymentModel = MutableLiveData<PaymentMethod?>()
    val selectedPaymentModel: LiveData<PaymentMethod?> = _selectedPaymentModel

    /**
     * One-shot result of the last pay call: true on success and false on any failure. Failures
     * that go on to ask for 3DS or a CSC also send false, so an observer sees false before the
     * follow-up step.
     */
    private val _payStatus = SingleLiveEvent<Boolean>()
    val payStatus: SingleLiveEvent<Boolean> = _payStatus

    /**
     * Amount to pay. It starts as null, and payBalance sends 0.0 while it is still null.
     */
    private val _balanceAmount = MutableLiveData<Double?>(null)
    val balanceAmount: LiveData<Double?> = _balanceAmount

    fun setBalanceAmount(amount: Double?) {
        _balanceAmount.value = amount
    }

    fun setPaymentMethod(paymentModel: PaymentMethod?) {
        _selectedPaymentModel.value = paymentModel
    }

    /**
     * Builds the Google Pay request from the current amount and the given currency, converting
     * both to strings first.
     */
    fun getGooglePayParams(currency: String?): JSONObject? {
        return PaymentsUtil.getPaymentDataRequest(balanceAmount.value.toString(), currency.toString())
    }

    /**
     * A step of the pay reply that needs the screen (the CSC dialog, the 3DS page). The fragment
     * shown when it comes runs it with its own context and presenter, so a reply that arrives after
     * the screen was rebuilt uses nothing of the old fragment.
     */
    val payReplyStep = SingleLiveEvent<(Context, PaymentMethodPresenter) -> Unit>()

    /**
     * The optional arguments carry data from follow-up steps. orderId and threedsId come back from
     * 3DS authentication, and csc comes from the dialog below; a first attempt passes none of
     * them.
     */
    fun payBalance(
        presenter: PaymentMethodPresenter,
        unitBalance: UnitBalance,
        googlePayToken: String? = null,
        orderId: String? = null,
        threedsId: String? = null,
        csc: String? = null,
    ) {
        val paymentModel = _selectedPaymentModel.value

        // With no method there is nothing to charge, so the user is told to pick one, and neither
        // a request nor the overlay is started.
        if (paymentModel == null) {
            showSnackBarInt.postValue(R.string.select_payment_method)
            return
        }

        // Set synchronously so the overlay is up before the coroutine starts. The coroutine clears
        // it with postValue at its end, whatever the outcome.
        showLoadingOverlay.value = true

        viewModelScope.launch {
            // paymentInfo is parsed as an integer id. A value that is not a number, for example
            // "card", is sent as null instead of failing here.
            val result = repository.payBalance(
                unitBalance.domainId,
                unitBalance.unitId,
                unitBalance.balanceId,
                balanceAmount.value ?: 0.0,
                unitBalance.balance.currency,
                paymentModel.paymentInfo?.toIntOrNull(),
                googlePayToken,
                orderId,
                threedsId,
                csc
            )

            when (result) {
                is Result.Success -> {
                    _payStatus.value = true
                }
                else -> {
                    _payStatus.value = false

                    if (presenter != null) {
                        (result as? Result.Error)?.let { error ->
                            when (error.code) {
                                // Hands the error title and the token to the presenter. On
                                // completion it retries with the new order and transaction ids
                                // placed in the orderId and threedsId slots.
                                ApiErrors.ERROR_3DS_REQUIRED_CODE.code -> {
                                    payReplyStep.value = { fragmentContext, presenter ->
                                        presenter.callAuthenticateWith3DS(
                                            { newOrderId, newTransactionId ->
                                                payBalance(
                                                    presenter,
                                                    unitBalance,
                                                    googlePayToken,
                                                    newOrderId,
                                                    newTransactionId
                                                )
                                            },
                                            error.title.orEmpty(),
                                            googlePayToken
                                        )
                                    }
                                }

                                ApiErrors.ERROR_CSC_REQUIRED_CODE.code -> {
                                    // Runs with the context of whichever fragment is showing when
                                    // the step is observed, so the dialog and the keyboard attach
                                    // to the live screen.
                                    payReplyStep.value = { fragmentContext, presenter ->
                                        val cscInput = EditText(fragmentContext).apply {
                                            inputType =
                                                InputType.TYPE_NUMBER_VARIATION_PASSWORD or InputType.TYPE_CLASS_NUMBER
                                        }

                                        val alertBuilder = AlertDialog.Builder(fragmentContext).apply {
                                            setMessage(R.string.payment__csc_input_message)
                                            // Not cancellable, so the dialog closes only through
                                            // its two buttons.
                                            setCancelable(false)
                                            setView(cscInput)

                                            setPositiveButton(R.string.ok) { _, _ ->
                                                S.hideKeyboardNew(fragmentContext, cscInput)
                                                // The retry sends the typed CSC with the same token
                                                // but with no order or 3DS ids.
                                                payBalance(
                                                    presenter,
                                                    unitBalance,
                                                    googlePayToken,
                                                    csc = cscInput.text.toString()
                                                )
                                            }
                                            setNegativeButton(R.string.cancel) { dialog, _ ->
                                                S.hideKeyboardNew(fragmentContext, cscInput)
                                                // Cancel only closes the dialog. payStatus stays at
                                                // the false already sent, and no new request is
                                                // made.
                                                dialog.dismiss()
                                            }
                                        }

                                        alertBuilder.show()

                                        Handler(Looper.getMainLooper()).postDelayed({
                                            // Runs 300 ms after show() so the dialog is on screen
                                            // before the field takes focus and the keyboard opens.
                                            cscInput.requestFocus()
                                            S.showSoftKeyboard(fragmentContext, cscInput)
                                        }, 300)
                                    }
                                }

                                else -> {
                                    // Any other error code only shows the error's message.
                                    showSnackBar.postValue((result as? Result.Error)?.message)
                                }
                            }
                        }
                    } else {
                        showSnackBar.postValue((result as? Result.Error)?.message)
                    }
                }
            }

            showLoadingOverlay.postValue(false)
        }
    }
}
