/*
 * Stateless request-builder callback that leaves every setting alone, shared by all callers
 * needing a placeholder configure step.
 */
package com.belreren.mobile.multiplatform.shared.utils

import io.ktor.client.request.HttpRequestBuilder

internal object PostMultipartNoOpConfigure : (HttpRequestBuilder) -> Unit {
    /**
     * Leaves the request builder unchanged; it adds no headers or settings.
     */
    override fun invoke(builder: HttpRequestBuilder) = Unit
}
