/*
 * Shows landlord units in a paged recycler, with tabs that switch the presenter through a
 * hasActiveLease flag. The presenter is attached in onAttach, started after the adapter and tab
 * listener are in place, and stopped in onDestroyView. It reaches the list through getRecycler.
 * Tapping a unit adds its unit building screen.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlordunits

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView
import mobi.ixtevan.raylibrary.databinding.FragmentLandlordUnitsBinding
import mobi.ixtevan.raylibrary.features.leasemanagement.model.MarketplaceUnit
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.unitbuilding.UnitBuildingFragment
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.view.RayToolbar

@AndroidEntryPoint
class LandlordUnitsFragment : Hilt_LandlordUnitsFragment(), LandlordUnitsAdapter.Callback {

    private var _binding: FragmentLandlordUnitsBinding? = null
    private val binding get() = _binding!!

    @Inject
    lateinit var presenter: LandlordUnitsContract.Presenter

    private val adapter = LandlordUnitsAdapter(this)


    override fun getGAName(): String {
        return "Landlord Units Screen"
    }

    override fun toolbarConfig(): ToolbarConfig {
        return ToolbarConfig(getString(R.string.units),  RayToolbar.Type.SUB, true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLandlordUnitsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        binding.recycler.setAdapter(adapter)
        binding.recycler.setHasFixedSize(true)

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Only tab position 1 means an active lease; position 0, or any other position,
                // passes false.
                presenter.onTabSelected(tab.position == 1)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            // Reselecting the current tab does nothing, so it does not reload the list.
            override fun onTabReselected(tab: TabLayout.Tab) {

            }

        })

        // Started after the tab listener is added, so no tab change made after start is missed.
        presenter.onViewStarted()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        presenter.onViewAttached(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.onViewStopped()
        _binding = null
    }

    /**
     * Valid only while the view exists, since the binding throws outside that window.
     */
    override fun getRecycler(): RecyclerWithLoaderView {
        return binding.recycler
    }

    override fun onUnitClicked(unit: MarketplaceUnit) {
        addFragment(UnitBuildingFragment.newInstance(unit, false))
    }

    override fun onScrolledToBottom() {
        // Forwards the adapter's loader-row signal to the presenter.
        presenter.onScrolledToBottom()
    }

}
