/*
 * Renders one row of a lazy list of booking configurations, chosen by index. Each row has a policy
 * header, one clickable item per pricing scheme and the derived booking rules. Each click handler
 * is a remembered PricingClickAction keyed on the callback, the configuration and the scheme, so
 * recomposing with unchanged inputs reuses the same handler. The rules come from
 * getBookingPolicies, which is told whether every scheme in the configuration is free.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.configuration

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import mobi.ixtevan.raylibrary.features.coworking.model.BookingPolicy
import mobi.ixtevan.raylibrary.features.coworking.model.PricingScheme
import mobi.ixtevan.raylibrary.features.coworking.ui.book.configuration.components.BookingRulesView
import mobi.ixtevan.raylibrary.features.coworking.ui.book.configuration.components.TagItem
import mobi.ixtevan.raylibrary.features.coworking.ui.book.configuration.components.pricing.PricingSchemeItem
import mobi.ixtevan.raylibrary.features.coworking.ui.book.configuration.model.FinalConfiguration
import mobi.ixtevan.raylibrary.features.coworking.ui.book.configuration.utils.getBookingPolicies

/**
 * Item content for one FinalConfiguration: its policy name and tag, one clickable item per pricing
 * scheme, and then the booking rules.
 */
internal class ConfigurationListItem(
    private val items: List<FinalConfiguration>,
    private val onPricingClicked: (BookingPolicy, PricingScheme) -> Unit,
) {
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        // Index comes from the lazy list and must lie within items; an out-of-range index throws.
        val configuration = items[index]
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A null policy name shows as empty text. The weight gives the name all the width
                // the tag leaves over, which pushes the tag to the end of the row.
                Text(
                    text = configuration.bookingPolicy.name.orEmpty(),
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.Bold)
                )
                // A null, empty or whitespace-only tag shows no tag at all.
                configuration.bookingPolicy.tag?.takeIf { it.isNotBlank() }?.let {
                    TagItem(it)
                }
            }
            // Items are drawn one per scheme in list order, and an empty list draws none. The
            // Column's 12dp spacing separates each item from the header and from the next item.
            configuration.pricingScheme.forEach {
                PricingSchemeItem(
                    modifier = Modifier
                        .clickable(onClick = remember(onPricingClicked, configuration, it) {
                            PricingClickAction(
                                onPricingClicked,
                                configuration,
                                it
                            )
                        }),
                    pricing = it,
                )
            }
            // The context is read during composition so the policy strings are resolved with this
            // composition's resources.
            val context = LocalContext.current
            // The third argument is true only when no scheme is paid: any { !isFree } finds a paid
            // scheme, and not() inverts the result. For example, [free, paid] gives any = true, so
            // false is passed. An empty list gives any = false, so true is passed and the
            // cancellation row is left out.
            val policies = getBookingPolicies(
                context,
                configuration.bookingPolicy,
                configuration.pricingScheme.any { !it.isFree }.not()
            )
            // The rules section is left out when there are no policies, so no empty block takes
            // space.
            if (policies.isNotEmpty()) {
                BookingRulesView(policies)
            }
        }
    }
}
