/*
 * Defers the choice of CreationExtras until invoked. The lazy owner is resolved only when
 * extrasProducer is null.
 */
package mobi.ixtevan.raylibrary.dynamic.ui_components

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * The as? cast turns an owner without a default factory into null, so the fallbacks chain with ?:.
 * E.g. a plain ViewModelStoreOwner yields CreationExtras.Empty.
 */
class ViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    /**
     * Falls back from the explicit producer to the owner's default extras, and to
     * CreationExtras.Empty when the owner has no default factory.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
}
