/*
 * Supplies CreationExtras for a view model lookup, with the owner read through a Lazy so it is
 * resolved only when extras are needed. For example, with no extrasProducer and a Fragment owner,
 * the fragment's default extras are returned.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.home

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * extrasProducer may be null or may return null; both cases fall through to the owner.
 */
class ViewModelExtrasProducer(
    val extrasProducer: (() -> CreationExtras?)?,
    val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    /**
     * Explicit extras win; otherwise the owner's default extras are used, or Empty when the owner
     * provides no default factory.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke()
                ?: ownerDelegate.value.let { owner ->
                    if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras
                    else CreationExtras.Empty
                }
}
