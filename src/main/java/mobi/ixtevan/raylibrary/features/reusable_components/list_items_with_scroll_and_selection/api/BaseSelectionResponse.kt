package mobi.ixtevan.raylibrary.features.reusable_components.list_items_with_scroll_and_selection.api

/**
 * One page of a selection list as an endpoint returns it: the page's items and whether another
 * page follows. Each endpoint parses into its own implementation.
 */
interface BaseSelectionResponse {
    val selectionList: List<SelectionListItem>

    /**
     * False means this page is the last one.
     */
    fun hasMore(): Boolean
}
