/*
 * Chooses creation extras in a fixed order: the producer's result, then the owner's defaults, then
 * empty extras.
 */
package mobi.ixtevan.raylibrary.features.control_center.ui.salto

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

/**
 * Returns the extras from the given producer, falling back to the owner's default extras,
 * or [CreationExtras.Empty] if the owner has none.
 */
class ViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    /**
     * An explicit extras producer wins, and the owner is never resolved in that case.
     */
    override fun invoke(): CreationExtras {
        // A null producer gives null here and moves the lookup on to the owner.
        val extras = extrasProducer?.invoke()
        if (extras != null) {
            return extras
        }
        // The Lazy owner is read only on this path, so it stays unresolved whenever a producer is
        // given.
        val owner = ownerDelegate.value
        // Owners without default extras get CreationExtras.Empty, not null.
        return if (owner is HasDefaultViewModelProviderFactory)
            owner.defaultViewModelCreationExtras
        else
            CreationExtras.Empty
    }
}
