/*
 * Shows a modal bottom sheet that lists selectable items, marks the item whose id equals
 * selectedId, and reports taps through onClick by item id. Visibility lives in local state. The
 * system dismiss request and the cancel button both clear that state, which removes the sheet from
 * composition, and a LaunchedEffect then calls onDismiss. The preview chains two sheets: the
 * second appears only after a non-zero sort id is picked.
 */
package mobi.ixtevan.raylibrary.base_compose.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.belreren.mobile.multiplatform.features.community.feed.domain.model.FeedSorting

import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.features.community.features.feed.utils.toRes

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomSheetListView(
    title: String? = null,
    subtitle: String? = null,
    selectedId: Int? = null,
    content: (@Composable () -> Unit)? = null,
    showCancel: Boolean = true,
    items: List<SheetItem>,
    onClick: (Int) -> Unit,
    onDismiss: () -> Unit
) {
    // skipPartiallyExpanded = true makes the sheet open straight to full height instead of
    // stopping at a half-expanded state.
    val state = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )

    // Starts true so the sheet shows on first composition. Nothing here sets it back to true, so
    // once hidden, this call stays hidden until it leaves composition.
    val isSheetVisible = remember { mutableStateOf(true) }

    // Notify the caller once the sheet has been hidden
    LaunchedEffect(isSheetVisible.value) {
        // The effect also runs on first composition, while the value is still true. This check
        // keeps onDismiss from firing at that point.
        if(!isSheetVisible.value) {
            onDismiss()
        }
    }

    if (isSheetVisible.value) {
        ModalBottomSheet(
            onDismissRequest = {
                isSheetVisible.value=  false
            },
            sheetState = state
        ) {

            title?.let {
                Text(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    text = it,
                    style = MaterialTheme.typography.titleSmall
                )
            }

            subtitle?.let {
                Text(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    text = it,
                    style = MaterialTheme.typography.titleSmall.copy(
                        fontWeight = FontWeight.SemiBold
                    )
                )
            }

            Spacer(
                modifier = Modifier.height(5.dp)
            )

            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 5.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Each row compares its item's id with selectedId. A null selectedId marks no row,
                // and items that share an id are all shown as selected.
                itemsIndexed(items) { index, _ ->
                    val item = items[index]
                    // showCheckbox follows showCancel, so hiding the cancel button also hides the
                    // checkboxes. A row click only forwards the id and leaves the sheet open;
                    // closing it is up to the caller.
                    BottomSheetListViewItem(
                        modifier = Modifier.fillMaxWidth(),
                        state = if (selectedId == item.id) SelectionState.Selected else SelectionState.NotSelected,
                        showCheckbox = showCancel,
                        text = item.name,
                        onClick = {
                            onClick(item.id)
                        }
                    )
                }
            }

            // Extra caller content is placed below the list and above the cancel button.
            content?.invoke()

            if (showCancel) {
                TextButton(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    onClick = {
                        isSheetVisible.value = false
                    }
                ) {
                    Text(stringResource(R.string.cancel))
                }
            }

            Spacer(
                modifier = Modifier.height(5.dp)
            )
        }
    }
}

@Preview
@Composable
fun BottomSheetListViewPreview() {
    // Zero stands for no sort chosen yet, and the second sheet is gated on that value.
    var selectedSort by remember { mutableIntStateOf(0) }

    val sortingItems = FeedSorting.FeedSortingType.entries.map {
        SheetItem(
            id = it.value,
            name = UiText.StringResource(resId = it.toRes())
        )
    }

    var selectedRange by remember { mutableIntStateOf(0) }

    val rangeItems = FeedSorting.FeedDateRange.entries.map {
        SheetItem(
            id = it.value,
            name = UiText.StringResource(resId = it.toRes())
        )
    }

    BottomSheetListView(
        selectedId = selectedSort,
        items = sortingItems,
        onClick = {
            selectedSort = it
        },
        onDismiss = {

        }
    )
    // After a sort item with a non-zero id is picked, a second sheet opens with that item's
    // resolved name as its subtitle. If no item matches, the subtitle is null and is not drawn.
    if (selectedSort != 0) {
        BottomSheetListView(
            subtitle = sortingItems.firstOrNull { it.id == selectedSort }?.name?.asString(),
            selectedId = null,
            items = rangeItems,
            onClick = {
                selectedRange = it
            },
            onDismiss = {

            }
        )
    }
}
