/*
 * Returns the same captured fragment on every call, serving as a fixed owner source.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.home

import androidx.fragment.app.Fragment

/**
 * Supplies the fragment itself as the default ViewModel store owner.
 */
class FragmentOwnerProducer(val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
