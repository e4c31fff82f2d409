package mobi.ixtevan.raylibrary.features.forms.ui.details

import androidx.fragment.app.Fragment

// Returns the fragment the view models are scoped to
class FragmentOwnerProducer(private val fragment: Fragment) : Function0<Fragment> {
    /**
     * Supplies the fragment itself as the default owner of the view models.
     */
    override fun invoke(): Fragment = fragment
}
