/*
 * Produces the CreationExtras handed over when a view model is created. It takes an optional
 * caller-given extras producer and a store owner held behind a Lazy, and falls back through them
 * in a fixed order.
 */
package mobi.ixtevan.raylibrary.features.forms.ui.details

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

// Returns the CreationExtras from the producer, else the owner's defaults, else empty extras
class ViewModelExtrasProducer(private val extrasProducer: Function0<CreationExtras>?, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<CreationExtras> {
    /**
     * The owner delegate is read only when no extras producer was given, because the right side of
     * ?: is evaluated only on null. With explicit extras, a lazy owner is not resolved by this
     * call.
     */
    override fun invoke(): CreationExtras {
        // Explicit extras take priority, then the owner's default creation extras, then empty
        // extras when the owner provides no defaults.
        return extrasProducer?.invoke()
                ?: (
                        if (ownerDelegate.value is HasDefaultViewModelProviderFactory)
                            (ownerDelegate.value as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
                        else CreationExtras.Empty
                        )
    }
}
