/*
 * Shows a horizontally scrolling row of text buttons, one per category, passes the tapped category
 * to onSelect, and draws only the title whose id equals selectedCategory at full opacity.
 */
package mobi.ixtevan.raylibrary.features.community.utils.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.belreren.mobile.multiplatform.features.community.shared.domain.model.CommunityCategory

/**
 * Holds no selection state of its own: the caller must update selectedCategory from onSelect, or
 * the highlight never moves.
 */
@Composable
internal fun ItemCategoriesRow(
    items: List<CommunityCategory>,
    selectedCategory: String?,
    onSelect: (CommunityCategory) -> Unit,
) {
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(2.dp)
    ) {
        // Keys by item.id so Compose can track each button across list changes; two categories
        // sharing an id make LazyRow throw.
        itemsIndexed(items, key = { idx, item -> item.id }) { idx, item ->
            TextButton(
                onClick = { onSelect(item) }
            ) {
                // With selectedCategory "b" and ids a, b, c, only b is drawn at alpha 1; if no id
                // matches, every title is dimmed.
                Text(
                    text = item.title,
                    style = MaterialTheme.typography.bodyLarge.copy(
                        fontWeight = FontWeight.SemiBold,
                        color = MaterialTheme.colorScheme.onSurface,
                    ),
                    // Dim every category except the selected one
                    modifier = Modifier
                        .alpha(if (item.id == selectedCategory) 1f else .4f)
                )
            }
        }
    }
}
