/*
 * Hosts a swipeable ViewPager2 of news detail pages that opens on a chosen index. onCreate copies
 * the item list and start index from the fragment arguments into an activity-scoped view model, so
 * onCreate must run before onViewCreated. onViewCreated reads those values to build the adapter.
 * The toolbar share button then tracks the visible page: the start page is handled directly, and
 * later pages are handled by a page-change callback.
 */
package mobi.ixtevan.raylibrary.features.news.ui.pager

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import dagger.hilt.android.AndroidEntryPoint
import mobi.ixtevan.raylibrary.activity.MainActivity
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base_mvvm.BaseFragment
import mobi.ixtevan.raylibrary.databinding.FragmentNewsViewPagerBinding
import mobi.ixtevan.raylibrary.features.news.model.NewsItem
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.view.RayToolbar

@AndroidEntryPoint
class NewsViewPager : BaseFragment<NewsViewPagerViewModel>() {

    /**
     * Scoped to the activity, so other fragments of the same activity see the same instance, and
     * it outlives this fragment's view.
     */
    private val lazyViewModel: NewsViewPagerViewModel by activityViewModels()

    override val viewModel: NewsViewPagerViewModel get() = lazyViewModel

    /**
     * Assigned in onCreateView. Any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var _binding: FragmentNewsViewPagerBinding

    /**
     * The last flag is true when the bottom tabs have no "news" feature.
     */
    override fun toolbarConfig(): ToolbarConfig {
        return ToolbarConfig(
            getString(R.string.news),
            RayToolbar.Type.MAIN,
            true,
            !MainActivity.bottomTabsHandler.hasFeature("news")
        )
    }

    private lateinit var viewPagerAdapter: NewsDetailsViewPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The list is required here because `!!` throws if it is missing. A missing start index
        // reads as 0.
        arguments?.let {
            viewModel.newsDetailsFragmentsItems =
                it.getParcelableArrayList<NewsItem>(ARG_NEWS_ITEMS)!!
            viewModel.initialId = it.getInt(ARG_NEWS_ID_INITIAL)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding =
            FragmentNewsViewPagerBinding.inflate(inflater, container, false)


        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Depends on onCreate having filled the view model. The values also survive in the view
        // model if the view is rebuilt.
        setupViewPager(viewModel.newsDetailsFragmentsItems, viewModel.initialId)
    }

    /**
     * initialItemPos is used as a list index, not a news id, so it must lie within 0 until
     * newsItemsList.size or the lookup below throws.
     */
    private fun setupViewPager(newsItemsList: ArrayList<NewsItem>, initialItemPos: Int) {
        viewPagerAdapter = NewsDetailsViewPagerAdapter(this, newsItemsList)

        _binding.newsDetailsViewpager.run {
            adapter = viewPagerAdapter
            // false jumps straight to the page without a smooth-scroll animation.
            setCurrentItem(initialItemPos, false)
        }
        // The callback is registered after setCurrentItem, so the start page's share button is set
        // here. An item with a null description sets no button.
        newsItemsList[initialItemPos]?.description?.let {
            setupShareButton(
                title = newsItemsList[initialItemPos].title,
                description = it
            )
        }
        // Keep the share button in sync with the page currently shown
        _binding.newsDetailsViewpager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                // For a page with a null description, the button keeps the action set for the
                // previously shown page.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    newsItemsList[position].description?.let {
                        setupShareButton(
                            title = newsItemsList[position].title,
                            description = it
                        )
                    }
                }
            }
        )
    }

    /**
     * Each call replaces the toolbar's right-button action. For example, title "A" and description
     * "B" share the text "A\n\nB". If toolbar is null, nothing is set.
     */
    internal fun setupShareButton(title: String, description: String) {
        toolbar?.setRightButton(R.drawable.ic_share_native) {
            val sendIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, "$title\n\n$description")
                type = "text/plain"
            }

            // A null chooser title lets the system show its default heading.
            val shareIntent = Intent.createChooser(sendIntent, null)
            startActivity(shareIntent)
        }
    }

    companion object {
        const val ARG_NEWS_ITEMS = "arg_news_items"
        const val ARG_NEWS_ID_INITIAL = "arg_news_id_initial"


        /**
         * The list and index go into the arguments Bundle, so the framework restores them when it
         * recreates the fragment.
         */
        @JvmStatic
        fun newInstance(
            newsDetailsItems: ArrayList<NewsItem>,
            initialId: Int
        ): NewsViewPager =
            NewsViewPager().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(ARG_NEWS_ITEMS, newsDetailsItems)
                    putInt(ARG_NEWS_ID_INITIAL, initialId)
                }
            }
    }
}
