package mobi.ixtevan.raylibrary.features.recents.model

/**
 * One user who liked (upvoted) a feed post, as listed by v1/Feed/GetUpvotes.
 */
data class FeedLike(
    val userId: Int,
    val userFullName: String?,
    val userImage: String?
)
