/*
 * Click action for one text option, built with the selection flag of that moment. It copies the
 * shared selection set and vote map, flips the option in or out and moves its count by one. It
 * then writes both copies back and reports the selected options. Because isSelected is captured, a
 * stale instance would repeat the same action, which is why TextOptionCard rebuilds it after each
 * change.
 */
package mobi.ixtevan.raylibrary.features.community.features.surveys.survey_edit.components.polls.multiple_choice_survey.components

import androidx.compose.runtime.MutableState

import com.belreren.mobile.multiplatform.features.community.survey.domain.model.SurveyTextOption

internal class TextOptionToggle(
    private val isSelected: Boolean,
    private val option: SurveyTextOption,
    private val maxChoices: Int,
    private val onVoteChanged: (List<SurveyTextOption>) -> Unit,
    private val options: List<SurveyTextOption>,
    private val selectedOptions: MutableState<Set<String>>,
    private val votes: MutableState<Map<String, Int>>
) : () -> Unit {
    override fun invoke() {
        val newSelected = selectedOptions.value.toMutableSet()
        val newVotes = votes.value.toMutableMap()

        // A selected option is always deselectable; a new pick is ignored once maxChoices ids are
        // selected, though the callback still fires with the unchanged selection.
        if (isSelected) {
            // Deselect
            newSelected.remove(option.id)
            // Missing ids count as zero, so deselecting an option absent from votes stores minus
            // one.
            newVotes[option.id] = (newVotes[option.id] ?: 0) - 1
        } else if (newSelected.size < maxChoices) {
            // Select (respect max choices)
            newSelected.add(option.id)
            newVotes[option.id] = (newVotes[option.id] ?: 0) + 1
        }

        // Written before the filter below, which reads selectedOptions.value, so the callback sees
        // the new selection, ordered as in options.
        selectedOptions.value = newSelected
        votes.value = newVotes

        // Notify parent with selected options
        val selectedItems = options.filter { it.id in selectedOptions.value }
        onVoteChanged(selectedItems)
    }
}
