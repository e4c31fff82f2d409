/*
 * Click handler that toggles one image option in a shared selection state and reports the whole
 * new selection.
 */
package mobi.ixtevan.raylibrary.features.community.features.surveys.survey_edit.components.polls.multiple_choice_survey.components

import androidx.compose.runtime.MutableState

import com.belreren.mobile.multiplatform.features.community.survey.domain.model.SurveyImageOption

internal class ImageOptionToggle(
    private val isSelected: Boolean,
    private val option: SurveyImageOption,
    private val maxChoices: Int,
    private val onImageSelected: (List<SurveyImageOption>) -> Unit,
    private val selectedOptions: MutableState<Set<SurveyImageOption>>
) : () -> Unit {
    override fun invoke() {
        val set = selectedOptions.value.toMutableSet()
        when {
            // isSelected is fixed when the toggle is built and is not read back from the set.
            isSelected -> set.remove(option)
            // With maxChoices 2 and two options already chosen, clicking an unselected option
            // leaves the set unchanged, but the callback still fires.
            set.size < maxChoices -> set.add(option)
        }
        selectedOptions.value = set
        onImageSelected(selectedOptions.value.toList())
    }
}
