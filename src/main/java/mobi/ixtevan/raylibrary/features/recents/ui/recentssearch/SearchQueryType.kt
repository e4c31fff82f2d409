/*
 * Selects whether the recents search looks up accounts or hashtags.
 */
package mobi.ixtevan.raylibrary.features.recents.ui.recentssearch

enum class SearchQueryType {
    ACCOUNT,
    HASHTAG
}
