package mobi.ixtevan.raylibrary.features.recents.model

import mobi.ixtevan.raylibrary.features.recents.ui.recentssearch.SearchQueryType

/**
 * A feed search result as shown and as stored in the recent searches list: for an account the
 * display name, image and user id (as text); for a hashtag the tag and its post count in info.
 */
data class SearchItem(
    val displayText: String,
    val image: String?,
    val info: String?,
    val type: SearchQueryType
)
