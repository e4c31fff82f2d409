package mobi.ixtevan.raylibrary.features.blockedusers.model

/**
 * Either name may be null when the server omits it.
 */
data class BlockedUser(
    val userId: Int,
    val fname: String?,
    val lname: String?,
)
