/*
 * Returns the ViewModelStore of a lazily resolved owner, so view models are stored in and reused
 * from that owner's store.
 */
package mobi.ixtevan.raylibrary.features.community.features.events

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Reading ownerDelegate.value forces the lazy owner, so this must only run once the owner can be
 * created.
 */
class ViewModelStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
