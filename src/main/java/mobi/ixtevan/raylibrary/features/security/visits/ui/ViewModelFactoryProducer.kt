/*
 * Produces the ViewModel factory for a lazily supplied store owner. Nothing is cached here, so
 * each invoke reads the owner's factory afresh, and the fragment is consulted only when the owner
 * offers none.
 */
package mobi.ixtevan.raylibrary.features.security.visits.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

// Uses the owner's default factory when it has one, otherwise the fragment's
class ViewModelFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    /**
     * Every call sees the same owner, since the Lazy resolves it only once.
     */
    override fun invoke(): ViewModelProvider.Factory {
        // Reading ownerDelegate.value initializes the lazy owner on the first factory request.
        val factory = (ownerDelegate.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory
        // Falls back to the fragment's own default factory when the owner does not implement
        // HasDefaultViewModelProviderFactory.
        return factory ?: fragment.defaultViewModelProviderFactory
    }
}
