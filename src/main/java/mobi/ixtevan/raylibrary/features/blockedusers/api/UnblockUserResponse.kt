package mobi.ixtevan.raylibrary.features.blockedusers.api

/**
 * Whether the block was lifted.
 */
data class UnblockUserResponse(
    val success: Boolean
)
