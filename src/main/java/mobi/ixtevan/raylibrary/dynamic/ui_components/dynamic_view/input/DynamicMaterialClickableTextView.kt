/*
 * A form input that looks like a text field but behaves like a link. Tapping it runs the model's
 * screenToOpen action instead of editing text in place. Its submitted value comes from the public
 * field property, which outside code sets. The text box only drives the end icon, the hint and
 * validation. When the text becomes empty, field is dropped and the title is restored.
 */
package mobi.ixtevan.raylibrary.dynamic.ui_components.dynamic_view.input

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater

import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.databinding.MaterialLayoutClickableTextFieldBinding
import mobi.ixtevan.raylibrary.dynamic.api.post_body.Field
import mobi.ixtevan.raylibrary.dynamic.ui_components.dynamic_view.DynamicFieldView
import mobi.ixtevan.raylibrary.dynamic.ui_components.dynamic_view.setEndIconOrDefaultClear
import mobi.ixtevan.raylibrary.dynamic.ui_components.model.ClickableTextField

class DynamicMaterialClickableTextView : DynamicFieldView {

    /**
     * Lateinit and assigned only in the full constructor, so every setup or validation method
     * throws UninitializedPropertyAccessException if the view was built through one of the short
     * constructors.
     */
    lateinit var binding: MaterialLayoutClickableTextFieldBinding

    var field: Field? = null

    private var isMultiLine: Boolean = false
    private var isEditable: Boolean = false

    private lateinit var clickableTextField: ClickableTextField

    private var isNumber: Boolean = false
    private var showIcons: Boolean = false
    private var hideText: Boolean = false
    private var multipleLines: Boolean = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * setRequired runs before inflation so that setupTitle and isValueValid see the final required
     * flag. binding is inflated before init() because the setup methods read it.
     */
    constructor(
        context: Context,
        textField: ClickableTextField,
        isEditable: Boolean,
        showIcons: Boolean,
        isRequired: Boolean,
        isNumber: Boolean,
        hideText: Boolean,
        isStatic: Boolean,
        multipleLines: Boolean = false
    ) : this(context) {
        setRequired(isRequired)
        this.isEditable = isEditable
        this.clickableTextField = textField
        this.isNumber = isNumber
        this.showIcons = showIcons
        this.hideText = hideText
        this.multipleLines = multipleLines
        setStatic(isStatic)
        binding = MaterialLayoutClickableTextFieldBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        init()
    }

    /**
     * With no value set, this reports the field id with a single empty string, so callers always
     * get one entry.
     */
    override fun getFieldValue(): Field = field ?: Field(clickableTextField.fieldId, arrayListOf(""))
    override fun getDynamicField(): ClickableTextField = clickableTextField
    override fun isStaticRequired(): Boolean = isStatic()
    override fun isIconVisible(): Boolean = showIcons

    /**
     * Reads field, not the visible text: a null field, a null list, an empty list or an empty
     * first entry all count as not filled.
     */
    override fun isFilled(): Boolean {
        return !field?.valueField?.getOrNull(0).isNullOrEmpty()
    }

    override fun setupView() {
        setupTitle()
        setupTextObserver()
        setupListeners()
    }

    private fun setupListeners() {
        binding.textEdit.setOnClickListener {
            // Taps never edit the text directly; whatever screen this opens is expected to set
            // field and the text afterwards.
            clickableTextField.screenToOpen.invoke()
        }
    }

    /**
     * Trims the text, so input that is only spaces yields an empty string here.
     */
    override fun getValueString(): String {
        return binding.textEdit.text.toString().trim()
    }

    private fun setupTextObserver() {
        binding.textEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                when {
                    s.toString().isEmpty() -> {
                        //emptyField
                        binding.textInput.setEndIconOrDefaultClear(R.drawable.ic_notif_arrow_right)
                        // Clearing the text also drops the stored value, so isFilled turns false
                        // and a required field fails its next check.
                        field = null
                        setupTitle()
                    }
                    else -> {
                        // The result is discarded; the call is made only to show or clear the
                        // error line as the text changes.
                        isValueValid()
                        binding.textInput.setEndIconOrDefaultClear()
                    }
                }
            }
        })
    }

    /**
     * Only an editable, required field can fail. For example, field = null makes isFilled false,
     * so the "not filled" message is set and false is returned. Every other combination clears the
     * error and returns true.
     */
    override fun isValueValid(): Boolean {
        return if (isEditable) {
            if (isRequired()) {
                if (isFilled()) {
                    binding.textInput.isErrorEnabled = false
                    true
                } else {

                    binding.textInput.error = resources.getString(R.string.field_is_not_filled)
                    false
                }
            } else {
                binding.textInput.isErrorEnabled = false
                true
            }
        } else {
            binding.textInput.isErrorEnabled = false
            true
        }
    }

    private fun setupTitle() {
        // A required field gets a trailing asterisk, for example "Address" becomes "Address*".
        val title = if (isRequired()) {
            clickableTextField.title + "*"
        } else {
            clickableTextField.title
        }
        binding.textInput.hint = title

        // Helper text is only ever set, never cleared, so an empty helperText leaves any earlier
        // value in place.
        if (!clickableTextField.helperText.isNullOrEmpty()) {
            binding.textInput.helperText = clickableTextField.helperText
        }
    }

    override fun getDynamicFieldId(): String {
        return clickableTextField.fieldId
    }

    override fun initVisibleToAll() {
        //doNothing
    }
}
