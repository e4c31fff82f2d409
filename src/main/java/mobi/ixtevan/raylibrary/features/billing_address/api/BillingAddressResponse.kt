package mobi.ixtevan.raylibrary.features.billing_address.api

import mobi.ixtevan.raylibrary.features.billing_address.model.BillingAddress

/**
 * One page of the user's billing addresses.
 */
data class BillingAddressResponse(
    val items: List<BillingAddress>,
    val hasMore: Boolean
)
