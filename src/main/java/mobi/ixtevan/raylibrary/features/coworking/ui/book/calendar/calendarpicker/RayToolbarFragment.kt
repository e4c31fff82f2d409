package mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.calendarpicker

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.google.android.material.snackbar.Snackbar
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.analytics.Analytics
import mobi.ixtevan.raylibrary.base_mvvm.BaseViewModel
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.view.RayToolbar

/**
 * Base of the view-model screens that hold their view model in a `viewModel` property: sets up
 * the RayToolbar found under R.id.toolbar from toolbarConfig(), reports the screen to analytics,
 * and shows the toasts and snack bars that a BaseViewModel posts.
 */
abstract class RayToolbarFragment<VM : ViewModel> : Fragment() {

    abstract val viewModel: VM
    /** Null for a screen that shows no toolbar of its own. */
    abstract fun toolbarConfig(): ToolbarConfig?
    abstract fun getGAName(): String

    var toolbar: RayToolbar? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A layout without a RayToolbar under R.id.toolbar leaves toolbar null.
        view.findViewById<View>(R.id.toolbar)?.let {
            if (it is RayToolbar) {
                toolbar = it
                toolbarConfig()?.let { config -> it.setupHeader(requireActivity(), config) }
            }
        }

        Analytics.sendScreen(requireActivity(), getGAName())
    }

    override fun onStart() {
        super.onStart()

        val baseViewModel = viewModel as? BaseViewModel ?: return
        baseViewModel.showToastInt.observe(this) {
            Toast.makeText(activity, getString(it), Toast.LENGTH_LONG).show()
        }
        baseViewModel.showToast.observe(this) {
            Toast.makeText(activity, it, Toast.LENGTH_LONG).show()
        }
        baseViewModel.showSnackBar.observe(this) {
            Snackbar.make(requireView(), it, Snackbar.LENGTH_LONG).show()
        }
        baseViewModel.showSnackBarInt.observe(this) {
            Snackbar.make(requireView(), getString(it), Snackbar.LENGTH_LONG).show()
        }
    }

    /** Called when this screen is picked again from the bottom tabs; nothing by default. */
    open fun onScreenSelectedFromBottomTabs() {}

    /** Called to scroll the content back to the top; nothing by default. */
    open fun onScrollToTop() {}
}
