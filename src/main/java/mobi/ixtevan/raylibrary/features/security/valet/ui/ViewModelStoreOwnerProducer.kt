/*
 * Wraps an owner-producing lambda in a named function type; it adds no caching and forwards every
 * call unchanged.
 */
package mobi.ixtevan.raylibrary.features.security.valet.ui

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {
    /**
     * Calls ownerProducer on every invoke, so each call may yield a different owner.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
