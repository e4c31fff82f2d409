/*
 * Fetches invoices one page at a time through the repository and publishes each page with its
 * more-pages flag to observers, using loading, toast and no-data flags from BaseViewModel. Calling
 * with isReset true starts again at page one, and later calls fetch the next page. Each success
 * replaces the published pair rather than adding to it.
 */
package mobi.ixtevan.raylibrary.features.invoices.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base_mvvm.BaseViewModel
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.features.invoices.api.InvoicesResponse
import mobi.ixtevan.raylibrary.features.invoices.data.InvoicesRepository
import mobi.ixtevan.raylibrary.features.invoices.model.InvoiceNew

@HiltViewModel
class InvoicesViewModel @Inject constructor(
    private val invoicesRepository: InvoicesRepository
) : BaseViewModel() {
    /**
     * Next page to request; it moves forward only after a success, so a failed page is requested
     * again on the next call.
     */
    var pageNumber: Int = 1
    var invoicesFilterMode = InvoicesFilterCriteria.ALL
    private val _invoices = MutableLiveData<Pair<List<InvoiceNew>, Boolean>>(Pair(emptyList(), false))
    val invoices: LiveData<Pair<List<InvoiceNew>, Boolean>> = _invoices

    /** id: a company whose invoices alone are listed; null lists the user's own. */
    fun getInvoices(isReset: Boolean = false, id: Int? = null) {
        if (isReset) {
            showLoading.value = true
            _invoices.value = Pair(emptyList(), false)
            pageNumber = 1
        }

        viewModelScope.launch {
            val response = invoicesRepository.fetchInvoices(pageNumber, invoicesFilterMode.filter, id)

            if (response is Result.Success) {
                _invoices.value = Pair(
                    (response.data as InvoicesResponse).items,
                    response.data.hasMore
                )
                pageNumber++
            } else
                showToastInt.postValue(R.string.an_error_has_occurred)

            showLoading.postValue(false)
            invalidateShowNoData()
        }
    }

    private fun invalidateShowNoData() {
        // Shows no data when the pair is null or the page is empty; the null-safe isEmpty() !=
        // false is true in both cases.
        showNoData.postValue(_invoices.value == null || _invoices.value?.first?.isEmpty() != false)
    }
}
