/*
 * Composable grid of image options whose selection lives in a remembered set of options. Each cell
 * derives isSelected from that set, remembers a toggle built from the shared state, the limit and
 * the callback, and passes it to ImageItem as the click handler, while ImageItem only draws the
 * image and its border.
 */
package mobi.ixtevan.raylibrary.features.community.features.surveys.survey_edit.components.polls.multiple_choice_survey.components

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.belreren.mobile.multiplatform.features.community.survey.domain.model.SurveyImageOption

/**
 * Image options in a two-column grid. Up to maxChoices images can be picked; each change reports
 * the whole current selection through onImageSelected.
 */
@Composable
fun MultipleChoiceImagePoll(
    options: List<SurveyImageOption>,
    maxChoices: Int,
    onImageSelected: (List<SurveyImageOption>) -> Unit,
) {
    // Reset when the options or the limit change, like the text poll.
    val selectedOptions: MutableState<Set<SurveyImageOption>> = remember(options, maxChoices) {
        // Each reset starts with no image picked.
        mutableStateOf(emptySet())
    }

    // The 600 dp cap keeps the lazy grid measurable when its parent offers unbounded height;
    // taller content scrolls inside the grid.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(max = 600.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Keyed by option id, which must be unique; selection is tested with the option objects
        // themselves, so it relies on their equality.
        items(options, key = { it.id }) { option ->
            val isSelected = selectedOptions.value.contains(option)
            // The toggle is rebuilt whenever the item's selection, the option, the limit or the
            // callback changes, so it is always built with the current isSelected.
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
}

/**
 * One image option; a selected image gets a border in the primary colour.
 */
@Composable
fun ImageItem(
    option: SurveyImageOption,
    isSelected: Boolean,
    onItemSelected: () -> Unit,
) {
    // One shape serves both clip and border, so the border follows the rounded corners.
    val shape = RoundedCornerShape(8.dp)
    // Each image is cropped to a square as wide as its column, and its border thickens from 1 dp
    // to 3 dp when selected.
    AsyncImage(
        model = option.imageUrl,
        contentDescription = null,
        contentScale = ContentScale.Crop,
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1f)
            .clip(shape)
            .border(
                width = if (isSelected) 3.dp else 1.dp,
                color = if (isSelected) MaterialTheme.colorScheme.primary else Color.LightGray,
                shape = shape
            )
            .clickable { onItemSelected() }
    )
}
