/*
 * Supplies the two pages of a ViewPager2. Position 0 builds an AllRequestsFragment filtered to
 * OPEN, and every other position builds one filtered to ARCHIVED. Both pages carry the custom-mode
 * flag.
 */
package mobi.ixtevan.raylibrary.features.all_requests

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class AllRequestsPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = 2 // 2 tabs: Open and Archive
    /**
     * The argument keys are plain string literals, so they must match the keys AllRequestsFragment
     * reads. Any position other than 0 falls into the archived branch, so raising getItemCount
     * would add more archived pages.
     */
    override fun createFragment(position: Int): Fragment {
        return if (position == 0) {
            AllRequestsFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("ARG_IS_CUSTOM_MODE", true)
                    putSerializable("arg_filter_mode", AllSubmissionsFilter.OPEN)
                }
            }
        } else {
            AllRequestsFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("ARG_IS_CUSTOM_MODE", true)
                    putSerializable("arg_filter_mode", AllSubmissionsFilter.ARCHIVED)
                }
            }
        }
    }
}
