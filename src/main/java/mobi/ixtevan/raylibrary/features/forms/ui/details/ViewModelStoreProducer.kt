/*
 * Exposes the ViewModelStore of an owner held behind a Lazy as a function. The owner is looked up
 * once and reused by every later call.
 */
package mobi.ixtevan.raylibrary.features.forms.ui.details

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

// Returns the ViewModelStore of the lazily resolved owner
class ViewModelStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // Reading the lazy value here forces the owner to be resolved on first use.
        return ownerDelegate.value.viewModelStore
    }
}
