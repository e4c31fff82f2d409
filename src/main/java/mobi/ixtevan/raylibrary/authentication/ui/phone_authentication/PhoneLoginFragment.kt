/*
 * Runs the phone-number login screen. It collects a country and a number, checks them through the
 * injected presenter, and asks the user to verify by SMS or WhatsApp. The presenter answers
 * through the view methods below, which toggle a loader, prefill fields, or open the OTP, home,
 * registration or blocked screens. A WhatsApp result arrives through the activity callback set in
 * newInstance. It is stored in fields and replayed to the presenter the next time the view is
 * created. The binding exists only between onCreateView and onDestroyView, and onDestroyView also
 * clears the pending WhatsApp state.
 */
package mobi.ixtevan.raylibrary.authentication.ui.phone_authentication

import mobi.ixtevan.raylibrary.base.BaseFragment
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.radiobutton.MaterialRadioButton
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.activity.EditProfileActivity
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig
import mobi.ixtevan.raylibrary.features.authentication.ui.phoneauthentication.PhoneAuthenticationContract
import mobi.ixtevan.raylibrary.activity.LoginEmailActivity
import mobi.ixtevan.raylibrary.authentication.ui.phone_authentication.otp.OtpFragment
import mobi.ixtevan.raylibrary.common.searchablelistpicker.model.SearchablePickerItem
import mobi.ixtevan.raylibrary.common.searchablelistpicker.model.SearchableStringPickerItem
import mobi.ixtevan.raylibrary.common.searchablelistpicker.ui.SearchableListPickerFragment
import mobi.ixtevan.raylibrary.databinding.FragmentPhoneLoginBinding
import mobi.ixtevan.raylibrary.databinding.LayoutRadioWithMessageCustomDialogBinding
import mobi.ixtevan.raylibrary.features.launcher.LauncherActivity
import mobi.ixtevan.raylibrary.utils.CountryIsoToPhonePrefix
import mobi.ixtevan.raylibrary.utils.DialogUtils
import mobi.ixtevan.raylibrary.utils.S
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.utils.kotlin.addFragment
import mobi.ixtevan.raylibrary.utils.kotlin.replaceFragment
import mobi.ixtevan.raylibrary.utils.kotlin.setGone
import mobi.ixtevan.raylibrary.utils.kotlin.setVisible
import mobi.ixtevan.raylibrary.utils.kotlin.toFlagEmoji
import mobi.ixtevan.raylibrary.view.RayToolbar

