/*
 * Wraps a fragment as a no-argument function that returns it, for use where an owner producer is
 * expected.
 */
package mobi.ixtevan.raylibrary.features.myunits.ui

import androidx.fragment.app.Fragment

/**
 * Returns the fragment it was built with, so the fragment itself acts as the owner.
 */
class FragmentOwnerProducer(private val fragment: Fragment): (() -> Fragment) {
    override fun invoke(): Fragment {
        return fragment
    }
}
