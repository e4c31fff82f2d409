/*
 * Feeds a ViewPager2 with one fragment per bottom tab. It takes both the page count and each
 * fragment from MainActivity's static bottomTabsHandler instead of holding its own list.
 */
package mobi.ixtevan.raylibrary

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import mobi.ixtevan.raylibrary.activity.MainActivity

class BottomTabsPagerAdapter internal constructor(mainActivity: MainActivity) :
    FragmentStateAdapter(mainActivity) {
    /**
     * Page count and fragments both come from the shared bottomTabsHandler, so they must stay in
     * step.
     */
    override fun getItemCount(): Int = MainActivity.bottomTabsHandler.getTabsCount()

    /**
     * ViewPager2 asks only for positions below getItemCount().
     */
    override fun createFragment(position: Int): Fragment =
        MainActivity.bottomTabsHandler.getTabFragmentAt(position)
}
