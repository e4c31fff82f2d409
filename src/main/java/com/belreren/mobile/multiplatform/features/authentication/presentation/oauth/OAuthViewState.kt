/*
 * State of the login sheet: visibility, authorization URL, and PKCE verifier and challenge.
 */
package com.belreren.mobile.multiplatform.features.authentication.presentation.oauth

data class OAuthViewState(
    var showWebView: Boolean,
    var url: String = "",
    var codeVerifier: String = "",
    var codeChallenge: String = ""
)
