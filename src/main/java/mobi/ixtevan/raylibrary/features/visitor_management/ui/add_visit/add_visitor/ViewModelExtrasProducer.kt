/*
 * Supplies CreationExtras on demand through one fallback chain. The lazily held store owner is
 * resolved only when the optional producer is missing or returns null. The producer's type allows
 * a null result, so every step is tried in order and empty extras end the chain, which means the
 * result is never null.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.ui.add_visit.add_visitor

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies the creation extras for the fragment's view model: the given producer first,
 * then the owner's defaults, then empty extras.
 */
class ViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The explicit producer wins even when the owner has defaults; a null result from it falls
        // through to the owner, and a plain owner without defaults falls through to empty extras.
        return extrasProducer?.invoke()
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
