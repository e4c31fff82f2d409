/*
 * Shows a survey one question at a time and swaps in a thank-you screen after submission. The
 * survey id travels in the fragment arguments: onCreate reads it and onViewCreated asks the view
 * model to fetch that survey. The Compose content collects the survey and submission flows and
 * renders the question at the view model's currentQuestionIndex. Answers and back steps go
 * straight to the view model, which holds the index.
 */
package mobi.ixtevan.raylibrary.features.community.features.surveys.survey_edit

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.belreren.mobile.multiplatform.features.community.survey.domain.model.SurveyQuestion
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base_compose.ComposeFragment
import mobi.ixtevan.raylibrary.common.ui.SuccessFragment
import mobi.ixtevan.raylibrary.features.community.features.surveys.survey_edit.components.SurveyScreen
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.utils.kotlin.replaceFragment
import mobi.ixtevan.raylibrary.view.RayToolbar

/**
 * Defines [SurveyEditFragment] argument keys
 */
const val ARG_SURVEY_ID = "arg_survey_id"

class SurveyEditFragment: ComposeFragment<SurveyEditViewModel>() {

    companion object {
        /**
         * Puts the id under ARG_SURVEY_ID so onCreate can read it back, including when the system
         * recreates the fragment.
         */
        @JvmStatic
        fun newInstance(id: String): SurveyEditFragment {
            val args = Bundle()
                .also { it.putString(ARG_SURVEY_ID, id) }
            return SurveyEditFragment().also { it.arguments = args }
        }
    }

    override val viewModel: SurveyEditViewModel by viewModels()
    /**
     * Stays null when no arguments were set, and then no survey is fetched.
     */
    private var surveyId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            surveyId = it.getString(ARG_SURVEY_ID)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every view creation, so returning from the back stack fetches the survey
        // again.
        surveyId?.let {
            viewModel.fetchSurvey(it)
        }
    }

    override fun toolbarConfig(): ToolbarConfig {
        return ToolbarConfig(getString(R.string.fill_survey), RayToolbar.Type.MAIN, true)
    }

    @Composable
    override fun ComposeContent() {
        val state = viewModel.surveyState.collectAsStateWithLifecycle()
        val pageIndex = viewModel.currentQuestionIndex
        val isSubmitted = viewModel.isSubmittedState.collectAsStateWithLifecycle()

        // Start from the first question once the survey has loaded
        LaunchedEffect(state.value){
            // The effect is keyed on the whole state, so any new state that has questions sets the
            // index back to 0.
            if (state.value.survey?.questions != null) {
                viewModel.currentQuestionIndex = 0
            }
        }

        LaunchedEffect(isSubmitted.value) {
            if (isSubmitted.value) {
                replaceFragment(R.id.container, SuccessFragment.newInstance(getString(R.string.polls__thanks_completion_survey)), null, false, true)
            }
        }

        // An index of -1 draws nothing, and onBack from the first question reaches -1.
        if (pageIndex != -1) {
            // getOrNull draws nothing for an index past the last question.
            state.value.survey?.questions?.getOrNull(pageIndex)?.let {
                // The index shown is 1-based, so pageIndex 2 of 5 questions appears as question 3
                // of 5.
                SurveyScreen(
                    question = it,
                    index = pageIndex + 1,
                    total = state.value.survey!!.questions.size,
                    onBack = { viewModel.currentQuestionIndex-- },
                    onAnswerSingle = { answer -> viewModel.addAnswer(it, answer, false) },
                    onAnswerMulti = { answer ->  viewModel.addAnswer(it, answer, true)},
                )
            }
        }
    }
}
