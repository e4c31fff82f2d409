/*
 * Renders a scrolling column of booking configurations, one entry per FinalConfiguration, and
 * passes pricing taps to the caller unchanged. Each entry is drawn by the function that
 * ConfigurationListItem builds from the whole list and the callback, invoked with the item scope
 * and that entry's index. The preview supplies generated test data.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.configuration

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import mobi.ixtevan.raylibrary.features.coworking.model.BookingPolicy
import mobi.ixtevan.raylibrary.features.coworking.model.PricingScheme
import mobi.ixtevan.raylibrary.features.coworking.ui.book.configuration.model.FinalConfiguration
import mobi.ixtevan.raylibrary.features.coworking.ui.book.configuration.utils.generateConfigurationTest

@Composable
fun ConfigureBooking(
    configurations: List<FinalConfiguration>,
    onPricingClicked: (BookingPolicy, PricingScheme)-> Unit
) {

    LazyColumn(
        modifier = Modifier
            .fillMaxSize(),
        contentPadding = PaddingValues(start = 16.dp, top = 5.dp, end = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp)
    ) {
        // Keys come from bookingPolicy.id, so ids must be unique within the list, because
        // LazyColumn rejects duplicate keys. The content type is null for every item, so all items
        // share one type.
        items(
            configurations.size,
            key = { index -> configurations[index].bookingPolicy.id },
            contentType = { index -> configurations[index]; null },
            itemContent = { index -> ConfigurationListItem(
                configurations,
                onPricingClicked
            ).invoke(this, index) }
        )
    }
}

@Preview (showBackground = true)
@Composable
fun ConfigureBookingPreview() {
    val configurations = generateConfigurationTest()
    // The empty callback ignores both the policy and the scheme.
    ConfigureBooking(configurations){ _, _-> }
}
