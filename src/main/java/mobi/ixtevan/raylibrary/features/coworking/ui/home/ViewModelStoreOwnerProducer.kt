/*
 * Forwards to the captured ownerProducer, wrapping it as a function-typed class without adding
 * behaviour.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.home

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Defers to the owner producer on each call, so the owner is resolved only when needed.
 */
class ViewModelStoreOwnerProducer(val ownerProducer: () -> ViewModelStoreOwner) :
        () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
