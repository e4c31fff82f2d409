/*
 * Shows a news screen with a snapping banner carousel, a row of category chips and a paged news
 * list, all fed by an activity-scoped NewsViewModel through LiveData observers. onViewCreated
 * wires the observers, the search bar, back handling and snapping, then asks for categories. The
 * categories observer rebuilds the list adapter and fills it from the first category, while the
 * newsItems observer decides whether each emitted page replaces or extends the list. Search and
 * chip selection share state kept on the view model (isSearching, searchString, currentChipId,
 * pageNumber), and each of these paths empties the adapter before requesting data. While
 * searching, Back leaves search before the activity handles it.
 */
package mobi.ixtevan.raylibrary.features.news.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.distinctUntilChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import com.google.android.material.chip.Chip
import com.google.android.material.transition.Hold
import dagger.hilt.android.AndroidEntryPoint
import mobi.ixtevan.raylibrary.activity.MainActivity
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity
import mobi.ixtevan.raylibrary.customviews.search.SearchBar
import mobi.ixtevan.raylibrary.databinding.FragmentNewsBinding
import mobi.ixtevan.raylibrary.features.news.model.NewsCategory
import mobi.ixtevan.raylibrary.features.news.model.NewsItem
import mobi.ixtevan.raylibrary.features.news.ui.details.NewsDetailsFragment
import mobi.ixtevan.raylibrary.features.news.ui.pager.NewsViewPager
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.utils.kotlin.setGone
import mobi.ixtevan.raylibrary.utils.kotlin.setVisible
import mobi.ixtevan.raylibrary.view.RayToolbar

@AndroidEntryPoint
class NewsFragment : Hilt_NewsFragment<NewsViewModel>(), SearchBar.Callback {

    private lateinit var _binding: FragmentNewsBinding
    private var bannerItemsRecyclerViewAdapter: BannersAdapter? = null
    private var newsItemsRecyclerViewAdapter: NewsListAdapter? = null

