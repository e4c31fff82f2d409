/*
 * Returns the ViewModelProvider.Factory for a lazily resolved owner. The owner's default factory
 * comes first and the captured fragment's default factory is the fallback. For example, an owner
 * that lacks HasDefaultViewModelProviderFactory yields null in the let block, so the fragment's
 * factory is used.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * The fragment is used only as the fallback; the owner may be a different object, such as a
 * parent.
 */
class ViewModelFactoryProducer(
    val fragment: Fragment,
    val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    /**
     * Uses the owner's default factory when it has one, else falls back to the fragment's default
     * factory, so a factory is always returned.
     */
    override fun invoke(): ViewModelProvider.Factory =
        ownerDelegate.value.let { owner ->
            if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelProviderFactory
            else null
        } ?: fragment.defaultViewModelProviderFactory
}
