/*
 * Picks the multiple-choice poll to render from the runtime types of the options. It passes the
 * choice limit through unchanged, and the child poll's list of selected options goes straight to
 * onItemSelected.
 */
package mobi.ixtevan.raylibrary.features.community.features.surveys.survey_edit.components.polls.multiple_choice_survey

import androidx.compose.runtime.Composable

import com.belreren.mobile.multiplatform.features.community.survey.domain.model.SurveyImageOption
import com.belreren.mobile.multiplatform.features.community.survey.domain.model.SurveyMultipleChoiceOption
import com.belreren.mobile.multiplatform.features.community.survey.domain.model.SurveyTextOption

import mobi.ixtevan.raylibrary.features.community.features.surveys.survey_edit.components.polls.multiple_choice_survey.components.MultipleChoiceImagePoll
import mobi.ixtevan.raylibrary.features.community.features.surveys.survey_edit.components.polls.multiple_choice_survey.components.MultipleChoiceTextPoll

@Composable
fun MultipleChoicePoll(
    options: List<SurveyMultipleChoiceOption>,
    maxChoices: Int,
    onItemSelected: (List<SurveyMultipleChoiceOption>) -> Unit,
) {
    // An empty list is shown as a text poll; a mix of text and image options shows nothing
    val allTextOptions = options.all { it is SurveyTextOption }
    when {
        // The cast holds because the all-check above has just confirmed that every element is a
        // SurveyTextOption.
        allTextOptions -> MultipleChoiceTextPoll(
            options = options as List<SurveyTextOption>,
            maxChoices = maxChoices,
            onVoteChanged = { onItemSelected(it) },
        )
        // This is tested only when not every option is text, so a list made up entirely of image
        // options lands here.
        options.all { it is SurveyImageOption } -> MultipleChoiceImagePoll(
            options = options as List<SurveyImageOption>,
            maxChoices = maxChoices,
            onImageSelected = { onItemSelected(it) },
        )
    }
}
