/*
 * Turns an untyped owner producer into one that returns a ViewModelStoreOwner, calling the wrapped
 * producer again on every invoke.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.calendarpicker

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerProducer(
    private val ownerProducer: () -> Any?
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        // Throws ClassCastException if the producer yields something that is not a
        // ViewModelStoreOwner.
        return ownerProducer.invoke() as ViewModelStoreOwner
    }
}
