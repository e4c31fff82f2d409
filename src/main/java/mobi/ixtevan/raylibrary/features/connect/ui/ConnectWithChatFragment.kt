package mobi.ixtevan.raylibrary.features.connect.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.BaseFragment
import mobi.ixtevan.raylibrary.databinding.FragmentConnectWithChatBinding
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.view.RayToolbar

/**
 * Shows a main-type toolbar titled with R.string.chats above a ViewPager2 whose pages come from
 * ConnectPagerAdapter, with a tab strip kept in step by TabLayoutMediator. onCreateView inflates
 * the view binding, which must exist before onViewCreated wires the adapter and the tabs.
 */
class ConnectWithChatFragment : BaseFragment() {

    /**
     * Set in onCreateView, so reading it any earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var _binding: FragmentConnectWithChatBinding
    override fun toolbarConfig(): ToolbarConfig? {
        return ToolbarConfig(R.string.chats, RayToolbar.Type.MAIN, false)
    }

    override fun getGAName(): String {
        return ""
    }

    private lateinit var connectPagerAdapter: ConnectPagerAdapter
    private lateinit var viewPager: ViewPager2

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentConnectWithChatBinding.inflate(inflater, container, false)
        val root = _binding.root

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        connectPagerAdapter = ConnectPagerAdapter(this)
        viewPager = _binding.connectWithChatPager
        viewPager.adapter = connectPagerAdapter
        // attach() must run after the pager has its adapter, because TabLayoutMediator throws if
        // the ViewPager2 has none; it then asks for one label per page.
        TabLayoutMediator(_binding.connectWithChatTabs, _binding.connectWithChatPager
        ) { tab, position ->
            tab.text = when (position) {
                // Position 0 is labelled messages, and every other position falls back to
                // my_connections.
                0 -> getString(R.string.messages)
                else -> getString(R.string.my_connections)
            }
        }.attach()
    }
}
