/*
 * Hosts the Open and Archive tabs for submissions. onCreateView inflates the binding.
 * onViewCreated then gives the pager an AllRequestsPagerAdapter and links the tab strip to it
 * through TabLayoutMediator, which names each tab from its page position. The binding is set in
 * onCreateView, so it must exist before onViewCreated uses it.
 */
package mobi.ixtevan.raylibrary.features.all_requests

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.BaseFragment
import mobi.ixtevan.raylibrary.databinding.FragmentAllRequestsWithFilterBinding
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.view.RayToolbar

class AllRequestsWithFilterFragment : BaseFragment() {

    /**
     * lateinit, so reading it before onCreateView has run throws an
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: FragmentAllRequestsWithFilterBinding
    override fun toolbarConfig() = ToolbarConfig(R.string.my_submissions, RayToolbar.Type.MAIN, true)

    private lateinit var viewPager: ViewPager2
    private lateinit var allRequestsPagerAdapter: AllRequestsPagerAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAllRequestsWithFilterBinding.inflate(inflater, container, false)
        return _binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pager with one page each for Open and Archive
        allRequestsPagerAdapter = AllRequestsPagerAdapter(this)

        viewPager = _binding.allRequestsPager.apply {
            adapter = allRequestsPagerAdapter
        }
        // Tab titles follow the adapter's order: position 0 is Open and any other position is
        // Archive. attach() throws if the pager has no adapter, so it must come after the adapter
        // is set above.
        TabLayoutMediator(_binding.allRequestsTabs, _binding.allRequestsPager) { tab, position ->
            tab.text = getString(if (position == 0) R.string.open else R.string.archive)
        }.attach()
    }

    override fun getGAName() = "All Submissions View"
}
