/*
 * Loads a paged discussion list with topic filtering and runs user and moderator actions on
 * discussions. Every request is an RxJava subscription added to one shared CompositeDisposable,
 * and onViewStopped clears that container. onViewAttached must run before any other method because
 * every call reads the lateinit view. Each action shows a fullscreen loader first, and
 * hideFullscreenLoader is public, unlike showFullscreenLoader. Discussion pages are received by a
 * nested wrapper that merges livestreams into the list before pagination handling.
 */
package mobi.ixtevan.raylibrary.features.discussions.ui.discussions

import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import mobi.ixtevan.raylibrary.common.pagination.PaginationContract
import mobi.ixtevan.raylibrary.customviews.recordedaudioview.RecordedAudioUtils
import mobi.ixtevan.raylibrary.data.api.apiwrappers.PaginationSingleApiWrapper
import mobi.ixtevan.raylibrary.features.blockedusers.model.BlockUsersRepository
import mobi.ixtevan.raylibrary.features.discussions.api.GetDiscussionsResponse
import mobi.ixtevan.raylibrary.features.discussions.model.Discussion
import mobi.ixtevan.raylibrary.features.discussions.model.DiscussionsRepository
import mobi.ixtevan.raylibrary.features.moderation.model.ModerationRepository

class DiscussionsPresenterImpl @Inject constructor(
    private val repo: DiscussionsRepository,
    private val disposable: CompositeDisposable,
    private val blockUserRepo: BlockUsersRepository,
    private val moderationRepo: ModerationRepository
) : DiscussionsContract.Presenter() {
    /**
     * Passed unchanged to every discussions request, and reset to null in onViewStarted, so a
     * restarted view reloads without a topic filter.
     */
    private var topicIdFilter: Int? = null

    /**
     * Reading this before onViewAttached throws UninitializedPropertyAccessException.
     */
    private lateinit var view: DiscussionsContract.View
    override fun onViewAttached(view: DiscussionsContract.View) {
        this.view = view
    }

    override fun onViewStarted() {
        super.onViewStarted()
        view.setContentLoading()
        // Topics are cleared and the filter is dropped before both fetches, so the lists are
        // rebuilt from scratch.
        view.clearTopics()
        topicIdFilter = null
        getDiscussions()
        getTopics()
    }

    override fun onViewStopped() {
        // clear() disposes pending requests but keeps the container usable, so later calls can
        // still add to it.
        disposable.clear()
    }

    override fun onScrolledToBottom() {
        super.onScrolledToBottom()
        getDiscussions()
    }

    private fun getDiscussions() {
        // First, pause Audio if it's playing.
        RecordedAudioUtils.currentPlayingPresenter?.pausePlayer()

        // The topics row is shown only from the success callback, so it stays hidden after
        // refreshDiscussions until a page arrives.
        disposable.add(
            repo.getDiscussions(pageNumber, endingTime, topicIdFilter, view.getSortingMode(), view.getSelectedDateRange())
                .subscribeWith(
                    DiscussionsPaginationWrapper(view, this, object : PaginationSingleApiWrapper.Callback {
                        override fun onApiSuccess() {
                            view.toggleTopicsVisibility(true)
                        }
                    })
                )
        )
    }

    private fun getTopics() {
        disposable.add(
            repo.getTopics(searchQuery, 1).subscribeWith(TopicsObserver(this, view))
        )
    }

    override fun refreshDiscussions() {
        // Pagination is reset before the fetch so that getDiscussions reads the reset pageNumber
        // and endingTime.
        setupPagination()
        view.toggleTopicsVisibility(false)
        view.setContentLoading()
        getDiscussions()
    }

    override fun filterDiscussionsByTopic(topicId: Int?) {
        setupPagination()
        // The filter is set after the reset and before the fetch, so the first page is already
        // filtered.
        topicIdFilter = topicId
        view.setContentLoading()
        getDiscussions()
    }

    override fun deletedDiscussion(discussion: Discussion) {
        // Hides the topics and add-discussion controls until the delete result arrives.
        showFullscreenLoader()
        disposable.add(
            repo.deleteDiscussion(discussion.id)
                .subscribeWith(DeletedDiscussionObserver(discussion, this, view))
        )
    }

    override fun blockUser(blockUserId: Int) {
        showFullscreenLoader()
        disposable.add(
            blockUserRepo.blockUser(blockUserId)
                .subscribeWith(BlockUserObserver(this, view))
        )
    }

    override fun modDeleteDiscussion(discussion: Discussion) {
        showFullscreenLoader()
        disposable.add(
            moderationRepo.deletePost(discussion.id)
                .subscribeWith(ModDeleteDiscussionObserver(discussion, this, view))
        )
    }

    override fun modLockDiscussion(discussion: Discussion) {
        showFullscreenLoader()
        disposable.add(
            moderationRepo.lockPost(discussion.id)
                .subscribeWith(ModLockDiscussionObserver(discussion, this, view))
        )
    }

    override fun sendTrendingNotification(discussion: Discussion) {
        showFullscreenLoader()
        disposable.add(
            moderationRepo.sendTrendingNotification(discussion.id)
                .subscribeWith(SendTrendingNotificationObserver(discussion, this, view))
        )
    }

    private fun showFullscreenLoader() {
        view.setContentLoading()
        view.toggleTopicsVisibility(false)
        view.toggleAddDiscussionVisibility(false)
    }

    fun hideFullscreenLoader() {
        view.setLoadingComplete()
        view.toggleTopicsVisibility(true)
        view.toggleAddDiscussionVisibility(true)
    }

    class DiscussionsPaginationWrapper(
        view: PaginationContract.View,
        presenter: DiscussionsPresenterImpl,
        apiCallback: PaginationSingleApiWrapper.Callback
    ) : PaginationSingleApiWrapper<GetDiscussionsResponse>(view, presenter, apiCallback) {

        /**
         * Livestreams come first in the merged list, for example 2 livestreams and 10 items give
         * 12 entries with livestreams at indices 0 and 1. A null or empty livestreams list adds
         * nothing.
         */
        override fun onApiSuccess(response: GetDiscussionsResponse) {
            val fullList = arrayListOf<Discussion>()

            // Add livestreams first.
            response.livestreams?.let {
                if(it.isNotEmpty()) {
                    fullList.addAll(it)
                }
            }

            // Add the normal discussions.
            fullList.addAll(response.items)

            // Gets the presenter and view from the wrapper's weak references, then passes both the
            // raw response and the merged list to handleResponse.
            val presenter = presenterWeakRef!!.get() as PaginationContract.Presenter
            val paginationView = viewWeakRef!!.get() as PaginationContract.View
            presenter.handleResponse(paginationView, response, fullList)

            // Runs after handleResponse, so the topics row reappears only once the page is
            // handled. It is skipped if the callback reference is null.
            callbackWeakRef?.get()?.onApiSuccess()
        }
    }
}
