/*
 * Supplies the ViewModelProvider.Factory for a fragment whose store owner sits behind a Lazy. Each
 * call reads the Lazy, so the owner is computed at the first factory request instead of at
 * construction, and the same owner is reused afterwards.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.configuration

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProducer(
  private val fragment: Fragment,
  private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
  /**
   * Uses the owner's own default factory when it provides one, otherwise the fragment's, so the
   * lookup never yields null.
   */
  override fun invoke(): ViewModelProvider.Factory =
    (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
}
