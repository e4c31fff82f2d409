/*
 * Declares the authentication contract that the use cases delegate to. It covers token exchange,
 * legacy token import, user info, domain location, language, logout and a test call, and the
 * suspending members return Result values.
 */
package com.belreren.mobile.multiplatform.features.authentication.domain

import com.belreren.mobile.multiplatform.features.authentication.data.model.LegacyToken
import com.belreren.mobile.multiplatform.features.authentication.data.model.RayJwtPayload
import com.belreren.mobile.multiplatform.shared.domain.model.user.RayUser

interface AuthenticationRepository {

    fun getUser(): RayUser

    suspend fun test(): Result<Unit>

    /**
     * Exchanges an authorization code and the verifier from generateCodeVerifier for a token
     * payload.
     */
    suspend fun getAccessToken(
        code: String,
        redirectUri: String,
        clientId: String,
        codeVerifier: String
    ): Result<RayJwtPayload>

    fun addOldToken(token: LegacyToken)

    fun changeDomainLocation(id: String?)

    fun saveUserInfo(user: RayUser)

    fun changeLanguage(language: String)

    suspend fun logout(): Result<Unit>
}
