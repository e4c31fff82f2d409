package mobi.ixtevan.raylibrary.features.redeemgifts.model.redeemedgifts

import mobi.ixtevan.raylibrary.features.redeemgifts.model.redeemgifts.Gift

/**
 * A gift the user redeemed. status: 1 pending, 2 redeemed, 3 canceled; updatedAt in seconds.
 */
data class RedeemedGift(
    val id: Int,
    val status: Int,
    val updatedAt: Long,
    val referralBenefit: Gift
)
