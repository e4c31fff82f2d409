/*
 * Turns a MultipartPostRequestObject into multipart parts and sends it as a new or edited feed
 * post. postFeed and editFeed follow the same path. String fields become text/plain bodies and
 * media file paths become indexed file parts. The data source call then runs inside
 * BaseRepository's safeApiCall, which yields a Result.
 */
package mobi.ixtevan.raylibrary.features.feed.data

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import mobi.ixtevan.raylibrary.base_mvvm.BaseRepository
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.data.api.model.common.UploadMediaObject
import mobi.ixtevan.raylibrary.data.api.model.feed.MultipartPostRequestObject
import mobi.ixtevan.raylibrary.dynamic.api.response.MetaBaseResponse
import mobi.ixtevan.raylibrary.features.feed.api.FeedResponse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class FeedRepository @Inject constructor(
    @ApplicationContext val context: Context,
    private val feedDataSource: FeedDataSource
) : BaseRepository(context) {

    /**
     * Both part builders run inside the safeApiCall block, so anything they throw is raised within
     * it.
     */
    suspend fun editFeed(
        feedPost: MultipartPostRequestObject
    ): Result<MetaBaseResponse<FeedResponse>> = safeApiCall {

        feedDataSource.editFeed(
            createPartMap(feedPost.stringFields),
            createMediaParts(feedPost.mediaObjects)
        )
    }

    suspend fun postFeed(
        feedPost: MultipartPostRequestObject
    ): Result<MetaBaseResponse<FeedResponse>> = safeApiCall {
        feedDataSource.postFeed(
            createPartMap(feedPost.stringFields),
            createMediaParts(feedPost.mediaObjects)
        )
    }

    /**
     * Names parts by list position, so two objects give media[0] and media[1], each carrying its
     * own file name. An unparsable type string gives a body with no content type. The file is read
     * only when the body is written.
     */
    private fun createMediaParts(mediaObjects: List<UploadMediaObject>): List<MultipartBody.Part> {
        return mediaObjects.mapIndexed { i, mediaObject ->
            val file = File(mediaObject.filepath)
            val body =
                file.asRequestBody(
                    mediaObject.type.toMediaTypeOrNull()
                )
            MultipartBody.Part.createFormData(
                "media[$i]",
                file.name,
                body
            )
        }
    }

    /**
     * Keeps every key, so "title" to "Hi" becomes a text/plain part named title with body Hi.
     */
    private fun createPartMap(stringFields: Map<String, String>): Map<String, RequestBody> {
        return stringFields.mapValues { entry ->
            entry.value.toRequestBody("text/plain".toMediaTypeOrNull())
        }
    }
}
