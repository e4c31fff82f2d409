/*
 * Wraps a Ktor HttpClient in generic GET, POST, multipart POST, PUT and DELETE helpers that each
 * return a Result. Each helper builds the final URL with buildUrl from a base URL, a path and
 * query params merged with the default params. It takes a client from the supplied factory and
 * applies the caller's configure block last. It then runs a status handler and decodes the body as
 * T. Any exception thrown along the way, including one from the status handler, is captured by
 * runCatching and returned as a failure.
 */
package com.belreren.mobile.multiplatform.shared.utils

import com.belreren.mobile.multiplatform.shared.data.models.RayApiParams
import com.belreren.mobile.multiplatform.shared.data.models.paginated.PaginationParams
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.onUpload
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.accept
import io.ktor.client.request.delete
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.content.PartData
import io.ktor.http.contentType

/**
 * The httpClient factory is invoked once per request through each helper's default client
 * argument, so whether requests share a client depends entirely on the factory. The baseApiUrl
 * property is the only base URL that postMultipart, put and delete can use.
 */
open class ApiServices(
    open val httpClient: () -> HttpClient,
    val baseApiUrl: String? = null,
    private val defaultParams: RayApiParams? = null
) {
    /**
     * Merges in a fixed order: defaults first, then the receiver map, then pagination, so later
     * sources overwrite earlier keys. For example, with a default lang=en and a caller map of
     * lang="", the merged value is blank and is removed, so no lang parameter is sent at all.
     */
    fun Map<String, String>.mergeWithDefaults(
        pagination: PaginationParams? = null
    ): Map<String, String> {
        // A missing defaultParams contributes nothing rather than failing.
        val defaultQueryParams = defaultParams?.toMap() ?: emptyMap()


        val mergedParams = defaultQueryParams.toMutableMap().apply {
            putAll(this@mergeWithDefaults) // ✅ '@mergeWithDefaults' gives access to receiver (this)
        }

        // Pagination is added last, so its keys override both the defaults and the caller's
        // params.
        pagination?.toMap()?.let {
            mergedParams.putAll(it)
        }

        // Filtering runs after merging, so a blank value from any source removes the key entirely
        // instead of falling back to an earlier value.
        return mergedParams.filterValues { it.isNotBlank() } // remove blank values
    }

    suspend inline fun <reified T> get(
        baseApiUrl: String? = this.baseApiUrl,
        urlPath: String,
        params: Map<String, String> = emptyMap(),
        pagination: PaginationParams? = null,
        client: () -> HttpClient = { httpClient() },
        noinline handleResponse: (HttpResponse) -> Unit = { response ->
            when (response.status.value) {
                in 200..299 -> {
                }

                // 401 is matched before the 400..499 range, so it raises UnauthorizedException
                // instead of ClientErrorException. A 5xx response, or any other status, throws
                // a generic Exception, so the body is not decoded as T.
                401 -> throw UnauthorizedException()
                in 400..499 -> throw ClientErrorException(
                    response.status.value
                )

                in 500..599 -> throw Exception("Error")

                else -> throw Exception("Error")
            }
        },
        noinline configure: HttpRequestBuilder.() -> Unit = {}
    ): Result<T> = runCatching {
        // Only get forwards pagination, and only get and post let the caller override the base URL
        // per call.
        val finalUrl = baseApiUrl.buildUrl(urlPath, params.mergeWithDefaults(pagination))
        val httpClient = client()
        val response = httpClient.get {
            url(finalUrl)
            // configure runs after url(), so it can replace the URL or add headers on top of what
            // the helper set.
            configure()
        }
        // The handler runs before decoding. A custom handler that does not throw lets a non-2xx
        // body be decoded as T.
        handleResponse(response)
        response.body<T>()
    }

    suspend inline fun <reified T : Any> post(
        baseApiUrl: String? = this.baseApiUrl,
        urlPath: String,
        body: Any? = null,
        params: Map<String, String> = emptyMap(),
        client: () -> HttpClient = { httpClient() },
        noinline handleResponse: (HttpResponse) -> Unit = { response ->
            when (response.status.value) {
                in 200..299 -> {
                }

                401 -> throw UnauthorizedException()
                in 400..499 -> throw ClientErrorException(
                    response.status.value
                )

                in 500..599 -> throw Exception("Error")

                else -> throw Exception("Error")
            }
        },
        noinline configure: HttpRequestBuilder.() -> Unit = {}
    ): Result<T> = runCatching {
        val finalUrl = baseApiUrl.buildUrl(urlPath, params.mergeWithDefaults())
        val httpClient = client()
        val response = httpClient.post {
            url(finalUrl)
            // A null body skips setBody, so the request is sent without a body rather than with a
            // serialized null.
            body?.let { setBody(it) }
            configure()
        }
        handleResponse(response)
        response.body<T>()
    }

    suspend inline fun <reified T : Any> postMultipart(
        urlPath: String,
        parts: List<PartData>,
        params: Map<String, String> = emptyMap(),
        noinline progressListener: (bytesSentTotal: Long, contentLength: Long) -> Unit = { _, _ -> },
        client: () -> HttpClient = { httpClient() },
        noinline handleResponse: (HttpResponse) -> Unit = { response ->
            when (response.status.value) {
                in 200..299 -> {}
                401 -> throw UnauthorizedException()
                in 400..499 -> throw ClientErrorException(response.status.value)
                in 500..599 -> throw Exception("Error")
                else -> throw Exception("Error")
            }
        },
        noinline configure: HttpRequestBuilder.() -> Unit = {}
    ): Result<T> = runCatching {
        // Unlike get and post, this uses the class-level baseApiUrl with no per-call override.
        val finalUrl = baseApiUrl.buildUrl(urlPath, params.mergeWithDefaults())
        val httpClient = client()

        val response = httpClient.post {
            url(finalUrl)
            setBody(MultiPartFormDataContent(parts))
            // The multipart content type is set explicitly alongside the body, and the response is
            // also requested as multipart form data.
            contentType(ContentType.MultiPart.FormData)
            accept(ContentType.MultiPart.FormData)

            // Progress is reported only when the upload length is known. With a null contentLength
            // the listener is never called.
            onUpload { bytesSentTotal, contentLength ->
                contentLength?.let { progressListener(bytesSentTotal, it) }
            }

            // Because configure runs last, it can override the content type or accept header set
            // above.
            configure()
        }

        handleResponse(response)
        response.body<T>()
    }


    suspend inline fun <reified T : Any> put(
        urlPath: String,
        params: Map<String, String> = emptyMap(),
        body: Any? = null,
        client: () -> HttpClient = { httpClient() },
        noinline handleResponse: (HttpResponse) -> Unit = { response ->
            when (response.status.value) {
                in 200..299 -> {
                }

                401 -> throw UnauthorizedException()
                in 400..499 -> throw ClientErrorException(
                    response.status.value
                )

                in 500..599 -> throw Exception("Error")

                else -> throw Exception("Error")
            }
        },
        noinline configure: HttpRequestBuilder.() -> Unit = {}
    ): Result<T> = runCatching {
        // Query params are merged with defaults only. There is no pagination argument here.
        val finalUrl = baseApiUrl.buildUrl(urlPath, params.mergeWithDefaults())
        val httpClient = client()
        val response = httpClient.put {
            url(finalUrl)
            body?.let { setBody(it) }
            configure()
        }
        handleResponse(response)
        response.body<T>()
    }

    suspend inline fun <reified T> delete(
        urlPath: String,
        params: Map<String, String> = emptyMap(),
        client: () -> HttpClient = { httpClient() },
        noinline handleResponse: (HttpResponse) -> Unit = { response ->
            when (response.status.value) {
                in 200..299 -> {
                }

                401 -> throw UnauthorizedException()
                in 400..499 -> throw ClientErrorException(
                    response.status.value
                )

                in 500..599 -> throw Exception("Error")

                else -> throw Exception("Error")
            }
        },
        noinline configure: HttpRequestBuilder.() -> Unit = {}
    ): Result<T> = runCatching {
        val finalUrl = baseApiUrl.buildUrl(urlPath, params.mergeWithDefaults())
        val httpClient = client()
        val response = httpClient.delete {
            url(finalUrl)
            configure()
        }
        handleResponse(response)
        // T is not bounded by Any here, unlike post and put, so a nullable result type can be
        // requested.
        response.body<T>()
    }
}
