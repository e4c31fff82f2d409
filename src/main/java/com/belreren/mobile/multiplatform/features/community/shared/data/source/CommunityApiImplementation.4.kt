package com.belreren.mobile.multiplatform.features.community.shared.data.source

import com.belreren.mobile.multiplatform.features.community.events.data.model.EventsResponse
import com.belreren.mobile.multiplatform.features.community.news.data.model.NewsCategoryResponse
import com.belreren.mobile.multiplatform.shared.data.models.FooResponse
import com.belreren.mobile.multiplatform.shared.utils.ApiServices
import com.belreren.mobile.multiplatform.shared.utils.ApiServicesGetClosure3
import com.belreren.mobile.multiplatform.shared.utils.ApiServicesGetClosure4
import com.belreren.mobile.multiplatform.shared.utils.buildUrl
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.util.reflect.TypeInfo
import kotlin.reflect.KType
import kotlin.reflect.typeOf
import org.koin.core.component.KoinComponent

// Fetches community data from the backend and unwraps each FooResponse envelope
// into its model type.
class CommunityApiImplementation : ApiServices(), CommunityApiServices, KoinComponent {

    /**
     * Returns only the inner payload of the envelope; other envelope fields are dropped.
     */
    override suspend fun getArchiveEvents(query: String?): Result<EventsResponse> {
        // A null query is sent as an empty value_search rather than omitted, so the parameter is
        // always present.
        val params = mapOf("value_search" to (query ?: ""))
        val baseUrl = baseApiUrl
        val onResponse: (HttpResponse) -> Unit = ApiServicesGetClosure3
        val configure: (HttpRequestBuilder) -> Unit = ApiServicesGetClosure4
        // runCatching turns any failure here (URL build, network, the hook, deserialization, the
        // cast) into a failed Result, so callers never see a thrown exception; note it also
        // catches coroutine cancellation.
        return runCatching {
            val url = buildUrl(
                baseUrl,
                "/api/v1/Events/GetArchivedEvents",
                mergeWithDefaults(params, null)
            )
            val client = httpClient()
            val builder = HttpRequestBuilder()
            builder.url(url)
            configure(builder)
            // Set after configure so the hook cannot change the request away from GET.
            builder.method = HttpMethod.Get
            val response: HttpResponse = HttpStatement(builder, client).execute()
            // The response goes to the shared hook before the body is read; anything it throws
            // ends the call as a failure.
            onResponse(response)
            // Full generic type may be unavailable on some platforms; fall back to the raw class.
            val type: KType? = try {
                typeOf<FooResponse<EventsResponse>>()
            } catch (e: Throwable) {
                null
            }
            // The cast is unchecked because of erasure; a body of the wrong shape fails during
            // deserialization, not here. A null body makes the cast throw, which becomes a failed
            // Result.
            response.call.bodyNullable(TypeInfo(FooResponse::class, type)) as FooResponse<EventsResponse>
        }.map { foo -> foo.response }
    }

    override suspend fun getNews(query: String?): Result<NewsCategoryResponse> {
        // Same null handling as getArchiveEvents: null becomes an empty value_search.
        val params = mapOf("value_search" to (query ?: ""))
        val baseUrl = baseApiUrl
        val onResponse: (HttpResponse) -> Unit = ApiServicesGetClosure3
        val configure: (HttpRequestBuilder) -> Unit = ApiServicesGetClosure4
        return runCatching {
            val url = buildUrl(
                baseUrl,
                "/api/v1/news/get",
                mergeWithDefaults(params, null)
            )
            val client = httpClient()
            val builder = HttpRequestBuilder()
            builder.url(url)
            configure(builder)
            builder.method = HttpMethod.Get
            val response: HttpResponse = HttpStatement(builder, client).execute()
            onResponse(response)
            val type: KType? = try {
                typeOf<FooResponse<NewsCategoryResponse>>()
            } catch (e: Throwable) {
                null
            }
            response.call.bodyNullable(TypeInfo(FooResponse::class, type)) as FooResponse<NewsCategoryResponse>
        }.map { foo -> foo.response }
    }

}
