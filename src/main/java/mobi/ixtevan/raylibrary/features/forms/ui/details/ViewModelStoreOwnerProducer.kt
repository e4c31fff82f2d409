package mobi.ixtevan.raylibrary.features.forms.ui.details

import androidx.lifecycle.ViewModelStoreOwner

// Returns the view model store owner from the owner producer
class ViewModelStoreOwnerProducer(private val ownerProducer: Function0<ViewModelStoreOwner>) :
    Function0<ViewModelStoreOwner> {
    /**
     * Defers to the owner producer on each call, so the owner is resolved lazily.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
