/*
 * Implements Function0 to choose the ViewModelProvider.Factory for a lazily resolved owner, using
 * the owner's default factory when it offers one and the captured fragment's default otherwise.
 * The result is never null.
 */
package mobi.ixtevan.raylibrary.features.forms.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Falls back to the fragment's own factory when the owner provides no default factory.
        return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
