package mobi.ixtevan.raylibrary.base_compose.components

// Key provider for the indexed items of the bottom sheet list.
class SheetItemKeyProvider(
    private val key: (index: Int, item: Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {
    /**
     * The item is looked up by index, so an index outside items throws before key is called.
     */
    override fun invoke(index: Int): Any = key(index, items[index])
}
