/*
 * Supplies the ViewModel factory when invoked, preferring the lazily resolved owner's default
 * factory.
 */
package mobi.ixtevan.raylibrary.dynamic.ui_components

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    /**
     * Reading ownerDelegate.value here resolves the lazy owner on the first call. The fragment is
     * read only when the cast fails.
     */
    override fun invoke(): ViewModelProvider.Factory {
        // Uses the owner's default factory when it offers one, otherwise the fragment's own
        // default factory.
        return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
