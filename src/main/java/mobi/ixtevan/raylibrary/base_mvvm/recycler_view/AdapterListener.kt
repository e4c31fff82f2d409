/*
 * Holds optional click and long-click callbacks for list items. onClick and onLongClick pass on
 * the item and its position, and do nothing when the matching callback is null.
 */
package mobi.ixtevan.raylibrary.base_mvvm.recycler_view

open class AdapterListener<T>(
    private val clickCallback: ((item: T, position: Int) -> Unit)? = null,
    private val longClickCallback: ((item: T, position: Int) -> Unit)? = null
) {

    fun getClickCallback(): ((item: T, position: Int) -> Unit)? {
        return clickCallback
    }

    fun getLongClickCallback(): ((item: T, position: Int) -> Unit)? {
        return longClickCallback
    }

    fun onClick(item: T, position: Int) = clickCallback?.invoke(item, position)

    fun onLongClick(item: T, position: Int) = longClickCallback?.invoke(item, position)
}
