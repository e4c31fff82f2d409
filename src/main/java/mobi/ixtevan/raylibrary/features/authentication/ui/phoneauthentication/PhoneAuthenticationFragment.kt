/*
 * Runs the phone sign-in screen. The user picks a country, types a number and confirms it in a
 * dialog, and the presenter then validates it and calls back here to show a loader or move to
 * another screen. newInstance registers the fragment as AuthenticationActivity's callback. Values
 * stored through loginUserWithWhatsApp are replayed to the presenter on the next onViewCreated and
 * then cleared. The presenter is attached in onAttach, started in onViewCreated and stopped in
 * onDestroyView, where the binding is also released.
 */
package mobi.ixtevan.raylibrary.features.authentication.ui.phoneauthentication

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.activity.EditProfileActivity
import mobi.ixtevan.raylibrary.activity.LoginBlockedActivity
import mobi.ixtevan.raylibrary.activity.LoginEmailActivity
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig
import mobi.ixtevan.raylibrary.appconfiguration.LoginType
import mobi.ixtevan.raylibrary.common.searchablelistpicker.model.SearchablePickerItem
import mobi.ixtevan.raylibrary.common.searchablelistpicker.model.SearchableStringPickerItem
import mobi.ixtevan.raylibrary.common.searchablelistpicker.ui.SearchableListPickerFragment
import mobi.ixtevan.raylibrary.databinding.FragmentPhoneAuthenticationBinding
import mobi.ixtevan.raylibrary.features.authentication.AuthenticationActivity
import mobi.ixtevan.raylibrary.features.authentication.ui.otp.OtpFragment
import mobi.ixtevan.raylibrary.features.authentication.ui.referral.ReferralFragment
import mobi.ixtevan.raylibrary.features.launcher.LauncherActivity
import mobi.ixtevan.raylibrary.utils.CountryIsoToPhonePrefix
import mobi.ixtevan.raylibrary.utils.DialogUtils
import mobi.ixtevan.raylibrary.utils.S
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.utils.kotlin.toFlagEmoji
import mobi.ixtevan.raylibrary.view.RayToolbar

/**
 * Receives the chosen country from the searchable picker and WhatsApp login data from
 * AuthenticationActivity.
 */
