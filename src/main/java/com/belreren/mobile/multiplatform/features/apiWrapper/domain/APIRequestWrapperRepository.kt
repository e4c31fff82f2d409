/*
 * Declares the domain-side request API, in which one make call chooses its verb through APIMethod
 * and params arrive as a single string rather than a map. Multipart parts are PartRequestModel
 * values, which PartRequestModelMapper converts into PartData.
 */
package com.belreren.mobile.multiplatform.features.apiWrapper.domain

import com.belreren.mobile.multiplatform.features.apiWrapper.domain.model.APIMethod
import com.belreren.mobile.multiplatform.features.apiWrapper.domain.model.PartRequestModel
import io.ktor.client.statement.HttpResponse

interface APIRequestWrapperRepository {
    suspend fun make(
        url: String,
        method: APIMethod,
        params: String = "",
        headers: Map<String, String> = emptyMap(),
        handleResponse: (response: HttpResponse) -> Unit = {}
    ): Result<HttpResponse>

    /**
     * Unlike make, params has no default here and must always be passed.
     */
    suspend fun makeMultipart(
        url: String,
        params: String,
        headers: Map<String, String> = emptyMap(),
        multiParts: List<PartRequestModel> = emptyList(),
        handleResponse: (response: HttpResponse) -> Unit = {},
        onProgress: (bytesSentTotal: Long, contentLength: Long) -> Unit = { _, _ -> }
    ): Result<HttpResponse>
}
