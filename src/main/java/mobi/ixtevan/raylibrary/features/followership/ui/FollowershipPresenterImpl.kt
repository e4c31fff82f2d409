/*
 * Drives paged loading of a follow-relationship list and keeps the page number, search query and
 * paging flags between calls. refreshFollowership resets to page 1 and replaces the list, while
 * onScrolledToBottom moves to the next page and appends. Both go through getFollowershipByType,
 * which picks a repository call from followershipType and blocks further paging until
 * handleResponse runs. Page loads share one CompositeDisposable that is cleared before each
 * request, so only the latest request delivers. onViewAttached must come before any load.
 */
package mobi.ixtevan.raylibrary.features.followership.ui

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import javax.inject.Inject
import mobi.ixtevan.raylibrary.common.model.FollowState
import mobi.ixtevan.raylibrary.features.followership.api.GetFollowershipResponse
import mobi.ixtevan.raylibrary.features.followership.model.Followership
import mobi.ixtevan.raylibrary.features.followership.model.FollowershipRepository

class FollowershipPresenterImpl @Inject constructor(
        private val repo: FollowershipRepository,
        private val followershipDisposable: CompositeDisposable) :
    FollowershipContract.Presenter {

    enum class FollowershipType {FOLLOWERS, FOLLOWEES}

    lateinit var view: FollowershipContract.View
    /**
     * One-based, and replaced by the server's currentPage on every successful response.
     */
    private var pageNumber: Int = 1
    private var followershipType: FollowershipType = FollowershipType.FOLLOWERS
    /**
     * True makes handleResponse replace the view's list; false makes it append.
     */
    private var clearOldList = false
    private var hasMore = false
    /**
     * False from the start of each request until handleResponse, so repeated bottom-of-scroll
     * events cannot request the same page twice.
     */
    private var scrollListenerEnabled = false
    private var searchQuery: String = ""
    private var lastSearchedQuery: String = ""
    private val userActionDisposable = CompositeDisposable()

    override fun setSearchQuery(searchQuery: String) {
        this.searchQuery = searchQuery
        refreshFollowership()
    }

    override fun onScrolledToBottom() {
        // Example: page 1 arrives with hasMore true; reaching the bottom asks for page 2 and
        // appends, and a second bottom event before page 2 arrives is ignored.
        if (scrollListenerEnabled && hasMore) {
            pageNumber++
            clearOldList = false
            getFollowershipByType()
        }
    }

    private fun getFollowershipByType() {
        scrollListenerEnabled = false
        when (followershipType) {
            FollowershipType.FOLLOWERS -> getFollowees()
            FollowershipType.FOLLOWEES -> getFollowers()
        }
    }

    override fun onViewAttached(view: FollowershipContract.View) {
        this.view = view
    }

    override fun onViewStarted() {
        // Clears the search so that a start or pull-to-refresh always loads the unfiltered list.
        searchQuery = ""
        lastSearchedQuery = ""
        refreshFollowership()
    }

    override fun onViewStopped() {
        followershipDisposable.clear()
    }

    override fun setFolloweeMode() {
        followershipType = FollowershipType.FOLLOWEES
    }

    override fun getFollowers() {
        // Cancels the previous page request first, so with quick typing only the newest query's
        // response reaches the view.
        followershipDisposable.clear()
        val observable = repo.getFollowers(pageNumber, searchQuery)
        followershipDisposable.add(observable.subscribeWith(object : DisposableSingleObserver<GetFollowershipResponse>() {
            override fun onSuccess(response: GetFollowershipResponse) {
                handleResponse(response)
            }

            override fun onError(e: Throwable) {
                // Only hides the loader and shows the recycler; the old list stays as it was.
                view.setLoaderComplete()
            }
        }))
    }

    override fun getFollowees() {
        followershipDisposable.clear()
        val observable = repo.getFollowees(pageNumber, searchQuery)
        followershipDisposable.add(observable.subscribeWith(object : DisposableSingleObserver<GetFollowershipResponse>() {
            override fun onSuccess(response: GetFollowershipResponse) {
                handleResponse(response)
            }

            override fun onError(e: Throwable) {
                view.setLoaderComplete()
            }
        }))
    }

    override fun refreshFollowership() {
        // Shows the loader first, which hides the recycler and both empty layouts until a response
        // or an error arrives.
        view.showLoader()
        pageNumber = 1
        clearOldList = true
        getFollowershipByType()
    }

    /**
     * Unfollow and remove are kept on their own disposable, so clear() in getFollowers/getFollowees
     * or on stop does not cancel them.
     */
    override fun unfollowUser(userId: Int) {
        userActionDisposable.add(repo.followUser(userId, FollowState.UNFOLLOWED.value)
                .subscribeWith(object : DisposableSingleObserver<Any>() {
                    override fun onSuccess(result: Any) {
                        FollowershipEvents.onUnfollowUser.onNext(userId)
                    }

                    override fun onError(e: Throwable) {
                    }
                }))
    }

    override fun removeFollowee(userId: Int) {
        userActionDisposable.add(repo.removeFollower(userId)
                .subscribeWith(object : DisposableSingleObserver<Any>() {
                    override fun onSuccess(result: Any) {
                        FollowershipEvents.onFollowerRemoved.onNext(userId)
                    }

                    override fun onError(e: Throwable) {
                    }
                }))
    }

    internal fun handleResponse(response: GetFollowershipResponse) {
        lastSearchedQuery = searchQuery
        hasMore = response.hasMore
        // The next scroll asks for currentPage + 1, so paging follows the page number from the
        // server rather than a local count.
        pageNumber = response.currentPage
        val hasItems = response.items.isNotEmpty()

        // A search with no matches still sends a list, empty when replacing, instead of the
        // empty-state layout. For example, query "x" with zero items on page 1 calls
        // setFollowershipList with an empty list.
        if (hasItems || searchQuery.isNotEmpty()) {
            if (clearOldList) {
                val list = arrayListOf<Followership>().apply {
                    addAll(response.items)
                }
                view.setFollowershipList(list, hasMore)
            }
            else {
                view.addToFollowershipList(response.items, hasMore)
            }
        }
        else {
            view.emptyFollowershipState()
        }

        view.setLoaderComplete()
        // Re-enabled only after the view has the new items, so the next bottom event pages from
        // the updated list.
        scrollListenerEnabled = true
    }
}
