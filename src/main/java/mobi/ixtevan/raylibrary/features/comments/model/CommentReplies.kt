package mobi.ixtevan.raylibrary.features.comments.model

/**
 * The "more replies" row of a flattened thread: tapping it loads page pageNumber of the replies
 * to parentId (or, with a null parentId, the next page of top-level comments). repliesCount is the
 * text shown on the row.
 */
data class CommentReplies(
    val parentId: Int?,
    val repliesCount: String,
    val pageNumber: Int,
    val depth: Int
)
