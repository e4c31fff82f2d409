/*
 * Adapts a function that produces an owner into this class's Function0 type, for callers that
 * expect it.
 */
package mobi.ixtevan.raylibrary.features.community.features.events

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Defers to the given producer on each call; the owner is not cached here.
 */
class ViewModelStoreOwnerProducer(
    private val ownerProducer: Function0<ViewModelStoreOwner>
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
