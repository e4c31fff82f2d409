/*
 * Collects the short code sent to the email held in the shared view model, checks it with the
 * server, and then continues according to the next-layout argument. onCreateView reads that
 * argument and binds the view model. setupViews wires the resend button and the OTP view, then
 * starts a two-minute countdown that keeps resending disabled. A complete code goes to
 * checkValidateCode. A valid result cancels the timer and calls checkNextLayout; any other result
 * shows a warning and clears the fields.
 */
package mobi.ixtevan.raylibrary.authentication.ui

import android.os.Bundle
import android.os.CountDownTimer
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import java.util.concurrent.TimeUnit
import mobi.ixtevan.http.Inquiry
import mobi.ixtevan.http.TalabParser
import mobi.ixtevan.raylibrary.App
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base_mvvm.BaseFragment
import mobi.ixtevan.raylibrary.base.PetitionListener
import mobi.ixtevan.raylibrary.comm.Petition
import mobi.ixtevan.raylibrary.comm.handlers.LoginValidateCodeHandler
import mobi.ixtevan.raylibrary.customviews.OtpView
import mobi.ixtevan.raylibrary.databinding.LoginCodeFragmentBinding
import mobi.ixtevan.raylibrary.utils.S
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.utils.kotlin.replaceFragment
import mobi.ixtevan.raylibrary.utils.kotlin.setGone
import mobi.ixtevan.raylibrary.utils.kotlin.setVisible
import mobi.ixtevan.raylibrary.view.RayToolbar

@AndroidEntryPoint
class LoginCodeFragment : BaseFragment<AuthenticationViewModel>() {
    /**
     * Set from ARG_NEXT_LAYOUT in onCreateView and compared with PASSWORD and REGISTER in
     * checkNextLayout; it stays null when no arguments were passed.
     */
    private var nextLayout: String? = null
    private lateinit var binding: LoginCodeFragmentBinding
    /**
     * Assigned by startResendCodeCounter, which setupViews calls. onFinish, a valid code check and
     * onDestroy cancel it. Each restart after a resend points it at a new timer.
     */
    internal lateinit var timer: CountDownTimer

    /**
     * Activity-scoped, so the email set by LoginFragment before opening this screen, and the
     * loading and dialog fields, are shared with other fragments of the same activity.
     */
    override val viewModel: AuthenticationViewModel by activityViewModels()
    override fun toolbarConfig() = ToolbarConfig(getString(R.string.edit), RayToolbar.Type.SUB, true)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        arguments?.let {
            nextLayout = it.getString(ARG_NEXT_LAYOUT)
        }
        binding = LoginCodeFragmentBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        // The newline before the email puts the address on its own line inside the formatted
        // message.
        binding.verifyEmailMessageText.text = getString(R.string.register__sent_code_to_v1, "\n" + viewModel.email)

        binding.resendCodeBtn.setOnClickListener { resendCode() }

        setupCodeView()

