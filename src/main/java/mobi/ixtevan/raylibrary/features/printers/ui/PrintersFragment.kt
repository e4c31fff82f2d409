/*
 * Shows a printing account: a balance with a low-balance notice, username and PIN fields, and a
 * list of pending print jobs, all filled from view model LiveData. onCreateView inflates the
 * data-bound layout, then onViewCreated wires the recycler, the observers and the biometric
 * prompt. onResume and swipe-to-refresh both reload through getPrintingData. The PIN is shown in
 * plain text only after a biometric or device-credential check succeeds, and the same end icon
 * masks it again. Username edits go through a dialog that passes only non-blank text to the view
 * model.
 */
package mobi.ixtevan.raylibrary.features.printers.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.divider.MaterialDividerItemDecoration
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.Executor
import javax.inject.Inject
import mobi.ixtevan.raylibrary.activity.MainActivity
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.databinding.FragmentPrintersBinding
import mobi.ixtevan.raylibrary.utils.S
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.utils.kotlin.setVisible
import mobi.ixtevan.raylibrary.view.RayToolbar

@AndroidEntryPoint
final class PrintersFragment : Hilt_PrintersFragment<PrintersViewModel>() {
    override val viewModel: PrintersViewModel by viewModels()
    /**
     * Assigned in onCreateView, so any use before the view exists throws for an uninitialized
     * lateinit.
     */
    private lateinit var _binding: FragmentPrintersBinding
    private lateinit var pendingPrinterJobsAdapter: PendingPrinterJobsAdapter
    private lateinit var biometricPrompt: BiometricPrompt
    private lateinit var promptInfo: BiometricPrompt.PromptInfo
    private lateinit var executor: Executor

