/*
 * Resolves the CreationExtras for a view model request in three steps. First the caller's
 * extrasProducer, then the lazily resolved owner's default extras when the owner implements
 * HasDefaultViewModelProviderFactory, and finally CreationExtras.Empty. The owner is touched only
 * when the first step gives nothing. For example, a null extrasProducer with a Fragment owner
 * returns the fragment's default extras, while an owner without the interface returns Empty.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.details

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProducer(
    public val extrasProducer: (() -> CreationExtras)?,
    public val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    /**
     * Extras come from the caller's producer when it yields non-null, else from the owner's
     * defaults, else empty.
     */
    public override fun invoke(): CreationExtras {
        // Holds the caller's result; despite its name it holds no owner defaults.
        var defaultViewModelCreationExtras: CreationExtras?
        if (extrasProducer != null) {
            defaultViewModelCreationExtras = extrasProducer.invoke()
            if (defaultViewModelCreationExtras != null) {
                return defaultViewModelCreationExtras
            }
        }
        // Reading value initializes the lazy owner on the first call and reuses it afterwards.
        val owner = ownerDelegate.value
        // An owner without a default factory has no default extras, so CreationExtras.Empty is
        // used.
        val hasDefaultViewModelProviderFactory = owner as? HasDefaultViewModelProviderFactory
        if (hasDefaultViewModelProviderFactory != null) {
            return hasDefaultViewModelProviderFactory.defaultViewModelCreationExtras
        } else {
            return CreationExtras.Empty
        }

    }
}
