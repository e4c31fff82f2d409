/*
 * Maps a lazy ViewModelStoreOwner to its ViewModelStore so the store can be supplied as a
 * function.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.home

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Reading the lazy owner here means the store is looked up only when the ViewModel is first
 * created.
 */
class ViewModelStoreProducer(val ownerDelegate: Lazy<ViewModelStoreOwner>) :
        () -> ViewModelStore {
    /**
     * The lazy owner is initialized once; later calls reuse it and read its current store.
     */
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
