/*
 * Produces the CreationExtras used when a ViewModel is created, either from an optional
 * caller-supplied producer or from the store owner. The owner held in the Lazy is read only when
 * that producer is absent or returns null. Explicit extras therefore never force the owner to be
 * resolved.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.calendarpicker

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

internal class ViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // Explicit extras take priority. Otherwise the owner's default extras are used, and Empty
        // is used when the owner provides none.
        return extrasProducer?.invoke() ?: run {
            val owner = ownerDelegate.value
            if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        }
    }
}
