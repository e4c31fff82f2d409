/*
 * Hands a multipart upload to the Koin-injected APIRequestWrapperRepository, passing its parts,
 * headers, response callback and progress callback on unchanged and returning the repository's
 * Result as is.
 */
package com.belreren.mobile.multiplatform.features.apiWrapper.domain.usecases

import com.belreren.mobile.multiplatform.features.apiWrapper.domain.APIRequestWrapperRepository
import com.belreren.mobile.multiplatform.features.apiWrapper.domain.model.PartRequestModel
import io.ktor.client.statement.HttpResponse
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MultipartRequestUseCase : KoinComponent {
    /**
     * Resolved lazily through Koin on first use, so its definition must be registered before a
     * request is made.
     */
    val repository : APIRequestWrapperRepository by inject()
    /**
     * Every optional argument defaults to empty or a no-op, so callers can supply only url and
     * params.
     */
    suspend fun makeMultipartRequest(
        url: String, params: String, headers: Map<String, String> = emptyMap(), multiParts: List<PartRequestModel> = emptyList(), handleResponse: ((response: HttpResponse) -> Unit) = {  }, onProgress: (Long, Long) -> Unit = { _, _ -> }
    ): Result<HttpResponse> {
        return repository.makeMultipart(url, params, headers, multiParts, handleResponse, onProgress)
    }
}
