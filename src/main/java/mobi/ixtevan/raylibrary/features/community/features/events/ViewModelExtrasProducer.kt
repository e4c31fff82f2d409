/*
 * Supplies CreationExtras for building a view model: it tries an optional producer first and then
 * falls back to a lazily resolved store owner.
 */
package mobi.ixtevan.raylibrary.features.community.features.events

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProducer(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    /**
     * An explicit extras producer wins only if it returns non-null; otherwise the owner's default
     * extras are used.
     */
    override fun invoke(): CreationExtras {
        if (extrasProducer != null) {
            val extras = extrasProducer.invoke()
            if (extras != null) {
                return extras
            }
        }
        // The lazy owner is resolved only here, that is, only when there is no explicit producer
        // or it returned null.
        val owner = ownerDelegate.value;
        // Owners without a default factory get empty extras rather than an error.
        return when (owner) {
            is HasDefaultViewModelProviderFactory -> owner.defaultViewModelCreationExtras
            else -> CreationExtras.Empty;
        }
    }
}
