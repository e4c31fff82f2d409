/*
 * Returns the same wrapped fragment each time it is called, so it can serve as a no-argument
 * producer for the ViewModel store owner.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.calendarpicker

import androidx.fragment.app.Fragment

internal class FragmentOwnerProducer(
    private val fragment: Fragment
) : Function0<Fragment> {
    /**
     * Returns the fragment itself as the default ViewModel store owner.
     */
    override fun invoke(): Fragment {
        return fragment
    }
}
