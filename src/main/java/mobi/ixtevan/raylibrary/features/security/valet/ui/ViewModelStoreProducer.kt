/*
 * Turns a lazy ViewModelStoreOwner into the store-producing function a ViewModel lookup can take;
 * the store comes from whatever owner the Lazy yields, not from the caller.
 */
package mobi.ixtevan.raylibrary.features.security.valet.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class ViewModelStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    /**
     * Reading ownerDelegate.value resolves the lazy owner on first use and reuses it afterwards.
     */
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
