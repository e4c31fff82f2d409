/*
 * Supplies the ViewModelProvider.Factory that goes with a store owner held in a Lazy. Each call
 * reads the Lazy, so the owner is computed at the first factory request. The same owner instance
 * is reused on every later call. The fragment is kept only as the source of the fallback factory.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.calendarpicker

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

internal class ViewModelFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading the value here, not in the constructor, keeps owner creation deferred until a
        // factory is really needed.
        val owner = ownerDelegate.value
        // Prefers the owner's default factory and falls back to the fragment's own when the owner
        // has none.
        return (owner as? HasDefaultViewModelProviderFactory)?.let {
            it.defaultViewModelProviderFactory
        } ?: fragment.defaultViewModelProviderFactory
    }
}
