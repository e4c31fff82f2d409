package mobi.ixtevan.raylibrary.features.comments.api

import com.google.gson.JsonObject
import io.reactivex.Single
import mobi.ixtevan.raylibrary.common.api.SuccessResponse
import mobi.ixtevan.raylibrary.features.comments.model.Comment
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Retrofit API for thread comments. The Single calls send a request on each subscribe;
 * submitReport suspends instead.
 */
interface CommentsService {

    /**
     * depth says how many levels of replies come nested in each comment; a null parentId asks for
     * top-level comments.
     */
    @GET("v1/Feed/GetThreadComments")
    fun getComments(
        @Query("item_id") itemId: Int,
        @Query("depth") depth: Int,
        @Query("page") page: Int,
        @Query("parent_id") parentId: Int?,
        @Query("per_page") perPage: Int
    ): Single<GetCommentsResponse>

    /**
     * A null parentCommentId leaves parent_id out of the query, because Retrofit drops null query
     * values.
     */
    @GET("v1/Feed/GetThreadComment")
    fun getSingleThreadComment(
        @Query("item_id") itemId: Int,
        @Query("id") commentId: Int,
        @Query("parent_id") parentCommentId: Int?
    ): Single<Comment>

    /**
     * Comments added to the item after lastFetchedTime, used to poll live posts.
     */
    @GET("v1/Feed/GetNewThreadComments")
    fun getNewThreadComments(
        @Query("item_id") itemId: Int,
        @Query("from") lastFetchedTime: String
    ): Single<List<Comment>>

    /**
     * Null parts are left out, so a reply without text or without audio sends only what it has.
     */
    @Multipart
    @POST("v1/Feed/AddThreadComment")
    fun addThreadComment(
        @Part("domain_id") domainId: RequestBody,
        @Part("item_id") itemId: RequestBody,
        @Part("parent_id") parentId: RequestBody?,
        @Part("content") content: RequestBody?,
        @Part audioFile: MultipartBody.Part?,
        @Part("audio_duration") audioDuration: RequestBody?
    ): Single<Comment>

    /**
     * original_audio carries the JSON of the audio already attached, so the server keeps it when
     * no new audio file is sent.
     */
    @Multipart
    @POST("v1/Feed/EditThreadComment")
    fun editThreadComment(
        @Part("domain_id") domainId: RequestBody,
        @Part("item_id") itemId: RequestBody,
        @Part("id") commentId: RequestBody,
        @Part("content") content: RequestBody?,
        @Part("original_audio") originalAudio: RequestBody?,
        @Part audioFile: MultipartBody.Part?,
        @Part("audio_duration") audioDuration: RequestBody?
    ): Single<Comment>

    /**
     * Takes a JSON body, not multipart, so the caller builds the JsonObject with the fields the
     * server expects.
     */
    @POST("v1/Feed/DeleteThreadComment")
    fun deleteComment(@Body body: JsonObject): Single<SuccessResponse>

    /**
     * Must be called from a coroutine. An HTTP error is thrown to the caller, not delivered as an
     * onError.
     */
    @POST("v1/Feed/Report")
    suspend fun submitReport(@Body body: JsonObject): SuccessResponse
}
