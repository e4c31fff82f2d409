/*
 * Paged response base: more-pages flag, page number and items supplied by subclasses.
 */
package mobi.ixtevan.raylibrary.common.pagination

abstract class PaginationResponse {
    var hasMore: Boolean = false
    var currentPage: Int = 1

    abstract fun getItemsList(): List<Any>
}
