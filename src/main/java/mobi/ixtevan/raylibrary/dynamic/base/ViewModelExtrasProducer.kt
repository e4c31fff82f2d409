/*
 * Defers the choice of CreationExtras until it is invoked, so nothing is read at construction. The
 * lazy owner is resolved only when no explicit producer was given.
 */
package mobi.ixtevan.raylibrary.dynamic.base

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies CreationExtras for a view-model lookup: a caller-given producer wins, otherwise the
 * owner's defaults, else empty extras.
 */
class ViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // E.g. with extrasProducer null and an owner that is a plain ViewModelStoreOwner without a
        // default factory, the result is CreationExtras.Empty.
        return extrasProducer?.invoke() ?: ownerDelegate.value.let { owner ->
            if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        }
    }
}
