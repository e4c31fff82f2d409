/*
 * Retrofit API that creates and edits feed posts as multipart POSTs. Both calls return the raw
 * Response wrapping a MetaBaseResponse that holds the resulting feed item.
 */
package mobi.ixtevan.raylibrary.features.feed.api

import mobi.ixtevan.raylibrary.dynamic.api.response.MetaBaseResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap

interface FeedService {

    /**
     * Each map key becomes a form part name. JvmSuppressWildcards keeps the RequestBody value type
     * exact so Retrofit can resolve the part map.
     */
    @Multipart
    @POST("v1/Feed/AddPost")
    suspend fun postFeed(
        @PartMap stringFields: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part mediaObjects: List<MultipartBody.Part>
    ): Response<MetaBaseResponse<FeedResponse>>

    @Multipart
    @POST("v1/Feed/EditPost")
    suspend fun editFeed(
        @PartMap stringFields: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part mediaObjects: List<MultipartBody.Part>
    ): Response<MetaBaseResponse<FeedResponse>>
}
