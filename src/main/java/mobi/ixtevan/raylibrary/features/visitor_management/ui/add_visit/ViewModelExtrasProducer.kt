/*
 * Builds the CreationExtras for a view model provider as a deferred function. Invoking it tries
 * the optional producer first, then the default extras of the lazily held store owner, then empty
 * extras. Because the owner is held as a Lazy, this object can be built before the owner exists,
 * and only invoke forces it.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.ui.add_visit

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies the creation extras: the given producer's result first, then the owner's defaults,
 * otherwise empty extras.
 */
class ViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A non-null producer result wins outright; the owner is not resolved in that case.
        val extras =
            extrasProducer?.invoke()
        // extras is null only when no producer was given, since the producer's type returns a
        // non-null value.
        if (extras != null) {
            return extras
        }
        // Reading the lazy value here creates the owner on first use, not when this object is
        // built.
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            // Owners without default extras get empty extras rather than null.
            CreationExtras.Empty
        }
    }
}
