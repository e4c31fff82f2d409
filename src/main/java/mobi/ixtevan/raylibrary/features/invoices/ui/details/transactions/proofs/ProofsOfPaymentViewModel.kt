/*
 * Uploads a proof-of-payment file for an invoice through the repository on the view-model
 * coroutine scope. It publishes the returned document through uploadStatus and reports progress
 * and errors through showLoading and showToastInt, which come from BaseViewModel.
 */
package mobi.ixtevan.raylibrary.features.invoices.ui.details.transactions.proofs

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
import mobi.ixtevan.raylibrary.features.invoices.data.InvoicesRepository
import mobi.ixtevan.raylibrary.features.leasemanagement.model.InvoiceDocument

@HiltViewModel
class ProofsOfPaymentViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    private val invoicesRepository: InvoicesRepository
) :
    BaseViewModel() {

    private val _uploadStatus = MutableLiveData<InvoiceDocument>()
    val uploadStatus: LiveData<InvoiceDocument> = _uploadStatus

    fun uploadFile(invoiceId: Int, filePath: String?) {
        filePath?.let {
            // The loading flag is set before the coroutine starts and is cleared only after the
            // repository call returns, whether it succeeded or failed.
            showLoading.value = true
            viewModelScope.launch {
                val result = invoicesRepository.uploadPaymentProof(invoiceId, it)
                // uploadStatus emits only on success, so after a failure observers still see the
                // previous value.
                if (result is Result.Success) {
                    _uploadStatus.value = result.data
                } else
                    showToastInt.postValue(R.string.an_error_has_occurred)
                showLoading.postValue(false)
            }
        } ?: run {
            showToastInt.postValue(R.string.an_error_has_occurred)
        }
    }
}
