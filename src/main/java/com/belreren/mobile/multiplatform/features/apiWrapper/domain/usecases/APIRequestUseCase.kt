/*
 * Forwards a single request with its URL, method, params string, headers and response callback to
 * the Koin-injected APIRequestWrapperRepository and returns the repository's Result unchanged.
 */
package com.belreren.mobile.multiplatform.features.apiWrapper.domain.usecases

import com.belreren.mobile.multiplatform.features.apiWrapper.domain.APIRequestWrapperRepository
import com.belreren.mobile.multiplatform.features.apiWrapper.domain.model.APIMethod
import io.ktor.client.statement.HttpResponse
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class APIRequestUseCase : KoinComponent {
    /**
     * Koin resolves this lazily on first access, so a definition must be registered before make
     * runs.
     */
    val repository : APIRequestWrapperRepository by inject()
    /**
     * Headers default to empty and the response callback to a no-op.
     */
    suspend fun make(url: String,method: APIMethod, params: String, headers: Map<String, String> = emptyMap(), handleResponse: ((response: HttpResponse) -> Unit) = {  }): Result<HttpResponse> {
        return repository.make(url, method, params, headers, handleResponse)
    }
}
