/*
 * Shows a pricing scheme's price as a right-aligned column. A free scheme shows one semi-bold
 * "free" string. Otherwise getFullAnnotatedWithUnit, given the showUnit flag, returns a price line
 * and a unit caption, which are drawn one above the other. The flag also picks the line height of
 * the price line.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.configuration.components.pricing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.features.coworking.model.PricingScheme
import mobi.ixtevan.raylibrary.features.coworking.ui.book.configuration.utils.getFullAnnotatedWithUnit

@Composable
fun PriceValuesView(
    pricing: PricingScheme,
    modifier: Modifier = Modifier,
    showUnit: Boolean = true,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End,
    ) {
        // A free scheme skips the formatting helper, so no unit caption is shown.
        if (pricing.isFree) {
            Text(
                text = stringResource(R.string.free),
                style = MaterialTheme.typography.bodyLarge.copy(
                    fontWeight = FontWeight.SemiBold),
            )
        } else {
            // Only this style's line height is used. The price Text gets no style argument, so its
            // font comes from the ambient text style plus any styling carried in the annotated
            // string.
            val style = if (showUnit) {
                MaterialTheme.typography.bodyLarge
            } else {
                MaterialTheme.typography.bodyMedium
            }
            // The pair's first element is the price text and the second is the unit caption, so
            // the destructuring order matters.
            val (annotated, unitName) = getFullAnnotatedWithUnit(pricing, showUnit)

            Text(
                text = annotated,
                lineHeight =style.copy(fontWeight = FontWeight.Bold).lineHeight
            )
            // The caption is drawn in bodySmall at 60% of onSurface so it reads as secondary to
            // the price. It is drawn whatever the value of showUnit, using whatever unitName the
            // helper returned.
            Text(
                text = unitName,
                style = MaterialTheme.typography.bodySmall.copy(
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f)
                ),
            )
        }
    }
}
