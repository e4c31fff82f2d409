/*
 * Picks the ViewModelProvider.Factory for a lazily resolved store owner and always returns a
 * non-null factory. For example, an owner that is not a HasDefaultViewModelProviderFactory makes
 * the captured fragment supply its default factory.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.invitees

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    /**
     * Prefers the owner's default factory and falls back to the fragment's own when the owner does
     * not provide one.
     */
    override fun invoke(): ViewModelProvider.Factory {
        // Reading ownerDelegate.value here initializes the lazy owner on the first call.
        return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
