/*
 * Shows one news article, either fetched by id or taken from a passed-in NewsItem, and fills its
 * views from the view model's newsItem LiveData. onCreate reads the arguments, and onCreateView
 * inflates the binding and, for a passed item, sets up a shared-element container transform.
 * onViewCreated registers the observer and share button before asking the view model to fetch or
 * set the item, so the first emission is rendered. Attachment download progress from the
 * attachments view is routed back to the view model's loading flag.
 */
package mobi.ixtevan.raylibrary.features.news.ui.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.google.android.material.transition.MaterialContainerTransform
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.JvmStatic
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.activity.ImageZoomInOutActivity
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity
import mobi.ixtevan.raylibrary.base.RayBaseActivity
import mobi.ixtevan.raylibrary.databinding.FragmentNewsDetailsBinding
import mobi.ixtevan.raylibrary.features.news.model.NewsItem
import mobi.ixtevan.raylibrary.`object`.Feature
import mobi.ixtevan.raylibrary.utils.DialogUtils
import mobi.ixtevan.raylibrary.utils.DownloadingInterface
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.utils.html.HtmlUtils
import mobi.ixtevan.raylibrary.utils.kotlin.setGone
import mobi.ixtevan.raylibrary.view.RayToolbar

private const val ARG_NEWS_ID = "arg_news_id"
private const val ARG_NEWS_ITEM = "args_news_item"
private const val ARG_HIDE_MAIN_TOOLBAR = "args_hide_main_toolbar"
/**
 * Sentinel for "no id argument"; when newsItemId keeps this value, onViewCreated falls back to the
 * parcelled NewsItem.
 */
private const val INVALID_ID = -1

@AndroidEntryPoint
class NewsDetailsFragment :
    Hilt_NewsDetailsFragment<NewsDetailsViewModel>(), DownloadingInterface {
    override fun toolbarConfig(): ToolbarConfig {
        return ToolbarConfig(getString(R.string.news), RayToolbar.Type.MAIN, true)
    }

    companion object {
        @JvmStatic
        fun newInstance(newsItemId: Int): NewsDetailsFragment {
            val args = Bundle().apply {
                putInt(ARG_NEWS_ID, newsItemId)
            }
            return NewsDetailsFragment().apply {
                arguments = args
            }
        }

        @JvmStatic
        fun newInstance(newsItem: NewsItem, hideMainToolbar: Boolean = false): NewsDetailsFragment {
            val args = Bundle().apply {
                putParcelable(ARG_NEWS_ITEM, newsItem)
                putBoolean(ARG_HIDE_MAIN_TOOLBAR, hideMainToolbar)
            }
            return NewsDetailsFragment().apply {
                arguments = args
            }
        }

        @JvmStatic
        fun openNewsDetailsFragment(context: Context, newsItemId: Int) {
            // Hosts the id-based instance inside FragmentContainerActivity; the null-item dialog
            // later finishes that activity.
            FragmentContainerActivity.openFragment(context, newInstance(newsItemId))
        }
    }

    /**
     * Set in onCreateView and read by the observer and the share click, so neither may run before
     * the view is inflated.
     */
    private lateinit var _binding: FragmentNewsDetailsBinding
    private var hideMainToolbar: Boolean = false
    private var newsItem: NewsItem? = null
    override val viewModel: NewsDetailsViewModel by viewModels()
    private var newsItemId: Int = INVALID_ID

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNewsDetailsBinding.inflate(inflater, container, false)
        _binding.lifecycleOwner = viewLifecycleOwner
        _binding.viewModel = viewModel

        // Setup animation
        newsItem?.let { setupAnimationData(it.id.toString()) }
        if (hideMainToolbar) {
            _binding.toolbar.setGone()
        }

        return _binding.root
    }

    /**
     * The card's transitionName is the item id as text, for example id 42 becomes "42"; the
     * originating view must carry the same name for the container transform to pair them. It needs
     * _binding, so it runs only after inflation.
     */
    private fun setupAnimationData(id: String) {
        val fadeTransform = MaterialContainerTransform().apply {
            duration = 300
            scrimColor = ContextCompat.getColor(requireContext(), R.color.transparent)
        }

        sharedElementEnterTransition = fadeTransform
        _binding.newsCard.transitionName = id
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateView, so newsItem and hideMainToolbar are already set when the view
        // is built.
        arguments?.let {
            hideMainToolbar = it.getBoolean(ARG_HIDE_MAIN_TOOLBAR, false)
            newsItemId = it.getInt(ARG_NEWS_ID, INVALID_ID)
            newsItem = it.getParcelable(ARG_NEWS_ITEM)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers()
        setupShareButton()
        // An id argument takes precedence: the item is fetched, otherwise the passed item
        // (possibly null) is published as is.
        if (newsItemId != INVALID_ID) {
            viewModel.fetchNewsItemDetails(newsItemId)
        } else {
            viewModel.setNewsItem(newsItem)
        }


    }

    private fun setupObservers() {
        // A null item shows a dialog whose confirmation finishes the host only when it is a
        // FragmentContainerActivity; the return skips all rendering.
        viewModel.newsItem.observe(viewLifecycleOwner) { item ->
            if (item == null) {
                DialogUtils.showConfirmationDialog(
                    requireContext(),
                    getString(R.string.unavailable),
                    "News article not available",
                    false
                ) {
                    // On confirmation
                    val fragmentContainerActivity = requireActivity() as? FragmentContainerActivity
                    fragmentContainerActivity?.finish()
                }
                return@observe
            }
            _binding.newsImage.scaleType = ImageView.ScaleType.CENTER_CROP
            _binding.newsImage.setImageUrl(
                item.imageMain,
                R.drawable.image_news_placeholder
            )
            _binding.newsTitleText.text = item.title
            HtmlUtils.convertTextToHyperlink(_binding.newsDescriptionText, item.description)
            _binding.authorText.text = item.authorName
            _binding.dateText.text = item.getFormattedDate()
            // Only a non-null empty list hides the view; a null list goes to setAttachments, with
            // this fragment passed as the download callback.
            if (item.attachments?.isEmpty() == true) {
                _binding.attachmentsView.setVisibility(View.GONE)
            } else {
                _binding.attachmentsView.setAttachments(
                    requireActivity() as RayBaseActivity,
                    item.attachments,
                    this
                )
            }
            // The zoom listener is attached only when there is an image URL; an empty or null URL
            // leaves the image unclickable.
            if (!item.imageMain.isNullOrEmpty()) {
                _binding.newsImage.setOnClickListener {
                    ImageZoomInOutActivity.openImage(
                        context,
                        Feature.getDisplayNameByName("news"),
                        item.imageMain
                    )
                }
            }
        }
    }

    private fun setupShareButton() {
        // With no toolbar there is no share button. The text is read from the views at click time,
        // so it reflects the last rendered item, or is empty before one arrives.
        toolbar?.setRightButton(R.drawable.ic_share_native) {
            val sendIntent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(
                    Intent.EXTRA_TEXT,
                    "${_binding.newsTitleText.text}\n\n${_binding.newsDescriptionText.text}"
                )
                type = "text/plain"
            }
            startActivity(Intent.createChooser(sendIntent, null)) // Opens share menu
        }
    }

    override fun downloading() {
        // postValue lets download callbacks arrive off the main thread; the value is applied later
        // on the main thread.
        viewModel.showLoading.postValue(true)
    }

    override fun doneDownloading() {
        viewModel.showLoading.postValue(false)
    }
}
