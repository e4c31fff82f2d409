/*
 * Renders a bold booking-rules heading followed by one icon-and-text row per policy item, and can
 * optionally collapse the list down to its first item. A single local expanded flag drives three
 * things together: which items are shown, the rotation of the dropdown arrow, and the animated
 * resize of the column. Tapping the header row flips the flag, but only when the view is
 * collapsible.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.configuration.components

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.features.coworking.ui.book.configuration.model.BookingPolicyItem

/**
 * Policy items render in list order; an empty list shows only the heading.
 */
@Composable
fun BookingRulesView(
    policies: List<BookingPolicyItem>,
    modifier: Modifier = Modifier,
    collapsible: Boolean = false
) {
    // Starts collapsed only when collapsible is true; otherwise it starts expanded and stays that
    // way because the header click is disabled. The initial value is remembered without a key, so
    // changing collapsible on a later recomposition does not reset it.
    var expanded by remember { mutableStateOf(!collapsible) }
    // The arrow turns to 180 degrees over 300 ms when expanded and back to 0 when collapsed.
    val rotation by animateFloatAsState(
        targetValue = if (expanded) 180f else 0f, label = "rotationAnimation",
        animationSpec = tween(durationMillis = 300)
    )
    // When collapsed, only the first policy is shown; take(1) on an empty list yields nothing, so
    // nothing fails. For example, three policies show a single row while collapsed.
    val visibleItems = if (expanded) policies else policies.take(1)

    // animateContentSize smooths the height change as rows appear or disappear; collapsible views
    // use tighter 8 dp spacing instead of 12 dp.
    Column(
        modifier = modifier.animateContentSize(),
        verticalArrangement = Arrangement.spacedBy(if (collapsible) 8.dp else 12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(enabled = collapsible) { expanded = !expanded },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.coworking__booking_rules),
                style = MaterialTheme.typography.titleMedium.copy(
                    fontWeight = FontWeight.Bold
                )
            )

            if (collapsible) {
                // The weighted spacer takes the leftover width, pushing the arrow to the row's
                // end.
                Spacer(modifier = Modifier.weight(1f))
                Icon(
                    imageVector = Icons.Default.ArrowDropDown,
                    contentDescription = null,
                    modifier = Modifier
                        .size(32.dp)
                        .rotate(rotation),
                    tint = MaterialTheme.colorScheme.onSurface
                )
            }
        }
        visibleItems.forEach {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Icons have no content description, so accessibility services announce only the
                // text beside them.
                Icon(
                    painter = painterResource(id = it.iconRes),
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.onSurface
                )
                Text(
                    text = it.text,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }

    }
}
