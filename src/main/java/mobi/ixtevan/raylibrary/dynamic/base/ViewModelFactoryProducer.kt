/*
 * Chooses the ViewModel factory when invoked rather than at construction. The owner's default
 * factory is used whenever the owner offers one, so the factory comes from the same object that
 * supplies the store.
 */
package mobi.ixtevan.raylibrary.dynamic.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Picks the factory from the owner when it has a default one, else falls back to this fragment's
 * own default factory.
 */
class ViewModelFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    /**
     * The fragment is read only in the fallback branch, so an owner with a default factory never
     * touches the fragment's own factory.
     */
    override fun invoke(): ViewModelProvider.Factory {
        // Reading the lazy owner here resolves it only on first use, not at construction.
        return ownerDelegate.value.let { owner ->
            if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelProviderFactory
            } else {
                fragment.defaultViewModelProviderFactory
            }
        }
    }
}
