/*
 * Stateless response callback that ignores what it is given, shared by all callers needing a
 * placeholder handler.
 */
package com.belreren.mobile.multiplatform.shared.utils

import io.ktor.client.statement.HttpResponse

internal object PostMultipartNoOpResponseHandler : (HttpResponse) -> Unit {
    /**
     * Ignores the response, so callers passing this get no response handling.
     */
    override fun invoke(response: HttpResponse) = Unit
}
