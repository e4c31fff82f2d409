package mobi.ixtevan.raylibrary.features.community.components

import android.content.Context
import android.graphics.Color as AndroidColor
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import mobi.ixtevan.raylibrary.features.community.model.CommunityToggleItem
import mobi.ixtevan.raylibrary.features.community.model.CommunityType

/**
 * The row of community sections (feed, news, events, surveys) above the community screen. The
 * selected section is drawn as a selected chip in its configured colour; tapping any chip,
 * including the selected one, reports its type through onSelection.
 */
@Composable
fun CommunityCategoriesView(
    communities: List<CommunityToggleItem>,
    selected: CommunityType?,
    onSelection: (CommunityType) -> Unit,
    context: Context,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The colour is parsed again on every recomposition of the row.
        communities.forEach { item ->
            // A colour missing from the configuration, or one that does not parse, falls back to
            // the theme's primary colour.
            val configColor = item.configColorRes?.let {
                // parseColor throws on text it cannot read, such as "#GGG"; runCatching turns that
                // into null so the theme colour is used.
                runCatching { Color(AndroidColor.parseColor(it)) }.getOrNull()
            } ?: MaterialTheme.colorScheme.primary
            // When selected is null no chip is selected, and every icon takes its configured
            // colour.
            val isSelected = item.type == selected
            // A selected chip fills with the configured colour, so its icon and label switch to
            // onPrimary to stay readable; unselected icons carry the colour instead.
            FilterChip(
                selected = isSelected,
                onClick = { onSelection(item.type) },
                label = { Text(text = context.getString(item.titleResId)) },
                leadingIcon = {
                    Icon(
                        painter = painterResource(item.iconResId),
                        contentDescription = null,
                        tint = if (isSelected) MaterialTheme.colorScheme.onPrimary else configColor
                    )
                },
                colors = FilterChipDefaults.filterChipColors(
                    selectedContainerColor = configColor,
                    selectedLabelColor = MaterialTheme.colorScheme.onPrimary
                )
            )
        }
    }
}
