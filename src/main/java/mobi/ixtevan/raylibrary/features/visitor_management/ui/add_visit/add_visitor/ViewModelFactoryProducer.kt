/*
 * Picks the view model factory at invoke time. It uses the lazily resolved store owner's default
 * factory when that owner provides one, and otherwise the fragment's default factory. Both
 * branches give a non-null factory, so the elvis chain always ends with a value.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.ui.add_visit.add_visitor

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the view model factory: the owner's default factory, falling back to the fragment's.
 */
class ViewModelFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // The owner is resolved lazily, so the fragment's own factory is used only when that owner
        // does not supply a default factory.
        return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
