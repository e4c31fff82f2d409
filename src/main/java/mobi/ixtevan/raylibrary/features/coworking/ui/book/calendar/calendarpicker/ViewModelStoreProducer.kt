/*
 * Supplies the ViewModelStore of the owner held in a Lazy; every call returns the store that this
 * one owner exposes at that moment.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.calendarpicker

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

internal class ViewModelStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // Reading the lazy value here resolves the owner on first use, not at construction.
        return ownerDelegate.value.viewModelStore
    }
}
