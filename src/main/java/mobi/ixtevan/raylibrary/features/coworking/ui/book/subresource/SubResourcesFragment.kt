/*
 * Shows a paged list of a coworking's sub-resources, lets the user pick one and hands the choice
 * back to the parent fragment as a fragment result. newInstance packs the coworking, an optional
 * preselected sub-resource and an optional date range into arguments, and onCreate reads them
 * back. onViewCreated builds the adapter and observers first, then calls the view model's setup.
 * Two LiveData streams feed one adapter: an emission replaces the list while the adapter is empty
 * and appends after that. When the list reaches the bottom, a non-null start date selects the
 * availability-based load over the plain one.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.subresource

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.databinding.FragmentSubResourcesBinding
import mobi.ixtevan.raylibrary.features.coworking.model.Coworking
import mobi.ixtevan.raylibrary.features.coworking.model.CoworkingSubResource
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.view.RayToolbar

/**
 * Argument keys written by newInstance and read back in onCreate.
 */
const val ARG_COWORKING = "arg_coworking"
const val ARG_SUB_RESOURCE = "arg_sub_resource"
const val ARG_START_DATE = "arg_start_date"
const val ARG_END_DATE = "arg_end_date"

/**
 * Request key and bundle key under which the chosen sub-resource is delivered to the parent
 * fragment manager.
 */
const val SUBRESOURCE_REQUEST_KEY = "subresource_request_key"
const val SUBRESOURCE_REQUEST_BUNDLE = "subresource_request_bundle"

@AndroidEntryPoint
class SubResourcesFragment : Hilt_SubResourcesFragment(), SubResourcesAdapter.Callback {

    private lateinit var coworking: Coworking
    private var selectedSubResource: CoworkingSubResource? = null
    private var startDate: String? = null
    private var endDate: String? = null

    /**
     * Exposes the fragment-scoped view model, created on first access by viewModels(), through the
     * overridden property.
     */
    override val viewModel: SubResourcesViewModel
        get() = subResourcesViewModel

    private val subResourcesViewModel: SubResourcesViewModel by viewModels()
    private lateinit var _binding: FragmentSubResourcesBinding

    override fun toolbarConfig(): ToolbarConfig {
        return ToolbarConfig(
            getString(R.string.workspace),
            RayToolbar.Type.MAIN,
            true
        )
    }

    override fun getGAName(): String = "Coworking Select Subresource Screen"

    companion object {
        @JvmStatic
        fun newInstance(
            coworking: Coworking,
            subResource: CoworkingSubResource?,
            startDate: String?,
            endDate: String?
        ) =
            SubResourcesFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_COWORKING, coworking)
                    putParcelable(ARG_SUB_RESOURCE, subResource)
                    putString(ARG_START_DATE, startDate)
                    putString(ARG_END_DATE, endDate)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        arguments?.let {
            // The non-null assertion holds for fragments built by newInstance, whose coworking
            // parameter is non-nullable.
            coworking = it.getParcelable<Coworking>(ARG_COWORKING)!!
            selectedSubResource = it.getParcelable(ARG_SUB_RESOURCE)
            startDate = it.getString(ARG_START_DATE)
            endDate = it.getString(ARG_END_DATE)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentSubResourcesBinding.inflate(inflater, container, false).apply {
            // Binds the view model to the layout, and the view lifecycle owner lets data binding
            // observe its LiveData only while the view exists.
            viewModel = this@SubResourcesFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
        }

        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerAndObservers()
        // Passes the date range along, and a null start date here means no range was given.
        viewModel.setup(coworking,startDate, endDate)
    }

    private fun setupRecyclerAndObservers() {

        // -1 marks that no sub-resource is preselected
        val selectedSubResourceId = if (selectedSubResource != null) selectedSubResource?.id!! else -1

        val adapter = SubResourcesAdapter(selectedSubResourceId, this)
        _binding.subresourcesRecycler.adapter = adapter

        viewModel.subResources.observe(viewLifecycleOwner) {
            it?.let {
                // Example: the first emission of ten items goes to setList, and a later page of
                // ten goes to addToList, giving twenty; an empty first emission keeps the next one
                // on setList.
                if (adapter.itemCount == 0) {
                    adapter.setList(it.first, it.second)
                } else {
                    adapter.addToList(it.first, it.second)
                }
            }
        }

        viewModel.availabilitySubResources.observe(viewLifecycleOwner) {
            it?.let {
                if (adapter.itemCount == 0) {
                    adapter.setList(it.first, it.second)
                } else {
                    adapter.addToList(it.first, it.second)
                }
            }
        }
    }

    /**
     * Sends the chosen sub-resource under the shared keys, then pops this fragment so the parent
     * is shown again.
     */
    override fun onSubResourceSelected(subResource: CoworkingSubResource) {
        parentFragmentManager.setFragmentResult(
            SUBRESOURCE_REQUEST_KEY,
            bundleOf(SUBRESOURCE_REQUEST_BUNDLE to subResource)
        )
        parentFragmentManager.popBackStack()
    }

    override fun onScrolledToBottom() {
        // Only startDate is checked, so a start date with a null end date still takes the
        // availability path.
        if (startDate != null) {
            viewModel.getSubResourcesFromAvailability()
        } else {
            viewModel.getSubResources()
        }
    }
}