@AndroidEntryPoint
class PhoneLoginFragment : BaseFragment(), PhoneAuthenticationContract.View,
    SearchableListPickerFragment.CallBack, PhoneLoginActivity.Callback {

    private var _binding: FragmentPhoneLoginBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so view methods must only run
     * while the view exists.
     */
    private val binding get() = _binding!!
    /**
     * Set by loginUserWithWhatsApp, then consumed and reset in onViewCreated.
     */
    private var isLoginWithWhatsAppFlow = false
    /**
     * Created only in setUserInformation, so onPickerItemSelected checks isInitialized before
     * swapping it.
     */
    private lateinit var phoneNumberFormattingTextWatcher: PhoneNumberFormattingTextWatcher
    @Inject lateinit var presenter: PhoneAuthenticationContract.Presenter
    private var shouldRegister = false
    /**
     * Holds the number chosen on the SMS path or supplied by the WhatsApp callback, and is passed
     * on to OtpFragment.
     */
    private var phoneNumber = ""
    private var verificationCode = ""

    companion object{
        fun newInstance() : PhoneLoginFragment {
            return PhoneLoginFragment().apply {
                // Registers the instance as PhoneLoginActivity's static callback, so only
                // instances built here receive WhatsApp results.
                PhoneLoginActivity.callback = this
            }
        }
    }

    override fun getGAName(): String = "Phone Login Screen"

    override fun toolbarConfig(): ToolbarConfig {
        return ToolbarConfig(this.getString(R.string.welcome), RayToolbar.Type.SUB, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPhoneLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.welcomeText.text =
            getString(R.string.welcome_to_v1, getString(R.string.application_name))

        binding.phoneNumberEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The next button is enabled only for non-blank input, so typing only spaces keeps
                // it disabled.
                binding.nextBtn.isEnabled = !s?.toString()?.trim().isNullOrEmpty()
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        // The country list is built once per view creation and shared by both country fields, with
        // this fragment as the picker callback.
        val countries = SearchableStringPickerItem.toList(S.utils.getCountryListByLocale(true))
        binding.countryEdit.setOnClickListener {
            this.addFragment(R.id.main_layout, SearchableListPickerFragment.newInstance(countries, this))
        }

        binding.countryCodeEdit.setOnClickListener {
            this.addFragment(R.id.main_layout, SearchableListPickerFragment.newInstance(countries, this))
        }

        // The phone is the code and the number joined by one space, e.g. "+33" and "612345678"
        // give "+33 612345678".
        binding.phoneNumberEdit.setOnEditorActionListener { _, actionId, _ ->
            val phone = "${binding.countryCodeEdit.text} ${binding.phoneNumberEdit.text}"

            // On Done, only a valid number triggers the next button, and an invalid one shows no
            // error here. Returning false lets the default editor action run too.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if(presenter.isValidPhone(phone))
                    binding.nextBtn.performClick()
            }

            false
        }

        binding.nextBtn.setOnClickListener {
            val phone = "${binding.countryCodeEdit.text} ${binding.phoneNumberEdit.text}"
            if(presenter.isValidPhone(phone)){
                showVerificationModeDialog(phone)
            } else { // invalid phone number
                DialogUtils.showMessage(
                    requireContext(),
                    phone,
                    getString(R.string.invalid_phone_number),
                    getString(R.string.ok)
                )
            }
        }

        presenter.autoFillUserPhoneInformation()
        presenter.onViewStarted()

        // Replays a WhatsApp login stored while the view was gone, after the presenter has
        // started. The flag and code are cleared so a later recreation does not repeat the login,
        // but phoneNumber is kept.
        if (isLoginWithWhatsAppFlow) {
            presenter.loginUserWithWhatsApp(phoneNumber, verificationCode, shouldRegister)
            isLoginWithWhatsAppFlow = false
            verificationCode = ""
        }

        binding.loginWithEmailBtn.visibility =
            if (AppConfig.isLoginWithEmailAndPhone()) View.VISIBLE else View.GONE

        // Opens email login with CLEAR_TOP and finishes this activity, so back does not return
        // here.
        binding.loginWithEmailBtn.setOnClickListener {
            startActivity(
                Intent(
                    requireContext(),
                    LoginEmailActivity::class.java
                ).apply {
                    this.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
            )
            requireActivity().finish()
        }
    }

    private fun showVerificationModeDialog(phone: String) {
        val binding = LayoutRadioWithMessageCustomDialogBinding.inflate(layoutInflater)

        val radioGroup = binding.radioGroup
        val root = binding.root

        // SMS is always the first option (index 0), and WhatsApp is added as index 1 only when a
        // WhatsApp login phone is configured. These indexes become the radio ids matched in the
        // when below.
        val options = mutableSetOf(getString(R.string.verify_with_sms))
        if (AppConfig.loginWhatsappPhone != null) {
            options.add(getString(R.string.verify_with_whatsapp))
        }

        for (option in options.withIndex()) {
            val radioButton = MaterialRadioButton(requireContext()).apply {
                text = option.value
                id = option.index
            }
            radioGroup.addView(radioButton)
        }

        binding.dialogMessageText.text =  getString(R.string.login__phone_verify_v1,  phone)

        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.number_confirmation))
            .setView(root)
            .setPositiveButton(getString(R.string.verify), null)
            .setNegativeButton(getString(R.string.edit)) { dialog, _ -> dialog.dismiss() }
            .setCancelable(false)
            .show()

        val positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)

        // Verify stays disabled until an option is checked.
        positiveButton.isEnabled = false
        radioGroup.setOnCheckedChangeListener { _, _ ->

            positiveButton.isEnabled = true
            // The click listener is replaced on each check change, and it reads the checked id at
            // click time.
            positiveButton.setOnClickListener {
                when (radioGroup.checkedRadioButtonId) {
                    0 -> { // SMS verification
                        // Only the SMS path stores the phone. The WhatsApp path leaves phoneNumber
                        // to be filled later by loginUserWithWhatsApp.
                        this.phoneNumber = phone
                        presenter.validatePhoneNumber(this.phoneNumber)
                    }
                    1 -> presenter.requestWhatsAppVerificationCode(requireContext())
                }
                dialog.dismiss()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The presenter is attached here, started in onViewCreated and stopped in onDestroyView,
        // in that order.
        presenter.onViewAttached(this)
    }

    /**
     * Clearing the WhatsApp fields here drops any pending replay, so onViewCreated can only replay
     * one stored after this point.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        presenter.onViewStopped()
        isLoginWithWhatsAppFlow = false
        verificationCode = ""
        shouldRegister = false
    }

    override fun showLoader() {
        binding.loader.setVisible()
        binding.nextBtn.isEnabled = false
        binding.loginWithEmailBtn.isEnabled = false
    }

    override fun hideLoader() {
        binding.loader.setGone()
        binding.loginWithEmailBtn.isEnabled = true
        // Restores the next button from the current text instead of simply enabling it, matching
        // the rule used in the text watcher.
        binding.nextBtn.isEnabled = !binding.phoneNumberEdit.text?.trim().isNullOrEmpty()
    }

    override fun setUserInformation(country: String?, countryCode: String?, countryIso: String?) {
        // The country text is the flag, two spaces, then the name, which is the format
        // onPickerItemSelected splits on.
        binding.countryEdit.setText("${countryIso?.toFlagEmoji()}  $country")
        binding.countryCodeEdit.setText(countryCode)

        phoneNumberFormattingTextWatcher = PhoneNumberFormattingTextWatcher(countryIso)
        binding.phoneNumberEdit.addTextChangedListener(phoneNumberFormattingTextWatcher)
    }

    override fun setUserPhoneNumber(phoneNumber: String?) {
        binding.phoneNumberEdit.setText(phoneNumber)
        phoneNumber?.let {
            binding.phoneNumberEdit.requestFocus(it.length)
        }
    }

    /**
     * Uses the phoneNumber field, so the SMS branch of the verification dialog must have run
     * first.
     */
    override fun openOTPScreen(otpSessionUuid: String, isUserRegistered: Boolean) {
        this.replaceFragment(
            R.id.main_layout,
            OtpFragment.newInstance(phoneNumber, otpSessionUuid, isUserRegistered)
        )
    }

    override fun openHomeScreen() {
        startActivity(
            Intent(
                requireContext(),
                LauncherActivity::class.java
            ).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
        )
        requireActivity().finish()
    }

    /**
     * Shows an informational dialog whose callback does nothing, so the user stays on this screen.
     */
    override fun openBlockedScreen(phone: String) {
        val message =  getString(R.string.phone__v1_not_registered, phone)
        DialogUtils.showConfirmationDialog(
            requireContext(),
            getString(R.string.oops),
            message,
            true
        ) {
        }
    }

    /**
     * Starts PhoneLoginActivity again with CLEAR_TOP, without passing the phone number or
     * response.
     */
    override fun openReferralsScreen(phoneNumber: String, response: String) {
        startActivity(Intent(requireContext(), PhoneLoginActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        })
    }

    /**
     * Hands the response and number to the registration flow with an empty last argument, then
     * finishes this activity.
     */
    override fun openCompleteRegistrationScreen(phoneNumber: String, response: String) {
        EditProfileActivity.openCompleteRegistrationFlow(
            requireContext(),
            response,
            phoneNumber,
            ""
        )
        requireActivity().finish()
    }

    override fun onPickerItemSelected(selectedItem: SearchablePickerItem?) {
        selectedItem?.let {
            // Expects a title of the form flag, two spaces, name, e.g. "🇫🇷  France" yields
            // "France". A title without the double space makes index 1 throw.
            val countryName = selectedItem.title.split("  ")[1]
            binding.countryEdit.setText(selectedItem.title)
            // Clears the number because it was typed for the previous country.
            binding.phoneNumberEdit.setText("")

            val countryCode = presenter.getCountryCode(countryName)
            // The presenter returns an ISO code, which is converted to a dialing prefix. A null
            // code leaves the field empty.
            binding.countryCodeEdit.setText(countryCode?.let { CountryIsoToPhonePrefix.getCountryCodeFromIsoCode(it) } ?: "")

            // Swaps the formatter so numbers are formatted for the new country, but only if
            // setUserInformation has already created one.
            if (this::phoneNumberFormattingTextWatcher.isInitialized) {
                binding.phoneNumberEdit.removeTextChangedListener(phoneNumberFormattingTextWatcher)
                phoneNumberFormattingTextWatcher = PhoneNumberFormattingTextWatcher(countryCode?.uppercase().toString())
                binding.phoneNumberEdit.addTextChangedListener(phoneNumberFormattingTextWatcher)
            }
        }
    }

    /**
     * Only stores the result. The presenter receives it in onViewCreated, so it takes effect the
     * next time the view is created.
     */
    override fun loginUserWithWhatsApp(phoneNumber: String?, verificationCode: String?, shouldRegister: Boolean) {
        this.isLoginWithWhatsAppFlow = true
        this.phoneNumber = phoneNumber ?: ""
        this.verificationCode = verificationCode ?: ""
        this.shouldRegister = shouldRegister
    }
}
