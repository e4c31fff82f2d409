package mobi.ixtevan.raylibrary.features.connect.ui

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import mobi.ixtevan.raylibrary.features.connect.ui.connect.ConnectFragment
import mobi.ixtevan.raylibrary.section.chats.ChatsFragment

/**
 * The two pages of the chats tab: the chat conversations (Messages) and the user's connections.
 */
class ConnectPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    /**
     * The pager has exactly two pages; a tab layout attached to it must show the same number.
     */
    override fun getItemCount(): Int = 2

    /**
     * A new fragment is made on every call, as FragmentStateAdapter requires. Any position other
     * than 0 gives the connections page.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> ChatsFragment()
        else -> ConnectFragment()
    }
}
