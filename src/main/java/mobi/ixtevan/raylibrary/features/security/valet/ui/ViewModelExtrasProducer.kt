/*
 * Resolves the CreationExtras for view model creation from an optional producer and a store owner
 * held in a Lazy.
 */
package mobi.ixtevan.raylibrary.features.security.valet.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

/**
 * The ?: chain reads ownerDelegate only when there is no extras producer, so supplying one leaves
 * the owner unresolved.
 */
class ViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    /**
     * Order: explicit extras, then the owner's defaults if it has them, else CreationExtras.Empty,
     * so this never returns null.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
}
