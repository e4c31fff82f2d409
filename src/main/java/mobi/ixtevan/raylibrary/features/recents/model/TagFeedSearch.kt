package mobi.ixtevan.raylibrary.features.recents.model

/**
 * One hashtag found by v1/Feed/SearchTag with the number of posts carrying it.
 */
data class TagFeedSearch(
    val tag: String,
    val count: Int
)
