/*
 * Draws one cell of a lazy image-option grid. It takes the option at the given index and checks it
 * against the shared selection set. It then wraps the selection state, the choice limit and the
 * callback in a remembered ImageOptionToggle, which ImageItem receives as its click action.
 */
package mobi.ixtevan.raylibrary.features.community.features.surveys.survey_edit.components.polls.multiple_choice_survey.components

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

import com.belreren.mobile.multiplatform.features.community.survey.domain.model.SurveyImageOption

class ImageOptionGridItem(
    private val items: List<Any>,
    private val selectedOptions: MutableState<Set<SurveyImageOption>>,
    private val maxChoices: Int,
    private val onImageSelected: (List<SurveyImageOption>) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // Every element of items is assumed to be a SurveyImageOption; any other type throws here.
        val option = items[index] as SurveyImageOption
        // Membership uses the option's equals, so an option equal to one in the set shows as
        // selected even when it is a different instance.
        val isSelected = selectedOptions.value.contains(option)
        // isSelected and maxChoices are fixed inside the toggle when it is built, so they are
        // remember keys. Each selection change therefore builds a fresh toggle instead of reusing
        // one that holds the old state.
        val onItemSelected = remember(selectedOptions, isSelected, option, maxChoices, onImageSelected) {
            ImageOptionToggle(
                isSelected = isSelected,
                option = option,
                maxChoices = maxChoices,
                onImageSelected = onImageSelected,
                selectedOptions = selectedOptions
            )
        }
        ImageItem(
            option = option,
            isSelected = isSelected,
            onItemSelected = onItemSelected
        )
    }
}
