package mobi.ixtevan.raylibrary.features.myunits.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import mobi.ixtevan.raylibrary.base_mvvm.BaseViewModel
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.common.api.succeeded
import mobi.ixtevan.raylibrary.features.leasemanagement.model.UserUnit
import mobi.ixtevan.raylibrary.features.myunits.api.MyUnitsResponse
import mobi.ixtevan.raylibrary.features.myunits.data.MyUnitsRepository

/**
 * Loads page 1 on creation. Each successful call advances the page, so later calls without reset
 * fetch the next page.
 */
@HiltViewModel
class MyUnitsViewModel @Inject constructor(
    private val repository: MyUnitsRepository,
) : BaseViewModel() {

    private val _myUnits = MutableLiveData<MyUnitsState?>(null)
    val myUnits: LiveData<MyUnitsState?> = _myUnits

    private var pageNumber: Int = 1

    init {
        getMyUnits()
    }

    /**
     * isReset restarts from page 1 and is passed on in the state so observers can replace the list
     * rather than append to it.
     */
    fun getMyUnits(isReset: Boolean = false) {
        showLoadingOverlay.value = true
        if (isReset) pageNumber = 1

        viewModelScope.launch {
            repository.fetchMyUnits(pageNumber).also { result ->
                if (result.succeeded) {
                    (result as Result.Success<MyUnitsResponse>).data.run {
                        _myUnits.value = MyUnitsState(
                            units = items,
                            hasMore = hasMore,
                            isReset = isReset
                        )
                    }
                    // Advanced only on success, so a failed page is requested again on the next
                    // call.
                    pageNumber++
                } else {
                    // A failure keeps the last loaded page, so the no-data check below does not
                    // hide the units already shown.
                    // postValue with a null message when the result is not a Result.Error.
                    showSnackBar.postValue((result as? Result.Error)?.message)
                }
            }

            showLoadingOverlay.value = false
            invalidateShowNoDataAvailability()
        }
    }

    /**
     * True when there is no state yet (the first page has not loaded) or its units list is empty.
     */
    private fun invalidateShowNoDataAvailability() {
        showNoData.postValue(myUnits.value?.units.isNullOrEmpty())
    }

    data class MyUnitsState(
        val units: List<UserUnit>,
        val hasMore: Boolean,
        val isReset: Boolean
    )
}
