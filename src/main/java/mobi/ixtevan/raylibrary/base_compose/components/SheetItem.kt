package mobi.ixtevan.raylibrary.base_compose.components

/**
 * A row of BottomSheetListView: the id reported when it is clicked, and its text.
 */
data class SheetItem(
    val id: Int,
    val name: UiText,
)
