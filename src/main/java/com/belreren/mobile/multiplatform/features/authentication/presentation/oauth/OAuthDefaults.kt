/*
 * Holds the server base URL, client id, redirect URI and callbacks that OAuthViewModel uses to
 * build the login URL and report results.
 */
package com.belreren.mobile.multiplatform.features.authentication.presentation.oauth

import com.belreren.mobile.multiplatform.features.authentication.data.model.RayJwtPayload

data class OAuthDefaults (
    val authUrl: String,
    val clientId: String,
    val redirectURI: String,
    val showLoader: () -> Unit = {},
    val onSuccess: (RayJwtPayload) -> Unit,
    val onError: (ex: Throwable) -> Unit
    )