    /**
     * Scoped to the activity, so search and chip state on the view model outlive this fragment's
     * view and are read again when the view is recreated.
     */
    override val viewModel: NewsViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentNewsBinding.inflate(inflater, container, false)
        // Binding to the view lifecycle stops LiveData-driven binding expressions from updating a
        // destroyed view.
        _binding.lifecycleOwner = viewLifecycleOwner
        _binding.viewModel = viewModel
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers()
        setupSearchBar()
        setupBackPressDispatcher()
        setupSnapHelper()
        // The categories observer adds chips only when the emitted pair's second value is true;
        // this call passes isSetup = true, while the reset paths below pass false.
        viewModel.getCategories(isSetup = true)
    }

    private fun setupObservers() {
        viewModel.bannerItems.observe(viewLifecycleOwner) {
            if (!viewModel.isSimpleNews) {
                // The emitted list is cast to ArrayList before being handed to the banner adapter.
                setupBanners(it as ArrayList<NewsItem>)
            }
        }

        viewModel.newsCategories.observe(viewLifecycleOwner) {
            // setupChips appends chips without removing old ones, so this guard decides whether a
            // categories emission adds chips.
            if (it.second && !viewModel.isSimpleNews) {
                setupChips(it.first)
            }
            // A new adapter replaces the previous one on every categories emission, and it is
            // seeded with the news of the category at index 0.
            setupNewsListRecycler(!viewModel.isSimpleNews)
            newsItemsRecyclerViewAdapter?.setList(it.first[0].news)
        }

        // Consecutive equal pairs are skipped, and a null value is ignored; in the pair, first is
        // the page of items and second decides whether a loader row follows it.
        viewModel.newsItems.distinctUntilChanged().observe(viewLifecycleOwner) {
            if (it == null) return@observe
            // Branches are checked in order: chip 0 while not searching replaces the list with no
            // loader; page 1 of a search replaces it; an empty adapter is filled; anything else is
            // appended as a further page.
            when {
                viewModel.currentChipId == 0 && !viewModel.isSearching -> {
                    newsItemsRecyclerViewAdapter?.setList(it.first, addLoader = false)
                }
                viewModel.isSearching && viewModel.pageNumber == 1 -> {
                    newsItemsRecyclerViewAdapter?.setList(
                        it.first,
                        addLoader = it.second
                    )
                }
                newsItemsRecyclerViewAdapter?.itemCount == 0 -> {
                    newsItemsRecyclerViewAdapter?.setList(
                        it.first,
                        addLoader = it.second
                    )
                }
                else -> {
                    newsItemsRecyclerViewAdapter?.addToList(
                        it.first,
                        addLoader = it.second
                    )
                }
            }
        }

        // On error the search button is removed, so search can only start again once a later false
        // value restores it.
        viewModel.showErrorOnMainScreen.observe(viewLifecycleOwner) {
            if (it) {
                _binding.toolbar.hideExtraButton()
                _binding.errorDataText.setVisible()
                _binding.noDataDescText.setGone()
            } else {
                _binding.toolbar.setExtraButton(R.drawable.ic_search) {
                    setSearchUI(true)
                }
                _binding.errorDataText.setGone()
            }
        }
    }

    private fun setupChips(newsCategoriesList: List<NewsCategory>) {
        for (category in newsCategoriesList) {
            val chip = createChip(category.title)
            chip.id = category.id
            _binding.categoriesChipGroup.addView(chip)
        }
        (_binding.categoriesChipGroup.getChildAt(0) as Chip).isChecked = true
        // Each chip id is its category id, so the checked id is passed directly as the category to
        // load; id 0 reloads through getCategories instead.
        _binding.categoriesChipGroup.setOnCheckedStateChangeListener { _, checkedIds ->

            viewModel.currentChipId = checkedIds[0]
            //FIXME Need to find best solution to clear data from container
            newsItemsRecyclerViewAdapter?.setList(emptyList())
            if (viewModel.currentChipId == 0) {
                viewModel.getCategories(isSetup = false)
            } else {
                viewModel.getNewsByCategory(checkedIds[0], true)
            }
        }
    }

    private fun createChip(label: String): Chip {
        val chip = Chip(context)
        chip.text = label
        chip.isCheckable = true
        return chip
    }

    private fun setupNewsListRecycler(isAdvancedNews: Boolean) {
        newsItemsRecyclerViewAdapter = NewsListAdapter(
            NewsListListener({ newsItem, position, _ ->
                val newsFragment = if (viewModel.isSearching) {
                    viewModel.setCurrentNewsItems(
                        newsItemsRecyclerViewAdapter?.dataSet ?: emptyList())
                    NewsViewPager.newInstance(ArrayList(viewModel.currentNewsItems), position)
                } else NewsDetailsFragment.newInstance(newsItem = newsItem)
                FragmentContainerActivity.openFragment(
                    requireContext(),
                    newsFragment
                )
            }, {
                // Loads the next page of the current search or category
                if (viewModel.isSearching) {
                    // The main loader is suppressed because the next page is shown under the
                    // list's own loader row.
                    viewModel.searchNews(viewModel.searchString, showMainLoader = false)
                } else {
                    viewModel.getNewsByCategory(viewModel.currentChipId, showMainLoader = false)
                }
            }),
            isAdvancedNews
        )
        _binding.newsList.adapter = newsItemsRecyclerViewAdapter
    }

    private fun setupBanners(data: List<NewsItem>) {
        // Tapping any banner opens a pager over all banners, starting at the tapped one.
        bannerItemsRecyclerViewAdapter = BannersAdapter(
            data,
            NewsBannerListener { _, position, _ ->
                FragmentContainerActivity.openFragment(
                    requireContext(),
                    NewsViewPager.newInstance(ArrayList(data), position)
                )
            }
        )
        _binding.bannerCardsList.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        _binding.bannerCardsList.adapter = bannerItemsRecyclerViewAdapter
    }

    private fun setupSnapHelper() {
        val snapHelper = LinearSnapHelper()
        // Snapping settles the horizontal banner list on a single card after each fling.
        snapHelper.attachToRecyclerView(_binding.bannerCardsList)
    }

    private fun setupSearchBar() {
        _binding.toolbar.searchBar.setCallback(this)
        _binding.toolbar.searchBar.triggerSearchOnTextChanges()
    }

    override fun onSearchForText(searchString: String) {
        //FIXME Need to find best solution to clear data from container
        newsItemsRecyclerViewAdapter?.setList(emptyList())
        // These flags are set before the request so the newsItems observer treats the results as
        // search pages.
        viewModel.isSearching = true
        viewModel.searchString = searchString
        viewModel.searchNews(searchString, isReset = true)
    }

    /**
     * Also reached from Back while searching; it resets paging to page 1 and reloads either all
     * categories or the selected chip's category.
     */
    override fun onSearchCleared() {
        setSearchUI(false)
        viewModel.isSearching = false
        viewModel.pageNumber = 1
        //FIXME Need to find best solution to clear data from container
        newsItemsRecyclerViewAdapter?.setList(emptyList())
        if (viewModel.currentChipId == 0) {
            viewModel.getCategories(isSetup = false)
        } else {
            viewModel.getNewsByCategory(viewModel.currentChipId)
        }
    }

    private fun setupBackPressDispatcher() {
        val onBackPressedDispatcher = requireActivity().onBackPressedDispatcher
        onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                // While searching, Back only leaves search and the callback stays enabled;
                // otherwise the callback disables itself and re-dispatches, so the next handler or
                // the activity takes the press.
                override fun handleOnBackPressed() {
                    if (viewModel.isSearching) {
                        onSearchCleared()
                    } else {
                        // Disables this callback, so that the call to onBackPressed will be handled by other callbacks if applicable.
                        isEnabled = false
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    }
                }
            }
        )
    }

    /**
     * Search mode hides both banners and chips, and leaving it shows them again.
     */
    private fun setSearchUI(isSearching: Boolean) {
        if (isSearching) {
            _binding.toolbar.searchBar.show()
        } else {
            _binding.toolbar.searchBar.hide()
        }
        _binding.bannerCardsList.visibility = if (!isSearching) View.VISIBLE else View.GONE
        _binding.categoriesChipGroup.visibility = if (isSearching) View.GONE else View.VISIBLE
    }

    /**
     * The third argument is the negation of whether the bottom tab handler has the "news" feature.
     */
    override fun toolbarConfig() =
        ToolbarConfig(
            getString(R.string.news),
            RayToolbar.Type.MAIN,
            !MainActivity.bottomTabsHandler.hasFeature("news")
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hold keeps this screen in place during its exit transition, so the next screen's enter
        // transition plays over it.
        exitTransition = Hold()
    }

}
