/*
 * Picks the ViewModelProvider.Factory used to build a feed view model, trying the lazy owner's
 * default factory first.
 */
package mobi.ixtevan.raylibrary.features.community.features.feed

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

/**
 * Factory supplier for a view model scoped to the owner in ownerDelegate, usually not the fragment
 * itself; the fragment's default factory is only a fallback.
 */
class ViewModelFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    // Prefers the owner's default factory, falling back to the fragment's own.
    override fun invoke(): ViewModelProvider.Factory {
        // Reading the Lazy here resolves the owner on first call, so the fragment must already
        // have that owner available.
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory
        } else {
            // An owner that does not implement HasDefaultViewModelProviderFactory, such as a plain
            // ViewModelStoreOwner, uses the fragment's factory instead.
            fragment.defaultViewModelProviderFactory
        }
    }
}
