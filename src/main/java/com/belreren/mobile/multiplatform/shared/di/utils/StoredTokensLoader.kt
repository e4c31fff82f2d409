/*
 * Returns whatever auth token pair appSettingsContainer holds at the moment the bearer provider
 * asks for it.
 */
package com.belreren.mobile.multiplatform.shared.di.utils

import io.ktor.client.plugins.auth.providers.BearerTokens

/**
 * Initial-token callback; null means no bearer header until a refresh succeeds.
 */
internal class StoredTokensLoader(
    private val appSettingsContainer: AppSettingsContainer
) : suspend () -> BearerTokens? {
    override suspend fun invoke(): BearerTokens? =
        appSettingsContainer.authTokens
}
