/*
 * Lists units with pull-to-refresh and paging: MyUnitsViewModel loads pages and publishes them
 * through myUnits, and this fragment renders each emission into MyUnitsAdapter. The binding is
 * created in onCreateView and must exist before onViewCreated wires the refresh gesture, adapter
 * and observer. Tapping a unit opens UnitBuildingFragment in user mode, and reaching the end of
 * the list calls getMyUnits() for more.
 */
package mobi.ixtevan.raylibrary.features.myunits.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base_mvvm.BaseFragment
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity
import mobi.ixtevan.raylibrary.databinding.FragmentMyUnitsBinding
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.unitbuilding.UNIT_MODE
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.unitbuilding.UnitBuildingFragment
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.view.RayToolbar

@AndroidEntryPoint
class MyUnitsFragment : BaseFragment<MyUnitsViewModel>() {

    /**
     * Scoped to this fragment, so the loaded list survives configuration changes but is cleared
     * when the fragment goes away.
     */
    override val viewModel: MyUnitsViewModel by viewModels()

    override fun toolbarConfig(): ToolbarConfig? {
        return ToolbarConfig(
            getString(R.string.my_units),
            RayToolbar.Type.MAIN,
            true)
    }

    private lateinit var binding: FragmentMyUnitsBinding
    private lateinit var adapter: MyUnitsAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMyUnitsBinding.inflate(inflater)
        // Needed so LiveData used in the layout updates, tied to the view's lifecycle rather than
        // the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupSwipeRefresh()
        setupRecyclerAndObservers()
    }

    private fun setupSwipeRefresh() {
        binding.swipeRefreshLayout.setOnRefreshListener {
            // The spinner is dismissed at once instead of waiting for the reload to finish.
            binding.swipeRefreshLayout.isRefreshing = false
            viewModel.getMyUnits(true)
        }
    }

    private fun setupRecyclerAndObservers() {
        adapter = MyUnitsAdapter(MyUnitsListener(
            {
                FragmentContainerActivity.openFragment(
                    requireActivity(),
                    UnitBuildingFragment.newInstance(it, UNIT_MODE.USER))
            },
            {
                viewModel.getMyUnits()
            }))

        binding.myUnitsRecycler.addItemDecoration(UnitsSpacesItemDecoration(24))
        binding.myUnitsRecycler.adapter = adapter

        val myUnitsObserver = viewModel.myUnits
        // Null emissions are skipped, and observing with viewLifecycleOwner drops the observer
        // when the view is destroyed.
        myUnitsObserver.observe(viewLifecycleOwner, { it?.let {
            // Replace the list on first load or reset, otherwise append the next page
            if (adapter.itemCount == 0 || it.isReset) adapter.setList(it.units, it.hasMore)
            else adapter.addToList(it.units, it.hasMore)
        } })
    }
}
