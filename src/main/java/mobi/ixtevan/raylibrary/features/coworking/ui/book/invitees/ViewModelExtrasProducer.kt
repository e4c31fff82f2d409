/*
 * Chooses the CreationExtras used when creating a view model for a lazily resolved store owner.
 * Caller-supplied extras come first, then the owner's defaults. For example, with no explicit
 * producer and a Fragment owner, which implements HasDefaultViewModelProviderFactory, the
 * fragment's default extras are returned.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.invitees

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    /**
     * Explicit extras win; otherwise the owner's default extras, and Empty when the owner offers
     * no defaults.
     */
    override fun invoke(): CreationExtras {
        // The owner is resolved only when explicit extras are absent, so a non-null extrasProducer
        // never triggers the lazy owner.
        return extrasProducer?.invoke()
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
