/*
 * Runs the first login screen. It collects an email, asks the server where that account should go,
 * and routes by the returned redirect key. The result of viewModel.loginWithEmail stores the
 * policy URL and feeds handleRedirectKey. That method reveals the password step, opens
 * LoginCodeFragment or RegisterFragment, shows a blocked warning, or starts LauncherActivity. The
 * password step calls viewModel.login, whose result saveLoginData persists before LauncherActivity
 * starts on a cleared task. Button enablement depends on the text watchers and on the shared
 * loading flag together.
 */
package mobi.ixtevan.raylibrary.authentication.ui

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base_mvvm.BaseFragment
import mobi.ixtevan.raylibrary.Session
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig
import mobi.ixtevan.raylibrary.authentication.api.response.LoginResponse
import mobi.ixtevan.raylibrary.authentication.model.RayUrls
import mobi.ixtevan.raylibrary.authentication.model.updateCurrentUserRoleWrapper
import mobi.ixtevan.raylibrary.authentication.ui.forgot_password.ForgotPasswordFragment
import mobi.ixtevan.raylibrary.authentication.ui.phone_authentication.PhoneLoginActivity
import mobi.ixtevan.raylibrary.authentication.ui.select_server.SelectServerFragment
import mobi.ixtevan.raylibrary.constant.AppConstants
import mobi.ixtevan.raylibrary.databinding.LoginFragmentBinding
import mobi.ixtevan.raylibrary.features.launcher.LauncherActivity
import mobi.ixtevan.raylibrary.`object`.User
import mobi.ixtevan.raylibrary.utils.RayUrlServer
import mobi.ixtevan.raylibrary.utils.S
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.utils.kotlin.replaceFragment
import mobi.ixtevan.raylibrary.utils.kotlin.setGone
import mobi.ixtevan.raylibrary.utils.kotlin.setVisible
import mobi.ixtevan.raylibrary.view.RayToolbar

/**
 * Redirect keys and next-layout values, also read by LoginCodeFragment. handleRedirectKey and the
 * bundles below use the same strings as literals, so changing a value here does not change that
 * matching.
 */
const val LOGIN = "login"
const val INVITATION_REGISTER = "invitation_register"
const val PUBLIC_REGISTER = "public_register"
const val LOGGED_IN = "logged_in"
const val LOGIN_ACCEPT = "login_accept"
const val REGISTER = "register"
const val PASSWORD = "password"
const val BLOCKED = "blocked"
const val ARG_NEXT_LAYOUT = "arg_next_layout"

@AndroidEntryPoint
class LoginFragment : BaseFragment<AuthenticationViewModel>() {
    override val viewModel: AuthenticationViewModel by activityViewModels()

    private lateinit var binding: LoginFragmentBinding

    /**
     * Read from the isLogOut argument and forwarded to LauncherActivity after a password login;
     * the logged_in redirect does not forward it.
     */
    private var isLogOut = false

    override fun toolbarConfig(): ToolbarConfig {
        return ToolbarConfig(getString(R.string.welcome), RayToolbar.Type.SUB, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LoginFragmentBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // A missing key reads as false.
            isLogOut = it.getBoolean("isLogOut")
        }

        setupViews()
        setupObserversAndListeners()
    }

    private fun setupViews() {
        binding.welcomeText.text = getString(R.string.welcome_to_v1, getString(R.string.application_name))
        // The phone login button is shown only when the configuration allows both email and phone
        // login.
        binding.loginWithPhoneBtn.visibility =
            if (AppConfig.isLoginWithEmailAndPhone()) View.VISIBLE else View.GONE
        setupTestModeServerSelection()
    }

