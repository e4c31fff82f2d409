package mobi.ixtevan.raylibrary.features.control_center.ui.salto

import androidx.fragment.app.Fragment

/**
 * Returns the fragment the view models belong to.
 */
class FragmentOwnerProducer(private val fragment: Fragment) : () -> Fragment {
    /**
     * Supplies the fragment itself as the owner producer.
     */
    override fun invoke(): Fragment = fragment
}
