/*
 * Loads paged form submissions from one of three repository queries and publishes each page as a
 * list plus a has-more flag. Every fetch method can reset state first, then launches a coroutine
 * kept in job, advances pageNumber on success, and updates the loading, snackbar and no-data
 * signals inherited from BaseViewModel. setFeatureInfo should run before fetchSubmissions, because
 * that query reads the stored feature id, name and received flag. groupByDate turns a page into a
 * display list with date-header strings placed before their submissions.
 */
package mobi.ixtevan.raylibrary.features.forms.ui.my_submissions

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
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.common.api.succeeded
import mobi.ixtevan.raylibrary.dynamic.api.response.MetaBaseResponse
import mobi.ixtevan.raylibrary.features.forms.api.AllSubmissionsResponse
import mobi.ixtevan.raylibrary.features.forms.api.SubmissionsResponse
import mobi.ixtevan.raylibrary.features.forms.data.MySubmissionsRepository
import mobi.ixtevan.raylibrary.features.forms.model.FormState
import mobi.ixtevan.raylibrary.features.forms.model.FormSubmission
import mobi.ixtevan.raylibrary.features.forms.ui.admin.AdminSubmissionsFilterCriteria
import mobi.ixtevan.raylibrary.`object`.Feature
import mobi.ixtevan.raylibrary.utils.S
import mobi.ixtevan.raylibrary.utils.date_time.StringDateConverter

