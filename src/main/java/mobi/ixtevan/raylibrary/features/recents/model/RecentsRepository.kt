/*
 * Connects RecentsService to RecentsDao. Reads of stored recents come from the DAO as Flowables
 * delivered on the main thread. The update methods fetch from the API on io threads and write the
 * results to the DAO in fire-and-forget Completables, so the UI sees the changes through those
 * Flowables rather than through return values. The feed, search, upvote, audio and delete calls go
 * straight to the network and return Singles that subscribe on io and deliver on the main thread.
 * The public feed variants fix the entity flags and delegate to two private builders that
 * translate sortingMode into the sort flags.
 */
package mobi.ixtevan.raylibrary.features.recents.model

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import mobi.ixtevan.raylibrary.data.api.apiwrappers.SingleApiWrapper
import mobi.ixtevan.raylibrary.data.api.requests.feed.PostDeleteFeedApiAccess
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse
import mobi.ixtevan.raylibrary.features.recents.api.GetRecentsResponse
import mobi.ixtevan.raylibrary.features.recents.api.GetThreadedPostsResponse
import mobi.ixtevan.raylibrary.features.recents.api.GetUpvotesResponse
import mobi.ixtevan.raylibrary.features.recents.api.RecentsService
import mobi.ixtevan.raylibrary.features.recents.api.SearchByTagResponse
import mobi.ixtevan.raylibrary.features.recents.api.SearchByUserResponse
import mobi.ixtevan.raylibrary.features.recents.database.dao.RecentsDao
import mobi.ixtevan.raylibrary.features.recents.utils.RecentsUtils
import okhttp3.ResponseBody

