package mobi.ixtevan.raylibrary.features.redeemgifts.model.redeemgifts

/**
 * The user's referral code, points balance and the gifts on offer.
 */
data class ReferralProfile(
    val referralCode: String?,
    val points: Int,
    val benefits: List<Gift>?
)
