/*
 * Composable that renders one survey step and keeps the user's pending answer as local state until
 * a button hands it on. The poll shown is chosen by the question's type, each poll's callback
 * replaces that state with an updated copy of the question, and the bottom row moves back or
 * forward through onBack and the two answer callbacks.
 */
package mobi.ixtevan.raylibrary.features.community.features.surveys.survey_edit.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belreren.mobile.multiplatform.features.community.survey.domain.model.SurveyMultipleChoiceOption
import com.belreren.mobile.multiplatform.features.community.survey.domain.model.SurveyMultipleChoiceQuestion
import com.belreren.mobile.multiplatform.features.community.survey.domain.model.SurveyOpenEndedQuestion
import com.belreren.mobile.multiplatform.features.community.survey.domain.model.SurveyQuestion
import com.belreren.mobile.multiplatform.features.community.survey.domain.model.SurveyStarRatingQuestion
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.features.community.features.surveys.survey_edit.components.polls.StarRatingPoll
import mobi.ixtevan.raylibrary.features.community.features.surveys.survey_edit.components.polls.TextInputPoll
import mobi.ixtevan.raylibrary.features.community.features.surveys.survey_edit.components.polls.multiple_choice_survey.MultipleChoicePoll

/**
 * One question of a survey being filled: progress, the question and the poll that fits its kind.
 * The answer is a copy of the question holding the user's input; while nothing is entered it is
 * the question itself, which the view model refuses for mandatory questions. index is one-based.
 * The main button hands the answer to onAnswerSingle, or on the last question to onAnswerMulti,
 * which submits the survey.
 */
@Composable
fun SurveyScreen(
    question: SurveyQuestion,
    index: Int,
    total: Int,
    onBack: () -> Unit,
    onAnswerSingle: (SurveyQuestion) -> Unit,
    onAnswerMulti: (SurveyQuestion) -> Unit,
) {
    // Keyed on question, so moving to another question drops the previous pending answer and
    // starts again from the new question unchanged.
    var answer by remember(question) { mutableStateOf(question) }
    // Compared with >=, so index 3 of total 3 submits while 2 of 3 moves on.
    val isLast = index >= total

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        SurveyProgressBar(current = index, total = total)
        // Reads, for example, "2 / 5" on the second of five questions.
        Text(
            text = "$index / $total",
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
        // Mandatory questions get an asterisk after the title; optional ones show it unchanged.
        Text(
            text = if (question.isMandatory) "${question.title}*" else question.title,
            style = MaterialTheme.typography.titleMedium
        )

        // Each branch prefills its poll from the question and turns every change into a copy of
        // it; clearing the text or every option puts the bare question back, so cleared input
        // counts as unanswered, while a star rating has no such reset. The multiple-choice branch
        // casts to a concrete option type only so copy can take the selected list.
        when (question) {
            is SurveyStarRatingQuestion -> StarRatingPoll(
                initialRating = question.rating,
                onRatingSelected = { answer = question.copy(rating = it) }
            )

            is SurveyOpenEndedQuestion -> TextInputPoll(
                text = question.answer.orEmpty(),
                onTextChanged = { answer = if (it.isEmpty()) question else question.copy(answer = it) }
            )

            is SurveyMultipleChoiceQuestion<*> -> MultipleChoicePoll(
                options = question.options,
                maxChoices = question.maxChoices,
                onItemSelected = { selected ->
                    @Suppress("UNCHECKED_CAST")
                    answer = if (selected.isEmpty()) question
                    else (question as SurveyMultipleChoiceQuestion<SurveyMultipleChoiceOption>).copy(selectedOptions = selected)
                }
            )
        }

        // The weighted spacer pushes the button row to the bottom of the column.
        Spacer(modifier = Modifier.weight(1f))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The first question has nothing to go back to.
            if (index > 1) {
                OutlinedButton(
                    onClick = onBack,
                    modifier = Modifier.weight(1f)
                ) {
                    Text(text = stringResource(R.string.survey__back))
                }
            }
            // Both buttons take weight 1 and split the row evenly; on the first question the main
            // button fills it alone.
            Button(
                onClick = { if (isLast) onAnswerMulti(answer) else onAnswerSingle(answer) },
                modifier = Modifier.weight(1f)
            ) {
                // The label uses the same isLast test as the click, so the submit label always
                // comes with onAnswerMulti.
                Text(text = stringResource(if (isLast) R.string.survey__submit else R.string.survey__next))
            }
        }
    }
}
