/*
 * Carries one Boolean field, exists, and has no parceling support.
 */
package mobi.ixtevan.raylibrary.authentication.api.response

data class GetReferralCodeResponse(
    val exists: Boolean
)
