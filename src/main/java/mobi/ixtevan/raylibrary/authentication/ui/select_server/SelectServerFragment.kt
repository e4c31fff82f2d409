/*
 * Shows the server-selection screen as a full-width Compose dialog. It passes its view model, plus
 * dismiss and restart callbacks, to SelectServerView. Restart closes the host activity and opens
 * LauncherActivity.
 */
package mobi.ixtevan.raylibrary.authentication.ui.select_server

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import mobi.ixtevan.raylibrary.App
import mobi.ixtevan.raylibrary.base_compose.ComposeAppTheme
import mobi.ixtevan.raylibrary.features.launcher.LauncherActivity

class SelectServerFragment : DialogFragment() {

    /**
     * Built with a plain constructor, so each new fragment instance gets a fresh one.
     */
    private var viewModel = SelectServerViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                ComposeAppTheme {
                    SelectServerView(viewModel, ::dismiss, ::restart)
                }
            }
        }.also {
            // A transparent window background lets only the composed content's own shape show.
            dialog?.window?.run {
                setBackgroundDrawableResource(android.R.color.transparent)
            }
            dialog?.window?.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        }
    }

    private fun restart() {
        // The host activity finishes first, and then LauncherActivity starts from the application
        // context.
        requireActivity().finish()
        startActivity(Intent(App.mContext, LauncherActivity::class.java))
    }
}
