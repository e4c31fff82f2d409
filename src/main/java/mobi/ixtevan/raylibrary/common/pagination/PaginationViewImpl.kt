package mobi.ixtevan.raylibrary.common.pagination

import androidx.annotation.StringRes

import mobi.ixtevan.raylibrary.base.BaseFragment
import mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView

/**
 * Fragment side of a paged list: the pages the presenter hands over go into the
 * RecyclerWithLoaderView's PaginationAdapter, a first page replacing the list and later ones
 * appended, with a loader row while more pages exist.
 */
abstract class PaginationViewImpl : BaseFragment(), PaginationContract.View {

    /** The list the pages are shown in; its adapter must be a PaginationAdapter. */
    abstract fun getRecycler(): RecyclerWithLoaderView

    override fun setItems(items: List<Any>, hasMore: Boolean, clearOldList: Boolean) {
        // Throws when the recycler's adapter is not a PaginationAdapter.
        val adapter = getRecycler().adapter as PaginationAdapter
        // An empty adapter also takes setList, so the first page replaces the list even when
        // clearOldList is false.
        if (clearOldList || adapter.dataSet.isEmpty()) {
            adapter.setList(items, hasMore)
        } else {
            adapter.addToList(items, hasMore)
        }
        // Ends the loading state after every page, whichever branch ran.
        getRecycler().setLoadingComplete()
    }

    override fun setLoadingComplete(notifyAdapter: Boolean) {
        getRecycler().setLoadingComplete(notifyAdapter)
    }

    override fun setError(@StringRes errorMessage: Int) {
        getRecycler().setError(errorMessage)
    }

    override fun setContentLoading() {
        getRecycler().setContentLoading()
    }
}
