package mobi.ixtevan.raylibrary.features.coworking.api

/**
 * Answer to a bookmark request: the resource id and whether it is now bookmarked.
 */
data class BookmarkResponse(
    val resourceId: Int,
    val isBookmarked: Boolean
)