    @Inject
    override fun toolbarConfig(): ToolbarConfig {
        // The third argument is true when the bottom tabs handler reports no "printers" feature.
        return ToolbarConfig(
            getString(R.string.printers),
            RayToolbar.Type.MAIN,
            !MainActivity.bottomTabsHandler.hasFeature("printers"),
        )
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The fragment manager attaches the root itself, so it is not attached here.
        _binding = FragmentPrintersBinding.inflate(inflater, container, /*attachToRoot*/ false)
        // Lets LiveData expressions in the layout update and stop with the view's lifecycle rather
        // than the fragment's.
        _binding.lifecycleOwner = viewLifecycleOwner
        _binding.viewModel = viewModel
        return _binding.root
    }
    @SuppressLint("SetTextI18n")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before setupObservers, whose refresh and pendingJobs handlers call the
        // lateinit adapter created here.
        setupPendingJobsRecycler()
        setupObservers()
        setupAuthentication()
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so data is refreshed each time the user returns to this screen.
        viewModel.getPrintingData()
    }

    private fun setupAuthentication() {
        // The main executor runs the callbacks on the main thread, where they change views and set
        // LiveData values directly.
        executor = ContextCompat.getMainExecutor(requireContext())
        biometricPrompt = BiometricPrompt(this, executor,
            object : BiometricPrompt.AuthenticationCallback() {
                @SuppressLint("RestrictedApi")
                override fun onAuthenticationError(errorCode: Int,
                                                   errString: CharSequence) {
                    super.onAuthenticationError(errorCode, errString)
                    // An error whose text equals "Cancel" is dropped silently; any other error
                    // text, such as a lockout message, appears in a snackbar.
                    if (errString != "Cancel")
                        viewModel.showSnackBar.value = errString.toString()
                }

                @SuppressLint("RestrictedApi")
                override fun onAuthenticationSucceeded(
                    result: BiometricPrompt.AuthenticationResult
                ) {
                    super.onAuthenticationSucceeded(result)
                    // Makes the PIN readable; the end icon listener checks for this exact type to
                    // decide whether to mask it again.
                    _binding.passwordEdit.inputType = (InputType.TYPE_CLASS_TEXT
                    or InputType.TYPE_TEXT_VARIATION_NORMAL)
                }

                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()

                    // Runs for a rejected attempt while the prompt stays open, so it can fire
                    // several times in one session.
                    viewModel.showSnackBar.value = "Authentication failed"
                }
            })

       // With DEVICE_CREDENTIAL allowed, no negative button text is set, because the prompt offers
       // the device credential as its fallback.
       promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.biometric_authorization))
            .setAllowedAuthenticators(
                BiometricManager.Authenticators.BIOMETRIC_WEAK or
                    BiometricManager.Authenticators.DEVICE_CREDENTIAL
            )
            .build()
    }

    @SuppressLint("SetTextI18n", "RestrictedApi", "NotifyDataSetChanged")
    private fun setupObservers() {
        _binding.swipeRefreshLayout.setOnRefreshListener {
            // The spinner stops at once; the list is emptied and then refilled when pendingJobs
            // emits again.
            _binding.swipeRefreshLayout.isRefreshing = false
            pendingPrinterJobsAdapter.setList(emptyList())
            viewModel.getPrintingData()
        }
        viewModel.printersData.observe(viewLifecycleOwner) { response ->
            val virtualBalanceValue = response?.virtualBalance ?: 0.0
            _binding.companyCreditsAmountText.setText(
                virtualBalanceValue.toString()
            )
            // For example 4.99 shows the notice but 5.0 does not; nothing here hides the card once
            // it has been shown.
            if (virtualBalanceValue < 5.0){
                _binding.infoCard?.infoText?.text = getString(R.string.printers__low_balance_message)
                _binding.infoCard?.root?.setVisible()
            }
            _binding.usernameEdit.setText(response?.credentials?.ysoftUserId ?: getString(R.string.n_a))
            // Without a PIN, neither the field text nor the reveal listener is set.
            response?.credentials?.pin?.let { pin ->
                _binding.passwordEdit.setText(pin)
                _binding.pinInput.setEndIconOnClickListener {
                    // A plain-text field gets masked at once; any other input type needs
                    // authentication first, and onAuthenticationSucceeded then unmasks it.
                    if (_binding.passwordEdit.inputType == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_NORMAL))
                        _binding.passwordEdit.inputType = (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
                    else
                        biometricPrompt.authenticate(promptInfo)
                }
            }
            // Replaced on each emission, so the dialog always opens with the latest username.
            _binding.usernameInput.setEndIconOnClickListener {
                showEditUsernameDialog(response?.credentials?.ysoftUserId ?: getString(R.string.n_a))
            }
        }

        viewModel.pendingJobs.observe(viewLifecycleOwner) { result->
            result?.let {
                // Both parts of the pair are passed to the adapter; a null result leaves the list
                // unchanged.
                pendingPrinterJobsAdapter.setList(result.first , result.second)
            }
        }
    }

    private fun setupPendingJobsRecycler() {
        // Lets the list scroll with its parent instead of on its own.
        _binding.pendingJobsRecycler.setNestedScrollingEnabledForRecycler(false)

        val itemDecoration = MaterialDividerItemDecoration(
            requireContext(),
            MaterialDividerItemDecoration.VERTICAL
        )
        // Divider insets are in pixels, not dp.
        itemDecoration.dividerInsetStart = 24
        itemDecoration.dividerInsetEnd = 24
        itemDecoration.isLastItemDecorated = false
        _binding.pendingJobsRecycler.recyclerView.addItemDecoration(itemDecoration)
        // The first callback ignores its argument; the second reloads pending jobs.
        pendingPrinterJobsAdapter = PendingPrinterJobsAdapter(
            PendingPrinterJobsListener({ _ ->

            }, {
                viewModel.getPendingJobs()
            }))
        _binding.pendingJobsRecycler.setAdapter(pendingPrinterJobsAdapter)
    }

    /**
     * currentPin receives the username text that the dialog will edit.
     */
    private fun showEditUsernameDialog(currentPin: String) {
        // A container to allow padding
        val containerLayout = LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(48, 48, 48, 48)
        }

        val inputLayout = TextInputLayout(requireContext(), null, R.attr.textInputStyle).apply {
            hint = getString(R.string.username)
        }

        // Built from the input layout's context so it takes that layout's styling.
        val inputEditText = TextInputEditText(inputLayout.context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            setText(currentPin)
        }

        inputLayout.addView(inputEditText)
        containerLayout.addView(inputLayout)

        // Show the AlertDialog
        MaterialAlertDialogBuilder(requireContext())
            .setView(containerLayout)
            .setTitle(getString(R.string.edit_username))
            .setCancelable(false)
            .setPositiveButton(getString(R.string.submit)) { _, _ ->
                val newName = inputEditText.text?.takeIf { it.trim().isNotEmpty() }
                // Text that is empty or only whitespace is ignored and the dialog simply closes;
                // other text is sent untrimmed, so " bob " is sent with its spaces.
                newName?.let {
                    S.hideKeyboardNew(requireContext(), inputEditText)
                    viewModel.updateUsername(it.toString())
                }
            }
            .setNegativeButton(getString(R.string.cancel)) { _, _ ->
                S.hideKeyboardNew(requireContext(), inputEditText)
            }
            .show()
    }


}
