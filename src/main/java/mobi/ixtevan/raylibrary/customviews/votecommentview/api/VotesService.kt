package mobi.ixtevan.raylibrary.customviews.votecommentview.api

import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Each call returns a Single; the request is sent only when it is subscribed.
 */
interface VotesService {
    /**
     * Sets the user's vote (1 up, 0 none, -1 down) on a post or discussion, or on one of its
     * comments when commentId is given; a null commentId is left out of the request.
     */
    @FormUrlEncoded
    @POST("v2/Feed/Vote")
    fun updateVote(
        @Field("item_id") itemId: Int,
        @Field("vote") vote: Int,
        @Field("thread_comment_id") commentId: Int? = null
    ): Single<UpdateVoteResponse>
}
