/*
 * Holds the single delivery shown on the details screen. The value is either set directly through
 * setDelivery or fetched by deliveryId from the repository in fetchDelivery. The loading overlay
 * wraps each fetch. A failure only raises a toast and leaves delivery unchanged.
 */
package mobi.ixtevan.raylibrary.features.delivery.ui.details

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

/**
 * Delivery details viewmodel
 *
 */
@HiltViewModel
class DeliveryDetailsViewModel @Inject constructor(private val deliveriesRepository: DeliveryRepository) :
    BaseViewModel() {
    var job: Job? = null
    /**
     * fetchDelivery sends whatever id is held here, so the id must be set before that call.
     */
    var deliveryId = -1 //Default but should be set
    private val _delivery: MutableLiveData<Delivery> = MutableLiveData()

    val delivery: LiveData<Delivery> = _delivery

    fun fetchDelivery() {
        // This is set with .value, so the call must come from the main thread.
        showLoadingOverlay.value = true
        job = viewModelScope.launch {
            when (val result = deliveriesRepository.fetchDelivery(deliveryId)) {
                is Result.Success -> {
                    val response = result.data
                    _delivery.value = response
                }
                else -> {
                    showToastInt.postValue(R.string.an_error_has_occurred)
                }
            }
            // Cleared after success and failure alike, so a failed fetch does not leave the
            // overlay up.
            showLoadingOverlay.postValue(false)
        }

    }

    fun setDelivery(delivery: Delivery) {
        // The fragment calls this from onCreate, so onViewCreated finds a value and skips
        // fetchDelivery.
        _delivery.value = delivery
    }
}
