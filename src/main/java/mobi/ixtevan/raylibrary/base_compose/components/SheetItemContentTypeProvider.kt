/*
 * Gives a lazy list the same content type, null, for every row. It reads items[index] first, so
 * only indices inside items succeed.
 */
package mobi.ixtevan.raylibrary.base_compose.components

// Content type provider: the item is looked up, but no content type is given.
class SheetItemContentTypeProvider(
    private val items: List<Any>,
) : (Int) -> Any? {
    /**
     * Always returns null, but the lookup still throws for an index outside items.
     */
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
