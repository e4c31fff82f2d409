/*
 * Sends GET, POST, PUT, DELETE and multipart POST requests against the inherited baseApiUrl, each
 * inside runCatching so that any thrown exception comes back as a failed Result instead of
 * propagating. Every method takes the same path: it builds the URL from baseApiUrl, the relative
 * path and the parameters passed through mergeWithDefaults, calls the httpClient factory, fills an
 * HttpRequestBuilder, sets the HTTP method, executes, hands the response to handleResponse, and
 * then returns the body read as HttpResponse. Because handleResponse runs inside runCatching, an
 * exception it throws also ends as a failure Result.
 */
package com.belreren.mobile.multiplatform.features.apiWrapper.data.source

import com.belreren.mobile.multiplatform.shared.utils.ApiServices
import com.belreren.mobile.multiplatform.shared.utils.UploadProgressForwarder
import com.belreren.mobile.multiplatform.shared.utils.buildUrl
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.onUpload
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.accept
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.headers
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.content.PartData
import kotlinx.serialization.json.JsonElement

/**
 * The client is supplied as a factory, not an instance; it is passed to ApiServices and is also
 * invoked once per request inside each method.
 */
class APIRequestWrapperServicesImplementation(
    httpClient: () -> HttpClient
) : ApiServices(httpClient), APIRequestWrapperServices {
    override suspend fun get(
        url: String,
        params: Map<String, String>,
        headers: Map<String, String>,
        handleResponse: (HttpResponse) -> Unit
    ): Result<HttpResponse> {
        val block: HttpRequestBuilder.() -> Unit = {
            headers {
                // set replaces any earlier values for a name, so a duplicate key in the map cannot
                // produce two header values.
                headers.forEach { (key, value) -> set(key, value) }
                append(HttpHeaders.Accept, "*/*")
            }
        }
        val baseUrl = baseApiUrl
        return runCatching {
            // Only GET passes null explicitly; the other methods call mergeWithDefaults with no
            // argument.
            val requestUrl = baseUrl.buildUrl(url, params.mergeWithDefaults(null))
            val client = httpClient()
            val builder = HttpRequestBuilder()
            builder.url(requestUrl)
            // The block runs after url() and before the method is assigned, so the method set on
            // the next line is the one that is sent.
            builder.block()
            builder.method = HttpMethod.Get
            val response = HttpStatement(builder, client).execute()
            // Runs before the body is read, so the callback sees the response first.
            handleResponse(response)
            response.body<HttpResponse>()
        }
    }

    override suspend fun post(
        url: String,
        body: JsonElement?,
        headers: Map<String, String>,
        handleResponse: (HttpResponse) -> Unit
    ): Result<HttpResponse> {
        val block: HttpRequestBuilder.() -> Unit = {
            setBody(body)
            headers {
                headers.forEach { (key, value) -> set(key, value) }
            }
        }
        val baseUrl = baseApiUrl
        // POST and PUT take no query parameters, so the only query values are those that
        // mergeWithDefaults returns for an empty map.
        val params = emptyMap<String, String>()
        return runCatching {
            val requestUrl = baseUrl.buildUrl(url, params.mergeWithDefaults())
            val client = httpClient()
            val builder = HttpRequestBuilder()
            builder.url(requestUrl)
            builder.block()
            builder.method = HttpMethod.Post
            val response = HttpStatement(builder, client).execute()
            handleResponse(response)
            response.body<HttpResponse>()
        }
    }

    override suspend fun put(
        url: String,
        body: JsonElement?,
        headers: Map<String, String>,
        handleResponse: (HttpResponse) -> Unit
    ): Result<HttpResponse> {
        val block: HttpRequestBuilder.() -> Unit = {
            setBody(body)
            headers {
                headers.forEach { (key, value) -> set(key, value) }
            }
        }
        val params = emptyMap<String, String>()
        return runCatching {
            val requestUrl = baseApiUrl.buildUrl(url, params.mergeWithDefaults())
            val client = httpClient()
            val builder = HttpRequestBuilder()
            builder.url(requestUrl)
            builder.block()
            builder.method = HttpMethod.Put
            val response = HttpStatement(builder, client).execute()
            handleResponse(response)
            response.body<HttpResponse>()
        }
    }

    override suspend fun delete(
        url: String,
        params: Map<String, Any>,
        headers: Map<String, String>,
        handleResponse: (HttpResponse) -> Unit
    ): Result<HttpResponse> {
        // Values are turned into strings with toString, so the Int 5 becomes "5" and true becomes
        // "true" in the query.
        val stringParams = params.mapValues { it.value.toString() }
        val block: HttpRequestBuilder.() -> Unit = {
            headers {
                headers.forEach { (key, value) -> set(key, value) }
            }
        }
        return runCatching {
            val requestUrl = baseApiUrl.buildUrl(url, stringParams.mergeWithDefaults())
            val client = httpClient()
            val builder = HttpRequestBuilder()
            builder.url(requestUrl)
            builder.block()
            builder.method = HttpMethod.Delete
            val response = HttpStatement(builder, client).execute()
            handleResponse(response)
            response.body<HttpResponse>()
        }
    }

    override suspend fun makeMultipart(
        url: String,
        params: Map<String, String>,
        headers: Map<String, String>,
        multiParts: List<PartData>,
        handleResponse: (HttpResponse) -> Unit,
        onProgress: (Long, Long) -> Unit
    ): Result<HttpResponse> {
        val block: HttpRequestBuilder.() -> Unit = {
            headers {
                headers.forEach { (key, value) -> set(key, value) }
            }
        }
        return runCatching {
            val requestUrl = baseApiUrl.buildUrl(url, params.mergeWithDefaults())
            val client = httpClient()
            val builder = HttpRequestBuilder()
            builder.url(requestUrl)
            // The parts are wrapped into one multipart form body; the caller's list supplies every
            // field and file.
            builder.setBody(MultiPartFormDataContent(multiParts))
            builder.contentType(ContentType.MultiPart.FormData)
            builder.accept(ContentType.MultiPart.FormData)
            // The onProgress callback reaches Ktor's upload listener through
            // UploadProgressForwarder, so it fires while the body is being sent.
            builder.onUpload(UploadProgressForwarder(onProgress))
            // The caller's headers are applied after the content type and accept values, so a
            // header with the same name replaces them through set.
            builder.block()
            // Multipart uploads are always sent as POST, whatever the caller's headers hold.
            builder.method = HttpMethod.Post
            val response = HttpStatement(builder, client).execute()
            handleResponse(response)
            response.body<HttpResponse>()
        }
    }

}
