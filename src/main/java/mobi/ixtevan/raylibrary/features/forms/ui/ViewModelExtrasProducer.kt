/*
 * Implements Function0 to supply CreationExtras for a view model lookup, reading the owner through
 * a Lazy so it is resolved only when no explicit extras are given. A producer that returns null
 * falls through exactly like a missing producer.
 */
package mobi.ixtevan.raylibrary.features.forms.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // Explicit extras win, then the owner's default extras, and CreationExtras.Empty only when
        // the owner gives no defaults.
        return extrasProducer?.invoke()
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
