/*
 * Hosts the OTP entry screen and implements OtpContract.View. It passes input to the injected
 * presenter and turns the presenter's calls into UI changes and navigation. onCreate reads the
 * phone number and registered flag from the arguments and starts SMS user consent. A matching
 * broadcast opens the consent screen, and the approved message reaches the presenter through
 * onActivityResult. onViewCreated gives the presenter the session id, starts the resend countdown
 * and wires the verify button to login or registration. The presenter is attached in onAttach and
 * stopped in onDestroyView, and the binding is nulled there too, so any view method that touches
 * binding after that throws.
 */
package mobi.ixtevan.raylibrary.features.authentication.ui.otp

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
import mobi.ixtevan.raylibrary.customviews.OtpView
import mobi.ixtevan.raylibrary.data.api.errors.ApiErrorDialogData
import mobi.ixtevan.raylibrary.databinding.FragmentOtpBinding
import mobi.ixtevan.raylibrary.features.authentication.ui.referral.ReferralFragment
import mobi.ixtevan.raylibrary.features.launcher.LauncherActivity
import mobi.ixtevan.raylibrary.utils.S
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.utils.api.ApiUtils
import mobi.ixtevan.raylibrary.view.RayToolbar

@AndroidEntryPoint
class OtpFragment : Hilt_OtpFragment(), OtpContract.View {

  /**
   * Valid only between onCreateView and onDestroyView; outside that window the !! throws a
   * NullPointerException.
   */
  private val binding get() = _binding!!

  @Inject
  lateinit var presenter: OtpContract.Presenter

  private var _binding: FragmentOtpBinding? = null

  private val disposable = CompositeDisposable()

  /**
   * Filled in onCreate and sent with every login, register and resend call; it stays empty if the
   * fragment has no arguments.
   */
  private var phoneNumber: String = ""

  /**
   * Read once in onViewCreated to choose between login and registration; it stays false, meaning
   * registration, when arguments are missing.
   */
  private var isUserRegistered: Boolean = false

