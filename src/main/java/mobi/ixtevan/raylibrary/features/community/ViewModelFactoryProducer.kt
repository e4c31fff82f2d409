/*
 * A function object that supplies the ViewModelProvider.Factory for a lazily resolved store owner.
 * The owner is resolved on the first invoke. The fragment's own default factory covers owners that
 * provide none.
 */
package mobi.ixtevan.raylibrary.features.community

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Falls back to this fragment's own default factory when the owner supplies none.
        return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