@AndroidEntryPoint
class PhoneAuthenticationFragment
    : Hilt_PhoneAuthenticationFragment(),
    PhoneAuthenticationContract.View,
    SearchableListPickerFragment.CallBack,
    AuthenticationActivity.Callback {

    // Injected by Hilt during super.onAttach, so onAttach calls super before it uses the
    // presenter.
    @Inject
    lateinit var presenter: PhoneAuthenticationContract.Presenter

    // Non-null only between onCreateView and onDestroyView; the getter below throws outside that
    // window, so view callbacks such as showLoader must arrive while the view exists.
    private var _binding: FragmentPhoneAuthenticationBinding? = null
    private val binding get() = _binding!!
    // Set first by setUserInformation; onPickerItemSelected checks isInitialized before swapping
    // it.
    private lateinit var phoneNumberFormattingTextWatcher: PhoneNumberFormattingTextWatcher
    // Pending WhatsApp login, stored by loginUserWithWhatsApp and consumed in onViewCreated.
    private var isLoginWithWhatsAppFlow = false
    // Holds the confirmed number, for example "+34 612 345 678", and openOTPScreen passes it to
    // OtpFragment; a WhatsApp login also overwrites it.
    private var phoneNumber = ""
    private var verificationCode = ""
    private var shouldRegister = false

    companion object {
        fun newInstance(): PhoneAuthenticationFragment {
            val fragment = PhoneAuthenticationFragment()
            // Stores this instance as AuthenticationActivity's callback so WhatsApp login data
            // reaches it.
            AuthenticationActivity.callback = fragment
            return fragment
        }
    }

    override fun toolbarConfig(): ToolbarConfig? = ToolbarConfig(getString(R.string.welcome), RayToolbar.Type.SUB, false)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPhoneAuthenticationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Built once for each view creation and shared by the pickers of both country fields.
        val countryListItems = SearchableStringPickerItem.toList(
            S.utils.getCountryListByLocale(true),
        )
        binding.country.editText?.setOnClickListener {
            addFragment(
                SearchableListPickerFragment.newInstance(countryListItems, this),
            )
        }
        // Both fields open the same picker, and the choice comes back through
        // onPickerItemSelected.
        binding.countryCode.editText?.setOnClickListener {
            addFragment(
                SearchableListPickerFragment.newInstance(countryListItems, this),
            )
        }
        binding.btnNext.setOnClickListener {
            val countryCode = binding.countryCode.editText?.text
            val phoneNumber = binding.phoneNumber.editText?.text
            // Joins code and number with one space, for example "+34" and "612 345 678" give "+34
            // 612 345 678"; this is the string that gets validated and shown in the dialogs.
            val phone = "$countryCode $phoneNumber"
            if (presenter.isValidPhone(phone)) {
                // Only the Verify action goes on to validation, while the Edit button is given no
                // action.
                DialogUtils.showConfirmationWithNeutralBtnDialog(
                    getContext(),
                    phone,
                    getString(R.string.registration__verify_phone_alert),
                    getString(R.string.verify),
                    {
                        S.hideKeyboard(activity)
                        // Stored before validation so that openOTPScreen later sends the same
                        // string.
                        this.phoneNumber = phone
                        presenter.validatePhoneNumber(this.phoneNumber)
                    },
                    getString(R.string.edit),
                    null,
                )
            } else {
                DialogUtils.showMessage(
                    getContext(),
                    phone,
                    getString(R.string.invalid_phone_number),
                    getString(R.string.ok),
                )
            }
        }
        // The WhatsApp button and its separator appear only when AppConfig.loginWhatsappPhone is
        // set.
        binding.btnLoginWithWhatsapp.visibility = if (AppConfig.loginWhatsappPhone != null) View.VISIBLE else View.GONE
        binding.or.visibility = if (AppConfig.loginWhatsappPhone != null) View.VISIBLE else View.GONE
        binding.btnLoginWithWhatsapp.setOnClickListener {
            presenter.requestWhatsAppVerificationCode(requireContext())
        }
        presenter.autoFillUserPhoneInformation()
        presenter.onViewStarted()
        // Replays a stored WhatsApp login. Clearing the flag and code stops a later view creation
        // from logging in again, while phoneNumber and shouldRegister keep their values.
        if (isLoginWithWhatsAppFlow) {
            presenter.loginUserWithWhatsApp(phoneNumber, verificationCode, shouldRegister)
            isLoginWithWhatsAppFlow = false
            verificationCode = ""
        }
        // The email option shows only for LoginType.EMAIL_OR_PHONE.
        binding.orSecond.visibility = if (AppConfig.loginType == LoginType.EMAIL_OR_PHONE) View.VISIBLE else View.GONE
        binding.btnLoginWithEmail.visibility = if (AppConfig.loginType == LoginType.EMAIL_OR_PHONE) View.VISIBLE else View.GONE
        binding.btnLoginWithEmail.setOnClickListener {
            startActivity(Intent(requireContext(), LoginEmailActivity::class.java))
            // Finishes the activity, so the email screen replaces it instead of stacking on top.
            requireActivity().finish()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        presenter.onViewAttached(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Stopping the presenter and dropping the pending WhatsApp state means a login stored
        // while the view was alive, but not yet replayed, is discarded here.
        presenter.onViewStopped()
        isLoginWithWhatsAppFlow = false
        verificationCode = ""
        shouldRegister = false
    }

    override fun showLoader() {
        // The loader and the form container are always shown alternately.
        binding.loader.visibility = View.VISIBLE
        binding.container.visibility = View.GONE
    }

    override fun hideLoader() {
        binding.loader.visibility = View.GONE
        binding.container.visibility = View.VISIBLE
    }

    override fun setUserInformation(country: String?, countryCode: String?, countryIso: String?) {
        // Writes "<flag>  <name>" with two spaces, the format that onPickerItemSelected splits on;
        // a null countryIso skips the flag call and the text starts with "null".
        binding.country.editText?.setText(countryIso?.toFlagEmoji() + "  " + country)
        binding.countryCode.editText?.setText(countryCode)
        // The formatter uses the ISO region, so numbers are formatted as typed for that country.
        phoneNumberFormattingTextWatcher = PhoneNumberFormattingTextWatcher(countryIso)
        binding.phoneNumber.editText?.addTextChangedListener(phoneNumberFormattingTextWatcher)
    }

    override fun setUserPhoneNumber(phoneNumber: String?) {
        binding.phoneNumber.editText?.setText(phoneNumber)
        phoneNumber?.let { binding.phoneNumber.requestFocus(it.length) }
    }

    override fun openOTPScreen(otpSessionUuid: String, isUserRegistered: Boolean) {
        // Uses the stored phoneNumber field, since the presenter passes only the session and
        // registration flag.
        addFragment(
            OtpFragment.newInstance(
                phoneNumber,
                otpSessionUuid,
                isUserRegistered,
            ),
        )
    }

    override fun openHomeScreen() {
        val intent = Intent(context, LauncherActivity::class.java)
        // The three flags start the launcher in a fresh task with no back stack, and this activity
        // is finished as well.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        activity?.finish()
    }

    override fun openBlockedScreen(phone: String) {
        val intent = Intent(context, LoginBlockedActivity::class.java)
        intent.putExtra("PHONE", phone)
        startActivity(intent)
    }

    override fun openReferralsScreen(phoneNumber: String, response: String) {
        addFragment(ReferralFragment.newInstance(phoneNumber, response), false)
    }

    override fun openCompleteRegistrationScreen(phoneNumber: String, response: String) {
        // Finishes this activity after handing off to the registration flow.
        EditProfileActivity.openCompleteRegistrationFlow(context, response, phoneNumber, "")
        activity?.finish()
    }

    override fun onPickerItemSelected(selectedItem: SearchablePickerItem?) {
        selectedItem?.let {
            // Picker titles have the form "<flag>  <country name>"
            val countryName = selectedItem.title.split("  ")[1]
            binding.country.editText?.setText(selectedItem.title)
            // Clears the number typed for the previous country.
            binding.phoneNumber.editText?.setText("")
            val countryCode = presenter.getCountryCode(countryName)
            // A null country code leaves the prefix field empty.
            binding.countryCode.editText?.setText(countryCode?.let { isoCode -> CountryIsoToPhonePrefix.getPhonePrefix(isoCode) } ?: "")
            // The watcher is swapped only if setUserInformation created one. A null code makes the
            // new region the literal string "null", because toString runs on the null result.
            if (::phoneNumberFormattingTextWatcher.isInitialized) {
                binding.phoneNumber.editText?.removeTextChangedListener(phoneNumberFormattingTextWatcher)
                phoneNumberFormattingTextWatcher = PhoneNumberFormattingTextWatcher(countryCode?.uppercase().toString())
                binding.phoneNumber.editText?.addTextChangedListener(phoneNumberFormattingTextWatcher)
            }
        }
    }

    override fun loginUserWithWhatsApp(phoneNumber: String, verificationCode: String, shouldRegister: Boolean) {
        // Only records the login; the presenter call happens on the next onViewCreated.
        isLoginWithWhatsAppFlow = true
        this.phoneNumber = phoneNumber
        this.verificationCode = verificationCode
        this.shouldRegister = shouldRegister
    }

    override fun getGAName(): String? = "Phone Authentication Screen"
}
