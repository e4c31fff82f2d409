/*
 * Loads visits page by page and looks up a single visit by code, exposing results to the UI
 * through LiveData. Both calls store their coroutine in job, so a reset cancels a running lookup
 * as well as a page load. Errors go to showSnackBar, and the loading flag is cleared after either
 * call finishes.
 */
package mobi.ixtevan.raylibrary.features.security.visits.ui

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import mobi.ixtevan.raylibrary.base_mvvm.BaseViewModel
import mobi.ixtevan.raylibrary.base_mvvm.SingleLiveEvent
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.common.api.succeeded
import mobi.ixtevan.raylibrary.features.security.visits.data.SecurityVisitsRepository
import mobi.ixtevan.raylibrary.features.visitor_management.model.VisitItem

@HiltViewModel
class SecurityVisitsViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    private val repository: SecurityVisitsRepository
) : BaseViewModel() {
    var job: Job? = null

    var pageNumber = 1

    /**
     * Holds the latest page's items with its hasMore flag; each success replaces the previous list
     * rather than appending to it.
     */
    private val _visits = MutableLiveData<Pair<List<VisitItem>?, Boolean>>()
    val visits: LiveData<Pair<List<VisitItem>?, Boolean>> = _visits

    private val _visitResponse = SingleLiveEvent<VisitItem?>()
    val visitResponse: SingleLiveEvent<VisitItem?> = _visitResponse

    val visitCode = MutableLiveData<String>()


    fun fetchVisits(isReset: Boolean = false) {
        if (isReset) {
            showLoading.value = true
            _visits.value = Pair(listOf(), false)
            pageNumber = 1
            job?.cancel()
        }

        // Without a reset, a call made while any load runs is dropped, so the same page is not
        // requested twice.
        if (job?.isActive == true) return
        job = viewModelScope.launch {
            val result = repository.fetchVisits(pageNumber)
            if (result.succeeded) {
                result as Result.Success
                result.data.also { response ->

                    this@SecurityVisitsViewModel._visits.value =
                        Pair(response.items, response.hasMore)
                    // Advanced only on success, so a failed page is requested again on the next
                    // call.
                    pageNumber++
                }
            } else {
                showSnackBar.postValue((result as? Result.Error)?.message)
            }
            showLoading.postValue(false)
            invalidateShowNoData()
        }

    }

    fun fetchVisitByCode(
        code: String
    ) {
        showLoading.value = true
        // Replaces job, so a non-reset fetchVisits returns early until this lookup ends.
        job = viewModelScope.launch {
            val result = repository.fetchVisitByCode(code)
            if (result.succeeded) {
                result as Result.Success
                result.data.response.also { response ->

                    _visitResponse.value = response.visit

                }
            } else {
                showSnackBar.postValue((result as? Result.Error)?.message)
            }
            showLoading.postValue(false)
        }
    }

    private fun invalidateShowNoData() {
        // True for an empty or null list, e.g. right after a reset sets Pair(empty, false) and the
        // page then fails.
        showNoData.postValue(_visits.value == Pair(listOf<VisitItem>(), false)||_visits.value?.first.isNullOrEmpty())
    }

}
