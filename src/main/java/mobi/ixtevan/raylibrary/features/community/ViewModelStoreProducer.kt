/*
 * A function object that returns the ViewModelStore of a lazily resolved owner. Every call reads
 * the same Lazy, so the owner is resolved only once.
 */
package mobi.ixtevan.raylibrary.features.community

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    /**
     * Reading the lazy owner here defers resolving the store owner until the ViewModel is first
     * requested.
     */
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
