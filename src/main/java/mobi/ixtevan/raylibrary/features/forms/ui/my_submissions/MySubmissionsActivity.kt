/*
 * Shows a user's form submissions for one feature as a two-page pager of sent and received lists,
 * and swaps it for a single search list when the toolbar search runs. onCreate reads the launch
 * extras first, because the toolbar title, the pager and the tab selection all depend on them. A
 * search builds a fresh adapter for the selected tab's mode and asks the view model for results.
 * The observer then fills or extends that adapter, and scrolling to its bottom requests more with
 * the same query. Clearing the search hides that list and brings the pager back.
 */
package mobi.ixtevan.raylibrary.features.forms.ui.my_submissions

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity
import mobi.ixtevan.raylibrary.customviews.search.SearchBar
import mobi.ixtevan.raylibrary.databinding.ActivityMySubmissionsBinding
import mobi.ixtevan.raylibrary.features.forms.ui.details.FormDetailsFragment
import mobi.ixtevan.raylibrary.`object`.Feature
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.utils.kotlin.setGone
import mobi.ixtevan.raylibrary.view.RayToolbar

@AndroidEntryPoint
class MySubmissionsActivity : Hilt_MySubmissionsActivity(), SearchBar.Callback {
    private lateinit var _binding: ActivityMySubmissionsBinding
    private var feature: Feature? = null
    private var title: String? = null
    private var isReceiver: Boolean = false
    private lateinit var viewPager: ViewPager2
    private lateinit var viewPagerAdapter: FormsPagerAdapter
    
