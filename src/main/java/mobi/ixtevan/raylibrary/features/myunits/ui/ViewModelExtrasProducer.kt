/*
 * Produces the CreationExtras used when a view model is created. It draws on an optional
 * caller-given producer and a store owner held behind a Lazy.
 */
package mobi.ixtevan.raylibrary.features.myunits.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.Lazy

/**
 * Uses the extras producer if it yields extras, otherwise the owner's
 * [HasDefaultViewModelProviderFactory] extras, otherwise empty extras.
 */
class ViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
): (() -> CreationExtras) {
    /**
     * The owner delegate is read only when the producer is missing or yields null. When explicit
     * extras are given, the owner is not resolved by this call.
     */
    override fun invoke(): CreationExtras {
        // Extras from the producer win; an absent producer, or one that returns null, falls
        // through to the owner's defaults. CreationExtras.Empty is used only for owners without a
        // default factory.
        return extrasProducer?.invoke() ?: when (val owner = ownerDelegate.value) {
            is HasDefaultViewModelProviderFactory -> owner.defaultViewModelCreationExtras
            else -> CreationExtras.Empty
        }
    }
}
