/*
 * Exposes a fragment as a no-argument function returning it, usable as an owner producer.
 */
package mobi.ixtevan.raylibrary.features.security.valet.ui

import androidx.fragment.app.Fragment

class FragmentOwnerProducer(
    private val fragment: Fragment,
) : () -> Fragment {
    /**
     * Returns the fragment itself, making it the default store owner.
     */
    override fun invoke(): Fragment = fragment
}
