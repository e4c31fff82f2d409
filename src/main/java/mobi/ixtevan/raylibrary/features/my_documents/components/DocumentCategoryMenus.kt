package mobi.ixtevan.raylibrary.features.my_documents.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belreren.mobile.multiplatform.features.documents.domain.model.DocumentCategory

/**
 * The document categories as a row of chips; the chip whose id equals selectedItem is selected,
 * and a tap reports the category id.
 */
@Composable
fun DocumentCategoryMenus(
    listItems: List<DocumentCategory>,
    selectedItem: Int?,
    onItemSelected: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        listItems.forEach { category ->
            FilterChip(
                selected = category.id == selectedItem,
                onClick = { onItemSelected(category.id) },
                label = { Text(text = category.name) }
            )
        }
    }
}
