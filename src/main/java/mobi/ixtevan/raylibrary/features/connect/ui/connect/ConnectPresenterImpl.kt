/*
 * Presenter for the list of connected chat users. When the view starts, it shows the loading state
 * and requests the current page of CONNECTED users. Each scroll to the bottom requests the next
 * page while the base presenter reports more. Responses pass through ConnectionsPaginationWrapper,
 * which updates the pending requests banner and hands the items to the base presenter's
 * handleResponse. All requests live in the injected CompositeDisposable, which onViewStopped
 * clears, so results arriving after stop are dropped.
 */
package mobi.ixtevan.raylibrary.features.connect.ui.connect

import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import mobi.ixtevan.raylibrary.common.api.SuccessResponse
import mobi.ixtevan.raylibrary.common.pagination.PaginationContract
import mobi.ixtevan.raylibrary.data.api.apiwrappers.PaginationSingleApiWrapper
import mobi.ixtevan.raylibrary.data.api.apiwrappers.SingleApiWrapper
import mobi.ixtevan.raylibrary.features.connect.api.GetConnectionsResponse
import mobi.ixtevan.raylibrary.features.connect.model.ChatConnectionState
import mobi.ixtevan.raylibrary.features.connect.model.ConnectRepository

/**
 * Pages through the user's connected chat users and keeps the pending requests banner up to date.
 */
class ConnectPresenterImpl @Inject constructor(
    private val repo: ConnectRepository,
    private val disposable: CompositeDisposable
) : ConnectContract.Presenter() {

    /**
     * Set in onViewAttached; any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var view: ConnectContract.View

    override fun onViewAttached(view: ConnectContract.View) {
        this.view = view
    }

    override fun onViewStarted() {
        super.onViewStarted()
        // The loading state is shown before the first page request goes out.
        view.setContentLoading()
        getConnections()
    }

    override fun onScrolledToBottom() {
        // The next page is asked for only while the server reports more.
        if (hasMore) {
            // super runs first, so any paging state it updates is in place before getConnections
            // reads pageNumber.
            super.onScrolledToBottom()
            getConnections()
        }
    }

    fun removeConnection(userId: Int, userJid: String) {
        // On success the view gets back both the user id and the JID of the removed connection.
        // Failures are left to SingleApiWrapper's handling with the view.
        disposable.add(repo.breakConnection(userId).subscribeWith(object : SingleApiWrapper<SuccessResponse>(view) {
            override fun onApiSuccess(response: SuccessResponse) {
                view.onConnectionRemoved(userId, userJid)
            }
        }))
    }

    private fun getConnections() {
        disposable.add(
            repo.getConnections(pageNumber, ChatConnectionState.CONNECTED.value)
                .subscribeWith(ConnectionsPaginationWrapper(view, this, object : PaginationSingleApiWrapper.Callback {
                    // There is no extra work per page, because the wrapper has already updated the
                    // view.
                    override fun onApiSuccess() {}
                }))
        )
    }

    /**
     * The wrapper reaches the view, the presenter and the callback through weak references, so
     * each may already be gone when a response arrives.
     */
    class ConnectionsPaginationWrapper(
        view: PaginationContract.View,
        presenter: ConnectPresenterImpl,
        apiCallback: PaginationSingleApiWrapper.Callback,
    ) : PaginationSingleApiWrapper<GetConnectionsResponse>(view, presenter, apiCallback) {

        override fun onApiSuccess(response: GetConnectionsResponse) {
            // If the view has been collected, handling stops here; the cast assumes the view
            // passed in is a ConnectContract.View.
            val connectView = viewWeakRef?.get() as ConnectContract.View? ?: return
            // The banner is updated before the list; the preview may be null and the count
            // defaults to 0.
            connectView.updatePendingView(response.pendingRequestsPreview, response.pendingRequestsCount)
            // The items are copied into a new ArrayList, so the base presenter does not receive
            // the response's own list.
            presenterWeakRef?.get()?.handleResponse(connectView, response, ArrayList(response.items))
            callbackWeakRef?.get()?.onApiSuccess()
        }
    }

    override fun onViewStopped() {
        // clear disposes pending calls but keeps the container usable, so a later onViewStarted
        // can add new ones.
        disposable.clear()
    }
}
