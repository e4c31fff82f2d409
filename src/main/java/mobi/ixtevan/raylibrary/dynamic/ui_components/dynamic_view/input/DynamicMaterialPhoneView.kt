/*
 * A dynamic-form phone input that keeps a country dialling code and a local number in separate
 * fields, validates them and reports them as one value. The five-argument constructor stores the
 * TextField and flags, then inflates the binding before calling super.init(). setupView sets up
 * hints, the number watcher, any static preset, enabled state and a click handler that opens a
 * searchable country picker. The picker calls back onPickerItemSelected, which sets codeValue, and
 * the watcher sets numberValue. getFullNumber joins the two only when both are non-empty, so
 * getFieldValue and getValueString give an empty string otherwise.
 */
package mobi.ixtevan.raylibrary.dynamic.ui_components.dynamic_view.input

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.features.authentication.ui.phoneauthentication.PhoneAuthenticationContract
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity
import mobi.ixtevan.raylibrary.common.searchablelistpicker.model.SearchablePickerItem
import mobi.ixtevan.raylibrary.common.searchablelistpicker.model.SearchableStringPickerItem
import mobi.ixtevan.raylibrary.common.searchablelistpicker.ui.SearchableListPickerFragment
import mobi.ixtevan.raylibrary.databinding.MaterialLayoutPhoneFieldBinding
import mobi.ixtevan.raylibrary.dynamic.api.post_body.Field
import mobi.ixtevan.raylibrary.dynamic.ui_components.model.TextField
import mobi.ixtevan.raylibrary.utils.CountryIsoToPhonePrefix
import mobi.ixtevan.raylibrary.utils.S
import mobi.ixtevan.raylibrary.utils.kotlin.toFlagEmoji

@AndroidEntryPoint
class DynamicMaterialPhoneView : Hilt_DynamicMaterialPhoneView, SearchableListPickerFragment.CallBack {

    /**
     * Gates validation and the enabled state of all four inputs; it stays false unless the
     * five-argument constructor sets it.
     */
    private var isEditable: Boolean = false

    /**
     * Only the five-argument constructor assigns this, so getDynamicFieldId, getFieldValue or
     * getDynamicField on a view built otherwise throws UninitializedPropertyAccessException.
     */
    private lateinit var textField: TextField

    override fun getDynamicFieldId(): String = textField.fieldId

    lateinit var binding: MaterialLayoutPhoneFieldBinding

    @Inject
    lateinit var presenter: PhoneAuthenticationContract.Presenter

    override fun getFieldValue(): Field = Field(textField.fieldId, arrayListOf(getFullNumber()))
    override fun getDynamicField(): TextField = textField
    override fun isFilled() = isCodeFilled() && isNumberFilled()

    override fun getValueString() = getFullNumber()

    /**
     * Checks run in order: code, number, then the presenter's phone check. The first failure shows
     * an error on one layout and returns false. Fields that are not both editable and required
     * always pass and clear both errors.
     */
    override fun isValueValid(): Boolean {
        if (isEditable && isRequired()) {
            if (!isCodeFilled()) {
                binding.countryCodeLayout.error = resources.getString(R.string.field_is_not_filled)
                binding.countryCodeLayout.isErrorEnabled = true
                return false
            }
            if (!isNumberFilled()) {
                binding.phoneNumberLayout.error = resources.getString(R.string.field_is_not_filled)
                binding.phoneNumberLayout.isErrorEnabled = true
                return false
            }
            // The presenter receives the code and number joined by one space, e.g. codeValue "+1"
            // and numberValue "5550100" give "+1 5550100".
            if (!presenter.isValidPhone(getFullNumber())) {
                binding.phoneNumberLayout.error = resources.getString(R.string.invalid_phone_number)
                binding.phoneNumberLayout.isErrorEnabled = true
                return false
            }
        }
        binding.countryCodeLayout.isErrorEnabled = false
        binding.phoneNumberLayout.isErrorEnabled = false
        return true
    }


    override fun isIconVisible() = false
    override fun initVisibleToAll() {
    }

    /**
     * Set only by the static preset or the picker, never by typing into countryCodeEdit.
     */
    private var codeValue: String? = null

    private var numberValue: String? = null
    override fun isStaticRequired() = isStatic()