        startResendCodeCounter()
    }

    private fun setupCodeView() {
        binding.otpView.setInputType(InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS)
        binding.otpView.setCallback(object : OtpView.Callback {
            // Called once the OTP view reports a complete code; the keyboard is hidden before the
            // code is sent for checking.
            override fun onOtpValid() {
                S.hideKeyboard(requireActivity())
                checkValidateCode(binding.otpView.getOtp())

            }
            override fun onOtpInvalid() {
                // no op
            }
        })
        binding.otpView.setFocus()
    }

    /**
     * The disabled state shows the countdown text. The enabled state hides it and attaches the
     * resend listener again.
     */
    fun toggleResendButton(isEnabled: Boolean) {
        if (isEnabled) {
            binding.resendCodeBtn.isEnabled = true
            binding.resendCodeTimerText.setGone()
            binding.resendCodeBtn.setOnClickListener { resendCode() }
        } else {
            binding.resendCodeBtn.isEnabled = false
            binding.resendCodeTimerText.setVisible()
        }
    }

    fun setResendSmsTimer(text: String) {
        binding.resendCodeTimerText.text = text
    }

    fun clearOTPFields() {
        binding.otpView.clearOtp()
    }

    /* Timers */
    internal fun startResendCodeCounter() {
        // 120000 ms is two minutes, ticking once per second.
        var countdownTimer = 120000L
        toggleResendButton(isEnabled = false)
        timer = object : CountDownTimer(countdownTimer, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Formats the remaining time as mm:ss. For example, 95000 ms gives 1 minute and 95
                // % 60 = 35 seconds, so the text is "01:35".
                val s = String.format(
                    Locale.getDefault(),
                    "%02d:%02d",
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60,
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60
                )
                setResendSmsTimer(s)
                countdownTimer -= 1
            }

            override fun onFinish() {
                // Once the two minutes run out, resending becomes available again.
                toggleResendButton(isEnabled = true)
                timer.cancel()
            }
        }
        timer.start()
    }

    private fun resendCode() {
        // Each of the three callbacks below clears loading, so the spinner ends on success,
        // failure and error alike.
        viewModel.showLoading.value = true
        Petition.resendCode(App.mContext, viewModel.email)
            .setPetitionListener(object : PetitionListener(requireActivity()) {
                override fun onSuccessful(mData: Any?, cached: Boolean) {
                    viewModel.showLoading.value = false
                    // A new code was sent, so the button is disabled again and the two-minute wait
                    // starts over.
                    startResendCodeCounter()
                }
                override fun onFailed() {
                    super.onFailed()
                    viewModel.showSnackBarInt.value = R.string.an_error_has_occurred
                    viewModel.showLoading.value = false
                }
                override fun onError(mData: Any) {
                    super.onError(mData)
                    viewModel.showSnackBarInt.value = R.string.an_error_has_occurred
                    viewModel.showLoading.value = false
                }
            })
            .run()
    }

    private fun checkValidateCode(shortCode: String) {
        viewModel.showLoading.value = true

        Petition.checkValidateCode(App.mContext, viewModel.email, shortCode)
            .setPetitionListener(object : PetitionListener(activity) {
                    // The outcome is decided only in onRequestDone; this callback is left empty.
                    override fun onSuccessful(mData: Any?, cached: Boolean) {}

                    override fun onRequestDone(inquiry: Inquiry<String>, result: TalabParser<String>, responseChanged: Boolean) {
                        super.onRequestDone(inquiry, result, responseChanged)
                        viewModel.showLoading.value = false
                        // The as? cast yields null when the parser is some other type, which falls
                        // into the incorrect-code branch.
                        val handler = (result as? LoginValidateCodeHandler)
                        if (handler != null && handler.isValid()) {
                            timer.cancel()
                            checkNextLayout(shortCode)
                        } else {
                            viewModel.showWarningDialog.value =
                                getString(R.string.oops) to getString(R.string.incorrect_short_code)
                            clearOTPFields()
                        }
                    }
                })
            .run()
    }

    override fun onDestroy() {
        timer.cancel()
        super.onDestroy()
    }

    /**
     * Both branches store the email and the checked code in the view model. PASSWORD pops this
     * screen off the back stack; REGISTER replaces it with RegisterFragment using the same flags
     * as the public registration path. Any other value, including null, does nothing.
     */
    internal fun checkNextLayout(shortCode: String) {
        if (nextLayout == PASSWORD) {
            viewModel.setupData(viewModel.email, shortCode, false)
            parentFragmentManager.popBackStack()
        } else if (nextLayout == REGISTER) {
            viewModel.setupData(viewModel.email, shortCode, false)
            replaceFragment(R.id.main_layout, RegisterFragment(), Bundle().apply {
                putBoolean("arg_is_input", true)
                putBoolean("arg_show_icons", true)
            }, false)
        }
    }
}
