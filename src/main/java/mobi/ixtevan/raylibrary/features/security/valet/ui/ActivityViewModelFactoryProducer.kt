/*
 * Provides the host activity's default view model factory as a function.
 */
package mobi.ixtevan.raylibrary.features.security.valet.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Holds the fragment rather than the activity, so the activity is resolved only when the factory
 * is requested.
 */
class ActivityViewModelFactoryProducer(
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {
    /**
     * Takes the factory from the host activity, so it throws when the fragment is not attached.
     */
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
