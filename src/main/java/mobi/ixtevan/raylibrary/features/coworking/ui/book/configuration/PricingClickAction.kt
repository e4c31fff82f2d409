/*
 * Holds one configuration and one of its pricing schemes, and when used as a click handler it
 * passes them on to the callback as a policy and pricing pair.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.configuration

import mobi.ixtevan.raylibrary.features.coworking.model.BookingPolicy
import mobi.ixtevan.raylibrary.features.coworking.model.PricingScheme
import mobi.ixtevan.raylibrary.features.coworking.ui.book.configuration.model.FinalConfiguration

/**
 * Click action that reports the chosen pricing together with the configuration's booking policy.
 */
internal class PricingClickAction(
    private val onPricingClicked: (BookingPolicy, PricingScheme) -> Unit,
    private val conf: FinalConfiguration,
    private val pricing: PricingScheme
) : ()->Unit {
    /**
     * The policy comes from the captured configuration, not from the pricing, so each click
     * reports the pair the row was built with.
     */
    override fun invoke() {
        // Nothing is cached, so bookingPolicy is read from conf at the moment of each click.
        onPricingClicked(conf.bookingPolicy, pricing)
    }
}
