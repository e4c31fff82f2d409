/*
 * Defers the choice of view model factory until invoke. It then resolves the lazily held store
 * owner and takes that owner's default factory, or the fragment's default factory when the owner
 * offers none. Nothing is read from the owner or the fragment at construction.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.ui.add_visit

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the owner's default view model factory, falling back to the fragment's one.
 */
class ViewModelFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading the lazy value resolves the owner on first call.
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelProviderFactory
        } else {
            // Owners that offer no default factory fall back to this fragment's factory.
            fragment.defaultViewModelProviderFactory
        }
    }
}
