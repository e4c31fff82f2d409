/*
 * Shows a web page whose address comes from the launching intent's url extra, with JavaScript and
 * DOM storage on, under a sub toolbar titled with the terms string. The inner client shows the
 * base activity's loader while a page loads. When the page finishes, it hides the loader and
 * reveals the web view.
 */
package mobi.ixtevan.raylibrary.activity

import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient

import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.RayBaseActivity
import mobi.ixtevan.raylibrary.utils.kotlin.setVisible
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.view.RayToolbar

class PolicyActivity : RayBaseActivity() {

    lateinit var webView: WebView
    private var isLoading = false

    override fun GUI(savedInstanceState: Bundle?) {
        super.GUI(savedInstanceState)
        webView = findViewById(R.id.webview_terms)
        // finish() does not stop this method; without the extra, url is null below, so the let
        // skips loading.
        if (!intent.hasExtra("url")) {
            finish()
        }
        val url = intent.getStringExtra("url")
        webView.webViewClient = CustomWebViewClient()
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true

        url?.let { webView.loadUrl(it) }
    }

    override fun toolbarConfig(): ToolbarConfig? {
        return ToolbarConfig(
            getString(R.string.terms_and_conditions), RayToolbar.Type.SUB, true
        )
    }


    override fun getContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_policy

    }

    override fun getGAName(): String? {
        return "Terms And Conditions"
    }

    /**
     * It is an inner class so it can reach the activity's loader methods, its isLoading flag and
     * webView.
     */
    inner class CustomWebViewClient : WebViewClient() {

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            showLoader()
            isLoading = true
        }

        override fun onPageFinished(view: WebView, url: String) {
            hideLoader()
            isLoading = false
            webView.setVisible()
        }

    }


}
