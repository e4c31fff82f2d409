/*
 * Hosts the delivery list: the view model's deliveries LiveData feeds DeliveryAdapter, and
 * reaching the loader footer asks the view model for more. A toggle switches between upcoming and
 * past deliveries by setting isUpcoming and reloading with getDeliveries(true). Tapping a delivery
 * opens DeliveryDetailsFragment through FragmentContainerActivity.
 */
package mobi.ixtevan.raylibrary.features.delivery.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import mobi.ixtevan.raylibrary.activity.MainActivity
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity
import mobi.ixtevan.raylibrary.databinding.FragmentDeliveryBinding
import mobi.ixtevan.raylibrary.features.delivery.ui.details.DeliveryDetailsFragment
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.view.RayToolbar

@AndroidEntryPoint
class DeliveryFragment : Hilt_DeliveryFragment() {
    /**
     * The third argument is true only when the bottom tabs do not have the "delivery" feature.
     */
    override fun toolbarConfig(): ToolbarConfig {
        return ToolbarConfig(
            getString(R.string.delivery), RayToolbar.Type.MAIN,
            !MainActivity.bottomTabsHandler.hasFeature("delivery")
        )
    }

    private lateinit var _binding: FragmentDeliveryBinding
    /**
     * Created in setupDeliveriesRecycler; the observer and the toggle listener both read it.
     */
    private lateinit var adapter: DeliveryAdapter
    override val viewModel: DeliveryViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view lifecycle owner lets the layout's LiveData bindings update only while this view
        // exists.
        _binding = FragmentDeliveryBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@DeliveryFragment.viewModel

        }
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer reads adapter, which the next call sets. LiveData delivers only once the
        // view lifecycle is started, and that happens after onViewCreated returns.
        setupObservers()
        setupDeliveriesRecycler()
        setupToggleButton()
        // Initial and toggle loads pass true; footer page requests call it with no argument.
        viewModel.getDeliveries(true)
    }

    private fun setupObservers() {
        viewModel.deliveries.observe(viewLifecycleOwner, {
            it?.let {
                // When the adapter is empty, the result replaces the list; otherwise it is
                // appended as the next page.
                if (adapter.itemCount == 0) {
                    adapter.setList(it.first, it.second)
                }
                else {
                    adapter.addToList(it.first, it.second)
                }
            }
        })
    }

    private fun setupDeliveriesRecycler() {
        _binding.deliveriesRecycler.clipToPadding = false
        adapter = DeliveryAdapter(DeliveryListener(clickListener = {
            FragmentContainerActivity.openFragment(
                requireActivity(), DeliveryDetailsFragment.newInstance(
                    it,
                )
            )
        }, scrollToBottomListener = {
            viewModel.getDeliveries()
        }))
        _binding.deliveriesRecycler.adapter = adapter
    }

    private fun setupToggleButton() {
        // The adapter is emptied on every check change, including the uncheck before a new check.
        // A reload starts only for the button that became checked.
        _binding.toggleButton.addOnButtonCheckedListener { _, checkedId, isChecked ->
            adapter.setList(listOf())
            if (isChecked) {
                when(checkedId) {
                    _binding.upcomingButton.id -> {
                        viewModel.isUpcoming = true
                        viewModel.getDeliveries(true)
                    }
                    _binding.pastButton.id -> {
                        viewModel.isUpcoming = false
                        viewModel.getDeliveries(true)
                    }
                }
            }
        }
    }
}
