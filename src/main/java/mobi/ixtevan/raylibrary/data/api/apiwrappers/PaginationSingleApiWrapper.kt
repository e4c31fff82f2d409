package mobi.ixtevan.raylibrary.data.api.apiwrappers

import java.lang.ref.WeakReference

import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.common.pagination.PaginationContract

/**
 * SingleApiWrapper for one page of a paged list. The view, presenter and callback are held weakly,
 * so a pending page does not keep a closed screen alive; a failed page shows the list's error.
 */
abstract class PaginationSingleApiWrapper<T : Any>(
    view: PaginationContract.View,
    presenter: PaginationContract.Presenter<*>,
    apiCallback: Callback?,
) : SingleApiWrapper<T>(view) {

    /** Told once a page has been handled. */
    interface Callback {
        fun onApiSuccess()
    }

    /**
     * Read each reference with get() and expect null once the screen is gone.
     */
    protected var viewWeakRef: WeakReference<PaginationContract.View>? = WeakReference(view)
    protected var presenterWeakRef: WeakReference<PaginationContract.Presenter<*>>? = WeakReference(presenter)
    /**
     * Null when no callback was given, rather than a reference to null.
     */
    protected var callbackWeakRef: WeakReference<Callback>? = apiCallback?.let { WeakReference(it) }

    override fun onApiError() {
        super.onApiError()
        // Runs after the base error handling, so the list shows its empty message in addition to
        // what the screen did.
        viewWeakRef?.get()?.setError(R.string.no_items_found)
    }
}
