package mobi.ixtevan.raylibrary.features.coworking.ui.book

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.calendarpicker.RayToolbarFragment

/**
 * Base of the booking screens: a view-model screen whose layout is a data binding of type B.
 */
abstract class BaseBookFragment<B : ViewDataBinding, VM : ViewModel> : RayToolbarFragment<VM>()
