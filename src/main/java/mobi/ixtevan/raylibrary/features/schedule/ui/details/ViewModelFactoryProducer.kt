/*
 * A function object that supplies the ViewModelProvider.Factory for view models whose store owner
 * is held in a Lazy. It pairs that owner with the fragment used as the fallback.
 */
package mobi.ixtevan.raylibrary.features.schedule.ui.details

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the owner's default [ViewModelProvider.Factory], falling back to the one of the [Fragment].
 */
class ViewModelFactoryProducer(private val fragment: Fragment,  private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<ViewModelProvider.Factory> {
    /**
     * An owner that is itself a Fragment or ComponentActivity implements
     * HasDefaultViewModelProviderFactory and supplies its own factory. A bare ViewModelStoreOwner
     * does not, so the fragment's factory is used.
     */
    override fun invoke(): ViewModelProvider.Factory {
        // The owner is resolved lazily, on first call, so it is not touched before the factory is
        // actually needed.
        val owner = ownerDelegate.value
        // An owner without its own default factory falls back to the fragment's, so a factory is
        // always returned.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
