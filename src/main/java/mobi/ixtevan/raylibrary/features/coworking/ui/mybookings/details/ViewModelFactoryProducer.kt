/*
 * Produces the ViewModelProvider.Factory for a lazily resolved owner and always returns a non-null
 * one. The owner's default factory is used when available; otherwise the captured fragment's
 * default factory is used. For example, an owner that does not implement
 * HasDefaultViewModelProviderFactory goes straight to the fragment's factory.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.details

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Prefers the owner's default factory and falls back to the fragment's own when the owner offers
 * none.
 */
class ViewModelFactoryProducer(
    public val fragment: Fragment,
    public val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    public override fun invoke(): ViewModelProvider.Factory {
        // Despite its name, this holds the owner cast to HasDefaultViewModelProviderFactory, or
        // null when the owner lacks that interface.
        val factory = ownerDelegate.value as? HasDefaultViewModelProviderFactory

        if (factory != null) {
            val defaultFactory = factory.defaultViewModelProviderFactory
            if (defaultFactory != null) {
                return defaultFactory
            }
        }

        // Reached when the owner lacks the interface.
        return fragment.defaultViewModelProviderFactory
    }
}
