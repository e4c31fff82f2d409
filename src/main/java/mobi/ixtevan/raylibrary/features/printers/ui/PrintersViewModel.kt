/*
 * Holds printer screen state: quota data and the pending print jobs list are fetched from the
 * repository in separate coroutines and published through LiveData, alongside loading, snackbar
 * and no-data signals from the base class. On failure the message of a Result.Error is posted, or
 * null for any other failure type.
 */
package mobi.ixtevan.raylibrary.features.printers.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import mobi.ixtevan.raylibrary.base_mvvm.BaseViewModel
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.common.api.succeeded
import mobi.ixtevan.raylibrary.features.printers.api.EditUsernamePost
import mobi.ixtevan.raylibrary.features.printers.api.PendingJobsResponse
import mobi.ixtevan.raylibrary.features.printers.api.PrintersResponse
import mobi.ixtevan.raylibrary.features.printers.data.PrintersRepository
import mobi.ixtevan.raylibrary.features.printers.model.PendingPrintingJob

@HiltViewModel
class PrintersViewModel @Inject constructor(
    private val printersRepository: PrintersRepository
) : BaseViewModel() {

    private val _printersData = MutableLiveData<PrintersResponse>()
    val printersData: LiveData<PrintersResponse> get() = _printersData

    /**
     * The Boolean half is always set to false in this class; only the list half feeds the no-data
     * flag.
     */
    private val _pendingJobs = MutableLiveData<Pair<List<PendingPrintingJob>, Boolean>>()
    val pendingJobs: LiveData<Pair<List<PendingPrintingJob>, Boolean>> get() = _pendingJobs

    fun getPrintingData() {
        // Both fetches run at the same time; the loading flag tracks only the quota request, so it
        // can turn off before pending jobs arrive.
        loadQuotaData()
        getPendingJobs()
    }

    private fun loadQuotaData() {
        // Set synchronously so the indicator shows before the coroutine starts; the later reset
        // uses postValue.
        showLoading.value = true
        viewModelScope.launch {
            val result = printersRepository.fetchQuotaData()
            if (result.succeeded) {
                val data = (result as Result.Success<PrintersResponse>).data
                _printersData.value = data
            } else {
                showSnackBar.postValue((result as? Result.Error)?.message)
            }
            showLoading.postValue(false)
        }
    }

    fun getPendingJobs() {
        viewModelScope.launch {
            val result = printersRepository.fetchPendingJobs()
            if (result.succeeded) {
                val data = (result as Result.Success<PendingJobsResponse>).data
                _pendingJobs.value = data.pendingJobs to false
            } else {
                showSnackBar.postValue((result as? Result.Error)?.message)
            }
            // Runs after success and failure alike; after a failure it reads the previous list, or
            // null, which reports no data.
            invalidateShowNoData()
        }
    }

    fun updateUsername(username: String) {

        showLoading.value = true
        viewModelScope.launch {

            val result = printersRepository.updateUsername(
                editUsernamePost = EditUsernamePost(username)
            )
            if (result.succeeded) {
                _printersData.value?.let { value ->
                    value.credentials?.ysoftUserId = username
                    // The object is changed in place, so reassigning the same instance is what
                    // makes observers redraw; nothing is updated if quota data has not loaded yet.
                    _printersData.value = value
                }
            } else {
                showSnackBar.postValue((result as? Result.Error)?.message)
            }
            showLoading.postValue(false)
        }
    }

    private fun invalidateShowNoData() {
        showNoData.postValue(pendingJobs.value?.first.isNullOrEmpty())
    }

}
