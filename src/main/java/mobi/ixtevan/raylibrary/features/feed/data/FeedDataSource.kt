/*
 * Injectable pass-through between the repository and FeedService. Each method forwards its field
 * map and media parts unchanged and hands the Retrofit Response back as is, with no error handling
 * or mapping of its own.
 */
package mobi.ixtevan.raylibrary.features.feed.data

import javax.inject.Inject
import mobi.ixtevan.raylibrary.dynamic.api.response.MetaBaseResponse
import mobi.ixtevan.raylibrary.features.feed.api.FeedResponse
import mobi.ixtevan.raylibrary.features.feed.api.FeedService
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response

class FeedDataSource @Inject constructor(
    private val feedService: FeedService
) {
    /**
     * Same argument order as the service: text fields first, media parts second.
     */
    suspend fun editFeed(
        stringFields: Map<String, RequestBody>,
        mediaObjects: List<MultipartBody.Part>
    ): Response<MetaBaseResponse<FeedResponse>> = feedService.editFeed(stringFields, mediaObjects)

    suspend fun postFeed(
        stringFields: Map<String, RequestBody>,
        mediaObjects: List<MultipartBody.Part>
    ): Response<MetaBaseResponse<FeedResponse>> = feedService.postFeed(stringFields, mediaObjects)
}