@HiltViewModel
class MySubmissionsViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    private val repository: MySubmissionsRepository,
) : BaseViewModel() {

    private var featureId: String? = null
    private var featureName: String? = null
    /**
     * A null value is sent to the repository as false.
     */
    private var fetchReceived: Boolean? = null
    /**
     * Holds the latest fetch so a reset can cancel it before a stale page overwrites the cleared
     * list.
     */
    var job: Job? = null

    /**
     * One-based page for the next request, shared by all three fetch methods. It only advances on
     * success, so a failed page is requested again on the next call.
     */
    var pageNumber: Int = 1
    var filterMode: MySubmissionsFilterCriteria = MySubmissionsFilterCriteria.ALL
    var adminFilterMode = AdminSubmissionsFilterCriteria.NEW


    /**
     * Each emission carries only the newest page, not the accumulated list, and whether more pages
     * exist. A reset emits an empty list with false.
     */
    private val _submissions = MutableLiveData<Pair<List<FormSubmission>, Boolean>>()
    val submissions: LiveData<Pair<List<FormSubmission>, Boolean>> = _submissions

    fun setFeatureInfo(feature: Feature?, fetchReceived: Boolean?) {
        featureId = feature?.id
        featureName = feature?.name
        this.fetchReceived = fetchReceived
    }

    fun fetchSubmissions(isReset: Boolean = false, searchQuery: String? = null) {
        if (isReset) {
            showLoading.value = true
            // Set synchronously with value, so observers see the cleared list before the new
            // request starts.
            _submissions.value = Pair(listOf(), false)
            pageNumber = 1
            job?.cancel()
        }
        job = viewModelScope.launch {
            val result = repository.fetchSubmissions(
                pageNumber,
                fetchReceived ?: false,
                filterMode.filter,
                featureId.orEmpty(),
                featureName.orEmpty(),
                searchQuery,
                )

            if (result.succeeded) {
                val fetchResult = (result as Result.Success<SubmissionsResponse>).data

                _submissions.value = Pair(fetchResult.items, fetchResult.hasMore)

                // For example, once page 1 succeeds this becomes 2, and the next call without
                // reset loads page 2.
                pageNumber++
            } else {
                showSnackBar.postValue((result as? Result.Error)?.message)
            }

            showLoading.postValue(false)

            // Runs after the page is published so the no-data flag reflects the new result.
            invalidateShowNoData()
        }
    }

    /**
     * Returns date strings and submissions mixed in one list, grouped in map order. allItems is
     * the list already on screen, so a page that continues a shown day gets no repeated header.
     * For example, a and b on day1 and c on day2 give [day1, a, b, day2, c]; if allItems already
     * holds day1 the result is [a, b, day2, c].
     */
    fun groupByDate(items: List<FormSubmission>, allItems: List<Any> = mutableListOf()): MutableList<Any> {
        val result = mutableListOf<Any>()
        val map = mapItemsToDate(items)

        for (entry in map) {
            // A date header is added only when it is not already shown in allItems
            val allItemsHasEntries = allItems.find { it == entry.key } != null
            if (!allItemsHasEntries) {
                if (!result.contains(entry.key)) {
                    result.add(entry.key)
                }
            }
            for (item in entry.value) {
                result.add(item)
            }
        }

        return result
    }

    /**
     * mutableMapOf keeps insertion order, so groups follow the first appearance of each date.
     * Items that share a display date keep their input order.
     */
    private fun mapItemsToDate(allItems: List<FormSubmission>): Map<String, MutableList<FormSubmission>> {
        val itemsMap = mutableMapOf<String, MutableList<FormSubmission>>()

        for (item in allItems) {
            // taskTime is read as seconds and formatted as a display date, which becomes the
            // grouping key.
            val dateString: String = StringDateConverter.getDateFromSeconds(
                item.taskTime,
                StringDateConverter.DISPLAY_DATE_FORMAT
            )

            val list = itemsMap.getOrPut(dateString) {
                mutableListOf()
            }

            list.add(item)
        }

        return itemsMap
    }

    fun fetchAllSubmissions(isReset: Boolean = false, searchQuery: String? = null) {
        if (isReset) {
            showLoading.value = true
            _submissions.value = Pair(listOf(), false)
            pageNumber = 1
            job?.cancel()
        }
        job = viewModelScope.launch {
            // This query uses the stored user id and ignores filterMode and the feature info.
            val result = repository.fetchAllSubmissions(S.prefs.userID, pageNumber, searchQuery)
            if (result.succeeded) {
                // The page payload is nested one level deeper, inside the response field of
                // MetaBaseResponse.
                val fetchResult = (result as Result.Success<MetaBaseResponse<AllSubmissionsResponse>>).data.response

                _submissions.value = Pair(fetchResult.submissions, fetchResult.hasMore)

                pageNumber++
            } else {
                showSnackBar.postValue((result as? Result.Error)?.message)
            }

            showLoading.postValue(false)
            invalidateShowNoData()
        }
    }

    fun fetchAllAdminSubmissions(isReset: Boolean = false, searchQuery: String? = null) {
        if (isReset) {
            showLoading.value = true
            _submissions.value = Pair(listOf(), false)
            pageNumber = 1
            job?.cancel()
        }
        job = viewModelScope.launch {
            // Maps each admin tab to the set of form state values it covers. For example, OPEN
            // requests both confirmed and reopened submissions.
            val submissionStates = when(adminFilterMode) {
                AdminSubmissionsFilterCriteria.NEW -> {
                    listOf(FormState.IS_NEW.value)
                }
                AdminSubmissionsFilterCriteria.OPEN -> {
                    listOf(FormState.IS_CONFIRMED.value, FormState.IS_REOPENED.value)
                }
                AdminSubmissionsFilterCriteria.ARCHIVED -> {
                    listOf(FormState.IS_ARCHIVED.value, FormState.IS_CANCELED.value, FormState.IS_HISTORY.value)
                }
            }

            val result = repository.fetchAllAdminSubmissions(submissionStates, pageNumber, searchQuery)
            if (result.succeeded) {
                val fetchResult = (result as Result.Success<SubmissionsResponse>).data

                _submissions.value = Pair(fetchResult.items, fetchResult.hasMore)

                pageNumber++
            } else {
                showSnackBar.postValue((result as? Result.Error)?.message)
            }

            showLoading.postValue(false)
            invalidateShowNoData()
        }
    }

    private fun invalidateShowNoData() {
        // True when the latest emitted page is empty, with a null value treated as empty. Because
        // emissions hold only the newest page, an empty later page also sets this flag.
        showNoData.postValue(_submissions.value?.first.orEmpty().isEmpty())
    }
}
