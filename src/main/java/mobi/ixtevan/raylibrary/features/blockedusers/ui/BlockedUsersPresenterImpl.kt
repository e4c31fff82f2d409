/*
 * Drives the blocked-users screen. onViewStarted shows the loading state and fetches the current
 * pageNumber. Scrolling to the bottom fetches again only while hasMore holds. Unblocking tells the
 * view and publishes the user id on PostsEvents.onUserBlocked. onViewAttached must run first
 * because view is lateinit. Every request joins one CompositeDisposable, which is cleared on stop,
 * so responses arriving after onViewStopped are dropped.
 */
package mobi.ixtevan.raylibrary.features.blockedusers.ui

import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import mobi.ixtevan.raylibrary.common.pagination.PaginationContract
import mobi.ixtevan.raylibrary.data.api.apiwrappers.PaginationSingleApiWrapper
import mobi.ixtevan.raylibrary.data.api.apiwrappers.SingleApiWrapper
import mobi.ixtevan.raylibrary.features.blockedusers.api.GetBlockedUsersResponse
import mobi.ixtevan.raylibrary.features.blockedusers.api.UnblockUserResponse
import mobi.ixtevan.raylibrary.features.blockedusers.model.BlockUsersRepository
import mobi.ixtevan.raylibrary.utils.PostsEvents

/**
 * Pages through the users the current user has blocked and lifts a block on request.
 */
class BlockedUsersPresenterImpl @Inject constructor(
    private val repo: BlockUsersRepository,
    private val disposable: CompositeDisposable
) : BlockedUsersContract.Presenter() {

    private lateinit var view: BlockedUsersContract.View

    override fun onViewAttached(view: BlockedUsersContract.View) {
        this.view = view
    }

    override fun onViewStarted() {
        super.onViewStarted()
        view.setContentLoading()
        getBlockedUsers()
    }

    override fun onScrolledToBottom() {
        if (hasMore) {
            // super runs before the fetch, so any state it changes is in place when
            // getBlockedUsers reads pageNumber.
            super.onScrolledToBottom()
            getBlockedUsers()
        }
    }

    override fun unblockUser(blockedUserId: Int) {
        disposable.add(repo.unblockUser(blockedUserId).subscribeWith(object : SingleApiWrapper<UnblockUserResponse>(view) {
            override fun onApiSuccess(response: UnblockUserResponse) {
                view.notifyUserUnblocked(blockedUserId)
                // The unblocked id is published on onUserBlocked so that other listeners of that
                // stream hear of the change.
                PostsEvents.onUserBlocked.onNext(blockedUserId)
            }
        }))
    }

    private fun getBlockedUsers() {
        disposable.add(repo.getBlockedUsers(pageNumber).subscribeWith(
            BlockedUsersPaginationWrapper(view, this, object : PaginationSingleApiWrapper.Callback {
                // Nothing extra is done on success; the wrapper itself hands the page to
                // handleResponse.
                override fun onApiSuccess() {}
            })))
    }

    override fun onViewStopped() {
        // clear, unlike dispose, leaves the container usable when the view starts again.
        disposable.clear()
    }

    class BlockedUsersPaginationWrapper(
        view: PaginationContract.View,
        presenter: BlockedUsersPresenterImpl,
        apiCallback: PaginationSingleApiWrapper.Callback,
    ) : PaginationSingleApiWrapper<GetBlockedUsersResponse>(view, presenter, apiCallback) {

        override fun onApiSuccess(response: GetBlockedUsersResponse) {
            // View, presenter and callback are held weakly. If the view is gone, the page is
            // ignored and the callback is skipped.
            val paginationView = viewWeakRef?.get() ?: return
            // The items are copied into a new ArrayList before being handed to the presenter.
            presenterWeakRef?.get()?.handleResponse(paginationView, response, ArrayList(response.items))
            callbackWeakRef?.get()?.onApiSuccess()
        }
    }
}
