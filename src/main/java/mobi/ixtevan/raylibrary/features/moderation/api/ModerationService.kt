/*
 * Retrofit interface for moderator actions. Each call posts a form-encoded body to a path under
 * v1/FeedModeration and returns a Single of the shared SuccessResponse, so no request goes out
 * until it is subscribed.
 */
package mobi.ixtevan.raylibrary.features.moderation.api

import io.reactivex.Single
import mobi.ixtevan.raylibrary.common.api.SuccessResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Moderator actions on posts and discussions (both are feed items) and on their comments.
 */
interface ModerationService {

    @FormUrlEncoded
    @POST("v1/FeedModeration/DeletePost")
    fun deletePost(@Field("id") postId: Int): Single<SuccessResponse>

    /**
     * The post id is sent as item_id here, unlike the id field of the other calls, next to
     * thread_comment_id for the comment.
     */
    @FormUrlEncoded
    @POST("v1/FeedModeration/DeleteComment")
    fun deleteComment(
        @Field("item_id") postId: Int,
        @Field("thread_comment_id") commentId: Int
    ): Single<SuccessResponse>

    @FormUrlEncoded
    @POST("v1/FeedModeration/LockPost")
    fun lockPost(@Field("id") postId: Int): Single<SuccessResponse>

    @FormUrlEncoded
    @POST("v1/FeedModeration/BlurPost")
    fun blurPost(@Field("id") postId: Int): Single<SuccessResponse>

    @FormUrlEncoded
    @POST("v1/FeedModeration/SendTrendingNotification")
    fun sendTrendingNotification(@Field("id") postId: Int): Single<SuccessResponse>
}
