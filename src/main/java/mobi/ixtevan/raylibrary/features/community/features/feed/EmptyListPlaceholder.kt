/*
 * Composable that stacks a title over a message, both centred, with the message in a quieter
 * colour; the news list, for one, centres it inside a full-size box.
 */
package mobi.ixtevan.raylibrary.features.community.features.feed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * Centred title and message shown in place of an empty or failed list.
 */
@Composable
fun EmptyListPlaceholder(
    title: String,
    message: String,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier gets 32 dp of padding on every side, and the two texts sit 8 dp apart.
    Column(
        modifier = modifier.padding(32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text(
            text = title,
            style = MaterialTheme.typography.titleMedium,
            textAlign = TextAlign.Center
        )
        // TextAlign.Center keeps wrapped lines centred; the column's horizontal alignment only
        // centres the text box itself.
        Text(
            text = message,
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center
        )
    }
}
