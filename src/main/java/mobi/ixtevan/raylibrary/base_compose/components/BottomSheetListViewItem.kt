package mobi.ixtevan.raylibrary.base_compose.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Whether a row of a selection list is the chosen one. */
enum class SelectionState {
    Selected,
    NotSelected,
}

/**
 * One row of BottomSheetListView: its text and, when showCheckbox is set, a check box marking the
 * selected row. Clicking anywhere on the row calls onClick.
 */
@Composable
fun BottomSheetListViewItem(
    modifier: Modifier = Modifier,
    state: SelectionState,
    showCheckbox: Boolean,
    text: UiText,
    onClick: () -> Unit,
) {
    // clickable comes before padding, so the padded area responds to taps too.
    Row(
        modifier = modifier
            .clickable(onClick = onClick)
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (showCheckbox) {
            // The new checked value is ignored: tapping the box acts like tapping the row. The
            // check only follows state.
            Checkbox(
                checked = state == SelectionState.Selected,
                onCheckedChange = { onClick() },
            )
        }
        Text(
            text = text.asString(),
            style = MaterialTheme.typography.bodyLarge,
        )
    }
}