    /**
     * Listeners are added before the preset so that the preset's setText on phoneNumberEdit passes
     * through the watcher and fills numberValue.
     */
    override fun setupView() {
        setupTextInputData()
        setupListeners()
        setupPresetData()
        binding.phoneNumberLayout.isEnabled = isEditable
        binding.phoneNumberEdit.isEnabled = isEditable
        binding.countryCodeLayout.isEnabled = isEditable
        binding.countryCodeEdit.isEnabled = isEditable
        binding.phoneNumberEdit.inputType = InputType.TYPE_CLASS_NUMBER
        // The country list is built once per setupView call and shared by every later click on the
        // code field.
        val list = SearchableStringPickerItem.toList(S.utils.getCountryListByLocale(true))
        binding.countryCodeEdit.setOnClickListener {
            FragmentContainerActivity.openFragment(
                context,
                SearchableListPickerFragment.newInstance(list, this)
            )
        }


    }

    private fun isCodeFilled(): Boolean {
        return !codeValue.isNullOrEmpty()
    }

    private fun isNumberFilled(): Boolean {
        return !numberValue.isNullOrEmpty()
    }

    /**
     * Prepends "+" if missing, then takes the first prefix in the map's value order that occurs
     * anywhere in the string. For example "15550100" becomes "+15550100", and a matching prefix
     * "+1" leaves "5550100" for the number field. removePrefix strips only at the start, so a
     * prefix matched mid-string leaves the text unchanged.
     */
    private fun setupPresetData() {
        if (!isStatic()) return
        val staticValue = textField.staticValue ?: return
        val staticValuePhone =
            if (staticValue.startsWith("+")) {
                staticValue
            } else {
                "+${staticValue}"
            }

        val phoneCode = CountryIsoToPhonePrefix.countryIsoToPhone.values.find {
            staticValuePhone.contains(it)
        }
        if (phoneCode != null) {
            val phoneNumber = staticValuePhone.trim().removePrefix(phoneCode)
            binding.phoneNumberEdit.setText(phoneNumber)
            binding.countryCodeEdit.setText(
                "${
                    CountryIsoToPhonePrefix.getIsoCodeFromCountryCode(phoneCode)
                        ?.toFlagEmoji()
                } $phoneCode"
            )
            codeValue = phoneCode
            binding.countryCodeLayout.isErrorEnabled = false
        } else {
            // With no matching prefix, the raw value without the added "+" fills the number field
            // and codeValue stays null, so isFilled stays false.
            binding.phoneNumberEdit.setText(staticValue)
        }
    }

    private fun setupListeners() {
        binding.phoneNumberEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Any edit clears the number error, and empty text is stored as null so isNumberFilled
            // treats it as unfilled.
            override fun afterTextChanged(s: Editable?) {
                binding.phoneNumberLayout.isErrorEnabled = false
                numberValue = if (s.isNullOrEmpty()) null else s.toString()
            }

        })


    }

    /**
     * Returns "" unless both parts are non-empty.
     */
    private fun getFullNumber(): String {
        return if (isFilled()) {
            "${codeValue?.trim()?.toString()} ${numberValue?.trim()?.toString()}"
        } else ""
    }

    private fun setupTextInputData() {
        // An asterisk is appended to both hints when the field is required.
        binding.phoneNumberLayout.hint =
            if (isRequired()) "${textField.title}*" else textField.title
        if (!textField.helperText.isNullOrEmpty()) {
            binding.phoneNumberLayout.helperText = textField.helperText
        }
        binding.countryCodeLayout.hint =
            if (isRequired()) "${context.getString(R.string.code)}*" else context.getString(R.string.code)
    }

    /**
     * Titles must contain a two-space separator, region text first and ISO code second; without
     * it, index 1 is out of bounds.
     */
    override fun onPickerItemSelected(selectedItem: SearchablePickerItem?) {
        selectedItem ?: return
        val regionCode = selectedItem.title.split("  ")[0]
        val isoCode = selectedItem.title.split("  ")[1]
        // The ISO code goes through the presenter and then the prefix table. A null at either step
        // clears the field text and codeValue and turns the code error on.
        val phoneCode = presenter.getCountryCode(isoCode)?.let {
            CountryIsoToPhonePrefix.getCountryCodeFromIsoCode(it)
        }
        binding.countryCodeEdit.setText(phoneCode?.let { "$regionCode $it" } ?: "")
        codeValue = phoneCode
        binding.countryCodeLayout.isErrorEnabled = codeValue.isNullOrBlank()
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Everything init may rely on is set first: required, editable, textField and static. The
     * binding is inflated and attached to this view before super.init() runs.
     */
    constructor(
        context: Context,
        textField: TextField,
        isEditable: Boolean,
        isRequired: Boolean,
        isStatic: Boolean
    ) : this(context) {
        setRequired(isRequired)
        this.isEditable = isEditable
        this.textField = textField
        setStatic(isStatic)
        binding = MaterialLayoutPhoneFieldBinding.inflate(LayoutInflater.from(context), this, true)
        super.init()
    }


}
