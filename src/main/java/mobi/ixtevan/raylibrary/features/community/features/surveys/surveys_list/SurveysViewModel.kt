/*
 * Keeps the survey list screen's state in a StateFlow and loads surveys through
 * GetAllSurveysUseCase, once on creation and again whenever fetchSurveys is called. Each fetch
 * sets the refresh flag, shows the loading overlay while the use case runs, then writes either the
 * new list or the error message back into the state.
 */
package mobi.ixtevan.raylibrary.features.community.features.surveys.surveys_list

import androidx.lifecycle.viewModelScope
import com.belreren.mobile.multiplatform.features.community.survey.domain.model.Survey
import com.belreren.mobile.multiplatform.features.community.survey.domain.usecases.GetAllSurveysUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import mobi.ixtevan.raylibrary.base_mvvm.BaseViewModel
import mobi.ixtevan.raylibrary.utils.kmm.onFailureHandle

@Suppress("PrivatePropertyName")
class SurveysViewModel : BaseViewModel() {

    private val _surveysState = MutableStateFlow(SurveysState())
    val surveysState: StateFlow<SurveysState> = _surveysState.asStateFlow()

    // Surveys
    data class SurveysState(
        val surveys: List<Survey>? = null,
        val errorMsg: String? = null,
        val isRefreshing: Boolean = false,
    )

    init {
        // Load surveys on creation
        fetchSurveys()
    }

    /**
     * Sets isRefreshing synchronously before launching, so observers see the flag before the
     * coroutine starts; query is passed unchanged to the use case.
     */
    fun fetchSurveys(
        query: String? = null,
        isRefreshing: Boolean = false,
        ) {
        // Set state
        _surveysState.value =  _surveysState.value.copy(
            isRefreshing = isRefreshing
        )

        // Fetch surveys
        viewModelScope.launch {
            showLoadingOverlay.value = true

            // Call use case
            val result = GetAllSurveysUseCase().getSurveys(query)

            // Failure leaves surveys untouched, so an earlier list stays alongside the new
            // errorMsg; both branches reset isRefreshing.
            result.onSuccess { surveys ->
                _surveysState.value =  surveysState.value.copy(
                    surveys = surveys,
                    errorMsg = null,
                    isRefreshing = false
                )
            }.onFailureHandle { err ->
                    _surveysState.value =  surveysState.value.copy(
                        errorMsg = err.message,
                        isRefreshing = false
                    )

                    showSnackBarOnResumed.postValue(err.message)
                }

            // Runs after either branch, hiding the overlay whatever the result.
            showLoadingOverlay.value = false
        }

    }
}
