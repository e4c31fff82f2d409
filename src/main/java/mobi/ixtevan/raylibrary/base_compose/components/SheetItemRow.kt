/*
 * Draws one row of a bottom-sheet list inside a LazyItemScope: a full-width TextButton with the
 * item's name centered, and a check mark at the end of the selected row. Dividers go around the
 * row. invoke takes the row's index and reads that item from items. A click reports the item's id
 * to onClick.
 */
package mobi.ixtevan.raylibrary.base_compose.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Everything the rows need is fixed at construction in private vals, so changing the items,
 * callback or selection takes a new instance.
 */
class SheetItemRow(
    private val items: List<SheetItem>,
    private val onClick: (Int) -> Unit,
    private val hasCancelButton: Boolean,
    private val itemsInlined: List<SheetItem>,
    private val isSelectedIndex: Int?,
) {

    /**
     * Row 0 draws a divider above itself. Every row draws one below, except the last row when
     * there is no cancel button. E.g. with three items and no cancel button, the list reads
     * divider, item, divider, item, divider, item. An index outside items throws.
     */
    @Composable
    fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // Dividers use itemsInlined for the last position and items for the row, so both lists are
        // expected to have the same size.
        val item = items[index]

        // The first row gets a divider above it as well as below it.
        if (index == 0) HorizontalDivider()

        // The callback is remembered per onClick and item, so it is rebuilt only when either
        // changes, and it passes the item's id, not its index.
        val onClickCallback = remember(onClick, item) { { onClick(item.id) } }
        // maxLines 1 keeps long names to one line. The 32dp side padding is wider than a default
        // 24dp Icon, so the centered text does not run under the check mark.
        TextButton(
            onClick = onClickCallback,
            content = {
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    content = {
                        Text(
                            text = item.name.asString(),
                            modifier = Modifier
                                .align(Alignment.Center)
                                .padding(horizontal = 32.dp),
                            maxLines = 1,
                            style = MaterialTheme.typography.titleMedium.copy(
                                color = MaterialTheme.colorScheme.primary,
                            ),
                        )
                        if (isSelectedIndex == index) {
                            // The check mark compares isSelectedIndex with the row index, so a
                            // null value marks no row.
                            Icon(
                                imageVector = Icons.Default.Check,
                                contentDescription = null,
                                modifier = Modifier.align(Alignment.CenterEnd),
                                tint = MaterialTheme.colorScheme.onSurface,
                            )
                        }
                    },
                )
            },
        )

        // No trailing divider after the last item when there is no cancel button
        if (!hasCancelButton && index == itemsInlined.size - 1) return
        // When there is a cancel button, the last row keeps its divider to separate it from that
        // button.
        HorizontalDivider()
    }
}
