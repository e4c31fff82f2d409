/*
 * Chooses the factory that creates view models. It takes the lazily resolved owner's default
 * factory when the owner implements HasDefaultViewModelProviderFactory, and the fragment's default
 * factory otherwise.
 */
package mobi.ixtevan.raylibrary.features.control_center.ui.lockers

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the [ViewModelProvider.Factory] for the fragment's viewModels delegate: the owner's
 * default factory if it has one, otherwise the fragment's default factory.
 */
class ViewModelFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    /**
     * Falls back to the fragment's own default factory when the owner provides none, so a factory
     * is always returned.
     */
    override fun invoke(): ViewModelProvider.Factory {
        // The first read resolves the Lazy; later calls reuse the same owner.
        val owner = ownerDelegate.value
        // An owner that is only a ViewModelStoreOwner falls through to the fragment's factory.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
