/*
 * Returns the factory for view models scoped to a lazily resolved owner, taking the owner's
 * default factory when present and the fragment's otherwise.
 */
package mobi.ixtevan.raylibrary.features.control_center.ui.salto

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

/**
 * Supplies the factory from the owner, else from the fragment.
 */
class ViewModelFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading value resolves the Lazy on the first call and reuses that owner afterwards.
        val owner = ownerDelegate.value
        // Uses the owner's default factory when the owner exposes one.
        val factory = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        // Falls back to the fragment's factory when the owner has no default factory.
        return factory ?: fragment.defaultViewModelProviderFactory
    }
}
