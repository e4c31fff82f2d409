/*
 * Wraps DiscussionsService calls for listing, fetching, creating, editing and deleting discussions
 * and for listing topics. Each returned Single subscribes on the io scheduler and delivers on the
 * Android main thread. Create and edit turn plain values, an optional audio file path and the
 * active domain id from DomainManager into multipart bodies. Edit also turns the existing audio
 * into JSON, using an object taken from a Hilt entry point that is looked up once at construction
 * through App.mContext.
 */
package mobi.ixtevan.raylibrary.features.discussions.model

import dagger.hilt.android.EntryPointAccessors

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File

import javax.inject.Inject

import mobi.ixtevan.raylibrary.App
import mobi.ixtevan.raylibrary.Domain.DomainManager
import mobi.ixtevan.raylibrary.common.api.SuccessResponse
import mobi.ixtevan.raylibrary.features.comments.model.CommentsRepository
import mobi.ixtevan.raylibrary.features.comments.model.PostAudio
import mobi.ixtevan.raylibrary.features.discussions.api.DiscussionsService
import mobi.ixtevan.raylibrary.features.discussions.api.GetDiscussionTopicsResponse
import mobi.ixtevan.raylibrary.features.discussions.api.GetDiscussionsResponse

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class DiscussionsRepository @Inject constructor(
    private val service: DiscussionsService
) {

    /**
     * Assigned once in init; only editDiscussion reads it.
     */
    private var gsonEntryPoint: CommentsRepository.GsonEntryPoint

    /**
     * The entry point is fetched from the application context, so construction depends on
     * App.mContext already being set.
     */
    init {
        val hiltEntryPoint = EntryPointAccessors.fromApplication(
            App.mContext,
            CommentsRepository.GsonEntryPoint::class.java
        )
        gsonEntryPoint = hiltEntryPoint
    }

    /**
     * Any sortMode other than 101 or 102 sends both sort flags as null. For example, 101 sends 1
     * and null, and 102 sends null and 1.
     */
    fun getDiscussions(
        page: Int,
        endingTime: Long,
        topicId: Int?,
        sortMode: Int,
        dateRange: Int?
    ): Single<GetDiscussionsResponse> {
        // sort mode 101 and 102 each enable one of the two sort flags
        return service.getDiscussions(
            page,
            endingTime,
            topicId,
            if (sortMode == 101) 1 else null,
            if (sortMode == 102) 1 else null,
            dateRange
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getTopics(query: String, page: Int): Single<GetDiscussionTopicsResponse> {
        return service.getTopics(query, page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun addDiscussion(
        topicId: Int,
        title: String,
        body: String,
        audioFilePath: String?,
        audioDuration: Int?,
    ): Single<Discussion> {
        // Stays null when the path is null or empty, so no file part is passed to the service.
        var audioFilePathMultipart: MultipartBody.Part? = null
        audioFilePath?.let {
            if (it.isNotEmpty()) {
                val audioFile = File(it)
                val requestBody: RequestBody =
                    audioFile.asRequestBody(MultipartBody.FORM)
                // The part uses the form field "audio_file", and its filename is the last segment
                // of the given path.
                audioFilePathMultipart = MultipartBody.Part.createFormData(
                    "audio_file",
                    audioFile.name,
                    requestBody
                )
            }
        }
        // The !! throws before any request is built if DomainManager has no active domain id.
        val domainIdRequestBody = DomainManager.getActiveDomainId()!!.toRequestBody(MultipartBody.FORM)
        val topicIdRequestBody = topicId.toString().toRequestBody(MultipartBody.FORM)
        val titleRequestBody = title.toRequestBody(MultipartBody.FORM)
        // An empty body becomes null instead of an empty text part.
        val bodyRequestBody = if (body.isEmpty()) null else body.toRequestBody(MultipartBody.FORM)
        // Duration is sent as a decimal string whenever it is given, whether or not a file part
        // was built.
        val durationRequestBody = audioDuration?.toString()?.toRequestBody(MultipartBody.FORM)

        return service.addDiscussion(
            domainIdRequestBody,
            topicIdRequestBody,
            titleRequestBody,
            bodyRequestBody,
            audioFilePathMultipart,
            durationRequestBody,
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Follows the same multipart building as addDiscussion, but also sends the discussion id and
     * the original audio.
     */
    fun editDiscussion(
        topicId: Int,
        discussionId: Int,
        newBody: String,
        originalAudio: PostAudio?,
        newAudioFilePath: String?,
        audioDurationInSeconds: Int?
    ): Single<Discussion> {
        var newAudioFilePathMultipart: MultipartBody.Part? = null
        newAudioFilePath?.let {
            if (it.isNotEmpty()) {
                val audioFile = File(it)
                val requestBody: RequestBody =
                    audioFile.asRequestBody(MultipartBody.FORM)
                newAudioFilePathMultipart = MultipartBody.Part.createFormData(
                    "audio_file",
                    audioFile.name,
                    requestBody
                )
            }
        }
        val domainIdRequestBody = DomainManager.getActiveDomainId()!!.toRequestBody(MultipartBody.FORM)
        val topicIdRequestBody = topicId.toString().toRequestBody(MultipartBody.FORM)
        val discussionIdRequestBody = discussionId.toString().toRequestBody(MultipartBody.FORM)
        val newBodyRequestBody = if (newBody.isEmpty()) null else newBody.toRequestBody(MultipartBody.FORM)
        // A null originalAudio leaves both the JSON and its request body null.
        val audioJson: String? = originalAudio?.let { gsonEntryPoint.gsonEntryPoint().toJson(it) }
        // Unlike the other text parts, this body is created with no media type.
        val originalAudioRequestBody = audioJson?.toRequestBody()
        val durationRequestBody = audioDurationInSeconds?.toString()?.toRequestBody(MultipartBody.FORM)

        // Arguments are positional, so their order must match the parameter order of
        // updateDiscussion.
        return service.updateDiscussion(
            domainIdRequestBody,
            topicIdRequestBody,
            discussionIdRequestBody,
            newBodyRequestBody,
            originalAudioRequestBody,
            newAudioFilePathMultipart,
            durationRequestBody
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun deleteDiscussion(discussionId: Int): Single<SuccessResponse> {
        return service.deleteDiscussion(discussionId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getSingleDiscussion(discussionId: Int): Single<GetDiscussionsResponse> {
        return service.getSingleDiscussions(discussionId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
