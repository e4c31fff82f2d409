/*
 * Keeps the loaded invoice and the chosen payment method in LiveData and runs the load, pay and
 * approval calls in viewModelScope. Each call raises showLoading before it starts and clears it
 * afterwards. Outcomes reach screens as one-shot SingleLiveEvents and errors as a snackbar string
 * id. The remaining helpers derive the text and flags the layout binds from the held invoice.
 * Local edits (rejection flag, new proof) change the held invoice object and set it again so
 * observers redraw.
 */
package mobi.ixtevan.raylibrary.features.invoices.ui.details

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.text.DecimalFormat
import javax.inject.Inject
import kotlinx.coroutines.launch
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base_mvvm.BaseViewModel
import mobi.ixtevan.raylibrary.base_mvvm.SingleLiveEvent
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.features.billing_address.model.BillingAddress
import mobi.ixtevan.raylibrary.features.coworking.model.PaymentMethod
import mobi.ixtevan.raylibrary.features.invoices.data.InvoicesRepository
import mobi.ixtevan.raylibrary.features.invoices.model.InvoiceNew
import mobi.ixtevan.raylibrary.features.invoices.model.InvoiceStatus
import mobi.ixtevan.raylibrary.features.invoices.model.PaymentProof
import mobi.ixtevan.raylibrary.features.leasemanagement.model.InvoiceDocument
import mobi.ixtevan.raylibrary.utils.date.StringDateConverter

/**
 * State of one invoice shared by the invoice details screen and its tabs (details, payments,
 * proofs of payment, rejection). An invoice counts as paid only when the server says so: after a
 * payment request the invoice is loaded again rather than marked paid here.
 */
