/*
 * Calls the OpenID Connect token and logout endpoints under the configured authentication URL.
 * Each call sends a form-encoded body through the inherited post helper and returns that helper's
 * Result. The HTTP client arrives as a factory and is passed to ApiServices with the configured
 * API base URL. The client id always comes from ApiConstants, never from callers.
 */
package com.belreren.mobile.multiplatform.features.authentication.data.source

import com.belreren.mobile.multiplatform.features.authentication.data.model.PostAccessTokenDTO
import com.belreren.mobile.multiplatform.features.authentication.data.model.Token
import com.belreren.mobile.multiplatform.shared.data.models.ApiConstants
import com.belreren.mobile.multiplatform.shared.utils.ApiServices
import io.ktor.client.HttpClient
import io.ktor.client.request.forms.FormDataContent
import io.ktor.http.Parameters

class AuthenticationApiImplementation(
    override val httpClient: () -> HttpClient,
    val apiConstants: ApiConstants,
) : ApiServices(httpClient, apiConstants.apiBaseUrl), AuthenticationApiServices {

    override suspend fun test(): Result<Unit> {
        TODO("Not yet implemented")
    }

    override suspend fun postAccessToken(dto: PostAccessTokenDTO): Result<Token> = post(
        baseApiUrl = null,
        urlPath = apiConstants.authenticationData.fullAuthenticationUrl + "/protocol/openid-connect/token",
        params = mapOf(),
        body = FormDataContent(
            Parameters.build {
                // This is an authorization-code exchange with PKCE: the code verifier must match
                // the challenge from the earlier authorize request, and redirect_uri must equal
                // the one used there.
                append("grant_type", dto.grantType)
                append("code", dto.code)
                append("redirect_uri", dto.redirectUri)
                append("client_id", apiConstants.authenticationData.clientId)
                append("code_verifier", dto.codeVerifier)
            }
        )
    )

    override suspend fun logout(refreshToken: String): Result<Unit> = post(
        baseApiUrl = null,
        urlPath = apiConstants.authenticationData.fullAuthenticationUrl + "/protocol/openid-connect/logout",
        params = mapOf(),
        body = FormDataContent(
            Parameters.build {
                // The server ends the session tied to this refresh token; no payload is read back.
                append("client_id", apiConstants.authenticationData.clientId)
                append("refresh_token", refreshToken)
            }
        )
    )
}
