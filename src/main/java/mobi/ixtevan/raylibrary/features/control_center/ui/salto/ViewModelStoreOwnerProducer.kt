package mobi.ixtevan.raylibrary.features.control_center.ui.salto

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Resolves the ViewModelStoreOwner from the given producer.
 */
class ViewModelStoreOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {
    /**
     * Calls the producer on each invoke rather than caching its result.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