    private fun setupObserversAndListeners() {
        binding.forgotPasswordBtn.setOnClickListener {
            // Clears the password before leaving, so it is not kept when the user returns from
            // forgot password.
            binding.passwordEdit.text?.clear()
            replaceFragment(R.id.main_layout, ForgotPasswordFragment())
        }

        binding.nextBtn.setOnClickListener {
            val email = binding.emailEdit.text.toString()
            // The check trims the text, but the untrimmed text is what gets sent.
            if (email.trim().isNotEmpty()) {
                viewModel.loginWithEmail(email)
            } else {
                viewModel.showSnackBarInt.value = R.string.validation__email
            }
        }

        binding.loginBtn.setOnClickListener {
            S.hideKeyboard(requireActivity())
            // Uses the email stored in the view model by setupData, not the field's current text.
            // A null or empty stored email makes the tap do nothing. viewModel.shortCode is sent
            // along with it.
            val email = viewModel.email
            val password = binding.passwordEdit.text.toString()
            when {
                !email.isNullOrEmpty() -> viewModel.login(email, password, viewModel.shortCode)
            }
        }

        binding.passwordEdit.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The button is enabled only for non-blank text; for example, "  " trims to empty
                // and disables it.
                binding.loginBtn.isEnabled = !s?.toString()?.trim().isNullOrEmpty()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
        })

        binding.emailEdit.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.nextBtn.isEnabled = !s?.toString()?.trim().isNullOrEmpty()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
        })

        binding.loginWithPhoneBtn.setOnClickListener {
            startActivity(Intent(requireActivity(), PhoneLoginActivity::class.java))
            // Phone login replaces this activity; calling finish removes it from the back stack.
            requireActivity().finish()
        }

        viewModel.loginWithEmail.observe(viewLifecycleOwner) { response ->
            response?.let {
                S.prefs.policyUrl = response.policyUrl
                handleRedirectKey(response.redirectTo)
            }
        }

        // While loading, both buttons stay disabled. Afterwards, each is re-enabled only if its
        // field holds non-blank text, matching the watchers above.
        viewModel.showLoading.observe(viewLifecycleOwner) { isLoading ->
            binding.loginBtn.isEnabled =
                !isLoading && binding.passwordEdit.text?.trim()?.isNotEmpty() == true
            binding.nextBtn.isEnabled =
                !isLoading && binding.emailEdit.text?.trim()?.isNotEmpty() == true
        }

        viewModel.login.observe(viewLifecycleOwner) { response ->
            saveLoginData(response!!)
            // The three flags clear the existing task, so LauncherActivity becomes its root and
            // back does not return to login.
            val intent = Intent(context, LauncherActivity::class.java).apply {
                putExtra("isLogOut", isLogOut)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
            startActivity(intent)
        }

        // The Done action follows the same path as tapping Next, after the same non-blank check.
        // Returning false leaves the event unconsumed.
        binding.emailEdit.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (binding.emailEdit.text?.trim()?.isNotEmpty() == true) {
                    binding.nextBtn.performClick()
                }
            }
            false
        }

        binding.passwordEdit.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (binding.passwordEdit.text?.trim()?.isNotEmpty() == true) {
                    binding.loginBtn.performClick()
                }
            }
            false
        }
    }

    private fun saveLoginData(loginResponse: LoginResponse) {
        val user = loginResponse.user
        S.prefs.setUserID(context, user.profile.userId.toString())
        S.prefs.userProfile = User(user)
        S.prefs.lastLoginTime = System.currentTimeMillis()
        S.prefs.externalToken = user.externalToken
        // Picks the role with the lowest level, and a null level counts as Int.MAX_VALUE. For
        // levels 3, null and 1, the role with level 1 wins. An empty list gives null, so no role
        // update happens.
        val role = loginResponse.allAvailableRoles.minByOrNull { it.level ?: Int.MAX_VALUE }
        role?.let {
            updateCurrentUserRoleWrapper(role)
        }
        // The logged-in flags are set last, after the profile, token and role are stored.
        Session.get().isLoggedIn = true
        S.prefs.setLoggedIn(context, true)
    }

    /**
     * These literals equal the LOGIN, LOGGED_IN, INVITATION_REGISTER, LOGIN_ACCEPT, BLOCKED and
     * PUBLIC_REGISTER constants, and an unknown key does nothing. The email is read from the field
     * when the response arrives.
     */
    private fun handleRedirectKey(key: String) {
        val email = binding.emailEdit.text.toString()
        when (key) {
            "login" -> {
                viewModel.setupData(email)
                togglePasswordViews()
            }

            "logged_in" -> {
                val intent = Intent(requireContext(), LauncherActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }
                startActivity(intent)
                // Pops this fragment after starting the new task.
                parentFragmentManager.popBackStack()
            }

            "invitation_register" -> {
                // The email is stored first because LoginCodeFragment reads viewModel.email for
                // its message and requests. The argument tells that screen to continue to
                // registration, or, below, back to the password step.
                viewModel.setupData(email)
                replaceFragment(
                    R.id.main_layout,
                    LoginCodeFragment(),
                    bundleOf("arg_next_layout" to "register")
                )
            }

            "login_accept" -> {
                viewModel.setupData(email)
                replaceFragment(
                    R.id.main_layout,
                    LoginCodeFragment(),
                    bundleOf("arg_next_layout" to "password")
                )
            }

            "blocked" -> {
                // A blocked account stays on this screen, with a warning that names the typed
                // email.
                val blockText = getString(R.string.email__v1_not_registered, email)
                viewModel.showWarningDialog.value = getString(R.string.oops) to blockText
            }

            "public_register" -> {
                // Public registration skips the code step and goes straight to RegisterFragment.
                viewModel.setupData(email, isPublic = true)
                replaceFragment(
                    R.id.main_layout,
                    RegisterFragment(),
                    bundleOf(
                        "arg_is_input" to true, "arg_show_icons" to true
                    )
                )
            }
        }
    }

    private fun togglePasswordViews(enable: Boolean = true) {
        // With true, the screen switches to the password step: the email is faded, and the
        // password field, forgot link and a disabled login button are shown. Focusing the email
        // again calls this with false. That restores the email step and removes the focus
        // listener, so the switch back happens once per entry.
        if (enable) {
            binding.emailInput.alpha = 0.3f
            binding.passwordInput.setVisible()
            binding.forgotPasswordBtn.setVisible()
            binding.labelText.setText(R.string.please_enter_password)
            binding.loginBtn.isEnabled = false
            binding.loginBtn.setVisible()
            binding.nextBtn.setGone()
            binding.emailEdit.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    togglePasswordViews(false)
                }
            }
            binding.passwordInput.requestFocus(View.FOCUS_DOWN)
        } else {
            binding.loginBtn.setGone()
            binding.nextBtn.setVisible()
            binding.emailInput.alpha = 1f
            binding.passwordInput.setGone()
            binding.forgotPasswordBtn.setGone()
            binding.labelText.setText(R.string.please_enter_your_email)
            binding.emailEdit.onFocusChangeListener = null
        }
    }

    // Test builds show the current server in the toolbar and let the user pick another one
    private fun setupTestModeServerSelection() {
        if (AppConstants.TESTING_VERSION) {
            // Matches the four current URLs against the known server sets. The label is the
            // matched class's simple name, or "Server Selection" when nothing matches, and
            // non-test builds hide the whole toolbar.
            val matchingUrl = RayUrls.getClassFromUrl(
                RayUrlServer.getMainUrlRaw(),
                RayUrlServer.getSubscriptionRawUrl(),
                RayUrlServer.getGatewayUrl(),
                RayUrlServer.getAuthenticationUrl()
            )
            binding.toolbar.setRightText(matchingUrl?.let { it::class.simpleName } ?: "Server Selection", false) {
                SelectServerFragment().show(parentFragmentManager, "SelectServerFragment")
            }
        } else {
            binding.toolbar.setGone()
        }
    }
}