class RecentsRepository @Inject constructor(
    private val service: RecentsService,
    private val recentsDao: RecentsDao
) {

    /** Number of latest recent posts to fetch from the API */
    private val recentPostsCount = 4

    /**
     * The DAO query runs on the io scheduler and emits on the main thread. Because the DAO applies
     * distinctUntilChanged, writes that leave the list the same produce no new emission.
     */
    fun getLatestRecents(): Flowable<List<Recent>> =
        recentsDao.getLatestRecentsDistinct()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun getAllRecents(): Flowable<List<Recent>> =
        recentsDao.getAllRecentsDistinct()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Requests recentPostsCount (4) items and merges them into the store without clearing it.
     * Returns the subscribed wrapper so the caller can dispose of the request.
     */
    fun updateLatestRecentsFromApi() =
        service.getRecents(recentPostsCount)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribeWith(object : SingleApiWrapper<GetRecentsResponse>(null) {
                override fun onApiSuccess(response: GetRecentsResponse) {
                    updateRecentsInDb(response.items)
                }
            })

    /**
     * On success it schedules the write and resets RecentsUtils.lastOpenedRecentId to -1.
     * updateRecentInDb is asynchronous, so the reset happens before the write has necessarily
     * finished.
     */
    fun updateRecentFromApi(recentId: Int) =
        service.getRecent(recentId)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribeWith(object : SingleApiWrapper<Recent>(null) {
                override fun onApiSuccess(recent: Recent) {
                    updateRecentInDb(recent)
                    RecentsUtils.lastOpenedRecentId = -1
                }
            })

    /**
     * Asks for up to 1000 items in one page and replaces the whole stored list with them. Only
     * that first page is requested.
     */
    fun updateAllRecentsFromApi(): SingleApiWrapper<GetRecentsResponse> =
        service.getRecents(1000)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribeWith(object : SingleApiWrapper<GetRecentsResponse>(null) {
                override fun onApiSuccess(response: GetRecentsResponse) {
                    insertAndDeleteOldRecentsInDb(response.items)
                }
            })

    /**
     * The write runs on io. The empty error handler consumes failures, so they do not reach
     * RxJava's global error handler.
     */
    private fun updateRecentInDb(recent: Recent) {
        Completable.fromAction { recentsDao.updateRecent(recent) }
            .subscribeOn(Schedulers.io())
            .subscribe({}, {})
    }

    private fun updateRecentsInDb(recents: List<Recent>) {
        // An empty response is skipped, so it leaves the stored recents unchanged.
        if (recents.isNotEmpty())
            Completable
                .fromAction { recentsDao.updateRecents(recents) }
                .subscribeOn(Schedulers.io())
                .subscribe({}, {})
    }

    private fun insertAndDeleteOldRecentsInDb(recents: List<Recent>) {
        // The empty check matters here. Without it, an empty response would make the DAO delete
        // every row and insert nothing; with it, the old data stays.
        if (recents.isNotEmpty())
            Completable
                .fromAction { recentsDao.insertAndDeleteOldRecentsInDb(recents) }
                .subscribeOn(Schedulers.io())
                .subscribe({}, {})
    }

    /**
     * Uses the same fixed flags as getAllFeed (attached entities 1, news 0, events 0) but calls
     * the followees endpoint.
     */
    fun getFollowedFeed(
        currentPage: Int,
        endingTime: Long,
        postedBy: Int?,
        sortingMode: Int,
        dateRange: Int?,
        searchQuery: String?)
            : Single<GetThreadedPostsResponse>
            = getFollowedFeed(
        currentPage,
        endingTime,
        1,
        0,
        0,
        postedBy,
        sortingMode,
        dateRange,
        searchQuery
    )

    fun getAllFeed(
        currentPage: Int,
        endingTime: Long,
        postedBy: Int?,
        sortingMode: Int,
        dateRange: Int?,
        searchQuery: String?)
            : Single<GetThreadedPostsResponse>
            = getFeed(
        currentPage,
        endingTime,
        1,
        0,
        0,
        postedBy,
        sortingMode,
        dateRange,
        searchQuery
    )

    /**
     * newsOnly is set to 1. No search query is passed, so it defaults to null and is left out of
     * the request.
     */
    fun getNewsFeed(
        currentPage: Int,
        endingTime: Long,
        postedBy: Int?,
        sortingMode: Int,
        dateRange: Int?
    )
            : Single<GetThreadedPostsResponse> = getFeed(
        currentPage,
        endingTime,
        1,
        1,
        0,
        postedBy,
        sortingMode,
        dateRange
    )

    /**
     * eventsOnly is set to 1. Like the news feed, it sends no search query.
     */
    fun getEventsFeed(
        currentPage: Int,
        endingTime: Long,
        postedBy: Int?,
        sortingMode: Int,
        dateRange: Int?
    )
            : Single<GetThreadedPostsResponse> = getFeed(
        currentPage,
        endingTime,
        1,
        0,
        1,
        postedBy,
        sortingMode,
        dateRange
    )

    /**
     * All three flags are 0, so unlike the other variants this feed does not request attached
     * entities.
     */
    fun getCommunityFeed(
        currentPage: Int,
        endingTime: Long,
        postedBy: Int?,
        sortingMode: Int,
        dateRange: Int?
    )
            : Single<GetThreadedPostsResponse> = getFeed(
        currentPage,
        endingTime,
        0,
        0,
        0,
        postedBy,
        sortingMode,
        dateRange
    )


    /**
     * sortingMode 101 becomes sort_by_upvotes=1 and 102 becomes sort_by_most_commented=1. Any
     * other value yields null for both, so neither flag is sent. For example, sortingMode 102
     * passes (null, 1) and the request carries only the most-commented flag.
     */
    private fun getFeed(
        currentPage: Int,
        endingTime: Long,
        includeAttachedEntities: Int,
        newsOnly: Int,
        eventsOnly: Int,
        postedBy: Int?,
        sortingMode: Int,
        dateRange: Int?,
        searchQuery: String? = null
    )
            : Single<GetThreadedPostsResponse>
            = service.getFeed(
        currentPage,
        endingTime,
        includeAttachedEntities,
        newsOnly,
        eventsOnly,
        postedBy,

        //Mode 101 = sort by upvotes, mode 102 = sort by most commented
        if (sortingMode == 101) 1 else null,
        if (sortingMode == 102) 1 else null,
        dateRange,

        searchQuery
    )
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())


    /**
     * This repeats getFeed's sort mapping for the followees endpoint, so a change to the 101/102
     * handling must be made in both builders.
     */
    private fun getFollowedFeed(
        currentPage: Int,
        endingTime: Long,
        includeAttachedEntities: Int,
        newsOnly: Int,
        eventsOnly: Int,
        postedBy: Int?,
        sortingMode: Int,
        dateRange: Int?,
        searchQuery: String? = null
    )
            : Single<GetThreadedPostsResponse>
            = service.getFollowedFeed(
        currentPage,
        endingTime,
        includeAttachedEntities,
        newsOnly,
        eventsOnly,
        postedBy,

        //Mode 101 = sort by upvotes, mode 102 = sort by most commented
        if (sortingMode == 101) 1 else null,
        if (sortingMode == 102) 1 else null,
        dateRange,

        searchQuery
    ).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())


    /**
     * The return type is inferred as Single<GetThreadedPostsResponse>, the same wrapper as the
     * feed lists.
     */
    fun getSingleFeed(feedId : Int) =
        service.getSingleFeed(feedId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun getFeedAudioFile(fileName : String, itemId : Int?, threadCommentId : Int?): Single<ResponseBody> =
        service.getFeedAudioFile(fileName, itemId, threadCommentId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Deletion goes through a new PostDeleteFeedApiAccess instance on each call rather than
     * through RecentsService.
     */
    fun deleteFeed(feedId : Int) : Single<ApiResponse>
            = PostDeleteFeedApiAccess().deleteFeed(feedId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun getUpvotes(feedId: Int, pageNumber : Int)
            : Single<GetUpvotesResponse>
            = service.getUpvotes(feedId,    pageNumber)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * Each page is requested separately by currentPage. The response's items reach the pagination
     * base through getItemsList.
     */
    fun searchByUser(currentPage: Int, name: String) : Single<SearchByUserResponse>
            = service.searchUsers(currentPage, name)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    fun searchByTag(currentPage: Int, tagName: String)  : Single<SearchByTagResponse>
            = service.searchTag(currentPage, tagName)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

}
