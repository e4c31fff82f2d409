/*
 * Loads a survey by id, steps through its questions one at a time while collecting answers, and
 * submits them after the last one. fetchSurvey stores the loaded survey, or the error message, in
 * surveyState. The UI then calls addAnswer once per question: it stamps and appends the answer and
 * moves currentQuestionIndex on, or on the last question submits the collected answers under the
 * loaded survey's id. isSubmittedState turns true only when a submission succeeds, and
 * showLoadingOverlay is raised around each use-case call.
 */
package mobi.ixtevan.raylibrary.features.community.features.surveys.survey_edit

import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.lifecycle.viewModelScope
import com.belreren.mobile.multiplatform.features.community.survey.domain.model.Survey
import com.belreren.mobile.multiplatform.features.community.survey.domain.model.SurveyQuestion
import com.belreren.mobile.multiplatform.features.community.survey.domain.usecases.GetSurveyUseCase
import com.belreren.mobile.multiplatform.features.community.survey.domain.usecases.SubmitSurveyUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base_mvvm.BaseViewModel
import mobi.ixtevan.raylibrary.utils.date_time.DateManipulationHelper
import mobi.ixtevan.raylibrary.utils.kmm.onFailureHandle

class SurveyEditViewModel : BaseViewModel() {
    data class SurveyState(
        val survey: Survey? = null,
        val errorMsg: String? = null,
    )

    private val _surveyState: MutableStateFlow<SurveyState> = MutableStateFlow(SurveyState())
    val surveyState: StateFlow<SurveyState> = _surveyState.asStateFlow()

    private val _isSubmittedState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isSubmittedState: StateFlow<Boolean> = _isSubmittedState.asStateFlow()

    /**
     * Answers pile up in call order and are never cleared here, so answering the same question
     * twice appends it twice.
     */
    var answers: MutableList<SurveyQuestion> = mutableListOf()
    /**
     * Starts at -1 and is incremented only after a recorded answer that is not the last.
     */
    var currentQuestionIndex by mutableIntStateOf(-1)

    fun fetchSurvey(id: String) {
        viewModelScope.launch {
            showLoadingOverlay.value = true
            GetSurveyUseCase().getSurveyById(id).apply {
                if (isSuccess) {
                    val survey = getOrThrow()
                    // A successful load also clears any earlier error message.
                    _surveyState.value = _surveyState.value.copy(
                        survey = survey,
                        errorMsg = null
                    )
                }
                onFailureHandle {
                    _surveyState.value = _surveyState.value.copy(
                        errorMsg = it.message
                    )
                    showSnackBarOnResumed.postValue(it.message)
                }
            }
            showLoadingOverlay.value = false
        }
    }

    fun addAnswer(question: SurveyQuestion, answer: SurveyQuestion, isLast: Boolean) {
        // An answer equal to the question itself counts as unanswered. For a mandatory question
        // the snackbar is shown and nothing is recorded or advanced.
        if (question.isMandatory && question == answer) {
            showSnackBarIntOnResumed.postValue(R.string.this_question_is_mandatory)
            return
        }
        answer.answerTimeStamp = DateManipulationHelper.currentTimeUtcAsLong()
        answers.add(answer)
        if (isLast) {
            // If no survey is loaded or it has no id, nothing is submitted, and the index still
            // does not advance.
            _surveyState.value.survey?.let { survey ->
                survey.id?.let {
                    this@SurveyEditViewModel.submitSurvey(it, answers)
                }
            }
            return
        }
        this@SurveyEditViewModel.currentQuestionIndex++
    }

    private fun submitSurvey(surveyId: String, answers: List<SurveyQuestion>) {
        viewModelScope.launch {
            showLoadingOverlay.value = true
            SubmitSurveyUseCase().submitSurvey(surveyId, answers).apply {
                // Success sets the flag; a failure resets it to false so the UI can retry.
                if (isSuccess) _isSubmittedState.value = true
                onFailureHandle {
                    _isSubmittedState.value = false
                    showSnackBarOnResumed.postValue(it.message)
                }
            }
            showLoadingOverlay.value = false
        }
    }
}
