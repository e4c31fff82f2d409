/*
 * Picks the CreationExtras used when a view model is created, trying the caller's producer, then
 * the owner's default extras, then empty extras. The owner sits behind a Lazy, so it is only
 * resolved when no producer is given.
 */
package mobi.ixtevan.raylibrary.features.control_center.ui.lockers

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies the [CreationExtras] for the fragment's viewModels delegate: the given producer's
 * extras if any, otherwise the owner's default extras, otherwise empty extras.
 */
class ViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    /**
     * Order matters: an explicit producer always wins, even over the owner's defaults.
     */
    override fun invoke(): CreationExtras {
        // Invoking a present producer always yields non-null extras, so the owner is consulted
        // only when extrasProducer itself is null.
        extrasProducer?.invoke()?.let { return it }
        // Reading the lazy owner here, not in the constructor, defers resolving it until extras
        // are first requested.
        val owner = ownerDelegate.value
        // Owners without default extras get CreationExtras.Empty, never null.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
