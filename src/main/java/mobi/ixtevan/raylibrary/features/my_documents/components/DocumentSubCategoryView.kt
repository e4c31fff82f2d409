/*
 * Renders one document subcategory as a vertical column: a bold title, then either a clickable
 * DocumentView for each document or a centered "No Data" placeholder when the list is empty. A
 * click passes the tapped document up through onDocumentClick, and the composable keeps no state
 * of its own.
 */
package mobi.ixtevan.raylibrary.features.my_documents.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.belreren.mobile.multiplatform.features.documents.domain.model.Document
import com.belreren.mobile.multiplatform.features.documents.domain.model.DocumentSubCategory

@Composable
fun DocumentSubCategoryView(
    documentSubCategory: DocumentSubCategory,
    onDocumentClick: (document: Document) -> Unit,
    modifier: Modifier = Modifier,
) {
    // fillMaxWidth is chained after the caller's modifier, so the column fills the width whatever
    // the caller passes.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = documentSubCategory.name,
            style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold),
        )
        if (documentSubCategory.documents.isNotEmpty()) {
            // Each row's click lambda captures its own document, so the callback gets exactly the
            // item that was tapped.
            documentSubCategory.documents.forEach { document ->
                DocumentView(
                    modifier = Modifier.padding(top = 14.dp).clickable { onDocumentClick(document) },
                    document = document
                )
            }
        } else {
            // Alignment.CenterHorizontally overrides the column's Start alignment for this
            // placeholder only.
            Text(
                modifier = Modifier.padding(top = 16.dp).align(Alignment.CenterHorizontally),
                text = "No Data",
                style = MaterialTheme.typography.bodyLarge
            )
        }
    }
}

@MyPreview
@Composable
fun DocumentSubCategoryPreview() {
    // The empty documents list makes the preview show the "No Data" branch.
    val category = DocumentSubCategory(id = 1, name = "HR Policies", documents = emptyList())
    DocumentSubCategoryView(documentSubCategory = category, onDocumentClick = {})
}
