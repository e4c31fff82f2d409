/*
 * Runs a PKCE authorization-code login in a web view sheet. ShowWebView makes a verifier and
 * challenge, builds the authorization URL and opens the sheet. HandleRedirect pulls the code from
 * a matching redirect, closes the sheet and exchanges it for a token payload in a coroutine,
 * reporting through the OAuthDefaults callbacks. The verifier is kept in state, so ShowWebView
 * must come before its redirect.
 */
package com.belreren.mobile.multiplatform.features.authentication.presentation.oauth

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.belreren.mobile.multiplatform.features.authentication.data.utils.generateCodeChallenge
import com.belreren.mobile.multiplatform.features.authentication.data.utils.generateCodeVerifier
import com.belreren.mobile.multiplatform.features.authentication.domain.usecases.oauth.GetAccessTokenUseCase
import com.belreren.mobile.multiplatform.features.authentication.domain.usecases.oauth.OAuthCodeReceivedModel

import kotlinx.coroutines.launch

class OAuthViewModel(val authDefaults: OAuthDefaults) : ViewModel() {

    private var _state: MutableState<OAuthViewState> = mutableStateOf(OAuthViewState(showWebView = false))
    val state: State<OAuthViewState>
        get() = _state

    fun setUrl(url: String) {
        _state.value = _state.value.copy(url = url)
    }

    fun onEvent(event: OAuthViewEvent) {
        when (event) {
            is OAuthViewEvent.ShowWebView -> {
                // Each open makes a new verifier; only its challenge goes in the URL, and the
                // verifier itself is sent at token exchange.
                val codeVerifier = generateCodeVerifier()
                val codeChallenge = generateCodeChallenge(codeVerifier)
                // Values are inserted as given; S256 tells the server how to check the later
                // verifier against this challenge.
                val url = "${authDefaults.authUrl}/protocol/openid-connect/auth?response_type=code" +
                        "&client_id=${authDefaults.clientId}" +
                        "&redirect_uri=${authDefaults.redirectURI}" +
                        "&code_challenge=$codeChallenge" +
                        "&code_challenge_method=S256"

                _state.value = _state.value.copy(
                    showWebView = false,
                    url = url,
                    codeVerifier = codeVerifier,
                    codeChallenge = codeChallenge
                )
                _state.value = _state.value.copy(
                    showWebView = true
                )
            }

            is OAuthViewEvent.HandleRedirect -> {
                // Only a redirect-URI URL carrying code, iss and session_state, arriving while the
                // sheet is open, counts as the login result; other navigations are ignored.
                if (
                    event.url.startsWith(authDefaults.redirectURI) &&
                    event.url.contains("code=") &&
                    event.url.contains("iss=") &&
                    event.url.contains("session_state=") &&
                    _state.value.showWebView
                ) {
                    // Text after the first "code=" up to the next "&", e.g.
                    // "cb?session_state=s&code=abc&iss=i" gives "abc".
                    val code = event.url.substringAfter("code=").substringBefore("&")
                    // Closing first makes the showWebView check fail for a repeated redirect, so
                    // one code is exchanged once.
                    _state.value = _state.value.copy(
                        showWebView = false
                    )

                    viewModelScope.launch {
                        authDefaults.showLoader()

                        val accessTokenParam = OAuthCodeReceivedModel(
                            code = code,
                            redirectUri = authDefaults.redirectURI,
                            clientId = authDefaults.clientId,
                            codeVerifier = _state.value.codeVerifier
                        )
                        val tokenParams = GetAccessTokenUseCase().getAccessToken(model = accessTokenParam)
                        // A successful Result reaches onSuccess with the payload; a failed one
                        // reaches onError with its exception.
                        if (tokenParams.isSuccess) {
                            authDefaults.onSuccess(
                                tokenParams.getOrThrow()
                            )
                        }
                        if (tokenParams.exceptionOrNull() != null) {
                            authDefaults.onError(
                                tokenParams.exceptionOrNull()!!
                            )
                        }
                    }
                }
            }

            is OAuthViewEvent.HideWebView -> {
                // Hides only; URL and verifier stay until the next ShowWebView replaces them.
                _state.value = _state.value.copy(
                    showWebView = false
                )
            }
        }
    }
}
