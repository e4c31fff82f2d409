/*
 * Displays the landlord's tenant dues or payments in a paged recycler, with loading, data and
 * paging decisions made by the injected presenter. Hilt injects the presenter in onAttach, where
 * the fragment also attaches itself. onViewCreated then wires the adapter and tab listener and
 * starts the presenter. Tab changes, bottom-of-list scrolls and item clicks flow out as presenter
 * calls or navigation, and the presenter answers through the View methods that fill, extend or
 * mark the recycler. The binding lives only between onCreateView and onDestroyView.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlorddues

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.databinding.FragmentLandlordDuesBinding
import mobi.ixtevan.raylibrary.features.recents.model.Recent
import mobi.ixtevan.raylibrary.features.recents.ui.SortedRecentsAdapter
import mobi.ixtevan.raylibrary.features.recents.utils.RecentsUtils
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.view.RayToolbar

@AndroidEntryPoint
class LandlordDuesFragment : Hilt_LandlordDuesFragment(), LandlordDuesContract.View, SortedRecentsAdapter.Callback {

    @Inject
    lateinit var presenter: LandlordDuesContract.Presenter

    private var _binding: FragmentLandlordDuesBinding? = null
    /**
     * Throws if read outside the onCreateView to onDestroyView window, because _binding is null
     * there.
     */
    private val binding get() = _binding!!

    /**
     * Created once per fragment instance, so it outlives view recreation and is reattached in
     * onViewCreated.
     */
    private val adapter = SortedRecentsAdapter(this)

    override fun toolbarConfig(): ToolbarConfig {
        return ToolbarConfig(getString(R.string.tenant_dues_and_payments),
                RayToolbar.Type.SUB, true)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        _binding = FragmentLandlordDuesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recycler.adapter = adapter
        binding.recycler.setHasFixedSize(true)
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // first tab shows dues (1), second shows payments (2)
            override fun onTabSelected(tab: TabLayout.Tab) {
                presenter.onTabSelected(if (tab.position == 0) 1 else 2)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }
        })
        // Started last, after the adapter and tab listener exist, so the first results have
        // somewhere to go.
        presenter.onViewStarted()
    }

    override fun onAttach(context: Context) {
        // super.onAttach performs the Hilt injection, so it must run before presenter is used.
        super.onAttach(context)
        presenter.onViewAttached(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is stopped before _binding is cleared.
        presenter.onViewStopped()
        _binding = null
    }

    override fun setContentLoading() {
        binding.recycler.setContentLoading()
    }

    override fun setError(errorMessage: Int) {
        binding.recycler.setError(getString(errorMessage))
    }

    override fun setDues(dues: List<Any>, hasMore: Boolean) {
        // An empty first page shows the no-items message in place of a list; addDues has no such
        // check, so a later empty page simply appends nothing.
        if (dues.isEmpty()) {
            binding.recycler.setError(getString(R.string.no_items_found))
        } else {
            binding.recycler.setLoadingComplete(false)
            adapter.setList(dues, hasMore)
        }
    }

    override fun addDues(dues: List<Any>, hasMore: Boolean) {
        adapter.addToList(dues, hasMore)
    }

    override fun onRecentClicked(recent: Recent) {
        RecentsUtils.openRecent(activity, recent)
    }

    override fun onScrolledToBottom() {
        // Adapter callback for reaching the end of the list, forwarded so the presenter can fetch
        // the next page.
        presenter.onScrolledToBottom()
    }

    override fun getGAName(): String {
        return "Landlord Dues Screen"
    }
}
