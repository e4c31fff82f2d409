/*
 * Inputs OAuthViewModel.onEvent accepts: open or close the login sheet, or process a redirected
 * URL.
 */
package com.belreren.mobile.multiplatform.features.authentication.presentation.oauth

sealed class OAuthViewEvent {
    data class HandleRedirect(val url: String) : OAuthViewEvent()
    data object ShowWebView : OAuthViewEvent()
    data object HideWebView : OAuthViewEvent()
}
