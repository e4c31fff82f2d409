/*
 * Binds OAuthViewModel to a web view sheet: visibility and URL come from the model's state, and
 * dismissals and redirects go back as events.
 */
package com.belreren.mobile.multiplatform.features.authentication.presentation.oauth

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.belreren.mobile.multiplatform.shared.presentation.utils.WebViewSheet

@Composable
fun OAuthViewPopUp(viewModel: OAuthViewModel) {
    WebViewSheet(
        isVisible = viewModel.state.value.showWebView,
        onDismiss = remember(viewModel) { { viewModel.onEvent(OAuthViewEvent.HideWebView) } },
        onRedirect = remember(viewModel) {
            { url: String ->
                viewModel.onEvent(
                    OAuthViewEvent.HandleRedirect(url)
                )
            }
        },
        url = viewModel.state.value.url
    )
}
