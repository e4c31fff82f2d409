package mobi.ixtevan.raylibrary.features.coworking.ui.mybookings

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * The two pages of My bookings: upcoming bookings at position 0 and past bookings at 1, each a
 * MyBookingCategoryFragment told its tab through "arg_tab_position".
 */
class CategoriesPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    /**
     * Only positions 0 and 1 ever reach createFragment, so this count must match the number of
     * tabs.
     */
    override fun getItemCount(): Int = 2

    /**
     * Each call creates a new fragment, and FragmentStateAdapter restores saved ones on its own,
     * so the tab must travel in the arguments.
     */
    override fun createFragment(position: Int): Fragment =
        MyBookingCategoryFragment().apply {
            // The key must match the one MyBookingCategoryFragment reads.
            arguments = bundleOf("arg_tab_position" to position)
        }
}
