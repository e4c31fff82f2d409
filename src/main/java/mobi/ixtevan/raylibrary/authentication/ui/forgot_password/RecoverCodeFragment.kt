/*
 * Lets the user enter a recovery code and a new password twice, then sends them with the email
 * held in the shared view model. The layout binding gets the view model, and the toolbar's right
 * text acts as the submit button. The keyboard's done action on the confirm field clicks that
 * button. Validation runs before every submit and reports the first problem through the view
 * model's warning dialog. Any value emitted by submitCode sends the user back to LoginActivity.
 */
package mobi.ixtevan.raylibrary.authentication.ui.forgot_password

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.authentication.ui.AuthenticationViewModel
import mobi.ixtevan.raylibrary.authentication.ui.LoginActivity
import mobi.ixtevan.raylibrary.base_mvvm.BaseFragment
import mobi.ixtevan.raylibrary.databinding.FragmentRecoveryCodeBinding
import mobi.ixtevan.raylibrary.utils.S
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.view.RayToolbar

@AndroidEntryPoint
class RecoverCodeFragment : BaseFragment<AuthenticationViewModel>() {
    /**
     * Scoped to the hosting activity, so the email set by earlier steps of the flow is visible
     * here.
     */
    override val viewModel: AuthenticationViewModel by activityViewModels()

    override fun toolbarConfig(): ToolbarConfig {
        return ToolbarConfig(resources.getString(R.string.recovery_code), RayToolbar.Type.SUB)
    }

    private lateinit var binding: FragmentRecoveryCodeBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentRecoveryCodeBinding.inflate(
            inflater,
            container,
            false
        )

        binding.viewModel = viewModel
        // Lets data-bound expressions in the layout observe LiveData only while this view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers()
        setupViews()
    }

    /**
     * Checks run in order: any empty field, then password size, then whether the two passwords
     * match. Only the first failure shows a dialog and returns false, so an empty code with
     * mismatched passwords reports only the empty fields.
     */
    private fun inputValid(): Boolean {
        val emptyInput = binding.codeEdit.text.toString().isEmpty() ||
                binding.passwordEdit.text.toString().isEmpty() ||
                binding.confirmPasswordEdit.text.toString().isEmpty()

        val password = binding.passwordEdit.text.toString()
        val passwordMatched = password == binding.confirmPasswordEdit.text.toString()

        when {
            emptyInput -> {
                viewModel.showWarningDialog.value = Pair(
                    getString(R.string.oops),
                    getString(R.string.please_fill_all_fields_before_submitting)
                )
                return false
            }

            !S.checkIfPasswordSizeValid(context, binding.passwordEdit.text.toString()) -> {
                viewModel.showWarningDialog.value = Pair(
                    getString(R.string.oops),
                    getString(R.string.password_should_be_at_least_6_characters)
                )
                return false
            }

            !passwordMatched -> {
                viewModel.showWarningDialog.value = Pair(
                    getString(R.string.oops),
                    getString(R.string.passwords_dont_match)
                )
                return false
            }
        }

        return true
    }

    private fun setupObservers() {
        // submit new password
        viewModel.submitCode.observe(viewLifecycleOwner) {
            // move to LoginActivity
            val intent = Intent(requireContext(), LoginActivity::class.java)
            // CLEAR_TOP closes activities above an existing LoginActivity in the back stack
            // instead of stacking a new copy on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
        }
    }

    private fun setupViews() {
        binding.toolbar.setRightText(getString(R.string.submit), false) {
            val email = viewModel.email
            // If the email is missing, nothing is sent and no warning is shown.
            if (inputValid() && !email.isNullOrEmpty()) {
                val password = binding.passwordEdit.text.toString()
                val code = binding.codeEdit.text.toString()
                viewModel.submitCode(email, password, code)
            }
        }

        binding.confirmPasswordEdit.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE && inputValid()) {
                binding.toolbar.rightText.performClick()
            }

            // Returning false leaves the done action unconsumed, so the keyboard's default
            // handling still runs.
            false
        }
    }
}