@HiltViewModel
class InvoiceDetailsViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val invoicesRepository: InvoicesRepository
) : BaseViewModel() {

    /**
     * Null until the first successful load; a failed load keeps the previous invoice.
     */
    private val _invoice = MutableLiveData<InvoiceNew?>()
    val invoice: LiveData<InvoiceNew?> = _invoice

    private val _selectedPaymentMethod = MutableLiveData<PaymentMethod?>()
    val selectedPaymentMethod: LiveData<PaymentMethod?> = _selectedPaymentMethod

    val rejectStatus = SingleLiveEvent<Boolean>()
    val approveStatus = SingleLiveEvent<Boolean>()
    val payStatus = SingleLiveEvent<Boolean>()

    /**
     * Holds the last id requested, even if that load fails.
     */
    var invoiceId: Int = -1
        private set

    fun getInvoice(invoiceId: Int) {
        this.invoiceId = invoiceId
        // Raised at once on the calling thread; the coroutine clears it after either outcome.
        showLoading.value = true
        viewModelScope.launch {
            // Any result other than Success shows the generic error.
            when (val result = invoicesRepository.fetchInvoiceDetails(invoiceId)) {
                is Result.Success -> _invoice.value = result.data
                else -> showSnackBarInt.postValue(R.string.an_error_has_occurred)
            }
            showLoading.postValue(false)
        }
    }

    fun setSelectedPaymentMethod(paymentMethod: PaymentMethod?) {
        _selectedPaymentMethod.value = paymentMethod
    }

    /**
     * Asks the server to charge the remaining amount with the selected method, then reloads the
     * invoice; payStatus reports whether the server accepted the request.
     */
    fun payInvoice() {
        // Without a loaded invoice and a chosen method there is nothing to pay, so the call
        // returns quietly.
        val current = _invoice.value ?: return
        val method = _selectedPaymentMethod.value ?: return
        showLoading.value = true
        viewModelScope.launch {
            // The whole remaining amount is requested, e.g. total 1000 with 400 remaining asks for
            // 400.
            val result = invoicesRepository.payInvoice(current.id, current.remainingAmount, method)
            payStatus.postValue(result is Result.Success)
            if (result !is Result.Success) showSnackBarInt.postValue(R.string.an_error_has_occurred)
            showLoading.postValue(false)
            // Reloading after either outcome lets the server's status decide whether the pay bar
            // stays.
            getInvoice(current.id)
        }
    }

    fun updateApproval(approve: Boolean, reason: String? = null) {
        val current = _invoice.value ?: return
        showLoading.value = true
        viewModelScope.launch {
            when (invoicesRepository.updateApproval(current.id, approve, reason)) {
                is Result.Success -> if (approve) approveStatus.postValue(true) else rejectStatus.postValue(true)
                else -> showSnackBarInt.postValue(R.string.an_error_has_occurred)
            }
            showLoading.postValue(false)
        }
    }

    fun setInvoiceAsRejected() {
        _invoice.value?.let {
            // Marking rejected makes allowActions false, and setting the same object again makes
            // LiveData notify observers.
            it.isRejected = 1
            _invoice.value = it
        }
    }

    /**
     * Adds a newly uploaded proof to the invoice so the list shows it without reloading.
     */
    fun updateProofsList(document: InvoiceDocument) {
        val current = _invoice.value ?: return
        // A null proof list starts empty; the mutable copy is set back onto the invoice.
        val proofs = (current.paymentProofs ?: emptyList()).toMutableList()
        proofs.add(
            PaymentProof(
                document.docId, document.docUrl, document.docType, document.docName,
                document.status, document.rejectionReason
            )
        )
        current.paymentProofs = proofs
        _invoice.value = current
    }

    /**
     * Payments and proofs can be added only while the invoice is open and not rejected.
     */
    fun allowActions(): Boolean {
        val current = _invoice.value ?: return false
        // E.g. a partly paid invoice that is not cancelled and has isRejected 0 allows actions,
        // while a paid one never does.
        return !isSettled() && current.status != InvoiceStatus.CANCELLED.value && current.isRejected == 0
    }

    fun needsApproval(): Boolean = _invoice.value?.needsApproval() == true

    fun isSettled(): Boolean = _invoice.value?.status == InvoiceStatus.PAID.value

    fun isPartiallyPaid(): Boolean = _invoice.value?.status == InvoiceStatus.PARTIALLY_PAID.value

    fun isOverdue(): Boolean {
        val current = _invoice.value ?: return false
        // A paid invoice, or one with no due date, is never overdue.
        if (isSettled() || current.dueOn.isEmpty()) return false
        return try {
            StringDateConverter.dateToTimestampNoZone(current.dueOn) < System.currentTimeMillis()
        } catch (e: Exception) {
            false
        }
    }

    fun invoiceName(): String = _invoice.value?.description ?: ""

    fun hasTermsAndConditions(): Boolean = !termsAndConditions().isNullOrEmpty()

    /**
     * The invoice model carries no terms text, so there are none to show.
     */
    fun termsAndConditions(): String? = null

    fun amountPaid(): String {
        val current = _invoice.value ?: return ""
        // Paid is total minus remaining, e.g. total 1000 and remaining 250 shows 750.
        return formatAmountWithSymbol(current.currency, current.totalAmount - current.remainingAmount, false)
    }

    fun remainingAmount(): String {
        val current = _invoice.value ?: return ""
        return formatAmountWithSymbol(current.currency, current.remainingAmount, false)
    }

    fun hasBillingAddress(billingAddress: BillingAddress?): Boolean = billingAddress != null

    fun billingAddressFormattedStr(billingAddress: BillingAddress?): String {
        billingAddress ?: return ""
        // Lines are entity name, building and floor, street, city/state/country, and tax number.
        // Blank parts drop out within a line, empty lines are skipped, and the rest join with
        // newlines.
        return listOf(
            billingAddress.entityName,
            listOf(billingAddress.building, billingAddress.floor).filter { it.isNotEmpty() }.joinToString(", "),
            billingAddress.street,
            listOf(billingAddress.city, billingAddress.state, billingAddress.country).filter { it.isNotEmpty() }.joinToString(", "),
            if (billingAddress.taxNumber.isNotEmpty()) context.getString(R.string.tax_number_v1, billingAddress.taxNumber) else ""
        ).filter { it.isNotEmpty() }.joinToString("\n")
    }

    /**
     * "AED 1,200.50", or "5%" when the symbol is "%"; negative adds a minus sign (discounts).
     */
    fun formatAmountWithSymbol(symbol: String?, amount: Double, negative: Boolean): String {
        // Groups thousands and keeps at most two decimals in the default locale's symbols, e.g.
        // 1200.5 gives 1,200.5 and 1200 gives 1,200.
        val number = DecimalFormat("#,##0.##").format(amount)
        // Zero never gets a minus sign.
        val sign = if (negative && amount != 0.0) "-" else ""
        // trim removes the leading space when the symbol is null, leaving just the number.
        return if (symbol == "%") "$sign$number%" else "$sign${symbol ?: ""} $number".trim()
    }
}
