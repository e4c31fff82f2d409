/*
 * Events the feed list sends for its filter sheets: showing or hiding the date-range and sorting
 * sheets, and picking an entry by integer id.
 */
package mobi.ixtevan.raylibrary.features.community.features.feed

sealed class FeedListAction {
    data class ShowDateRangeBottomSheet(val isShown: Boolean) : FeedListAction()
    data class ShowSortingBottomSheet(val isShown: Boolean) : FeedListAction()
    data class OnDateRangeChange(val dateRangeId: Int) : FeedListAction()
    data class OnSortingChange(val sortingId: Int) : FeedListAction()
}
