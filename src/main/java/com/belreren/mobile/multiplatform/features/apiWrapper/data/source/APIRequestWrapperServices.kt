/*
 * Declares the transport-level HTTP calls, each returning a Result that wraps the Ktor
 * HttpResponse. Query or form values come as maps, JSON bodies as optional JsonElement values, and
 * multipart bodies as ready-built PartData. Every call takes an optional handleResponse callback
 * that defaults to a no-op.
 */
package com.belreren.mobile.multiplatform.features.apiWrapper.data.source

import io.ktor.client.statement.HttpResponse
import io.ktor.http.content.PartData
import kotlinx.serialization.json.JsonElement

interface APIRequestWrapperServices {
    suspend fun get(
        url: String,
        params: Map<String, String> = emptyMap(),
        headers: Map<String, String> = emptyMap(),
        handleResponse: (response: HttpResponse) -> Unit = {}
    ): Result<HttpResponse>

    /**
     * Unlike get, delete takes params with values of any type instead of strings.
     */
    suspend fun delete(
        url: String,
        params: Map<String, Any> = emptyMap(),
        headers: Map<String, String> = emptyMap(),
        handleResponse: (response: HttpResponse) -> Unit = {}
    ): Result<HttpResponse>

    /**
     * Put and post take no params map, and their body may be null.
     */
    suspend fun put(
        url: String,
        body: JsonElement?,
        headers: Map<String, String> = emptyMap(),
        handleResponse: (response: HttpResponse) -> Unit = {}
    ): Result<HttpResponse>

    suspend fun post(
        url: String,
        body: JsonElement?,
        headers: Map<String, String> = emptyMap(),
        handleResponse: (response: HttpResponse) -> Unit = {}
    ): Result<HttpResponse>

    /**
     * Only multipart reports upload progress, through bytesSentTotal and contentLength.
     */
    suspend fun makeMultipart(
        url: String,
        params: Map<String, String> = emptyMap(),
        headers: Map<String, String> = emptyMap(),
        multiParts: List<PartData> = emptyList(),
        handleResponse: (response: HttpResponse) -> Unit = {},
        onProgress: (bytesSentTotal: Long, contentLength: Long) -> Unit = { _, _ -> }
    ): Result<HttpResponse>
}
