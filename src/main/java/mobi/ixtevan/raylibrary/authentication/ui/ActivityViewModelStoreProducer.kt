/*
 * Resolves the store at call time rather than at construction, so a call made while the fragment
 * has no activity throws from requireActivity.
 */
package mobi.ixtevan.raylibrary.authentication.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Gives the activity's ViewModelStore, so the fragment shares ViewModels with its activity; needs
 * the fragment to be attached.
 */
class ActivityViewModelStoreProducer(private val fragment: Fragment) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
