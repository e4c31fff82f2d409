/*
 * Renders a multiple-choice poll of text options as a lazy list: a vote-total header, then one
 * TextOptionCard per option. Two Compose state holders, the selected option ids and an id-to-count
 * vote map, are passed with maxChoices and onVoteChanged to every card.
 */
package mobi.ixtevan.raylibrary.features.community.features.surveys.survey_edit.components.polls.multiple_choice_survey.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.belreren.mobile.multiplatform.features.community.survey.domain.model.SurveyTextOption

@Composable
fun MultipleChoiceTextPoll(
    options: List<SurveyTextOption>,
    maxChoices: Int,
    onVoteChanged: (List<SurveyTextOption>) -> Unit
) {
    // Keyed on options and maxChoices, so a new list or limit clears the selection.
    val selectedOptionsState = remember(options, maxChoices) {
        mutableStateOf(emptySet<String>())
    }
    val selectedOptions by selectedOptionsState

    val votesState = remember(options, maxChoices) {
        // If two options share an id, associate keeps the later frequency.
        mutableStateOf(options.associate { it.id to it.frequency })
    }
    val votes by votesState

    val totalVotesNoUser = votes.values.sum()

    // Summed from options, not from votesState, so counts written to that map don't change the
    // total.
    val baseVotes = options.sumOf { it.frequency }
    val userHasVoted = selectedOptions.isNotEmpty()
    // The user adds one vote however many options are selected.
    val userVoteWeight = if (userHasVoted) 1 else 0

    // With the preview data, 40+30+20+10 gives 100, and 101 once anything is selected.
    val totalVotes = baseVotes + userVoteWeight; LazyColumn(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        item {
            Text(
                text = "$totalVotes votes",
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                modifier = Modifier.padding(start = 8.dp)
            )
        }

        // Ids are item keys, so they must be unique; indexOf gives the first match.
        items(options, key = { item -> item.id }) { item ->
            TextOptionCard(
                options, totalVotes, selectedOptionsState, votesState, maxChoices, onVoteChanged, options
            ).invoke(this, options.indexOf(item))
        }
    }
}

@Composable
fun MultipleChoiceTextPollPreview() {
    val options = listOf(
        SurveyTextOption("ios", 40f, 40, "iOS Team"),
        SurveyTextOption("product", 30f, 30, "Product Team"),
        SurveyTextOption("android", 20f, 20, "Android Team"),
        SurveyTextOption("business", 10f, 10, "Business Team")
    )

    // Two choices allowed among four options; the callback prints the titles it receives.
    MultipleChoiceTextPoll(
        options = options,
        maxChoices = 2,
        onVoteChanged = { selectedOptions ->
            println("Selected options: ${selectedOptions.map { it.title }}")
        }
    )
}
