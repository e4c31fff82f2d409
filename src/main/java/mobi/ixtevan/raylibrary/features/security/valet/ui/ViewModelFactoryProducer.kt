/*
 * Supplies the ViewModel factory for a fragment whose ViewModels are kept by another, lazily
 * resolved store owner. Invoking it reads the lazy owner, so that owner is never created before
 * the first factory request.
 */
package mobi.ixtevan.raylibrary.features.security.valet.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class ViewModelFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    /**
     * Prefers the owner's default factory; owners without one fall back to the fragment's factory,
     * so a non-null factory is always returned.
     */
    override fun invoke(): ViewModelProvider.Factory =
        (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
}
