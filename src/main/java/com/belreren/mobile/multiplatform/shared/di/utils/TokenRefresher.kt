/*
 * Implements the bearer refresh step as a refresh_token grant. It posts the stored refresh token
 * and the client id as a form to the token path under fullAuthenticationUrl, using the client that
 * triggered the refresh. It then decodes a Token, saves it through setNewToken, and returns it as
 * BearerTokens for Ktor to retry with.
 */
package com.belreren.mobile.multiplatform.shared.di.utils

import com.belreren.mobile.multiplatform.features.authentication.data.model.Token
import com.belreren.mobile.multiplatform.shared.data.models.ApiConstants
import com.belreren.mobile.multiplatform.shared.data.models.networkErrors.NetworkErrors
import io.ktor.client.call.body
import io.ktor.client.plugins.auth.providers.BearerTokens
import io.ktor.client.plugins.auth.providers.RefreshTokensParams
import io.ktor.client.request.forms.submitForm
import io.ktor.http.parameters

/**
 * Refresh callback for the bearer auth provider: trades the stored refresh token for a new token
 * pair and saves it before returning.
 */
internal class TokenRefresher(
    private val appSettingsContainer: AppSettingsContainer,
    private val apiConstants: ApiConstants
) : suspend (RefreshTokensParams) -> BearerTokens {
    /**
     * When no refresh token is stored, nothing is sent. error() then throws IllegalStateException
     * outside the try, so that case is not turned into Unauthorized.
     */
    override suspend fun invoke(params: RefreshTokensParams): BearerTokens =
        appSettingsContainer.authTokens?.refreshToken?.let { refreshToken ->
            try {
                val authResponse = params.client.submitForm(
                    url = apiConstants.authenticationData.fullAuthenticationUrl + "/protocol/openid-connect/token",
                    formParameters = parameters {
                        append("refresh_token", refreshToken)
                        append("grant_type", "refresh_token")
                        append(
                            "client_id", apiConstants.authenticationData.clientId
                        )
                    }
                ) {
                    // Marks this as the refresh call so the auth plugin does not try to refresh
                    // again on its own 401.
                    with(params) { markAsRefreshTokenRequest() }
                    // skipValidation keeps a failure of this call out of the shared NetworkErrors
                    // mapping, so the catch below receives the raw exception and replaces it.
                    attributes.put(skipValidation, true)
                }.body<Token>()
                // Persist first so later requests and the loadTokens callback see the new pair.
                appSettingsContainer.setNewToken(authResponse)

                // The returned pair is the one just saved. A response with new access and refresh
                // tokens replaces both, so the next refresh sends the new refresh token.
                BearerTokens(
                    authResponse.accessToken,
                    authResponse.refreshToken
                )
            } catch (e: Exception) {
                // Any failure, including a rejected refresh token, surfaces as Unauthorized rather
                // than the underlying error.
                throw NetworkErrors.Unauthorized
            }
        } ?: error("No refresh token available")
}
