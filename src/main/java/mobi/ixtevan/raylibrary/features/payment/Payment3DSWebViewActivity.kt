/*
 * Loads the given HTML into a WebView whose base URL is the app server. It then checks each
 * intercepted navigation, and each finished page after the first, for a URL on the server's host.
 * The first match finishes the activity and runs the callback stored by launch. The callback sits
 * in the companion, so all instances share it, and it is cleared once used or when the screen is
 * left without verification.
 */
package mobi.ixtevan.raylibrary.features.payment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import mobi.ixtevan.raylibrary.utils.RayUrlServer

/**
 * Shows the card issuer's 3DS page (HTML from Authenticate3DS). The issuer sends the browser back
 * to the app's server once the user has answered; reaching that server ends the screen and reports
 * the authentication as done, so the caller can go on with the payment, which the server then
 * checks. Backing out reports nothing.
 */
class Payment3DSWebViewActivity : AppCompatActivity() {

    /**
     * Makes onUrl act at most once, even if shouldOverrideUrlLoading and onPageFinished both
     * report a server URL.
     */
    private var finishedVerification = false
    /**
     * Marks the first onPageFinished as the initial HTML load, which uses the server URL as its
     * base, so that load does not end the screen.
     */
    private var issuerPageLoaded = false

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        setContentView(webView)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                // Returning true for a server URL keeps the WebView from loading it; any other URL
                // loads normally.
                return onUrl(request.url)
            }

            override fun onPageFinished(view: WebView, url: String?) {
                if (!issuerPageLoaded) {
                    issuerPageLoaded = true
                    return
                }
                // Catches server pages reached without shouldOverrideUrlLoading returning true for
                // them.
                url?.let { onUrl(Uri.parse(it)) }
            }
        }
        // Without the extra, an empty document is loaded.
        val html = intent.getStringExtra(EXTRA_HTML) ?: ""
        webView.loadDataWithBaseURL(RayUrlServer.getMainUrlRaw(), html, "text/html", "UTF-8", null)
    }

    private fun onUrl(uri: Uri): Boolean {
        // Only hosts are compared; scheme, port and path are ignored, so any page on the server
        // host counts.
        val serverHost = Uri.parse(RayUrlServer.getMainUrlRaw()).host
        if (!finishedVerification && uri.host != null && uri.host == serverHost) {
            finishedVerification = true
            // The callback is taken and cleared before finishing, so it runs at most once and the
            // companion keeps no reference to it.
            val callback = onVerified
            onVerified = null
            finish()
            // Runs after finish() has been requested, so the caller continues while this screen is
            // closing.
            callback?.invoke()
            return true
        }
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        // isFinishing tells leaving the screen apart from a configuration change. On a
        // configuration change the callback must survive for the recreated activity.
        if (!finishedVerification && isFinishing) {
            onVerified = null
        }
    }

    companion object {
        private const val EXTRA_HTML = "EXTRA_HTML"

        /**
         * Only one 3DS screen runs at a time, so the pending callback is kept here.
         */
        private var onVerified: (() -> Unit)? = null

        @JvmStatic
        fun launch(activity: Activity, htmlBodyContent: String?, onVerified: () -> Unit) {
            // A later launch replaces any callback still pending from an earlier one.
            this.onVerified = onVerified
            activity.startActivity(
                Intent(activity, Payment3DSWebViewActivity::class.java)
                    .putExtra(EXTRA_HTML, htmlBodyContent)
            )
        }
    }
}
