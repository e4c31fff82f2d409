/*
 * Narrows an untyped owner producer to a function returning ViewModelStoreOwner, calling the
 * producer anew on each invocation.
 */
package mobi.ixtevan.raylibrary.features.myunits.ui

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the [ViewModelStoreOwner] produced by the owner producer.
 */
class ViewModelStoreOwnerProducer(private val ownerProducer: () -> Any):
    (() -> ViewModelStoreOwner) {
    override fun invoke(): ViewModelStoreOwner {
        // Unchecked cast: this throws ClassCastException if the producer yields a non-owner.
        return ownerProducer() as ViewModelStoreOwner
    }
}
