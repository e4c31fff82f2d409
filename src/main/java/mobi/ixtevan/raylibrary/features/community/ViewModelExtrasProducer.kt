/*
 * A function object that supplies CreationExtras when a ViewModel is created. Because
 * ownerDelegate.value is read inside invoke, the store owner is resolved only when extras are
 * actually needed, not when this producer is built.
 */
package mobi.ixtevan.raylibrary.features.community

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * The given producer is optional; when it is null, the owner alone decides the extras.
 */
class ViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // An explicit producer wins; otherwise the owner's default extras are used, and an owner
        // without a default factory gets empty extras.
        return extrasProducer?.invoke() ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
