/*
 * Composable card whose padded column stacks the name over a row that spreads the version and the
 * formatted update date across the width. The caller sets the outer placement through modifier.
 */
package mobi.ixtevan.raylibrary.features.my_documents.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.belreren.mobile.multiplatform.features.documents.domain.model.Document

/**
 * One document of a sub-category: its name, with its version and last update date below.
 */
@Composable
fun DocumentView(
    document: Document,
    modifier: Modifier = Modifier,
) {
    // fillMaxWidth is chained after the caller's modifier, so the card fills whatever width that
    // modifier leaves.
    Card(modifier = modifier.fillMaxWidth()) {
        // A fresh Modifier holds the padding, so the caller's modifier acts on the card alone.
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // Long names stop at two lines with an ellipsis.
            Text(
                text = document.name,
                style = MaterialTheme.typography.bodyLarge,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
            // SpaceBetween sends the two texts to opposite ends, and centring lines them up if
            // their heights differ.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Both lower texts use the small style and onSurfaceVariant colour, so they read
                // as secondary to the name.
                Text(
                    text = document.version,
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
                Text(
                    text = document.formattedLastUpdated,
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
        }
    }
}
