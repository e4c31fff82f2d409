/*
 * Builds the registration screen as a form of dynamic profile fields and submits it through the
 * activity-scoped AuthenticationViewModel. The view is inflated and bound first; then observers
 * and the register button are wired, and the field list is built and rendered. The fields are
 * merged from the email-login response, two password fields are appended, and date-picker and
 * password-toggle behaviour is attached after rendering. A tap on register runs the fill,
 * password-match and terms checks before calling register. A successful response is saved to
 * preferences and the session, and the launcher restarts in a fresh task.
 */
package mobi.ixtevan.raylibrary.authentication.ui

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textfield.TextInputLayout
import dagger.hilt.android.AndroidEntryPoint
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.Session
import mobi.ixtevan.raylibrary.activity.PolicyActivity
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig
import mobi.ixtevan.raylibrary.databinding.RegisterFragmentBinding
import mobi.ixtevan.raylibrary.dynamic.ui_components.dynamic_view.input.DynamicMaterialTextView
import mobi.ixtevan.raylibrary.dynamic.ui_components.dynamic_view.setEndIconOrDefaultClear
import mobi.ixtevan.raylibrary.dynamic.ui_components.model.DynamicField
import mobi.ixtevan.raylibrary.dynamic.ui_components.model.TextField
import mobi.ixtevan.raylibrary.dynamic.utils.DynamicFieldType
import mobi.ixtevan.raylibrary.features.launcher.LauncherActivity
import mobi.ixtevan.raylibrary.`object`.User
import mobi.ixtevan.raylibrary.utils.S
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.utils.date_time.DateManipulationHelper
import mobi.ixtevan.raylibrary.utils.date_time.StringDateConverter
import mobi.ixtevan.raylibrary.view.RayToolbar

/**
 * Hilt injects this fragment through the generated Hilt_RegisterFragment base, which this class
 * must extend for the annotation to work.
 */
@AndroidEntryPoint
class RegisterFragment : Hilt_RegisterFragment() {

