/*
 * Adapts a lazy ViewModelStoreOwner into a function that returns its ViewModelStore, for use as a
 * view model store source.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.invitees

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    /**
     * Resolves the lazy owner on each call, so the store is read only once the view model is first
     * requested.
     */
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
