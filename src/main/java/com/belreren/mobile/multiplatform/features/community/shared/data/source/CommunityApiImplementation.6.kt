package com.belreren.mobile.multiplatform.features.community.shared.data.source

import com.belreren.mobile.multiplatform.features.community.feed.data.model.FeedResponseDTO
import com.belreren.mobile.multiplatform.features.community.feed.data.model.FeedSortingParamsDTO
import com.belreren.mobile.multiplatform.shared.data.models.paginated.PaginationParams
import com.belreren.mobile.multiplatform.shared.utils.ApiServices
import com.belreren.mobile.multiplatform.shared.utils.ApiServicesGetClosure3
import com.belreren.mobile.multiplatform.shared.utils.ApiServicesGetClosure4
import com.belreren.mobile.multiplatform.shared.utils.buildUrl
import io.ktor.client.call.body
import io.ktor.client.request.get
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.serializer
import org.koin.core.component.KoinComponent

class CommunityApiImplementation : ApiServices(), CommunityApiServices, KoinComponent {

    // Loads the feed of followed users: the sorting parameters are encoded to query
    // values, merged with the search text and the pagination, and the result is decoded.
    override suspend fun getFollowingFeed(
        query: String?,
        paginationParams: PaginationParams,
        sortingParamsDTO: FeedSortingParamsDTO
    ): Result<FeedResponseDTO> {
        val json = getJson()
        val jsonElement = json.encodeToJsonElement(
            serializer = json.serializersModule.serializer(),
            value = sortingParamsDTO,
        )
        // This check sits outside runCatching, so a non-object encoding throws
        // IllegalArgumentException to the caller instead of returning a failed Result.
        require(jsonElement is JsonObject) { "Expected a JsonObject" }
        // A string primitive prints with its quotes, so trimming yields the bare value; a JSON
        // null becomes the text null.
        val sortingParametersMap = jsonElement.mapValues { (_, value) ->
            value.toString().trim('\"')
        }

        val searchParametersMap = mapOf(
            "value_search" to (query ?: ""),
        )
        val paginationParametersMap = paginationParams.toMap()

        // On duplicate keys the right-hand map wins, so pagination overrides search, which
        // overrides sorting.
        val finalParametersMap = sortingParametersMap + searchParametersMap + paginationParametersMap

        val baseUrl = baseApiUrl
        // Only request, status and decoding failures from here on become Result.failure.
        return runCatching {
            val url = buildUrl(
                baseUrl,
                "/api/v1/Feed/GetFolloweesFeed",
                mergeWithDefaults(finalParametersMap, null)
            )
            val response = httpClient().get(url) { ApiServicesGetClosure4(this) }
            ApiServicesGetClosure3(response)
            response.body<FeedResponseDTO>()
        }
    }

}
