package mobi.ixtevan.raylibrary.base_mvvm

import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import kotlinx.coroutines.launch
import androidx.navigation.fragment.findNavController
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.google.android.material.snackbar.Snackbar
import mobi.ixtevan.raylibrary.R
import javax.inject.Inject
import mobi.ixtevan.raylibrary.analytics.Analytics
import mobi.ixtevan.raylibrary.database.AppDatabase
import mobi.ixtevan.raylibrary.base_mvvm.navigation.NavigationCommand
import mobi.ixtevan.raylibrary.analytics.AnalyticsScreenName
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.utils.firebase.FirebaseUtils
import mobi.ixtevan.raylibrary.view.RayToolbar

abstract class BaseFragment<VM: ViewModel> : Fragment() {

    /**
     * Must return a BaseViewModel subclass; onStart casts it and would throw otherwise.
     */
    abstract val viewModel: VM
    /** Null for a screen that shows no toolbar of its own. */
    abstract fun toolbarConfig(): ToolbarConfig?
    /** The analytics name of the screen: by default its entry in AnalyticsScreenName's table of class names. */
    open fun getGAName(): String = AnalyticsScreenName.map[javaClass.simpleName] ?: javaClass.simpleName

    var toolbar: RayToolbar? = null

    private var observersAdded = false

    @Inject
    lateinit var firebaseUtils: FirebaseUtils

    @Inject
    lateinit var appDatabase: AppDatabase

    /** Called when this screen is picked again from the bottom tabs; nothing by default. */
    open fun onScreenSelectedFromBottomTabs() {}

    /** Called when this screen is picked from the bottom tabs with arguments; nothing by default. */
    open fun onScreenSelectedFromBottomTabsWithArgs(args: Any?) {}

    /** Called to scroll the content back to the top; nothing by default. */
    open fun onScrollToTop() {}

    /** Called on a long press of this screen's bottom tab; nothing by default. */
    open fun onScreenLongClickFromBottomTabs() {}

    /**
     * Ends the session on this device once the server took the log-out: the hosting BaseActivity's
     * "logout" receiver clears the local data and opens the log-in.
     */
    fun performExplicitLogout() {
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(Intent("logout"))
    }

    /** Whether the screen handles Back itself; false by default. */
    open fun consumeBackPressed(): Boolean = false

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

    /**
     * Observers are added on the first start with this fragment as owner, so they end when the
     * fragment is destroyed rather than when it stops.
     */
    override fun onStart() {
        super.onStart()
        if (observersAdded) return
        observersAdded = true

        (viewModel as BaseViewModel).showToastInt.observe(this){
            // showToastInt and showSnackBarInt carry string resource ids and are resolved here.
            Toast.makeText(activity, getString(it), Toast.LENGTH_LONG).show()
        }

        (viewModel as BaseViewModel).showToast.observe(this){
            Toast.makeText(activity, it, Toast.LENGTH_LONG).show()
        }

        (viewModel as BaseViewModel).showSnackBar.observe(this){
            Snackbar.make(
                requireView(), it, Snackbar.LENGTH_LONG
            ).show()
        }

        (viewModel as BaseViewModel).showSnackBarInt.observe(this){
            Snackbar.make(
                requireView(), getString(it), Snackbar.LENGTH_LONG
            ).show()
        }

        (viewModel as BaseViewModel).showSnackBarOnResumed.observe(this) {
            lifecycleScope.launch {
                withResumed { Snackbar.make(requireView(), it.orEmpty(), Snackbar.LENGTH_LONG).show() }
            }
        }

        (viewModel as BaseViewModel).showSnackBarIntOnResumed.observe(this) {
            lifecycleScope.launch {
                withResumed { Snackbar.make(requireView(), getString(it), Snackbar.LENGTH_LONG).show() }
            }
        }

        (viewModel as BaseViewModel).navigationCommand.observe(this) { command ->
            when (command) {
                is NavigationCommand.To -> {
                    findNavController().navigate(command.directions)
                }

                is NavigationCommand.Back -> {
                    findNavController().popBackStack()
                }

                is NavigationCommand.BackTo -> {
                    // false keeps destinationId itself on the back stack and pops only what lies
                    // above it.
                    findNavController().popBackStack(command.destinationId, false)
                }
            }
        }
    }
}
