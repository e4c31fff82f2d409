/*
 * Lets a view model store lookup be passed as a function. The owner comes from a Lazy, so it is
 * resolved once and reused by every call.
 */
package mobi.ixtevan.raylibrary.features.myunits.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

/**
 * Accesses the viewModelStore of an owner
 */
class ViewModelStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>): (() -> ViewModelStore) {
    override fun invoke(): ViewModelStore {
        // Reading the lazy value here resolves the owner only when the store is first needed.
        return ownerDelegate.value.viewModelStore
    }
}
