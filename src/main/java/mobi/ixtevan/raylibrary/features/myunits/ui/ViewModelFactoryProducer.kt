/*
 * Chooses the ViewModelProvider.Factory for a lazily resolved store owner, with the fragment's
 * default factory as the fallback.
 */
package mobi.ixtevan.raylibrary.features.myunits.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

class ViewModelFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>): (() -> ViewModelProvider.Factory) {
    /**
     * An owner that is a ViewModelStoreOwner but not a HasDefaultViewModelProviderFactory makes
     * the safe cast yield null, which selects the fragment's factory.
     */
    override fun invoke(): ViewModelProvider.Factory {
        // Prefers the owner's default factory and falls back to the fragment's own when the owner
        // doesn't provide one.
        return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
