/*
 * Wraps the comments service: each method turns its arguments into multipart parts or a JSON
 * object stamped with the active domain id, then calls CommentsService. Every call returning a
 * Single runs on the io scheduler and delivers on the Android main thread, so subscribers may
 * touch views directly. A Gson taken once from the Hilt graph serializes the original audio when a
 * comment is edited.
 */
package mobi.ixtevan.raylibrary.features.comments.model

import com.google.gson.Gson
import com.google.gson.JsonObject

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File

import javax.inject.Inject

import mobi.ixtevan.raylibrary.App
import mobi.ixtevan.raylibrary.Domain.DomainManager
import mobi.ixtevan.raylibrary.common.api.SuccessResponse
import mobi.ixtevan.raylibrary.features.comments.api.CommentsService
import mobi.ixtevan.raylibrary.features.comments.api.GetCommentsResponse

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class CommentsRepository @Inject constructor(private val service: CommentsService) {

    /**
     * Lets the repository reach the singleton Gson from the Hilt graph, since only the service
     * arrives through the constructor.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface GsonEntryPoint {
        fun gsonEntryPoint(): Gson
    }

    private var gsonEntryPoint: GsonEntryPoint

    /**
     * Resolved once per instance from App.mContext; every later Gson use goes through this
     * accessor.
     */
    init {
        gsonEntryPoint = EntryPointAccessors.fromApplication(
            App.mContext,
            GsonEntryPoint::class.java
        )
    }

    fun getComments(
        itemId: Int, depth: Int, page: Int, parentId: Int? = null, perPage: Int
    ): Single<GetCommentsResponse> {

        return service.getComments(itemId, depth, page, parentId, perPage)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * A parentId of zero or less counts as no parent, so 0 omits the parent part while 12 sends
     * the text "12".
     */
    fun addComment(itemId: Int, parentId: Int, comment: String?, audioFilePath: String?, audioDuration: Int?): Single<Comment> {

        var audioFilePart: MultipartBody.Part? = null

        // A null or empty path sends no audio; otherwise OkHttp reads the file's bytes when the
        // body is written, not here.
        if (!audioFilePath.isNullOrEmpty()) {
            val file = File(audioFilePath!!)
            val requestFile: RequestBody =
                file.asRequestBody(MultipartBody.FORM)
            audioFilePart =
                MultipartBody.Part.createFormData(
                    "audio_file",
                    file.name,
                    requestFile
                )
        }

        // Arguments are positional, so their order must match the service's parameters.
        return service.addThreadComment(
            DomainManager.getActiveDomainId().toRequestBody(MultipartBody.FORM),
            itemId.toString().toRequestBody(MultipartBody.FORM),
            parentId.takeIf { it > 0 }?.toString()?.toRequestBody(MultipartBody.FORM),
            comment?.toRequestBody(MultipartBody.FORM),
            audioFilePart,
            audioDuration?.toString()?.toRequestBody(MultipartBody.FORM)
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Can send both the original audio, as JSON, and a new recording read from newAudioFilePath.
     */
    fun editComment(
        modelId: String, commentId: Int, commentContent: String?, originalAudio: PostAudio?, newAudioFilePath: String?,
        audioDurationInSeconds: Int?
    ): Single<Comment> {

        var audioFilePart: MultipartBody.Part? = null

        if (!newAudioFilePath.isNullOrEmpty()) {
            val file = File(newAudioFilePath)
            val requestFile: RequestBody =
                file.asRequestBody(MultipartBody.FORM)
            audioFilePart =
                MultipartBody.Part.createFormData(
                    "audio_file",
                    file.name,
                    requestFile
                )
        }

        // The original audio body gets no media type, unlike the form fields around it; commentId
        // is sent as its decimal text.
        return service.editThreadComment(
            DomainManager.getActiveDomainId().toRequestBody(MultipartBody.FORM), modelId.toRequestBody(
                MultipartBody.FORM), commentId.toString().toRequestBody(MultipartBody.FORM),
            commentContent?.toRequestBody(MultipartBody.FORM),
            originalAudio?.let { gsonEntryPoint.gsonEntryPoint().toJson(it).toRequestBody() },
            audioFilePart,
            audioDurationInSeconds?.toString()?.toRequestBody(MultipartBody.FORM)
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Sends a JSON body instead of form parts, for example {"domain_id": <active id>, "id": 42}
     * for commentId 42.
     */
    fun deleteComment(commentId: Long): Single<SuccessResponse> {
        val json = JsonObject().apply {
            addProperty("domain_id", DomainManager.getActiveDomainId())
            addProperty("id", commentId)
        }

        return service.deleteComment(json)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * With a null commentId the thread_comment_id key is left out, so the whole discussion is
     * reported; a null reason is written as JSON null. The call's result is discarded and no
     * scheduler is chosen here.
     */
    suspend fun submitReport(discussionId: Int, commentId: Int?, reason: String?) {
        val json = JsonObject().apply {
            addProperty("domain_id", DomainManager.getActiveDomainId())
            addProperty("item_id", discussionId)
            if (commentId != null) {
                addProperty("thread_comment_id",commentId)
            }
            addProperty("reason", reason)
        }

        service.submitReport(json)
    }

    /**
     * parentCommentId is passed through even when null, unlike addComment, which maps non-positive
     * parent ids to null.
     */
    fun getSingleThreadComment(modelId: Int, commentId: Int, parentCommentId: Int?): Single<Comment> {

        return service.getSingleThreadComment(modelId, commentId, parentCommentId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * lastFetchedTime is forwarded unparsed, so it must already be in the form the service
     * expects.
     */
    fun getNewThreadComment(itemId: Int, lastFetchedTime: String): Single<List<Comment>> {

        return service.getNewThreadComments(itemId, lastFetchedTime).subscribeOn(
            Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }
}
