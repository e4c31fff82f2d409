/*
 * Collects a one-time SMS code for phone login or registration, with the presenter making the
 * decisions and calling back into this view. newInstance packs the phone number, session id and
 * registration flag. onCreate reads the phone number and flag, starts SMS user consent and
 * registers the receiver. A consented SMS comes back through onActivityResult and goes to the
 * presenter. A complete code typed into OtpView goes to loginUser or registerUser. The presenter
 * then drives the resend timer, loader, errors and navigation through the view methods. It is
 * attached in onAttach and stopped in onDestroyView.
 */
package mobi.ixtevan.raylibrary.authentication.ui.phone_authentication.otp

import mobi.ixtevan.raylibrary.base.BaseFragment
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.activity.EditProfileActivity
import mobi.ixtevan.raylibrary.features.authentication.ui.otp.OtpContract
import mobi.ixtevan.raylibrary.authentication.ui.phone_authentication.PhoneLoginActivity
import mobi.ixtevan.raylibrary.customviews.OtpView
import mobi.ixtevan.raylibrary.data.api.errors.ApiErrorDialogData
import mobi.ixtevan.raylibrary.databinding.FragmentOtpBinding
import mobi.ixtevan.raylibrary.features.launcher.LauncherActivity
import mobi.ixtevan.raylibrary.utils.S
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.utils.api.ApiUtils
import mobi.ixtevan.raylibrary.utils.kotlin.setGone
import mobi.ixtevan.raylibrary.utils.kotlin.setVisible
import mobi.ixtevan.raylibrary.view.RayToolbar

@AndroidEntryPoint
class OtpFragment : BaseFragment(), OtpContract.View {

    companion object {
        private const val ARG_PHONE_NUMBER = "ARG_PHONE_NUMBER"
        private const val ARG_OTP_SESSION_UUID = "ARG_OTP_SESSION_UUID"
        private const val ARG_IS_USER_REGISTERED = "ARG_IS_USER_REGISTERED"
        /**
         * Request code for the consent screen; onActivityResult ignores any result carrying a
         * different code.
         */
        private const val REQ_USER_CONSENT = 200

        /**
         * Arguments written here are read back in onCreate (phone number, flag) and in
         * onViewCreated (session id).
         */
        fun newInstance(phoneNumber: String, otpSessionUuid: String, isUserRegistered: Boolean): OtpFragment {
            val fragment = OtpFragment()
            val args = Bundle()
            args.putString(ARG_PHONE_NUMBER, phoneNumber)
            args.putString(ARG_OTP_SESSION_UUID, otpSessionUuid)
            args.putBoolean(ARG_IS_USER_REGISTERED, isUserRegistered)
            fragment.arguments = args
            return fragment
        }
    }

    private var _binding: FragmentOtpBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView, which sets _binding to null; reading it
     * outside that window throws.
     */
    private val binding get() = _binding!!
    private var isUserRegistered = false

    @Inject
    lateinit var presenter: OtpContract.Presenter
    /**
     * Cleared in onDestroyView.
     */
    private val disposable = CompositeDisposable()
    /**
     * Stays empty until onCreate reads it from the arguments, so the number shown and sent is the
     * one passed to newInstance.
     */
    private var phoneNumber: String = ""

