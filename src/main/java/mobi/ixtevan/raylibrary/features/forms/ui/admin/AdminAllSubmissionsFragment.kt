/*
 * Shows every form submission to an admin as a date-grouped list that loads page by page, with a
 * toggle that picks which group of submissions the view model fetches. The fragment keeps a single
 * adapter. Each emission of the view model's submissions either replaces the adapter's list or is
 * merged into it, depending on whether the adapter is empty. Refreshing, switching the filter, or
 * a launched screen returning RESULT_OK all clear the adapter and then fetch again with a reset.
 * Opening a screen sets FragmentContainerActivity's static fragment first and then starts that
 * activity through the launcher.
 */
package mobi.ixtevan.raylibrary.features.forms.ui.admin

import mobi.ixtevan.raylibrary.base_mvvm.BaseFragment
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import mobi.ixtevan.raylibrary.activity.MainActivity
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity
import mobi.ixtevan.raylibrary.databinding.FragmentAdminAllSubmissionsBinding
import mobi.ixtevan.raylibrary.features.forms.ui.my_submissions.MySubmissionsAdapter
import mobi.ixtevan.raylibrary.features.forms.ui.my_submissions.MySubmissionsListener
import mobi.ixtevan.raylibrary.features.forms.ui.my_submissions.MySubmissionsViewModel
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.view.RayToolbar

@AndroidEntryPoint
class AdminAllSubmissionsFragment : BaseFragment<MySubmissionsViewModel>() {
    override val viewModel: MySubmissionsViewModel by viewModels()
    private lateinit var _binding: FragmentAdminAllSubmissionsBinding

    /**
     * The third argument is true only when the bottom tabs do not include the "admin_all_requests"
     * feature.
     */
    override fun toolbarConfig(): ToolbarConfig {
        return ToolbarConfig(
            getString(R.string.requests),
            RayToolbar.Type.MAIN,
            !MainActivity.bottomTabsHandler.hasFeature("admin_all_requests")
        )
    }

    private lateinit var submissionsAdapter: MySubmissionsAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding is lateinit and is assigned here, so every setup method must run after
        // onCreateView.
        _binding = FragmentAdminAllSubmissionsBinding.inflate(inflater, container, false)
        _binding.viewModel = viewModel
        // Giving the binding the view's lifecycle owner lets the layout's data-bound LiveData
        // update only while the view exists.
        _binding.lifecycleOwner = this.viewLifecycleOwner
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The recycler is set up first because the observers and the toggle listener use the
        // lateinit submissionsAdapter.
        setupRecycler()
        setupObservers()
        setupToggleButton()
        setupFloatingActionButton()

        viewModel.fetchAllAdminSubmissions(isReset = true)
    }

    private fun setupFloatingActionButton() {
        _binding.floatingActionButton.setOnClickListener {
            val intent = Intent(context, FragmentContainerActivity::class.java)
            FragmentContainerActivity.fragment = AdminSelectFeatureFragment()
            launcher.launch(intent)
        }
    }

    fun setupObservers() {
        viewModel.submissions.observe(viewLifecycleOwner) {
            it?.let {
                // An empty adapter means a reset or first page, so the grouped list replaces the
                // data; otherwise the new page is grouped against the existing dataSet and
                // appended.
                if (submissionsAdapter.itemCount == 0) {
                    val list = viewModel.groupByDate(it.first)
                    submissionsAdapter.setList(list, it.second)
                } else {
                    val list = viewModel.groupByDate(it.first, submissionsAdapter.dataSet)
                    submissionsAdapter.addToList(list, it.second)
                }
            }
        }

        _binding.swipeRefreshLayout.setOnRefreshListener {
            // The spinner is hidden at once; the reloaded data arrives later through the
            // submissions observer.
            _binding.swipeRefreshLayout.isRefreshing = false
            refreshData()
        }
    }

    fun setupToggleButton() {
        _binding.toggleButton.addOnButtonCheckedListener { _, checkedId, isChecked ->
            submissionsAdapter.setList(listOf())
            // The group reports both the unchecked and the checked button, so only the checked
            // event picks a filter and fetches.
            if (isChecked) {
                when (checkedId) {
                    _binding.openButton.id -> {
                        viewModel.adminFilterMode = AdminSubmissionsFilterCriteria.OPEN
                    }

                    _binding.archivedButton.id -> {
                        viewModel.adminFilterMode = AdminSubmissionsFilterCriteria.ARCHIVED
                    }

                    else -> {
                        // Any other checked id, including the pending button, maps to NEW.
                        viewModel.adminFilterMode = AdminSubmissionsFilterCriteria.NEW
                    }
                }
                viewModel.fetchAllAdminSubmissions(isReset = true)
            }
        }
        // If pending was not already checked, this goes through the listener above and sets NEW
        // before the first fetch in onViewCreated.
        _binding.toggleButton.check(_binding.pendingButton.id)
    }

    private fun refreshData() {
        // Emptying the adapter makes the next emission take the replace branch instead of merging
        // with old rows.
        submissionsAdapter.setList(listOf())
        viewModel.fetchAllAdminSubmissions(isReset = true)
    }

    fun setupRecycler() {
        // Reaching the bottom fetches without a reset, so the result is appended as the next page.
        submissionsAdapter = MySubmissionsAdapter(
            feature = null,
            listener = MySubmissionsListener(
                clickListener = {
                    if (!it.form.featureName.isNullOrEmpty() && !it.form.featureId.isNullOrEmpty()) {
                        val intent =
                            Intent(context, FragmentContainerActivity::class.java)
                        // The fragment goes through the companion field, not the intent, so it
                        // must be assigned before launch.
                        FragmentContainerActivity.fragment =
                            AdminFormDetailsFragment.newAdminInstance(
                                it.id,
                                it.taskTitle ?: "",
                                it.form.featureId,
                                it.form.featureName
                            )
                        launcher.launch(intent)
                    }
                },
                scrollToBottomListener = {
                    viewModel.fetchAllAdminSubmissions()
                }
            )
        )

        _binding.submissionsRecycler.adapter = submissionsAdapter
    }

    /**
     * Registration runs while the fragment is constructed, because the Activity Result API
     * requires registering before the fragment is created.
     */
    val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                refreshData()
            }
        }
}
