package mobi.ixtevan.raylibrary.features.reusable_components.list_items_with_scroll_and_selection.ui

/**
 * What the list's "add new item" row does when tapped.
 */
fun interface AddItemListener {
    /**
     * Being a fun interface, a Kotlin lambda can stand in for it.
     */
    fun onClicked()
}
