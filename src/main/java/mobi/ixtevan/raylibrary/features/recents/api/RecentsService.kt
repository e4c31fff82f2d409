/*
 * Retrofit interface that declares the HTTP GET calls for activity items, threaded feed posts,
 * upvotes, user and tag search, and feed audio downloads. Each call returns an RxJava Single that
 * emits one parsed response or an error. Integer flags such as newsOnly or eventsOnly are sent as
 * 1 or 0 query values. Retrofit leaves a query parameter out of the URL when its argument is null,
 * so every nullable parameter here is optional on the wire.
 */
package mobi.ixtevan.raylibrary.features.recents.api

import io.reactivex.Single
import mobi.ixtevan.raylibrary.features.recents.model.Recent
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Query

interface RecentsService {
    @GET("v1/Activity/GetActivity")
    fun getRecent(@Query("id") recentId : Int) : Single<Recent>

    /**
     * The path already carries paginated=1, and Retrofit appends per_page to it, so the request
     * always asks for a paginated result of perPage items.
     */
    @GET("v1/Activity/GetActivity?paginated=1")
    fun getRecents(@Query("per_page") perPage : Int) : Single<GetRecentsResponse>

    /**
     * postedBy, the two sort flags, dateRange and searchQuery are left out of the request whenever
     * they are null. In that case only the page, the ending time and the three entity flags are
     * sent.
     */
    @GET("v1/Feed/GetThreadedPosts")
    fun getFeed(
        @Query("page") currentPage: Int,
        @Query("ending") endingTime: Long,
        @Query("include_attached_entities") includeAttachedEntities: Int,
        @Query("news_only") newsOnly: Int,
        @Query("events_only") eventsOnly: Int,
        @Query("posted_by") postedBy: Int?,
        @Query("sort_by_upvotes") sortByUpvotes: Int?,
        @Query("sort_by_most_commented") sortByMostCommented: Int?,
        @Query("date_range") dateRange: Int?,
        @Query("value_search") searchQuery: String?)
    : Single<GetThreadedPostsResponse>

    /**
     * This uses the same endpoint and response type as getFeed but sends only the id, so a single
     * post comes back in the threaded-posts wrapper.
     */
    @GET("v1/Feed/GetThreadedPosts")
    fun getSingleFeed(@Query("id") feedId: Int)
            : Single<GetThreadedPostsResponse>

    @GET("v1/Feed/GetFolloweesFeed")
    fun getFollowedFeed(
        @Query("page") currentPage: Int,
        @Query("ending") endingTime: Long,
        @Query("include_attached_entities") includeAttachedEntities: Int,
        @Query("news_only") newsOnly: Int,
        @Query("events_only") eventsOnly: Int,
        @Query("posted_by") postedBy: Int?,
        @Query("sort_by_upvotes") sortByUpvotes: Int?,
        @Query("sort_by_most_commented") sortByMostCommented: Int?,
        @Query("date_range") dateRange: Int?,
        @Query("value_search") searchQuery: String?)
            : Single<GetThreadedPostsResponse>

    @GET("v1/Feed/GetUpvotes")
    fun getUpvotes(@Query("id") feedId: Int,
                   @Query("page") pageNumber: Int)
            : Single<GetUpvotesResponse>

    @GET("v1/Feed/SearchUsers")
    fun searchUsers(@Query("page") currentPage: Int,
                    @Query("name") searchQuery: String)
            : Single<SearchByUserResponse>

    @GET("v1/Feed/SearchTag")
    fun searchTag(@Query("page") currentPage: Int,
                  @Query("tag_name") tagName: String)
            : Single<SearchByTagResponse>

    /**
     * Returns the raw ResponseBody instead of a parsed model. itemId and threadCommentId are left
     * out of the request when they are null.
     */
    @GET("v1/Feed/GetFeedAudioFile")
    fun getFeedAudioFile(
        @Query("file_name") fileName: String,
        @Query("item_id") itemId: Int?,
        @Query("thread_comment_id") threadCommentId: Int?)
            : Single<ResponseBody>

}
