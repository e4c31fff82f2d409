/*
 * Lists forms for the active domain's form features, reloading them on every resume and on
 * pull-to-refresh. The view model fetches the data and the fragment passes each list it emits to
 * the adapter. The binding must exist before onViewCreated sets up the recycler, observers and
 * refresh listener.
 */
package mobi.ixtevan.raylibrary.features.tickets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import mobi.ixtevan.raylibrary.Domain.DomainManager
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.databinding.FragmentTicketsBinding
import mobi.ixtevan.raylibrary.`object`.Feature
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.view.RayToolbar

@AndroidEntryPoint
class TicketsFragment : Hilt_TicketsFragment<TicketsViewModel>() {
    /**
     * Read once when the fragment is constructed, so a later domain change is not seen by this
     * instance.
     */
    private val formFeatures: List<Feature> = DomainManager.getActiveDomain().formFeatures
    override val viewModel: TicketsViewModel by viewModels()
    private lateinit var binding: FragmentTicketsBinding
    private lateinit var adapter : MultiFormsListAdapter

    override fun toolbarConfig(): ToolbarConfig {
        return ToolbarConfig(getString(R.string.tickets), RayToolbar.Type.MAIN, false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        binding = FragmentTicketsBinding.inflate(inflater)
        // Lets the layout's bindings observe the view model's LiveData only while the view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecycler()
        setupObservers()
        setupSwipeRefresh()
    }

    override fun onResume() {
        super.onResume()
        // Fetching here reloads whenever the screen returns to the foreground, not only on first
        // creation.
        viewModel.fetchFormCategories(formFeatures)
    }

    private fun setupSwipeRefresh() {
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.showLoading.value = true
            // The swipe spinner is hidden at once; the view model's loading flag shows progress
            // instead.
            binding.swipeRefreshLayout.isRefreshing = false
            viewModel.fetchFormCategories(formFeatures)
        }
    }

    private fun setupRecycler() {
        adapter = MultiFormsListAdapter(requireActivity())
        binding.multiFormsRecycler.adapter = adapter
        binding.multiFormsRecycler.setHasFixedSize(true)
    }

    private fun setupObservers() {
        // Tied to the view lifecycle, so no list reaches the adapter after the view is destroyed.
        viewModel.multiFormsWithCatList.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
    }

}
