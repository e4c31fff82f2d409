/*
 * Shows a paged list of form submissions for one feature, with filter chips and pull-to-refresh.
 * onCreate reads the arguments and fetchData later hands them to the view model. onViewCreated
 * wires the recycler, chips and observers before the first fetch, so the adapter exists before any
 * result arrives. Each result either replaces or extends the adapter's list. Reaching the bottom
 * asks for more, while chip changes and swipes clear the list and fetch again with true. Tapping a
 * submission opens its details.
 */
package mobi.ixtevan.raylibrary.features.forms.ui.my_submissions

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity
import mobi.ixtevan.raylibrary.databinding.FragmentMySubmissionsBinding
import mobi.ixtevan.raylibrary.features.forms.ui.details.FormDetailsFragment
import mobi.ixtevan.raylibrary.`object`.Feature
import mobi.ixtevan.raylibrary.utils.ToolbarConfig

@AndroidEntryPoint
open class MySubmissionsFragment:Hilt_MySubmissionsFragment<MySubmissionsViewModel>() {

    companion object {

        /**
         * Stores the feature and receiver flag under the same keys that onCreate reads back, so
         * the keys must stay in step.
         */
        @JvmStatic
        fun newInstance(feature: Feature?, isReceiver:Boolean = false) =
            MySubmissionsFragment()
                .apply {
                    arguments = Bundle().apply {
                        putSerializable("arg_feature", feature)
                        putBoolean("arg_is_receiver", isReceiver)
                    }
                }
    }

    lateinit var _binding: FragmentMySubmissionsBinding
    var feature: Feature? = null
    var isReceiver: Boolean? = false
    lateinit var submissionsAdapter: MySubmissionsAdapter
    override val viewModel: MySubmissionsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // API 34 and later use the typed overload; older versions use the untyped call with a safe
        // cast, so a value of another type gives null.
        feature = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE){
            arguments?.getSerializable("arg_feature",Feature::class.java)
        }
        else{
            arguments?.getSerializable("arg_feature") as? Feature
        }
        // With no arguments bundle this becomes null rather than false.
        isReceiver = arguments?.getBoolean("arg_is_receiver", false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMySubmissionsBinding.inflate(inflater, container, false)
        // The layout gets the view model and the view's lifecycle owner, so layout expressions
        // observe LiveData only while the view exists.
        _binding.viewModel = viewModel
        _binding.lifecycleOwner = viewLifecycleOwner
        return _binding.root
    }

    override fun toolbarConfig(): ToolbarConfig? {
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // submissionsAdapter is lateinit and created here, and the observer and refreshData use
        // it, so this must run first or they throw.
        setupRecycler()
        setupFilterChips()
        setupObservers()
        fetchData()
    }

    open fun fetchData() {
        viewModel.setFeatureInfo(feature, isReceiver)
        // Every fresh start from this fragment passes true, while the scroll listener calls
        // fetchSubmissions without an argument.
        viewModel.fetchSubmissions(true)
    }

    open fun setupObservers() {
        viewModel.submissions.observe(viewLifecycleOwner) { result->
            // An empty adapter gets a fresh list, otherwise the new page is appended
            result?.let {
                if (submissionsAdapter.itemCount == 0) {
                    submissionsAdapter.setList(viewModel.groupByDate(result.first), result.second)
                } else {
                    // The current dataSet goes to groupByDate so the grouping of the new page can
                    // take the rows already shown into account.
                    submissionsAdapter.addToList(
                        viewModel.groupByDate(result.first, submissionsAdapter.dataSet),
                        result.second
                    )
                }
            }
        }

        _binding.swipeRefreshLayout.setOnRefreshListener {
            // The spinner is turned off at once, without waiting for the refetch to finish.
            _binding.swipeRefreshLayout.isRefreshing = false
            refreshData()
        }
    }

    open fun setupFilterChips() {

        _binding.allChip.isChecked = true

        // Only the first checked id is read; anything but the open or archived chip, the all chip
        // included, selects ALL.
        _binding.chipGroup.setOnCheckedStateChangeListener { _, checkedId ->
            when (checkedId[0]) {
                R.id.open_chip -> viewModel.filterMode = MySubmissionsFilterCriteria.OPEN
                R.id.archived_chip -> viewModel.filterMode = MySubmissionsFilterCriteria.ARCHIVED
                else -> viewModel.filterMode = MySubmissionsFilterCriteria.ALL
            }
            refreshData()
        }
    }

    open fun refreshData() {
        // Clearing first brings itemCount to zero, so the next result goes through setList instead
        // of being appended to the old filter's rows.
        submissionsAdapter.setList(emptyList())
        viewModel.fetchSubmissions(true)
    }

    open fun setupRecycler() {
        submissionsAdapter = MySubmissionsAdapter(
            feature,
            MySubmissionsListener(
                clickListener = { submission ->
                    feature?.let {
                        FragmentContainerActivity.openFragment(
                            requireContext(),
                            FormDetailsFragment.newInstance(
                                formId = submission.id,
                                formTitle = submission.taskTitle ?: "",
                                featureId = it.id,
                                featureName = it.name,
                                wasInAssigneeMode = submission.isAssigneeOrManager(),
                                fetchAsReceiver = true
                            )
                        )
                    }
                },
                scrollToBottomListener = {
                    viewModel.fetchSubmissions()
                }
            )
        )
        _binding.submissionsRecycler.adapter = submissionsAdapter
    }
}
