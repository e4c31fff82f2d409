/*
 * Carries a single flag telling whether a referral code exists.
 */
package mobi.ixtevan.raylibrary.features.authentication.model

data class GetReferralCodeResponse(
    val exists: Boolean
)
