package com.belreren.mobile.multiplatform.features.community.shared.data.source

import com.belreren.mobile.multiplatform.features.community.feed.data.model.DeleteFeedPostDataDTO
import com.belreren.mobile.multiplatform.features.community.feed.data.model.FeedVoteDTO
import com.belreren.mobile.multiplatform.features.community.feed.data.model.VoteFeedPostDTO
import com.belreren.mobile.multiplatform.shared.utils.ApiServices
import com.belreren.mobile.multiplatform.shared.utils.ApiServicesPostClosure3
import com.belreren.mobile.multiplatform.shared.utils.ApiServicesPostClosure4
import com.belreren.mobile.multiplatform.shared.utils.buildUrl
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import org.koin.core.component.KoinComponent

/**
 * Community feed endpoints. Each call is wrapped in runCatching, so network, status and decoding
 * failures come back as Result.failure and are never thrown to the caller.
 */
class CommunityApiImplementation :
    ApiServices(),
    CommunityApiServices,
    KoinComponent {
    /**
     * A null data sends a POST with no body; the request is not skipped.
     */
    override suspend fun voteFeedPost(data: VoteFeedPostDTO?): Result<FeedVoteDTO> = runCatching {
        val endpoint = "/api/v2/Feed/Vote"
        // No endpoint-specific query parameters, so only the defaults from mergeWithDefaults end
        // up in the URL.
        val url = buildUrl(baseApiUrl, endpoint, mergeWithDefaults(emptyMap()))
        val client = httpClient()

        val builder = HttpRequestBuilder()
        builder.url(url)
        if (data != null) {
            builder.setBody<Any>(data)
        }
        ApiServicesPostClosure4(builder)
        // The method is set after the configuration so it always stays POST
        builder.method = HttpMethod.Post
        val response = HttpStatement(builder, client).execute()

        // Runs on the raw response before the body is decoded, so anything it throws becomes this
        // call's failure.
        ApiServicesPostClosure3(response)
        response.body<FeedVoteDTO>()
    }

    /**
     * Like voteFeedPost but on the v1 path; the response body is read as Unit rather than decoded
     * into a model.
     */
    override suspend fun deleteFeedPost(data: DeleteFeedPostDataDTO?): Result<Unit> = runCatching {
        val endpoint = "/api/v1/Feed/DeletePost"
        val url = buildUrl(baseApiUrl, endpoint, mergeWithDefaults(emptyMap()))
        val client = httpClient()

        val builder = HttpRequestBuilder()
        builder.url(url)
        if (data != null) {
            builder.setBody<Any>(data)
        }
        ApiServicesPostClosure4(builder)
        // The method is set after the configuration so it always stays POST
        builder.method = HttpMethod.Post
        val response = HttpStatement(builder, client).execute()

        ApiServicesPostClosure3(response)
        response.body<Unit>()
    }

}
