/*
 * Builds the list of analytics features from the stored admin analytics permissions, and requests
 * a redirect session for the feature picked by position. On success it publishes the session
 * paired with that feature's redirect key; on failure it shows the error message. Call
 * setupAnalyticsPermissions before createRedirectSession, because the latter indexes
 * analyticsFeatures.
 */
package mobi.ixtevan.raylibrary.features.analytics

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import mobi.ixtevan.raylibrary.base_mvvm.BaseViewModel
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.features.analytics.api.RedirectSessionResponse
import mobi.ixtevan.raylibrary.features.analytics.data.AnalyticsRepository
import mobi.ixtevan.raylibrary.utils.S

class AnalyticsViewModel @Inject constructor(
    private val repo: AnalyticsRepository,
) : BaseViewModel() {
    private val _redirectSession = MutableLiveData<Pair<RedirectSessionResponse,String>>()
    val redirectSession: LiveData<Pair<RedirectSessionResponse,String>> get() = _redirectSession

    /**
     * Assigned inside the coroutine before the request, so the key paired with the response
     * belongs to the position passed in.
     */
    private var selectedAnalyticsFeature: AnalyticsFeature = AnalyticsFeature.OVERVIEW

    var analyticsFeatures: List<AnalyticsFeature> = emptyList()

    fun setupAnalyticsPermissions() {
        val analyticsPermissions = S.prefs.adminAnalyticsPermissions
        // Sorted by each feature's order, so list positions follow that order, not the stored
        // permission order.
        analyticsFeatures = analyticsPermissions
            .map { AnalyticsFeature.fromPermission(it) }
            .sortedBy { it.order }
    }

    fun createRedirectSession(position: Int) {
        showLoading.value = true

        viewModelScope.launch {
            // A position outside the list throws; while the list is still empty, every position
            // does.
            selectedAnalyticsFeature = analyticsFeatures[position]

            val result = repo.createRedirectSession()

            if (result is Result.Success) {
                _redirectSession.value = result.data.response to selectedAnalyticsFeature.redirectKey
            } else {
                // A failed result that is not a Result.Error posts null to the snackbar.
                showSnackBar.postValue((result as? Result.Error)?.message)
            }

            showLoading.postValue(false)
        }
    }
}
