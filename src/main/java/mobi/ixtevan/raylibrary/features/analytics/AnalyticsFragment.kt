package mobi.ixtevan.raylibrary.features.analytics

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.fragment.app.viewModels

import com.google.android.material.tabs.TabLayout

import dagger.hilt.android.AndroidEntryPoint

import mobi.ixtevan.raylibrary.activity.MainActivity
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.databinding.FragmentAnalyticsBinding
import mobi.ixtevan.raylibrary.utils.RayUrlServer
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.utils.webview.adaptToKeyboardChanges
import mobi.ixtevan.raylibrary.view.RayToolbar

/**
 * Analytics fragment that shows the analytics portal in a WebView,
 * loaded with the embedded query parameter.
 */
@AndroidEntryPoint
class AnalyticsFragment : Hilt_AnalyticsFragment<AnalyticsViewModel>() {

    override val viewModel: AnalyticsViewModel by viewModels()
    private lateinit var _binding: FragmentAnalyticsBinding

    override fun toolbarConfig(): ToolbarConfig = ToolbarConfig(
        getString(R.string.analytics),
        RayToolbar.Type.MAIN,
        !MainActivity.bottomTabsHandler.hasFeature("admin_analytics")
    )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Binding the view lifecycle owner lets layout expressions observe LiveData only while the
        // view exists.
        _binding = FragmentAnalyticsBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@AnalyticsFragment.viewModel
        }
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupWebView()
    }

    /**
     * Initialize a WebView to present the analytics portal.  The WebView is
     * configured with our custom client to handle loading callbacks,
     * enables JavaScript and DOM storage and adapts its height when the
     * keyboard appears.
     */
    private fun setupWebView() {
        _binding.webView.apply {
            // The client must be set before loadPage so the first page start and finish toggle the
            // loading indicator.
            webViewClient = CustomWebViewClient()
            settings.domStorageEnabled = true
            // The portal needs JavaScript and DOM storage; without them it does not render in the
            // embedded view.
            settings.javaScriptEnabled = true
            settings.cacheMode = WebSettings.LOAD_DEFAULT
            adaptToKeyboardChanges(requireActivity())
        }
        loadPage()
    }

    /**
     * Setup the tab layout and listen for selection changes.  The first
     * tab is selected by default.  When a tab is selected a redirect
     * session is created.
     */
    private fun setupTabs() {
        // Initialise the view model's features based on permissions.
        viewModel.setupAnalyticsPermissions()
        // Populate tabs based on the view model's feature list.
        viewModel.analyticsFeatures.forEach { feature ->
            val tab = _binding.tabLayout.newTab()
            tab.text = getString(feature.titleRes)
            // Tabs are added unselected so that no redirect session starts before the listener is
            // attached.
            _binding.tabLayout.addTab(tab, false)
        }
        // Listen for tab selection events and trigger a redirect session.
        _binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // The tab position is passed as the index, so tab order must match the view model's
            // feature list order.
            override fun onTabSelected(tab: TabLayout.Tab) {
                viewModel.createRedirectSession(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                // no-op
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                // no-op
            }
        })
        // Select the first tab by default
        _binding.tabLayout.getTabAt(0)?.select()
    }

    private fun setupObserversAndListeners() {
        viewModel.redirectSession.observe(viewLifecycleOwner) { }
    }

    /**
     * Load the analytics root page with an embedded flag and the
     * tenant id.
     */
    private fun loadPage() {
        val baseUrl = RayUrlServer.getPortalUrl()
        val tenantId = RayUrlServer.getTenantId()
        // The tenant id is appended without URL encoding, so it must already be safe to place in a
        // query string.
        val url = "$baseUrl?embedded=1&tenant_id=$tenantId"

        _binding.webView.loadUrl(url)
    }

    /**
     * WebViewClient implementation to manage the loading indicator.  It
     * shows a loading spinner when a new page begins loading and hides it
     * once the page has finished.
     */
    inner class CustomWebViewClient : WebViewClient() {
        /**
         * These callbacks may run off the main thread path of LiveData updates, so postValue is
         * used instead of setValue.
         */
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            viewModel.showLoading.postValue(true)
        }

        override fun onPageFinished(view: WebView, url: String) {
            viewModel.showLoading.postValue(false)
        }
    }
}
