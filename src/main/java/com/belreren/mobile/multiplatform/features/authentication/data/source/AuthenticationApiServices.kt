/*
 * Declares the suspending authentication calls, each returning a Result: exchanging an
 * authorization code for a Token, or logging out with a refresh token.
 */
package com.belreren.mobile.multiplatform.features.authentication.data.source

import com.belreren.mobile.multiplatform.features.authentication.data.model.PostAccessTokenDTO
import com.belreren.mobile.multiplatform.features.authentication.data.model.Token

interface AuthenticationApiServices {
    suspend fun test(): Result<Unit>
    suspend fun postAccessToken(dto: PostAccessTokenDTO): Result<Token>
    suspend fun logout(refreshToken: String): Result<Unit>
}
