/*
 * Runs a search screen that starts by listing stored search keywords and switches to
 * presenter-driven results as the user types. On view creation it wires the recycler and the two
 * type chips, sets up the toolbar search bar, then fills the list from stored keywords. Typed text
 * reaches onSearchForText through SearchBar.Callback, which clears the list and asks the presenter
 * for results of the selected query type. The presenter confirms a finished search through
 * onSearchSuccess, and that query is remembered so identical text is not requested again. Tapping
 * a chip switches the query type, restyles both chips and reruns the search, while clearing the
 * search hides the chips and restores the stored keywords.
 */
package mobi.ixtevan.raylibrary.features.recents.ui.recentssearch

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView
import mobi.ixtevan.raylibrary.customviews.search.SearchBar
import mobi.ixtevan.raylibrary.databinding.FragmentFeedSearchBinding
import mobi.ixtevan.raylibrary.utils.S
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.utils.kotlin.setGone
import mobi.ixtevan.raylibrary.utils.kotlin.setVisible
import mobi.ixtevan.raylibrary.view.RayToolbar

@AndroidEntryPoint
class RecentsSearchFragment : Hilt_RecentsSearchFragment(), RecentsSearchAdapter.Callback,
    SearchBar.Callback {

    /**
     * Attached in onAttach and stopped in onDestroyView, so its lifetime spans the fragment
     * attachment rather than a single view.
     */
    @Inject
    lateinit var presenter: RecentsSearchPresenterImpl
    /**
     * Assigned in onCreateView, so any access before that throws because the property is lateinit.
     */
    private lateinit var _binding: FragmentFeedSearchBinding
    private val adapter = RecentsSearchAdapter(this)

    /**
     * Sent with every presenter request and stays ACCOUNT until a chip is tapped.
     */
    private var searchQueryType = SearchQueryType.ACCOUNT
    /**
     * Holds the query last confirmed by onSearchSuccess, and new text equal to it skips a reload.
     */
    private var lastSearchQuery = ""
    /**
     * Holds the latest non-blank text, which is searched again when the chips switch the query
     * type.
     */
    private var currentSearchString = ""

    override fun toolbarConfig(): ToolbarConfig {
        return ToolbarConfig(R.string.search, RayToolbar.Type.MAIN, true)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFeedSearchBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerAndListeners()
        setupSearchBar()
        // The recycler and search bar are configured first because setupRecentSearches writes into
        // the recycler through getRecycler.
        setupRecentSearches()
    }

    private fun setupRecentSearches() {
        val recentSearchKeywords = S.prefs.getFeedSearchItems()
        if (recentSearchKeywords.isEmpty()) {
            // When no keywords are stored, the recycler shows a message instead of items.
            getRecycler().setError(R.string.no_recent_searches)
        } else {
            // Shows keywords in reverse of their stored order, so stored [a, b, c] appears as c,
            // b, a.
            adapter.setList(recentSearchKeywords.reversed())
        }
    }

    private fun setupSearchBar() {
        // The extra toolbar button reopens the search bar and shows the title bar layout again.
        _binding.toolbar.setExtraButton(R.drawable.ic_search) {
            _binding.toolbar.searchBar.show()
            _binding.titleBarLayout.setVisible()
        }

        _binding.toolbar.searchBar.hideCloseIcon()
        _binding.toolbar.searchBar.enableBackButton(requireActivity())
        _binding.toolbar.searchBar.setCallback(this)
        _binding.toolbar.searchBar.triggerSearchOnTextChanges()

        // The bar is shown at once, so the screen opens in search mode.
        _binding.toolbar.searchBar.show()
    }

    private fun setupRecyclerAndListeners() {
        _binding.searchItemsRecycler.setAdapter(adapter)
        _binding.searchItemsRecycler.addItemDecoration()

        _binding.tagsSearchBtn.setOnClickListener {
            toggleButtons(false)
        }

        _binding.accountsSearchBtn.setOnClickListener {
            toggleButtons(true)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        presenter.onViewAttached(this)
    }

    override fun onDestroyView() {
        presenter.onViewStopped()
        super.onDestroyView()
    }

    override fun onSearchForText(text: String) {
        // Blank or whitespace-only text is ignored and leaves the current list unchanged.
        if (text.trim().isNotEmpty()) {
            toggleChipsVisibility(true)
            currentSearchString = text

            // For example, after "cat" succeeds, typing "cat" again only reveals the chips, while
            // "cats" clears the list and requests fresh results.
            if (text != lastSearchQuery) {
                adapter.setList(listOf())
                presenter.getSearchResults(text, searchQueryType, true)
            }
        }
    }

    override fun onSearchCleared() {
        toggleChipsVisibility(false)
        // The reset lets the same text run a new search after clearing.
        lastSearchQuery = ""
        setupRecentSearches()
    }

    override fun onSearchSuccess(query: String) {
        lastSearchQuery = query
    }

    override fun getRecycler(): RecyclerWithLoaderView = _binding.searchItemsRecycler

    override fun onScrolledToBottom() {
        presenter.onScrolledToBottom()
    }

    override fun removeConnection(userId: Int, userJid: String) {

    }

    override fun getGAName(): String = "Feed Search Screen"

    /**
     * Passing true selects ACCOUNT and false selects HASHTAG; the chosen chip gets the app colour
     * and the gray fill, and the other chip gets a border.
     */
    private fun toggleButtons(isSearchingForAccounts: Boolean) {
        if (isSearchingForAccounts) {
            searchQueryType = SearchQueryType.ACCOUNT
            _binding.accountsSearchBtn.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_app
                )
            )
            _binding.tagsSearchBtn.setTextColor(
                ContextCompat.getColor
                    (requireContext(), R.color.color_black)
            )

            _binding.accountsSearchBtn.setBackgroundResource(R.drawable.rounded_corners_with_gray_fill)
            _binding.tagsSearchBtn.setBackgroundResource(R.drawable.bordered_dark_grey)
        } else {
            searchQueryType = SearchQueryType.HASHTAG
            _binding.accountsSearchBtn.setTextColor(ContextCompat.getColor
                (requireContext(), R.color.black_de))
            _binding.tagsSearchBtn.setTextColor(ContextCompat.getColor
                (requireContext(), R.color.color_app))

            _binding.tagsSearchBtn.setBackgroundResource(R.drawable.rounded_corners_with_gray_fill)
            _binding.accountsSearchBtn.setBackgroundResource(R.drawable.bordered_dark_grey)
        }
        // The list is cleared and the current text is searched under the new type, even when the
        // already selected chip is tapped.
        adapter.setList(listOf())
        presenter.getSearchResults(currentSearchString, searchQueryType, true)
    }

    private fun toggleChipsVisibility(hidden: Boolean) {
        // Passing true shows both chips and hides the title, and passing false does the reverse.
        if (hidden) {
            _binding.titleText.setGone()
            _binding.accountsSearchBtn.setVisible()
            _binding.tagsSearchBtn.setVisible()
        } else {
            _binding.titleText.setVisible()
            _binding.accountsSearchBtn.setGone()
            _binding.tagsSearchBtn.setGone()
        }
    }
}
