/*
 * Shows document sub-categories as a vertical lazy list, each drawn by DocumentSubCategoryView,
 * which receives the document-tap callback. If a message is given or the list is empty, one
 * centered text fills the list instead.
 */
package mobi.ixtevan.raylibrary.features.my_documents.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.belreren.mobile.multiplatform.features.documents.domain.model.Document
import com.belreren.mobile.multiplatform.features.documents.domain.model.DocumentSubCategory
import mobi.ixtevan.raylibrary.R

@Composable
fun DocumentCategory(
    documentSubCategories: List<DocumentSubCategory>,
    onDocumentClick: (Document) -> Unit,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    message: String? = null,
) {
    // Read during composition so the no_data fallback string can be resolved inside the item
    // lambda.
    val context = LocalContext.current
    LazyColumn(
        contentPadding = contentPadding,
        verticalArrangement = Arrangement.spacedBy(24.dp)
    ) {
        // A message, or an empty list, replaces the sub-categories with a centered text
        if (documentSubCategories.isEmpty() || message != null) {
            item {
                // fillParentMaxSize sizes the box to the list's viewport, so the text sits
                // centered in the visible area rather than at the top.
                Box(
                    modifier = Modifier
                        .fillParentMaxSize()
                        .padding(8.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = message ?: context.getString(R.string.no_data)
                    )
                }
            }
        } else {
            // Keying by item.id keeps row state attached to its sub-category when the list
            // changes; ids must be unique, since duplicate keys make the lazy list throw.
            itemsIndexed(
                documentSubCategories,
                key = { index, item ->
                    item.id
                }) { index, category ->
                DocumentSubCategoryView(
                    category,
                    onDocumentClick
                )
            }
        }
    }
}

@Preview
@Composable
fun DocumentCategoryPreview() {
    // An empty list with no message previews the no_data text.
    DocumentCategory(
        emptyList(), {}
    )
}