    /** Opens the consent screen for an incoming SMS, whose result comes back through onActivityResult. */
    private val smsConsentReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Only a SUCCESS status goes on to the consent screen; any other status code, or a
            // missing status, is dropped.
            if (intent.getParcelableExtra<Status>(SmsRetriever.EXTRA_STATUS)?.statusCode == CommonStatusCodes.SUCCESS) {
                intent.getParcelableExtra<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)?.let { startActivityForResult(it, REQ_USER_CONSENT) }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Values come from the bundle built in newInstance.
            phoneNumber = requireArguments().getString(ARG_PHONE_NUMBER).toString()
            isUserRegistered = requireArguments().getBoolean(ARG_IS_USER_REGISTERED)
        }

        // Ask the user for consent to read the incoming OTP SMS
        SmsRetriever.getClient(requireContext()).startSmsUserConsent(null)
        // A null sender in the consent request above accepts an SMS from any number.
        // SEND_PERMISSION limits this exported receiver to broadcasters holding the SMS Retriever
        // permission. The registration is undone in onDestroy.
        ContextCompat.registerReceiver(requireContext(), smsConsentReceiver, IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                SmsRetriever.SEND_PERMISSION, null, ContextCompat.RECEIVER_EXPORTED)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate, so the receiver lives for the whole fragment,
        // not just its view.
        requireContext().unregisterReceiver(smsConsentReceiver)
    }

    override fun getGAName() = "OTP Screen"

    override fun toolbarConfig() = ToolbarConfig(getString(R.string.otp), RayToolbar.Type.SUB, true)

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOtpBinding.inflate(inflater, container, false)
        val root: View = binding.root
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            // The session id must reach the presenter before any login, register or resend call it
            // makes.
            presenter.setOtpSessionId(requireArguments().getString(ARG_OTP_SESSION_UUID).toString())
        }

        // Restarts the countdown each time the view is created, so the resend button starts out
        // waiting for the timer.
        presenter.startResendSMSCounter()

        // The leading newline puts the phone number on its own line below the message text.
        binding.verifyNumberMessageText.text = getString(R.string.login__sent_code_to_v1, "\n" + phoneNumber)

        binding.otpView.setHintsFromStr("123456")
        binding.otpView.setCallback(object : OtpView.Callback {
            // Picks the presenter call from the flag given to newInstance: registered users log
            // in, others register, both with the number and the entered code.
            override fun onOtpValid() {
                S.hideKeyboard(requireActivity())
                if (isUserRegistered) {
                    presenter.loginUser(phoneNumber, binding.otpView.getOtp())
                } else {
                    presenter.registerUser(phoneNumber, binding.otpView.getOtp())
                }
            }

            override fun onOtpInvalid() {
            }
        })

        // Called after the session id is set and the OTP callback is installed.
        presenter.onViewStarted()

        binding.otpView.setFocus()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Hilt injects the presenter inside super.onAttach, so this call must come after it.
        presenter.onViewAttached(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // The presenter is stopped once the binding is gone.
        presenter.onViewStopped()
        disposable.clear()
    }

    /**
     * Enabled: hides the countdown and sets a click that restarts the countdown before resending
     * to the same number. Disabled: greys the button and shows the countdown text that
     * setResendSmsTimer fills.
     */
    override fun toggleResendButton(isEnabled: Boolean) {
        if (isEnabled) {
            binding.resendCodeBtn.isEnabled = true
            binding.resendCodeTimerText.setGone()
            binding.resendCodeBtn.setOnClickListener {
                presenter.startResendSMSCounter()
                presenter.resendOTP(phoneNumber)
            }
        } else {
            binding.resendCodeBtn.isEnabled = false
            binding.resendCodeTimerText.setVisible()
        }
    }

    override fun setResendSmsTimer(text: String) {
        binding.resendCodeTimerText.text = text
    }

    override fun showLoader() {
        binding.loader.setVisible()
    }

    override fun hideLoader() {
        binding.loader.setGone()
    }

    /**
     * CLEAR_TASK with NEW_TASK empties the back stack, so Back cannot return to the login flow;
     * the current activity is finished as well.
     */
    override fun openHomeScreen() {
        val intent = Intent(requireContext(), LauncherActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)

        requireActivity().finish()
    }

    /**
     * Reopens PhoneLoginActivity with CLEAR_TOP; the current activity is not finished here.
     */
    override fun openReferralsScreen(phoneNumber: String, response: String) {
        val intent = Intent(requireContext(), PhoneLoginActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)

    }

    override fun openCompleteRegistrationScreen(response: String) {
        // Hands the presenter's response and the phone number to the registration flow, then
        // closes this activity.
        EditProfileActivity.openCompleteRegistrationFlow(requireContext(), response, phoneNumber, "")
        requireActivity().finish()
    }

    override fun clearOTPFields() {
        binding.otpView.clearOtp()
        binding.otpView.setFocus()
    }

    /**
     * Only a consent result that is RESULT_OK and carries data is handled. The full SMS text is
     * shown in a toast, and the presenter pulls the code out of it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQ_USER_CONSENT) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE).also {
                    Toast.makeText(requireActivity(), it, Toast.LENGTH_LONG).show()
                    presenter.getOtpFromMessage(it)
                }
            }
        }
    }

    override fun showErrorDialog(errorMessage: Int) {
        // The int is a string resource id that is resolved here before the dialog is built.
        ApiUtils.showErrorDialog(requireActivity(), ApiErrorDialogData(getString(errorMessage)))
    }


}
