/*
 * Renders one text poll option per index as a clickable card. Each card reads two shared states:
 * the set of selected ids and the map of vote counts. It divides the option's count by the
 * totalVotes given at construction to get its percentage. A click runs a remembered
 * TextOptionToggle, which writes new values into both states and reports the selection, so cards
 * that read those states recompose with the new highlight, count and bar.
 */
package mobi.ixtevan.raylibrary.features.community.features.surveys.survey_edit.components.polls.multiple_choice_survey.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.belreren.mobile.multiplatform.features.community.survey.domain.model.SurveyTextOption

/**
 * Renders one poll option as a selectable card showing its title,
 * its share of the total votes and a progress bar.
 */
class TextOptionCard(
    private val items: List<SurveyTextOption>,
    private val totalVotes: Int,
    private val selectedOptionsState: MutableState<Set<String>>,
    private val votesState: MutableState<Map<String, Int>>,
    private val maxChoices: Int,
    private val onVoteChanged: (List<SurveyTextOption>) -> Unit,
    private val options: List<SurveyTextOption>,
) {

    /**
     * Declared without operator, so callers must call invoke by name rather than using the
     * instance as a function.
     */
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        // items supplies the card to draw, while options is the list the toggle filters to report
        // the selection; the index must be valid for items.
        val option = items[index]
        // Selection is tracked by option id, so two options that share an id highlight and toggle
        // together.
        val isSelected = selectedOptionsState.value.contains(option.id)
        // An option with no entry in the votes map counts as zero votes rather than failing.
        val voteCount = votesState.value[option.id] ?: 0
        // Share of all votes in percent; no votes yet means 0%.
        val percentage = if (totalVotes > 0) voteCount * 100.0f / totalVotes else 0.0f

        // With totalVotes 8 and a vote count of 3, the percentage is 37.5, shown as "37.50%" with
        // the bar 0.375 full; with totalVotes 0, both show zero.
        Card(
            modifier = Modifier.fillMaxWidth().clickable(
                onClick = remember(
                    selectedOptionsState,
                    votesState,
                    isSelected,
                    option,
                    maxChoices,
                    onVoteChanged,
                    options
                ) {
                    // The remember keys include isSelected and option, so a fresh click handler is
                    // built whenever the selection or the option changes; without them the handler
                    // would act on a stale selection state.
                    TextOptionToggle(
                        isSelected,
                        option,
                        maxChoices,
                        onVoteChanged,
                        options,
                        selectedOptionsState,
                        votesState
                    )
                }
            ),
            shape = MaterialTheme.shapes.medium,
            colors = CardDefaults.cardColors(
                containerColor = if (isSelected) {
                    // Selected options take the primary container color so the current choice
                    // stands out from unselected cards.
                    MaterialTheme.colorScheme.primaryContainer
                } else {
                    // Unselected cards fall back to the plain surface color, so only chosen
                    // options are tinted.
                    MaterialTheme.colorScheme.surface
                }
            )
        ) {
            // All text and the progress bar sit inside this padded column, so the whole card area
            // stays clickable.
            Column(modifier = Modifier.padding(16.dp)) {
                // Spreads the title and the percentage to opposite edges of the card, centered
                // vertically against each other.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The title keeps the onSurface color whether or not the card is selected.
                    Text(
                        text = option.title,
                        style = MaterialTheme.typography.bodyLarge,
                        color = MaterialTheme.colorScheme.onSurface
                    )
                    // Formats with two decimals and a literal percent sign, e.g. 3 of 8 votes
                    // gives "37.50%"; the default locale decides the decimal separator.
                    Text(
                        text = String.format("%.2f%%", percentage),
                        style = MaterialTheme.typography.bodyMedium,
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                }
                // Leaves a 4dp gap between the text row and the bar.
                Spacer(modifier = Modifier.height(4.dp))
                // The remembered progress provider is rebuilt only when percentage changes. The
                // percentage here runs from 0 to 100, so the provider must scale it to the
                // indicator's 0 to 1 range.
                LinearProgressIndicator(
                    progress = remember(percentage) {
                        // Built once per distinct percentage; for 37.5 it hands the indicator
                        // 0.375.
                        VoteShareProgress(percentage)
                    },
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colorScheme.primary,
                    trackColor = MaterialTheme.colorScheme.surfaceVariant
                )
            }
        }
    }
}