    companion object {
        /**
         * Puts extras under the same keys that setArgs reads. A submissionsTabIndex of -1
         * preselects no tab. FLAG_ACTIVITY_CLEAR_TOP reuses an instance already in the back stack
         * and closes the activities above it.
         */
        fun openMySubmissionsActivity(
            context: Context, 
            feature: Feature?, 
            title: String?, 
            assigneeMode: Boolean,
            submissionsTabIndex: Int = -1
        ) {
            val intent = Intent(context, MySubmissionsActivity::class.java).apply {
                putExtra("arg_feature", feature)
                putExtra("arg_title", title)
                putExtra("arg_is_receiver", assigneeMode)
                putExtra("arg_submissions_tab_index", submissionsTabIndex)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Holds the text of the running search so later page requests repeat it; it is null while no
     * search is active.
     */
    var searchQuery: String? = null

    private var submissionsTabIndex: Int = -1

    val viewModel: MySubmissionsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setArgs must run before setupToolbar and setupViewPager, since both read the feature,
        // title, receiver flag and tab index it fills in.
        _binding = ActivityMySubmissionsBinding.inflate(layoutInflater).apply { setContentView(root) }
        _binding.viewModel = viewModel
        _binding.lifecycleOwner = this
        setArgs()
        setupToolbar()
        setupViewPager()
        setupObservers()
    }

    private fun setupObservers() {
        // The two parts of each emitted pair go unchanged to the adapter.
        viewModel.submissions.observe(this) { submissions ->
            // Results kept from before the activity was rebuilt have no adapter until a search runs
            if (!::searchAdapter.isInitialized) return@observe
            // An empty adapter takes the page as its list, later pages are appended
            if (searchAdapter.itemCount == 0)
                searchAdapter.setList(submissions.first, submissions.second)
            else
                searchAdapter.addToList(submissions.first, submissions.second)
        }
    }

    /**
     * Runs on every new search and replaces the previous adapter, so the view model gets the
     * feature and mode first. An item click opens its details only when a feature is set, and a
     * null task title becomes an empty string.
     */
    private fun setupSearchRecycler(isReceived: Boolean) {
        viewModel.setFeatureInfo(feature, isReceived)
        searchAdapter = MySubmissionsAdapter(feature, MySubmissionsListener(clickListener = {
            feature?.let { feature ->
                FragmentContainerActivity.openFragment(
                    this,
                    FormDetailsFragment.newInstance(
                        it.id, it.taskTitle ?: "", feature.id, feature.name, it.isAssigneeOrManager(), false,
                    )
                )
            }
        }, scrollToBottomListener = {
            viewModel.fetchSubmissions(searchQuery = searchQuery)
        }))
        _binding.searchRecycler.adapter = searchAdapter
    }
    
    private fun setupToolbar() {
        // An empty string counts as missing at each step. For example, a title of "" with a
        // display name of "Forms" gives "Forms", and if both are empty the default string resource
        // is used.
        val toolbarTitle = title.takeIf { !it.isNullOrEmpty() }
            ?: feature?.displayName.takeIf { !it.isNullOrEmpty() }
            ?: getString(R.string.my_submissions)
            
        _binding.toolbar.setupHeader(this, ToolbarConfig(toolbarTitle, RayToolbar.Type.SUB, true))
        _binding.toolbar.setupSearchAsSecondaryButton(this, true)

    }

    private fun setArgs() {
        isReceiver = intent.getBooleanExtra("arg_is_receiver", false)
        // From API 34 the typed getter is used; older versions cast with as?, which yields null
        // when the extra is absent or is not a Feature.
        feature = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            intent.getSerializableExtra("arg_feature", Feature::class.java)
        } else {
            intent.getSerializableExtra("arg_feature") as? Feature
        }
        title = intent.getStringExtra("arg_title")
        submissionsTabIndex = intent.getIntExtra("arg_submissions_tab_index", -1)
    }
    
    private fun setupViewPager() {
        viewPagerAdapter = FormsPagerAdapter(this)
        viewPager = _binding.pager
        // Pages can still change by tapping a tab.
        viewPager.isUserInputEnabled = false // Disable swiping
        viewPager.adapter = viewPagerAdapter
        
        // Position 0 is labelled sent and every other position received, matching the pages that
        // FormsPagerAdapter builds.
        TabLayoutMediator(_binding.tabLayout, _binding.pager) { tab, position ->
            tab.text = if (position == 0) {
                getString(R.string.sent)
            } else {
                getString(R.string.received)
            }
        }.attach()
        
        // If isReceiver is false, hide the tab layout
        if (!isReceiver) {
            // With the tabs hidden, the pager stays on its first page, the sent list. A requested
            // index outside the two tabs makes getTabAt return null, so no tab is selected.
            _binding.tabLayout.setGone()
        } else if (submissionsTabIndex != -1) {
            // If a specific tab was requested, select it
            _binding.tabLayout.getTabAt(submissionsTabIndex)?.select()
        }

    }
    
    inner class FormsPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
        override fun getItemCount(): Int = 2
        
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                // Each page gets its own fragment with the feature and its received flag, so the
                // two lists load independently.
                0 -> MySubmissionsFragment.newInstance(feature, false) // Sent
                else -> MySubmissionsFragment.newInstance(feature, true) // Received
            }
        }
    }

    override fun onSearchForText(searchString: String) {
        // Any tab other than position 0 searches received submissions.
        val isReceived = _binding.tabLayout.selectedTabPosition != 0
        setupSearchRecycler(isReceived)
        // The list is emptied before fetching, so the observer sees itemCount 0 and replaces the
        // list rather than appending.
        searchAdapter.setList(listOf())
        toggleSearchViews(true)
        // The query must be stored before the fetch, because the scroll-to-bottom listener reads
        // searchQuery for every later page.
        searchQuery = searchString
        viewModel.fetchSubmissions(true, searchQuery)
    }

    override fun onSearchCleared() {
        toggleSearchViews(false)
        searchQuery = null
        // A clear can arrive before any search has created the adapter.
        if (::searchAdapter.isInitialized)
            searchAdapter.setList(emptyList())
    }
    /**
     * Created only by setupSearchRecycler, which is why the observer and onSearchCleared check
     * isInitialized first.
     */
    lateinit var searchAdapter: MySubmissionsAdapter

    private fun toggleSearchViews(isVisible: Boolean) {
        _binding.searchRecycler.visibility = if (isVisible) View.VISIBLE else View.GONE
        _binding.pager.visibility = if (isVisible) View.GONE else View.VISIBLE
        // The no-data text is hidden in both directions.
        _binding.noDataText.setGone()
    }
}
