/*
 * An outlined Material text input for a dynamic text field that keeps a Field in step with the
 * typed text. setupView sets the hint and helper text, then attaches listeners, then fills in any
 * static or preset value. Because the listener is attached first, that value is also stored as the
 * Field. The input type and end icon depend on the multi-line, capitalize and hide-text flags. A
 * prefilled field titled "Email" is locked against edits.
 */
package mobi.ixtevan.raylibrary.dynamic.ui_components.dynamic_view.input

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater

import com.google.android.material.textfield.TextInputLayout

import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.databinding.MaterialLayoutTextFieldBinding
import mobi.ixtevan.raylibrary.dynamic.api.post_body.Field
import mobi.ixtevan.raylibrary.dynamic.ui_components.dynamic_view.DynamicFieldView
import mobi.ixtevan.raylibrary.dynamic.ui_components.model.TextField

class DynamicMaterialTextView : DynamicFieldView {

    lateinit var binding: MaterialLayoutTextFieldBinding
    private var field: Field? = null
    /**
     * Starts empty and stays empty unless setupPresetData finds a static or preset value.
     */
    private var prefilledValueFieldStr = ""

    private var isEditable = false
    private lateinit var textField: TextField
    private var isNumber = false
    private var showIcons = false
    private var hideText = false
    private var multipleLines = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    constructor(
        context: Context,
        textField: TextField,
        isEditable: Boolean,
        showIcons: Boolean,
        isRequired: Boolean,
        isNumber: Boolean,
        hideText: Boolean,
        isStatic: Boolean,
        multipleLines: Boolean = false

    ) : this(context) {
        // Every flag and binding are set before init(), because setupView and its helpers read
        // them.
        this.isRequired = isRequired
        this.isEditable = isEditable
        this.textField = textField
        this.isNumber = isNumber
        this.showIcons = showIcons
        this.hideText = hideText
        this.multipleLines = multipleLines
        this.isStatic = isStatic

        binding = MaterialLayoutTextFieldBinding.inflate(
            LayoutInflater.from(context), this, true
        )

        init()
    }

    /**
     * The fallback holds one empty string, not an empty list, so the id is sent with a blank
     * value.
     */
    override fun getFieldValue(): Field = field ?: Field(
        textField.fieldId,
        arrayListOf("")
    )

    override fun getDynamicField(): TextField = textField

    override fun isStaticRequired(): Boolean = isStatic

    override fun isIconVisible(): Boolean = showIcons

    /**
     * (length ?: 0) > 0, because elvis binds tighter than the comparison, so a null field counts
     * as not filled.
     */
    override fun isFilled(): Boolean {
        return field?.valueField?.getOrNull(0)?.length ?: 0 > 0
    }

    override fun setupView() {
        setupTextInputData()
        setupListeners()
        // This runs after setupListeners, so setting the preset text fires afterTextChanged and
        // the preset already counts as filled.
        setupPresetData()

        binding.outlinedContainer.isEnabled = isEditable
        binding.editTextSection.isEnabled = isEditable

        // to protect the completed field from changes
        if (textField.title == "Email" && prefilledValueFieldStr.isNotEmpty()) {
            // This comes after the isEditable assignment, so it wins even for editable fields.
            binding.outlinedContainer.isEnabled = false
            binding.editTextSection.isEnabled = false
        }
    }

    private fun setupPresetData() {

        // Static fields use only staticValue, and other fields use only the first preset
        // multiValue. If neither exists, the empty string is set.
        if (isStatic) {
            // in case static value exists - set it instead of prefilled value
            if (textField.staticValue != null) {
                prefilledValueFieldStr = textField.staticValue!!
            }
        } else {
            if (textField.valueField?.multiValue != null) {
                val multiValue = textField
                    .valueField
                    ?.multiValue
                    ?: emptyList()
                if (multiValue.isNotEmpty()) {
                    prefilledValueFieldStr = multiValue[0].valueField
                }
            }
        }

        binding.editTextSection.setText(prefilledValueFieldStr)
    }

    private fun setupListeners() {
        binding.editTextSection.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                binding.outlinedContainer.isErrorEnabled = false

                // Empty text clears field, so a required field fails validation after the user
                // deletes its content.
                field = if (s.isNullOrEmpty()) {
                    null
                } else {
                    Field(textField.fieldId, arrayListOf(s.toString()))
                }
            }
        })

        if (isIconVisible()) {
            initVisibleToAll()
        } else {
            binding.outlinedContainer.setEndIconDrawable(null)
            binding.outlinedContainer.setStartIconDrawable(null)
        }

        if (!multipleLines) {
            // A multi-line field keeps the input type it already has and only gets minLines 1.
            binding.editTextSection.inputType = InputType.TYPE_CLASS_TEXT
            binding.editTextSection.maxLines = 1
        } else {
            binding.editTextSection.minLines = 1
        }

        // Each later assignment replaces the whole inputType. With both capitalize and hideText,
        // the result is a password input without sentence capitalisation.
        if (textField.capitalize) {
            binding.editTextSection.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        }

        if (hideText) {
            binding.editTextSection.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            binding.outlinedContainer.endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
        } else {
            binding.outlinedContainer.endIconMode = TextInputLayout.END_ICON_CLEAR_TEXT
        }
    }

    override fun getValueString(): String {
        // The value is trimmed here but stored untrimmed in field. For "  a ", this returns "a"
        // while field holds "  a ".
        return binding.editTextSection.text.toString().trim()
    }

    override fun isValueValid(): Boolean {
        // Non-editable fields always pass and have their error cleared.
        return if (isEditable) {
            if (isRequired && !isFilled()) {
                binding.outlinedContainer.error = resources.getString(R.string.field_is_not_filled)
                false
            } else {
                binding.outlinedContainer.isErrorEnabled = false
                true
            }
        } else {
            binding.outlinedContainer.isErrorEnabled = false
            true
        }
    }

    private fun setupTextInputData() {
        val title = if (isRequired) {
            "${textField.title}*"
        } else {
            textField.title
        }
        binding.outlinedContainer.hint = title

        // Helper text is set only when it is non-null and non-empty, so otherwise the layout's own
        // helper text stays.
        if (textField.helperText?.isNotEmpty() == true)
            binding.outlinedContainer.helperText = textField.helperText
    }

    override fun getDynamicFieldId(): String = textField.fieldId

    override fun initVisibleToAll() {}
}
