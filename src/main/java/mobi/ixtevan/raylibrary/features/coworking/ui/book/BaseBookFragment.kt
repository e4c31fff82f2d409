package mobi.ixtevan.raylibrary.features.coworking.ui.book

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import mobi.ixtevan.raylibrary.base_mvvm.BaseFragment

/**
 * Base of the booking screens: a view-model screen whose layout is a data binding of type B.
 */
abstract class BaseBookFragment<B : ViewDataBinding, VM : ViewModel> : BaseFragment<VM>()
