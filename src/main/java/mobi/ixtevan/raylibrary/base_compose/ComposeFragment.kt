/*
 * Hosts a subclass's Compose screen inside a data-bound fragment layout. onCreateView inflates the
 * binding and gives it the view model, and onViewCreated, which runs after it, fills the binding's
 * compose view with ComposeContent inside ComposeAppTheme.
 */
package mobi.ixtevan.raylibrary.base_compose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import mobi.ixtevan.raylibrary.base_mvvm.BaseFragment
import mobi.ixtevan.raylibrary.base_mvvm.BaseViewModel
import mobi.ixtevan.raylibrary.databinding.FragmentComposeBinding
import mobi.ixtevan.raylibrary.utils.ToolbarConfig

abstract class ComposeFragment<VM : BaseViewModel> : BaseFragment<VM>() {

    abstract override val viewModel: VM

    abstract override fun toolbarConfig(): ToolbarConfig?

    private lateinit var binding: FragmentComposeBinding

    @Composable
    abstract fun ComposeContent()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentComposeBinding.inflate(inflater)
        // Data-bound observers follow the view's lifecycle, so they stop when the view is
        // destroyed rather than when the fragment is.
        binding.lifecycleOwner = this.viewLifecycleOwner
        binding.viewModel = this.viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Relies on the binding set in onCreateView; the lateinit field throws if it was never
        // assigned.
        binding.composeView.setContent {
            ComposeAppTheme {
                ComposeContent()
            }
        }
    }
}
