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
import kotlinx.serialization.json.encodeToJsonElement
import org.koin.core.component.KoinComponent

class CommunityApiImplementation : ApiServices(),
    CommunityApiServices, KoinComponent {

    override suspend fun getFeed(
        query: String?,
        paginationParams: PaginationParams,
        sortingParamsDTO: FeedSortingParamsDTO
    ): Result<FeedResponseDTO> {
        val json = getJson()
        // A non-object encoding throws here, before runCatching, so it escapes as an exception
        // rather than a failed Result.
        val jsonElement = json.encodeToJsonElement(sortingParamsDTO)
        // Sorting fields are sent as plain query values, without the JSON string quotes
        val queryParamsFromSortingParams: Map<String, String> =
            (jsonElement as? JsonObject)?.mapValues { it.value.toString().trim('"') }
                ?: throw IllegalArgumentException("Expected a JsonObject")

        // On duplicate keys the later map wins, so pagination entries override search and sorting
        // entries of the same name.
        val allQueryParams =
            queryParamsFromSortingParams +
                    mapOf("value_search" to (query ?: "")) +
                    paginationParams.toMap()

        // Failures in building the URL, the request, the response handling or decoding the body
        // come back as Result.failure instead of being thrown.
        return runCatching {
            val url = baseApiUrl.buildUrl(
                "/api/v1/Feed/GetThreadedPosts",
                mergeWithDefaults(allQueryParams, null)
            )

            val response = httpClient().get(url) {
                ApiServicesGetClosure4(this)
            }
            ApiServicesGetClosure3(response)

            response.body<FeedResponseDTO>()
        }
    }

}
