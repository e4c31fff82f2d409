/*
 * Collects an email for a password reset, asks the authentication view model to request a recovery
 * code, and moves to the code-entry screen when a code arrives. The view model is shared across
 * the activity, so an email entered earlier prefills the field. Views are set up before the
 * observer is attached, and both rely on the binding from onCreateView.
 */
package mobi.ixtevan.raylibrary.authentication.ui.forgot_password

import mobi.ixtevan.raylibrary.base_mvvm.BaseFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.authentication.ui.AuthenticationViewModel
import mobi.ixtevan.raylibrary.databinding.FragmentForgotPasswordBinding
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.utils.kotlin.replaceFragment
import mobi.ixtevan.raylibrary.view.RayToolbar

@AndroidEntryPoint
class ForgotPasswordFragment : BaseFragment<AuthenticationViewModel>() {

    override fun toolbarConfig(): ToolbarConfig {
        return ToolbarConfig(resources.getString(R.string.reset_password), RayToolbar.Type.SUB, true)
    }

    /**
     * Scoped to the activity, so this fragment and the screens it opens share one instance and its
     * state.
     */
    override val viewModel: AuthenticationViewModel by activityViewModels()

    private lateinit var binding: FragmentForgotPasswordBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentForgotPasswordBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        // Lets LiveData used in the layout's binding expressions update while the view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupObservers()
    }

    private fun setupViews() {
        viewModel.email?.let {
            if (it.isNotEmpty()) binding.emailEdit.setText( it )
        }
        // The toolbar's right text acts as the submit button: a null or empty email shows a title
        // and message warning pair instead of sending a request.
        binding.toolbar.setRightText(getString(R.string.next), false) {
            val email = binding.emailEdit.text?.toString()
            if(email.isNullOrEmpty()) viewModel.showWarningDialog.value = getString(R.string.oops) to getString(R.string.enter_your_email)
            else viewModel.requestCode(email)
        }
        binding.emailEdit.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Pressing Done forwards to the toolbar click only when the trimmed text is
                // non-empty. Returning false lets the default Done handling still run.
                if (!binding.emailEdit.text?.trim().isNullOrEmpty()) binding.toolbar.rightText.performClick()
            }
            false
        }
    }

    private fun setupObservers() {
        // Any new value, whatever it contains, swaps RecoverCodeFragment into main_layout. Tying
        // the observer to the view lifecycle stops it when the view is destroyed.
        viewModel.forgotPasswordCode.observe(viewLifecycleOwner) {
            replaceFragment(
                R.id.main_layout,
                RecoverCodeFragment()
            )
        }
    }
}
