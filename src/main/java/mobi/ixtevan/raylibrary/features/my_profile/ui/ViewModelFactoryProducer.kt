/*
 * Supplies, as a function, the factory used to create view models for a lazily resolved store
 * owner. The owner is resolved the first time a factory is requested.
 */
package mobi.ixtevan.raylibrary.features.my_profile.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * As a () -> Factory, an instance can be passed wherever a factory-producing lambda is expected.
 */
internal class ViewModelFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    /**
     * The owner's own default factory is preferred. An owner without one falls back to this
     * fragment's default factory.
     */
    override fun invoke(): ViewModelProvider.Factory =
        (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
}
