/*
 * Declares the Retrofit endpoints for following a user, removing a follower and listing followers
 * or followees, each as an RxJava Single that emits one parsed reply or an error. The two list
 * calls take the same page number and optional search text, and both read their reply into
 * GetFollowershipResponse.
 */
package mobi.ixtevan.raylibrary.features.followership.api

import io.reactivex.Single
import mobi.ixtevan.raylibrary.common.api.SuccessResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface FollowershipService {

    /**
     * followState 1 follows and 0 unfollows; a non-null isSubscribed changes the subscription to
     * the user's posts. Null fields are left out.
     */
    @FormUrlEncoded
    @POST("v1/Feed/Follow")
    fun followUser(
        @Field("user_id") userId: Int,
        @Field("follow_state") followState: Int,
        @Field("is_subscribed") isSubscribed: Int? = null
    ): Single<PostFollowResponse>

    @FormUrlEncoded
    @POST("v1/Feed/RemoveFollower")
    fun removeFollower(@Field("user_id") userId: Int): Single<SuccessResponse>

    /**
     * A null searchQuery leaves value_search out of the request, so the page is listed without a
     * filter.
     */
    @GET("v1/Feed/GetFollowers")
    fun getFollowers(
        @Query("page") currentPage: Int,
        @Query("value_search") searchQuery: String? = null
    ): Single<GetFollowershipResponse>

    @GET("v1/Feed/GetFollowees")
    fun getFollowees(
        @Query("page") currentPage: Int,
        @Query("value_search") searchQuery: String? = null
    ): Single<GetFollowershipResponse>
}
