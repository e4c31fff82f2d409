/*
 * Loads pages of sub-resources for one coworking and publishes them to observers. It chooses
 * between a plain list and an availability query. setup must run first, because it stores the
 * coworking that both loaders read and it fires the first request. Both loaders share pageNumber
 * and advance it only after a successful response. Loading, toast and no-data state go through the
 * LiveData fields inherited from BaseViewModel.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.subresource

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base_mvvm.BaseViewModel
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.features.coworking.api.SubResourcesAvailabilityResponse
import mobi.ixtevan.raylibrary.features.coworking.api.SubResourcesResponse
import mobi.ixtevan.raylibrary.features.coworking.data.CoworkingRepository
import mobi.ixtevan.raylibrary.features.coworking.model.AvailabilitySubResource
import mobi.ixtevan.raylibrary.features.coworking.model.Coworking
import mobi.ixtevan.raylibrary.features.coworking.model.CoworkingSubResource

class SubResourcesViewModel @Inject constructor(
    private val coworkingRepository: CoworkingRepository
) : BaseViewModel() {

    /**
     * Set only by setup, so calling either loader before setup throws because the property is
     * uninitialized.
     */
    lateinit var coworking: Coworking
    var startDate: String? = null
    var endDate: String? = null

    /**
     * The next page to request starts at 1, is shared by both loaders and is never reset here.
     */
    var pageNumber = 1

    private val _subResources = MutableLiveData<Pair<List<CoworkingSubResource>, Boolean>>()
    val subResources: LiveData<Pair<List<CoworkingSubResource>, Boolean>> = _subResources

    private val _availabilitySubResources = MutableLiveData<Pair<List<AvailabilitySubResource>, Boolean>>()
    val availabilitySubResources: LiveData<Pair<List<AvailabilitySubResource>, Boolean>> = _availabilitySubResources

    fun setup(coworking: Coworking, startDate: String?, endDate: String?) {
        this.coworking = coworking
        this.startDate = startDate
        this.endDate = endDate

        // Only startDate decides the path: with a start date the availability query runs even when
        // endDate is null, and without one the plain list loads.
        startDate?.let {
            getSubResourcesFromAvailability()
        } ?: run {
            getSubResources()
        }
    }

    fun getSubResources() {
        // The spinner shows only for the first page, while nothing has been published yet; later
        // pages load without it.
        if (_subResources.value == null) {
            showLoading.value = true
        }
        viewModelScope.launch {
            val result = coworkingRepository.fetchSubResources(
                pageNumber = pageNumber,
                resourceId = coworking.id
            )
            when (result) {
                is Result.Success -> {
                    val subResourceResult = result.data as SubResourcesResponse
                    // Each emission holds only the items of this page, so observers must append
                    // them; the Boolean tells whether another page exists.
                    _subResources.value = subResourceResult.items to subResourceResult.hasMore
                    // The counter moves only on success, so a retry after an error asks for the
                    // same page again.
                    pageNumber++
                }
                is Result.Error -> {
                    // An error keeps the last page loaded, so the no-data check below reads that page.
                    showToastInt.value = R.string.an_error_has_occurred
                }
                else -> {}
            }
            showLoading.postValue(false)
            invalidateShowNoDataSubResources()
        }
    }

    fun getSubResourcesFromAvailability() {
        if (_availabilitySubResources.value == null) {
            showLoading.value = true
        }
        viewModelScope.launch {
            val result = coworkingRepository.getSubResourceAvailability(
                resourceId = coworking.id,
                pageNumber = pageNumber,
                type = 2,
                availabilityType = 2,
                startDay = startDate,
                endDay = endDate
            )
            when (result) {
                is Result.Success -> {
                    val subResourceResult = result.data as SubResourcesAvailabilityResponse
                    _availabilitySubResources.value = subResourceResult.items to subResourceResult.hasMore
                    pageNumber++
                }
                is Result.Error -> {
                    showToastInt.value = R.string.an_error_has_occurred
                }
                else -> {}
            }
            showLoading.postValue(false)
            invalidateShowNoDataAvailability()
        }
    }

    private fun invalidateShowNoDataSubResources() {
        // True when no page has been published yet or the latest published page is empty.
        showNoData.postValue(_subResources.value?.first?.isEmpty() ?: true)
    }

    private fun invalidateShowNoDataAvailability() {
        showNoData.postValue(_availabilitySubResources.value?.first?.isEmpty() ?: true)
    }

}
