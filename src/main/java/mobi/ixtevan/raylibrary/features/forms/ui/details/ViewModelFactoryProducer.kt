/*
 * Picks the ViewModelProvider.Factory for view models kept in a lazily resolved store owner. The
 * owner is consulted first, and the fragment passed in is the fallback.
 */
package mobi.ixtevan.raylibrary.features.forms.ui.details

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

// Returns the owner's default ViewModelFactory, else the fragment's
class ViewModelFactoryProducer(private val fragment: Fragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<ViewModelProvider.Factory> {
    /**
     * ownerDelegate.value is read up to three times here. Lazy resolves the owner on the first
     * read and returns that same instance afterwards, so every check sees one owner.
     */
    override fun invoke(): ViewModelProvider.Factory {
        // The owner's factory is used only when the owner exposes one; otherwise the factory falls
        // back to the fragment's own default.
        return if (
                ownerDelegate.value is HasDefaultViewModelProviderFactory &&
                (ownerDelegate.value as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory != null
        ) {
            (ownerDelegate.value as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
        } else {
            // Reached, for example, when the owner is a plain ViewModelStoreOwner that does not
            // implement HasDefaultViewModelProviderFactory.
            fragment.defaultViewModelProviderFactory
        }
    }
}
