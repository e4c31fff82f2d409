/*
 * Returns the host activity's default factory at each call. requireActivity throws
 * IllegalStateException if the fragment is not attached at that moment.
 */
package mobi.ixtevan.raylibrary.authentication.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Builds ViewModels with the activity's default factory instead of the fragment's own.
 */
class ActivityViewModelFactoryProducer(private val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
