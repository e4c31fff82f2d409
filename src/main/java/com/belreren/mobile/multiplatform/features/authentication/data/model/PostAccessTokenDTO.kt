package com.belreren.mobile.multiplatform.features.authentication.data.model

import kotlinx.serialization.Serializable

/** Datos para canjear el authorization code (con su code verifier) por un token. */
@Serializable
data class PostAccessTokenDTO(
    val grantType: String = "authorization_code",
    val code: String,
    val redirectUri: String,
    val codeVerifier: String,
)
