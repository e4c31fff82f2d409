package mobi.ixtevan.raylibrary.features.discussions.api

import io.reactivex.Single
import mobi.ixtevan.raylibrary.common.api.SuccessResponse
import mobi.ixtevan.raylibrary.features.discussions.model.Discussion
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Create and edit are multipart, so an audio recording can be sent with the text parts. Delete is
 * form-encoded.
 */
interface DiscussionsService {

    /**
     * Null filters and sort flags are left out of the request.
     */
    @GET("v1/Discussions/GetDiscussions")
    fun getDiscussions(
        @Query("page") page: Int,
        @Query("ending") endingTime: Long,
        @Query("topic_id") topicId: Int?,
        @Query("sort_by_upvotes") sortByUpvotes: Int?,
        @Query("sort_by_most_commented") sortByMostCommented: Int?,
        @Query("date_range") dateRange: Int?
    ): Single<GetDiscussionsResponse>

    /**
     * Same list endpoint asked for one discussion by id, still wrapped in the list response.
     */
    @GET("v1/Discussions/GetDiscussions")
    fun getSingleDiscussions(@Query("id") discussionId: Int): Single<GetDiscussionsResponse>

    /**
     * Topics are searched by text, one page at a time.
     */
    @GET("v1/Discussions/GetTopics")
    fun getTopics(
        @Query("value_search") query: String,
        @Query("page") page: Int
    ): Single<GetDiscussionTopicsResponse>

    /**
     * Body, audio file and duration may be null; Retrofit leaves a null part out of the request.
     */
    @Multipart
    @POST("v1/Discussions/AddDiscussion")
    fun addDiscussion(
        @Part("domain_id") domainId: RequestBody,
        @Part("topic_id") topicId: RequestBody,
        @Part("title") title: RequestBody,
        @Part("body") body: RequestBody?,
        @Part audioFile: MultipartBody.Part?,
        @Part("audio_duration") audioDuration: RequestBody?
    ): Single<Discussion>

    /**
     * original_audio carries the JSON of the audio already attached, so the server keeps it when
     * no new audio file is sent.
     */
    @Multipart
    @POST("v1/Discussions/UpdateDiscussion")
    fun updateDiscussion(
        @Part("domain_id") domainId: RequestBody,
        @Part("topic_id") topicId: RequestBody,
        @Part("id") discussionId: RequestBody,
        @Part("body") body: RequestBody?,
        @Part("original_audio") originalAudio: RequestBody?,
        @Part audioFile: MultipartBody.Part?,
        @Part("audio_duration") audioDuration: RequestBody?
    ): Single<Discussion>

    /**
     * Form-encoded, so the id travels in the request body, not in the query string.
     */
    @FormUrlEncoded
    @POST("v1/Discussions/DeleteDiscussion")
    fun deleteDiscussion(@Field("id") discussionId: Int): Single<SuccessResponse>
}
