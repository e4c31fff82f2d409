/*
 * Shows a web page inside an Android WebView hosted in a bottom sheet and reports navigations to a
 * callback. PlatformWebView creates the WebView once in the factory, with JavaScript and DOM
 * storage enabled. Its update block calls loadUrl only when the WebView's current url differs from
 * the requested one. WebViewSheet composes the dialog only while isVisible is true.
 */
package com.belreren.mobile.multiplatform.shared.presentation.utils

import android.graphics.Bitmap
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.belreren.mobile.multiplatform.shared.presentation.components.dialog.CustomBottomSheetDialog

@Composable
fun PlatformWebView(
    url: String, modifier: Modifier, onRedirect: ((String) -> Unit)?
) {
    AndroidView(
        factory = { context ->
            val webView = WebView(context)
            webView.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    val newUrl = request?.url?.toString()
                    // Only targets that differ from the url passed to PlatformWebView are
                    // reported; a null request or the same url is ignored.
                    if (newUrl != null && newUrl != url) onRedirect?.invoke(newUrl)
                    return false // let WebView continue loading (don't override)
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    // Reports every page start, the initial url included, whenever onRedirect is
                    // set.
                    url?.let { onRedirect?.invoke(it) }
                }
            }
            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true
            webView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            webView
        },
        modifier = modifier,
        update = { webView ->
            if (webView.url != url) webView.loadUrl(url)
        }
    )
}

@Composable
fun WebViewSheet(
    isVisible: Boolean,
    onDismiss: () -> Unit,
    onRedirect: (String) -> Unit,
    url: String
) {
    // When hidden, nothing is composed, so the WebView is dropped and a new one is created on the
    // next show.
    if (isVisible) {
        // Turning off the platform default width and decor fitting lets the sheet content fill the
        // whole window.
        CustomBottomSheetDialog(
            onDismiss, properties = androidx.compose.ui.window.DialogProperties(
                usePlatformDefaultWidth = false, decorFitsSystemWindows = false
            )
        ) {
            PlatformWebView(
                url = url, modifier = Modifier.fillMaxSize(), onRedirect = onRedirect
            )
        }
    }
}
