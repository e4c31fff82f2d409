/*
 * Loads deliveries one page at a time from the repository and publishes each page's items, with
 * its has-more flag, through deliveries. getDeliveries runs one coroutine at a time in
 * viewModelScope. pageNumber and isUpcoming are read when that coroutine runs, and pageNumber
 * moves forward only after a successful page. Loading, error-toast and no-data signals go out
 * through the LiveData inherited from BaseViewModel.
 */
package mobi.ixtevan.raylibrary.features.delivery.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import javax.inject.Inject
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base_mvvm.BaseViewModel
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.features.delivery.data.DeliveryRepository
import mobi.ixtevan.raylibrary.features.delivery.model.Delivery

@HiltViewModel
class DeliveryViewModel @Inject constructor(private val deliveriesRepository: DeliveryRepository) :
    BaseViewModel() {
    var job: Job? = null
    var pageNumber = 1
    var isUpcoming: Boolean = true

    private val _deliveries: MutableLiveData<Pair<List<Delivery>, Boolean>> = MutableLiveData()
    val deliveries: LiveData<Pair<List<Delivery>, Boolean>> = _deliveries

    fun getDeliveries(isReset: Boolean = false) {
        // A plain call made while a load is still running is dropped, so page requests never
        // overlap and pageNumber is not requested twice.
        if (!isReset && job?.isActive == true) return
        // A reset clears the list and restarts at page 1. It cancels the running job so a stale
        // page cannot arrive after the reset.
        if (isReset) {
            showLoading.value = true
            _deliveries.value = Pair(listOf(), false)
            pageNumber = 1
            job?.cancel()
        }
        job = viewModelScope.launch {
            when (val result = deliveriesRepository.fetchDeliveries(pageNumber, isUpcoming)) {
                is Result.Success -> {
                    val response = result.data
                    // Each successful page replaces the published pair, e.g. page 2 publishes only
                    // page 2's items and its hasMore flag.
                    _deliveries.value = Pair(response.items, response.hasMore)
                    pageNumber++
                }
                else -> {
                    showToastInt.postValue(R.string.an_error_has_occurred)
                }
            }
            showLoading.postValue(false)
            invalidateShowNoData()
        }

    }

    private fun invalidateShowNoData() {
        // True when nothing has been published or the current list is empty.
        showNoData.postValue(_deliveries.value == null || _deliveries.value?.first?.isEmpty() ?: true)
    }
}
