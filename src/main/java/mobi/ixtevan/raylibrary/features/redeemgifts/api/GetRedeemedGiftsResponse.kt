/*
 * Wraps one page of redeemed gifts for the shared pagination code.
 */
package mobi.ixtevan.raylibrary.features.redeemgifts.api

import mobi.ixtevan.raylibrary.common.pagination.PaginationResponse
import mobi.ixtevan.raylibrary.features.redeemgifts.model.redeemedgifts.RedeemedGift

/**
 * One page of the user's redeemed gifts.
 */
class GetRedeemedGiftsResponse(val redeemedBenefits: List<RedeemedGift>?) : PaginationResponse() {
    /**
     * A missing list counts as zero items, never null.
     */
    override fun getItemsList(): List<Any> = redeemedBenefits ?: emptyList()
}
