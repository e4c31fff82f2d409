package com.belreren.mobile.multiplatform.shared.utils

import io.ktor.client.HttpClient

/**
 * Supplies the HTTP client held by [ApiServices].
 */
internal class PostMultipartClientSupplier(private val services: ApiServices) : () -> HttpClient {
    /**
     * Asks the services for the client on every call, not once at construction.
     */
    override fun invoke(): HttpClient = services.httpClient()
}