  /** Opens the consent screen for an incoming SMS, whose result comes back through onActivityResult. */
  private val smsConsentReceiver = object : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
      // Only a SUCCESS status opens the consent screen; a timeout or any other status is ignored,
      // so the user must type the code.
      if (intent.getParcelableExtra<Status>(SmsRetriever.EXTRA_STATUS)?.statusCode == CommonStatusCodes.SUCCESS) {
        intent.getParcelableExtra<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)?.let { startActivityForResult(it, REQ_USER_CONSENT) }
      }
    }
  }

  companion object {
    /**
     * Lets onActivityResult tell the consent screen's result apart from other results.
     */
    private const val REQ_USER_CONSENT = 200
    private const val ARG_PHONE_NUMBER = "ARG_PHONE_NUMBER"
    private const val ARG_OTP_SESSION_UUID = "ARG_OTP_SESSION_UUID"
    private const val ARG_IS_USER_REGISTERED = "ARG_IS_USER_REGISTERED"

    /**
     * Stores the three values in the arguments bundle so they survive fragment recreation;
     * onCreate reads the number and flag, and onViewCreated reads the session id.
     */
    fun newInstance(
      phoneNumber: String,
      otpSessionUuid: String,
      isUserRegistered: Boolean
    ) = OtpFragment()
      .apply {
        arguments = Bundle().apply {
          putString(ARG_PHONE_NUMBER, phoneNumber)
          putString(ARG_OTP_SESSION_UUID, otpSessionUuid)
          putBoolean(ARG_IS_USER_REGISTERED, isUserRegistered)
        }
      }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    arguments?.let {
      // getString returns null for a missing key, and toString then yields the text "null", not an
      // empty string.
      phoneNumber = requireArguments().getString(ARG_PHONE_NUMBER).toString()
      isUserRegistered = requireArguments().getBoolean(ARG_IS_USER_REGISTERED)
    }

    // Starts listening for one incoming SMS with user consent; a null sender accepts any sender.
    // Its broadcast reaches smsConsentReceiver.
    SmsRetriever.getClient(requireContext()).startSmsUserConsent(null)
    // The receiver must be exported because the broadcast comes from outside the app; the
    // permission limits which senders can deliver it. It is unregistered in onDestroy.
    ContextCompat.registerReceiver(requireContext(), smsConsentReceiver, IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
      SmsRetriever.SEND_PERMISSION, null, ContextCompat.RECEIVER_EXPORTED)
  }

  override fun onDestroy() {
    super.onDestroy()
    requireContext().unregisterReceiver(smsConsentReceiver)
  }

  override fun toolbarConfig() = ToolbarConfig(
    getString(R.string.phone_verification),
    RayToolbar.Type.SUB,
    true
  )

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // attachToParent is false because the fragment manager adds the returned root to the container
    // itself.
    _binding = FragmentOtpBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    arguments?.let {
      // Handed over before the countdown starts and before onViewStarted.
      presenter.setOtpSessionId(requireArguments().getString(ARG_OTP_SESSION_UUID).toString())
    }

    presenter.startResendSMSCounter()

    binding.verifyNumberTitle.text =
      getString(R.string.registration__sent_code_to_v1, phoneNumber)

    binding.wrongNumber.setOnClickListener {
      onBackPressed()
    }
    binding.wrongNumberIcon.setOnClickListener {
      onBackPressed()
    }
    // The listener is chosen once here; a later change to isUserRegistered would not swap it.
    if (isUserRegistered) {
      binding.btnVerify.setOnClickListener {
        S.hideKeyboard(activity)
        presenter.loginUser(
          phoneNumber = phoneNumber,
          otp = binding.otpView.getOtp()
        )
      }
    } else {
      // Only the registration path relabels the button; the login path keeps the label from the
      // layout.
      binding.btnVerify.setText(R.string.next)
      binding.btnVerify.setOnClickListener {
        presenter.registerUser(
          phoneNumber = phoneNumber,
          otp = binding.otpView.getOtp()
        )
      }
    }

    binding.otpView.setCallback(object : OtpView.Callback {
      override fun onOtpValid() {
        // activate button
        binding.btnVerify.background = ContextCompat.getDrawable(
          requireContext(),
          R.drawable.default_button
        )
        binding.btnVerify.isEnabled = true
        // performClick runs the listener set above, so a complete, valid code is submitted without
        // a tap.
        binding.btnVerify.performClick()
      }

      override fun onOtpInvalid() {
        // deactivate button
        binding.btnVerify.background = ContextCompat.getDrawable(
          requireContext(),
          R.drawable.gray_button
        )
        // Disabling the button stops taps from submitting a partial code.
        binding.btnVerify.isEnabled = false
      }
    })
    presenter.onViewStarted()

    binding.otpView.setFocus()
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Attaching here, before onCreate and onViewCreated, means the presenter already has its view
    // when onViewCreated calls it.
    presenter.onViewAttached(this)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // The binding is cleared before the presenter stops.
    _binding = null
    presenter.onViewStopped()
    disposable.clear()
  }

  /**
   * When enabled, the countdown is hidden, the text and icon turn the app colour, and their click
   * listeners are set. When disabled, both turn grey, the countdown shows and taps are blocked.
   */
  override fun toggleResendButton(isEnabled: Boolean) {
    if (isEnabled) {
      binding.resendSms.isClickable = true
      binding.resendSmsIcon.isClickable = true
      binding.resendSmsTimer.visibility = View.GONE
      binding.resendSms.setTextColor(
        ContextCompat.getColor(
          requireContext(),
          R.color.color_app
        )
      )
      binding.resendSmsIcon.setColorFilter(
        ContextCompat.getColor(
          requireContext(),
          R.color.color_app
        )
      )

      // Each tap restarts the countdown before asking for a new code. setOnClickListener replaces
      // any earlier listener, so repeated enabling does not stack them.
      binding.resendSms.setOnClickListener {
        presenter.startResendSMSCounter()
        presenter.resendOTP(phoneNumber)
      }

      binding.resendSmsIcon.setOnClickListener {
        presenter.startResendSMSCounter()
        presenter.resendOTP(phoneNumber)
      }
    } else {
      // Listeners from an earlier enabled call stay attached; turning off isClickable is what
      // stops taps from reaching them.
      binding.resendSms.isClickable = false
      binding.resendSmsIcon.isClickable = false
      binding.resendSmsTimer.visibility = View.VISIBLE
      binding.resendSms.setTextColor(
        ContextCompat.getColor(
          requireContext(),
          R.color.gray
        )
      )
      binding.resendSmsIcon.setColorFilter(
        ContextCompat.getColor(
          requireContext(),
          R.color.gray
        )
      )
    }
  }

  override fun setResendSmsTimer(text: String) {
    binding.resendSmsTimer.text = text
  }

  /**
   * The loader and the content container swap visibility, so only one of them shows at a time.
   */
  override fun showLoader() {
    binding.loader.visibility = View.VISIBLE
    binding.container.visibility = View.GONE
  }

  override fun hideLoader() {
    binding.loader.visibility = View.GONE
    binding.container.visibility = View.VISIBLE
  }

  override fun openHomeScreen() {
    val i = Intent(context, LauncherActivity::class.java)
    // NEW_TASK with CLEAR_TASK starts the launcher in a fresh task and drops every earlier
    // activity, so Back cannot return to this screen.
    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
    startActivity(i)
    activity?.finish()
  }

  override fun openReferralsScreen(
    phoneNumber: String,
    response: String
  ) {
    S.hideKeyboard(activity)
    replaceFragment(
      ReferralFragment.newInstance(phoneNumber, response),
      false,
      true
    )
  }

  override fun openCompleteRegistrationScreen(response: String) {
    // Passes the server response and the phone number from this fragment, with an empty string as
    // the last argument, then finishes the host activity.
    EditProfileActivity.openCompleteRegistrationFlow(
      context,
      response,
      this@OtpFragment.phoneNumber,
      ""
    )
    requireActivity().finish()
  }

  override fun clearOTPFields() {
    // Focus returns to the OTP field so the user can type a new code at once.
    binding.otpView.clearOtp()
    binding.otpView.setFocus()
  }

  override fun onActivityResult(
    requestCode: Int,
    resultCode: Int,
    data: Intent?
  ) {
    super.onActivityResult(requestCode, resultCode, data)
    // A declined consent gives a result code other than RESULT_OK, and a missing intent gives null
    // data; both are ignored and the user types the code by hand.
    if (requestCode == REQ_USER_CONSENT) {
      if (resultCode == Activity.RESULT_OK && data != null) {
        val message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
        Toast.makeText(requireActivity(), message, Toast.LENGTH_LONG).show()
        // The whole SMS text, not just the code, is passed to the presenter; it may be null if the
        // extra is missing.
        presenter.getOtpFromMessage(message)
      }
    }
  }

  override fun showErrorDialog(errorMessage: Int) {
    // The resource id is resolved into text here and shown in the shared API error dialog.
    ApiUtils.showErrorDialog(
      activity,
      ApiErrorDialogData(getString(errorMessage))
    )
  }

  override fun getGAName() = "OTP Screen"
}
