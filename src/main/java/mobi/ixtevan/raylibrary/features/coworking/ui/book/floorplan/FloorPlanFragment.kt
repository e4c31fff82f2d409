/*
 * Shows a floor plan, given as a title and a file URL, either as an image or as an embedded PDF.
 * onCreate reads both values from the arguments bundle that newInstance fills. onViewCreated puts
 * the title in the toolbar, and onResume chooses how to display the URL. A URL ending in "pdf"
 * opens in the WebView through an online document viewer, and CustomWebViewClient hides the
 * spinner once the page finishes. Any other URL goes to the image view through Glide.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.floorplan

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient

import com.bumptech.glide.Glide

import dagger.hilt.android.AndroidEntryPoint

import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.databinding.FragmentFloorPlanBinding
import mobi.ixtevan.raylibrary.utils.kotlin.setGone
import mobi.ixtevan.raylibrary.utils.kotlin.setVisible
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.view.RayToolbar

@AndroidEntryPoint
class FloorPlanFragment : Hilt_FloorPlanFragment() {

    private lateinit var imageUrl: String
    private lateinit var title: String
    private lateinit var _binding: FragmentFloorPlanBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            with(it) {
                // The !! throws if either key is missing, so the fragment should be built through
                // newInstance. If there is no arguments bundle at all, both lateinit fields stay
                // unset and the first read of either one throws.
                imageUrl = getString(ARG_IMAGE_URL)!!
                title = getString(ARG_TITLE)!!
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFloorPlanBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding.toolbar.setupHeader(requireActivity(), ToolbarConfig(title, RayToolbar.Type.MAIN, true))
    }

    override fun onResume() {
        super.onResume()
        // The file loads on every resume, not only on the first one, so returning to this screen
        // fetches it again.
        loadFile()
    }

    private fun loadFile() {
        imageUrl.let {
            // This is a plain, case-sensitive suffix check. "plan.pdf" goes to the WebView, while
            // "plan.PDF" or "plan.pdf?v=2" falls through to Glide.
            if (it.endsWith("pdf")) {
                // PDFs are rendered through the Google Docs viewer
                with(_binding.webView) {
                    setVisible()
                    _binding.loadingProgress.setVisible()
                    _binding.floorPlanImage.setGone()
                    webViewClient = CustomWebViewClient()
                    settings.setSupportZoom(true)
                    settings.javaScriptEnabled = true
                    // The file URL is appended as the url query parameter exactly as stored.
                    loadUrl("https://docs.google.com/gview?embedded=true&url=$it")
                }
            } else {
                with(_binding.floorPlanImage) {
                    setVisible()
                    _binding.webView.setGone()
                    maxZoom = 4f
                    // The placeholder drawable shows until Glide finishes loading the image.
                    Glide.with(requireContext())
                        .load(it)
                        .placeholder(R.drawable.place_holder)
                        .into(_binding.floorPlanImage)
                }
            }
        }
    }

    inner class CustomWebViewClient : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        }

        override fun onPageFinished(view: WebView, url: String) {
            // Only the PDF branch makes the spinner visible, and only this callback hides it
            // again.
            _binding.loadingProgress.setGone()
        }
    }

    companion object {
        const val ARG_TITLE = "arg_title"
        const val ARG_IMAGE_URL = "arg_image_url"

        @JvmStatic
        fun newInstance(title: String, imageUrl: String) =
            FloorPlanFragment().apply {
                // These keys must match the ones onCreate reads back.
                arguments = Bundle().apply {
                    putString(ARG_TITLE, title)
                    putString(ARG_IMAGE_URL, imageUrl)
                }
            }
    }
}
