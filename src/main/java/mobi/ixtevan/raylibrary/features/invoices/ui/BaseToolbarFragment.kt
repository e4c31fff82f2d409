package mobi.ixtevan.raylibrary.features.invoices.ui

import androidx.lifecycle.ViewModel
import mobi.ixtevan.raylibrary.base.BaseFragment

/**
 * A toolbar fragment (toolbarConfig, GA name from BaseFragment) that exposes the ViewModel its
 * layout binds to.
 */
abstract class BaseToolbarFragment : BaseFragment() {

    /**
     * This is nullable, so a fragment with no bound ViewModel may return null.
     */
    abstract val viewModel: ViewModel?
}
