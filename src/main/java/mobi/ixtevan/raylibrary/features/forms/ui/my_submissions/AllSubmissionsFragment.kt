/*
 * Lists all submissions by reusing the parent submissions screen, hiding its filter chips and
 * showing a header toolbar. The overridden hooks send loading to fetchAllSubmissions: the refresh
 * and initial fetch pass true, while reaching the list bottom calls it with no argument to load
 * further pages. Tapping a row opens form details only when the form has both a feature name and a
 * feature id.
 */
package mobi.ixtevan.raylibrary.features.forms.ui.my_submissions

import android.os.Bundle
import android.view.View
import dagger.hilt.android.AndroidEntryPoint
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity
import mobi.ixtevan.raylibrary.features.forms.ui.details.FormDetailsFragment
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.utils.kotlin.setGone
import mobi.ixtevan.raylibrary.utils.kotlin.setVisible
import mobi.ixtevan.raylibrary.view.RayToolbar

const val ARG_TOOLBAR_TEXT = "arg_toolbar_text"
@AndroidEntryPoint
class AllSubmissionsFragment : MySubmissionsFragment() {

    private var toolbarTitle: String? = null

    override fun setupFilterChips() {
        super.setupFilterChips()
        // The parent still builds the chips; they are only hidden afterwards.
        _binding.chipGroup.setGone()
    }

    override fun refreshData() {
        // The current rows are cleared before the new request, so old rows are not kept.
        submissionsAdapter.setList(emptyList())
        viewModel.fetchAllSubmissions(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbarTitle = arguments?.getString(ARG_TOOLBAR_TEXT)
        // A missing title argument falls back to the all_requests string. The third flag is true
        // only for a non-empty title argument.
        val config = ToolbarConfig(toolbarTitle ?: getString(R.string.all_requests), RayToolbar.Type.SUB, toolbarTitle.isNullOrEmpty().not())
        _binding.toolbar.setupHeader(requireActivity(), config)
        _binding.toolbar.setVisible()
    }

    override fun setupRecycler() {
        submissionsAdapter = MySubmissionsAdapter(
            feature,
            MySubmissionsListener(
                clickListener = {
                    if (it.form.featureName.isNullOrEmpty().not() && it.form.featureId.isNullOrEmpty().not()) {
                        // A null task title is passed as an empty string.
                        FragmentContainerActivity.openFragment(requireContext(), FormDetailsFragment.newInstance(it.id, it.taskTitle ?: "", it.form.featureId, it.form.featureName, it.isAssigneeOrManager(), false))
                    }
                },
                scrollToBottomListener = { viewModel.fetchAllSubmissions() }
            )
        )
        _binding.submissionsRecycler.adapter = submissionsAdapter
    }

    override fun fetchData() {
        viewModel.fetchAllSubmissions(true)
    }

}
