/*
 * Loads pending connection requests page by page, sends approve or ignore actions for them, and
 * reports each result to the attached view. All three calls share one CompositeDisposable and
 * clear it before subscribing, so only the newest request stays subscribed. onViewAttached must
 * run before onViewStarted or either action, since the lateinit view is read right away.
 */
package mobi.ixtevan.raylibrary.features.connect.ui.connect.pending

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import mobi.ixtevan.raylibrary.common.pagination.PaginationContract
import mobi.ixtevan.raylibrary.data.api.apiwrappers.PaginationSingleApiWrapper
import mobi.ixtevan.raylibrary.data.api.apiwrappers.SingleApiWrapper
import mobi.ixtevan.raylibrary.features.connect.api.GetConnectionsResponse
import mobi.ixtevan.raylibrary.features.connect.model.ChatConnectionState
import mobi.ixtevan.raylibrary.features.connect.model.ConnectRepository

class ConnectPendingPresenterImpl @Inject constructor(
    private val repo : ConnectRepository,
    private val disposable: CompositeDisposable
) : ConnectPendingContract.Presenter() {

    private lateinit var view: ConnectPendingContract.View

    override fun onViewAttached(view: ConnectPendingContract.View) {
        this.view = view
    }

    override fun onViewStarted() {
        super.onViewStarted()

        getPendingConnections()
    }

    fun approveRequest(userId: Int) {
        // Clearing disposes any running page load or earlier action. If two requests are approved
        // quickly, only the second result is delivered, and the first row stays in the list.
        disposable.clear()
        disposable.add(repo.acceptConnection(userId).subscribeWith(object : SingleApiWrapper<Any>(view) {
            override fun onApiSuccess(response: Any) {
                view.onConnectionRequestUpdated(userId)
            }
        }))
    }

    fun ignoreRequest(userId: Int) {
        disposable.clear()
        // Ignoring reuses connectWithUser with the IGNORED state value.
        disposable.add(repo.connectWithUser(userId, ChatConnectionState.IGNORED.value).subscribeWith(object : SingleApiWrapper<Any>(view) {
            override fun onApiSuccess(response: Any) {
                view.onConnectionRequestUpdated(userId)
            }
        }))
    }

    private fun getPendingConnections() {
        view.setContentLoading()

        disposable.clear()
        disposable.add(
            repo.getConnections(pageNumber, ChatConnectionState.PENDING.value)
                .subscribeWith(
                    ConnectChatPaginationWrapper(
                        view,
                        this,
                        apiCallback = object : PaginationSingleApiWrapper.Callback {
                            // Nothing happens on success beyond the wrapper's own handling of the
                            // page.
                            override fun onApiSuccess() {}
                        }
                    )
                )
        )
    }

    /**
     * This is a nested class, so it gets the presenter through its constructor; the base class
     * holds the view, the presenter and the callback as weak references.
     */
    class ConnectChatPaginationWrapper(
        view: PaginationContract.View,
        presenter: ConnectPendingPresenterImpl,
        apiCallback: PaginationSingleApiWrapper.Callback,
    ) : PaginationSingleApiWrapper<GetConnectionsResponse>(view, presenter, apiCallback) {

        override fun onApiSuccess(response: GetConnectionsResponse) {
            // The response items are copied into a new ArrayList before they are passed on.
            val itemsList = ArrayList(response.items.toList())
            // Assumes both the presenter and the view are still reachable when a page arrives.
            presenterWeakRef!!.get()!!.handleResponse(viewWeakRef!!.get()!!, response, itemsList)

            // The callback runs only if its weak reference still resolves.
            if (callbackWeakRef?.get() != null) {
                callbackWeakRef!!.get()!!.onApiSuccess()
            }
        }
    }

    override fun onViewStopped() {
        // The view reference is kept, so the presenter can be started again after the view is
        // recreated.
        disposable.clear()
    }

}
