/*
 * Wraps a lazy ViewModelStoreOwner as a function returning its ViewModelStore, for supplying the
 * store where a view model is created.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.details

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Resolves the owner lazily, so the store is looked up only when a ViewModel is first requested,
 * not when this closure is built.
 */
class ViewModelStoreProducer(
    public val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    public override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