    /**
     * Assigned in onCreateView, so reading it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: RegisterFragmentBinding

    /**
     * Scoped to the host activity, so values such as loginWithEmail, email and dynamicFields
     * written by earlier screens in the same activity are seen here.
     */
    override val viewModel by activityViewModels<AuthenticationViewModel>()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding observes with viewLifecycleOwner so its LiveData expressions stop updating
        // once this fragment's view is destroyed.
        binding = RegisterFragmentBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            viewmodel = viewModel
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers()
        setupViews()
    }

    /**
     * The toolbar shows the application name and uses the SUB toolbar type.
     */
    override fun toolbarConfig() = ToolbarConfig(getString(R.string.application_name), RayToolbar.Type.SUB, true)

    private fun setupViews() {
        binding.termsAndConditionsText.apply {
            val fullString = getString(R.string.terms__accept_terms, getString(R.string.application_name))
            text = fullString
            val boldString = getString(R.string.bold__terms_and_conditions)
            val startIndex = fullString.lowercase().indexOf(boldString.lowercase())
            // If the phrase is missing, the plain text stays without a link. return@apply leaves
            // only this block, so the field setup below still runs.
            if (startIndex == -1) return@apply
            val endIndex = startIndex + boldString.length
            val spannableString = SpannableString(fullString)
            spannableString.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    Intent(requireContext(), PolicyActivity::class.java).apply {
                        // The policy screen receives the configured policy URL under the "url"
                        // extra.
                        putExtra("url", AppConfig.policyUrl)
                        startActivity(this)
                    }
                }
            }, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            text = spannableString
            // Without LinkMovementMethod the ClickableSpan would draw but never receive taps.
            movementMethod = LinkMovementMethod.getInstance()
        }
        // With no login response, no merge happens, and dynamicFields keeps whatever list it
        // already held.
        viewModel.loginWithEmail.value?.let {
            // When the response carries static values, the email is written into that same map
            // before merging.
            it.staticProfileFields?.let { staticFieldsValues ->
                staticFieldsValues.put("email", viewModel.email.toString())
                // The merged result is cast to ArrayList so the password fields can be appended to
                // it later.
                viewModel.dynamicFields = dynamicFieldViewModel.mergeResponse(
                    it.profileFields,
                    it.staticFieldsConfig,
                    staticFieldsValues
                ) as ArrayList<DynamicField>
            } ?: kotlin.run {
                // Without server static values, the email is the only prefilled static value.
                val staticFieldsValues = mutableMapOf(
                    "email" to (viewModel.email.toString()),
                )
                viewModel.dynamicFields =
                    dynamicFieldViewModel.mergeResponse(it.profileFields, it.staticFieldsConfig, staticFieldsValues) as ArrayList<DynamicField>
            }
        }
        // Adds the two password fields last so they render after the merged profile fields.
        this.addPasswordFields()
        displayDynamicFields(viewModel.dynamicFields)
        // Must run after displayDynamicFields, because it finds the rendered views by their field
        // titles.
        setupCustomDynamicFieldsBehaviour()
    }

    /** Adds a date picker to the date of birth field and paired visibility toggles to the password fields. */
    private fun setupCustomDynamicFieldsBehaviour() {
        // Held in a var so the TextWatcher below can reach the view after lookup.
        var dateOfBirthField: DynamicMaterialTextView? = null
        // Inside apply, this is the title string. If no rendered field has that title, the lookup
        // yields null and every later step is skipped.
        getString(R.string.date_of_birth).apply {
            dateOfBirthField = getDynamicMaterialTextViewFromTextFieldTitle(this)
            dateOfBirthField?.binding?.outlinedContainer?.apply {
                endIconMode = TextInputLayout.END_ICON_CUSTOM
                setEndIconOrDefaultClear(R.drawable.ic_date_outlined_material)
            }
            dateOfBirthField?.binding?.editTextSection?.apply {
                isClickable = true
                // The field takes no focus, so no keyboard opens, and a tap opens the date picker
                // instead.
                isFocusable = false
                setOnClickListener {
                    val picker = MaterialDatePicker.Builder.datePicker()
                        .setTitleText(getString(R.string.select_date))
                        .build()
                    picker.addOnPositiveButtonClickListener {
                        // The picker passes the chosen day as epoch milliseconds, which is
                        // formatted into the display date-of-birth format.
                        setText(DateManipulationHelper.timestampToUtcFormat(it, StringDateConverter.DISPLAY_DOB_FORMAT))
                    }
                    picker.show(parentFragmentManager, "datePicker")
                }
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // An empty field shows the calendar icon. Once it has text,
                        // setEndIconOrDefaultClear is called without a drawable.
                        if (s.isNullOrEmpty()) dateOfBirthField?.binding?.outlinedContainer?.setEndIconOrDefaultClear(
                            R.drawable.ic_date_outlined_material
                        ) else dateOfBirthField?.binding?.outlinedContainer?.setEndIconOrDefaultClear()
                    }

                    override fun afterTextChanged(s: Editable?) {

                    }
                })
            }
        }
        // Both are declared before either listener so each toggle can update the other field. The
        // confirm field is assigned before any click can run its listener.
        var passwordField: DynamicMaterialTextView? = null
        var confirmPasswordField: DynamicMaterialTextView? = null
        getString(R.string.password).apply {
            passwordField = getDynamicMaterialTextViewFromTextFieldTitle(this)
            passwordField?.binding?.outlinedContainer?.apply {
                setEndIconOnClickListener {
                    // The listener is only set when passwordField was non-null, so the !! cannot
                    // fail here.
                    setPasswordVisibilityToggleListeners(passwordField!!, confirmPasswordField)
                }
            }
        }
        getString(R.string.confirm_password).apply {
            confirmPasswordField = getDynamicMaterialTextViewFromTextFieldTitle(this)
            confirmPasswordField?.binding?.outlinedContainer?.apply {
                setEndIconOnClickListener {
                    setPasswordVisibilityToggleListeners(confirmPasswordField!!, passwordField)
                }
            }
        }
    }

    /**
     * Shows or hides both password fields together. If primaryView's inputType is exactly
     * TYPE_CLASS_TEXT (shown), both become password text. Any other value makes both plain text.
     */
    private fun setPasswordVisibilityToggleListeners(primaryView: DynamicMaterialTextView, pairView: DynamicMaterialTextView?) {
        primaryView.binding.editTextSection.apply {
            inputType = if (primaryView.binding.editTextSection.inputType == InputType.TYPE_CLASS_TEXT) {
                pairView?.binding?.editTextSection?.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
                InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
            } else {
                pairView?.binding?.editTextSection?.inputType = InputType.TYPE_CLASS_TEXT
                InputType.TYPE_CLASS_TEXT
            }
        }
        // Setting inputType can move the cursor, so both cursors are put back at the end of their
        // text.
        pairView?.binding?.editTextSection?.setSelection(pairView.binding.editTextSection.length())
        primaryView.binding.editTextSection.setSelection(primaryView.binding.editTextSection.length())
    }

    /** Setup observers for Register response. */
    private fun setupObservers() {
        // A click only submits after every check in checkFieldsIfFilled passes.
        binding.registerBtn.setOnClickListener { checkFieldsIfFilled() }

        // A null response is ignored. A non-null one marks the user as logged in.
        viewModel.registerResponse.observe(viewLifecycleOwner) { response ->
            response ?: return@observe
            // Stores the user id, login flag, login time and profile. The external token is only
            // overwritten when the response includes one.
            S.prefs.setUserID(context, response.user.profile.userId.toString())
            S.prefs.setLoggedIn(context, true)
            S.prefs.lastLoginTime = System.currentTimeMillis()
            S.prefs.userProfile = User(response.user)
            response.externalToken?.let {
                S.prefs.externalToken = it
            }
            Session.get().isLoggedIn = true
            Intent(context, LauncherActivity::class.java).apply {
                // These flags clear the task, so Back from the launcher cannot return to
                // registration.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(this)
            }
        }
    }

    /**
     * The checks run in order: all fields filled, passwords matching, terms accepted. Only the
     * last two post a snackbar message when they fail.
     */
    private fun checkFieldsIfFilled() {
        // When this check fails, the method ends without posting any message.
        if (super.checkIfAllFieldsFilled()) {
            if (confirmPasswordFields()) {
                if (binding.termsAndConditionsCheckbox.isChecked()) {
                    // Sends static and dynamic values along with the view model's imageURL,
                    // shortCode and isPublic.
                    viewModel.register(
                        getStaticFieldValues(),
                        getJsonDynamicValues(),
                        viewModel.imageURL,
                        viewModel.shortCode,
                        viewModel.isPublic
                    )
                } else {
                    viewModel.showSnackBarInt.postValue(R.string.please_accept_terms_and_conditions)
                }
            } else viewModel.showSnackBarInt.postValue(R.string.passwords_dont_match)
        }
    }

    /**
     * The titles must equal the password and confirm_password strings, because
     * setupCustomDynamicFieldsBehaviour finds these fields by title. The helper text only displays
     * the six-character rule.
     */
    private fun addPasswordFields() {
        viewModel.dynamicFields.add(
            TextField(
                "password", //name
                getString(R.string.password), //title
                getString(R.string.password), //hintText
                DynamicFieldType.PASSWORD, //type
                true, //fieldTitleVisible
                false, //prefilled
                true, //showsPreview
                true, //isEnabled
                true, //readOnly
                staticValue = null,
                helperText = getString(R.string.password_should_be_at_least_6_characters)
            )
        )
        // Uses the name "confirmPassword" and the same PASSWORD type, with no helper text.
        viewModel.dynamicFields.add(
            TextField(
                "confirmPassword", //name
                getString(R.string.confirm_password), //title
                getString(R.string.confirm_password), //hintText
                DynamicFieldType.PASSWORD, //type
                true, //fieldTitleVisible
                false, //prefilled
                true, //showsPreview
                true, //isEnabled
                true, //readOnly
                staticValue = null,
                helperText = null
            )
        )
    }
}
