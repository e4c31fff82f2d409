/*
 * Carries the four values GetAccessTokenUseCase passes to the repository's token exchange.
 */
package com.belreren.mobile.multiplatform.features.authentication.domain.usecases.oauth

data class OAuthCodeReceivedModel(
    val code: String,
    val redirectUri: String,
    val clientId: String,
    val codeVerifier: String,
)
