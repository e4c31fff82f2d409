package mobi.ixtevan.raylibrary.features.coworking.ui.book.configuration.components.pricing

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import mobi.ixtevan.raylibrary.features.coworking.model.PricingScheme

@Composable
fun PricingSchemeItem(
    pricing: PricingScheme,
    modifier: Modifier = Modifier
) {
    Card(
        modifier = modifier.fillMaxWidth()
    ) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp)
        ) {
            // References are created once here and used by the constraints below in any order.
            val (pricingLabelRef, pricingValuesRef, pricingTitleRef) = createRefs()

            Text(
                text = pricing.title, modifier = Modifier
                    .constrainAs(pricingTitleRef) {
                        // Anchor the top of the first Text to the top of the ConstraintLayout
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                        // Set the end of the first Text to end before the second Text starts
                        end.linkTo(pricingValuesRef.start, margin = (8.dp))
                        // Make the width take up the available space (fill-to-constraints)
                        width = Dimension.fillToConstraints
                    })

            Text(text = pricing.skuName.orEmpty(), modifier = Modifier.constrainAs(pricingLabelRef) {
                // The label copies the title's start and end, so it wraps in the same column and
                // never runs under the price.
                start.linkTo(pricingTitleRef.start)
                end.linkTo(pricingTitleRef.end)
                width = Dimension.fillToConstraints
                top.linkTo(pricingTitleRef.bottom)
            })
            // The price keeps its natural width at the top end, and the title's width depends on
            // it. PriceValuesView shows the price with its currency, or the free label.
            PriceValuesView(pricing = pricing, showUnit = false, modifier = Modifier.constrainAs(pricingValuesRef) {
                end.linkTo(parent.end)
                top.linkTo(parent.top)
            })
        }
    }
}


@Preview
@Composable
fun PricingSchemeItemPreview() {
    val pricing = PricingScheme(
        id = 112,
        title = "Audio & Video",
        limit = 1,
        limitUnit = 1,
        skuName = "8K Video Camera",
        isFree = 0,
        isDefault = 1,
        priceUnit = 1,
        price = 70.0,
        currency = "SAR",
        autoAcceptLimit = 400.0,
        durationList = "[1,2,5]"

    )
    // The preview renders the card at its default full width.
    PricingSchemeItem(pricing = pricing)
}
