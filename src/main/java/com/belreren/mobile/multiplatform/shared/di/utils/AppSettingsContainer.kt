/*
 * Bridges an encrypted storage to a Ktor client's bearer auth and other callers: every getter
 * reads the storage anew with no local cache, and setNewToken writes a refreshed token back so
 * later reads see it.
 */
package com.belreren.mobile.multiplatform.shared.di.utils

import com.belreren.mobile.multiplatform.features.authentication.data.model.LegacyToken
import com.belreren.mobile.multiplatform.features.authentication.data.model.Settings
import com.belreren.mobile.multiplatform.features.authentication.data.model.Token
import com.belreren.mobile.multiplatform.shared.data.source.local.encrypted.EncryptedStorage
import io.ktor.client.plugins.auth.providers.BearerTokens
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.getOrCreateScope
import org.koin.core.scope.Scope

/**
 * Custom appSettings for Ktor Client
 * @param encryptedLocalDatabase EncryptedLocalDatabase for Token data passage
 * */
class AppSettingsContainer(
    private val encryptedLocalDatabase: EncryptedStorage
) : KoinScopeComponent {
    /**
     * Resolved once at construction through Koin, giving this object its own scope.
     */
    override val scope: Scope = getOrCreateScope().value

    val authTokens: BearerTokens?
        get() {
            // Yields null when no token is stored; otherwise builds a fresh BearerTokens from the
            // stored access and refresh strings on each call.
            encryptedLocalDatabase.token?.let {
                return BearerTokens(
                    accessToken = it.accessToken,
                    refreshToken = it.refreshToken
                )
            }
            return null
        }

    val token: Token?
        get() {
            return encryptedLocalDatabase.token
        }

    val legacyToken: LegacyToken?
        get() {
            return encryptedLocalDatabase.legacyToken
        }

    val appSettings: Settings?
        get() {
            return encryptedLocalDatabase.settings
        }

    fun setNewToken(token: Token) {
        // Overwrites the stored token; authTokens and token return it on their next access.
        encryptedLocalDatabase.token = token
    }

}
