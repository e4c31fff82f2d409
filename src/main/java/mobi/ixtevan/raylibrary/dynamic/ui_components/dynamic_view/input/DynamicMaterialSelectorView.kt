/*
 * A Material dropdown field that offers a selector field's options and records the chosen option's
 * id as a Field. The option labels go into an ArrayAdapter, and a click on the item at position N
 * stores the id of option N. Preset values pick the first matching option when the view is set up.
 * A text watcher switches the end icon and resets the stored Field when the text is emptied.
 * Validation only fails for editable, required fields that have no stored id.
 */
package mobi.ixtevan.raylibrary.dynamic.ui_components.dynamic_view.input

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ArrayAdapter

import com.google.android.material.textfield.TextInputLayout

import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.databinding.SelectorFieldMaterialLayoutBinding
import mobi.ixtevan.raylibrary.dynamic.api.post_body.Field
import mobi.ixtevan.raylibrary.dynamic.ui_components.dynamic_view.DynamicFieldView
import mobi.ixtevan.raylibrary.dynamic.ui_components.dynamic_view.setEndIconOrDefaultClear
import mobi.ixtevan.raylibrary.dynamic.ui_components.model.SelectorField

class DynamicMaterialSelectorView : DynamicFieldView {

    lateinit var binding: SelectorFieldMaterialLayoutBinding

    /**
     * Holds the current selection, or null when nothing is chosen or the text was cleared.
     */
    private var field: Field? = null
    /**
     * Preset value strings, matched against option ids as strings.
     */
    private var availableValues = arrayListOf<String>()

    private var isEditable = false
    private lateinit var selectorField: SelectorField
    private var showIcons = false
    private var isMulti = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    constructor(
        context: Context,
        selectorField: SelectorField,
        isEditable: Boolean,
        showIcons: Boolean,
        isRequired: Boolean,
        isMulti: Boolean = false,
        isStatic: Boolean,

        ) : this(context) {
        // setupView and its helpers read binding and every flag, so all of them are assigned
        // before init().
        this.isEditable = isEditable
        this.isStatic = isStatic

        this.selectorField = selectorField
        this.showIcons = showIcons
        this.isRequired = isRequired
        this.isMulti = isMulti


        binding = SelectorFieldMaterialLayoutBinding.inflate(
            LayoutInflater.from(context), this, true
        )
        init()
    }

    /**
     * With no selection this falls back to an empty value list, so the field id is still reported.
     */
    override fun getFieldValue(): Field = field ?: Field(
        selectorField.fieldId, arrayListOf()
    )

    override fun getDynamicField(): SelectorField = selectorField

    override fun isStaticRequired(): Boolean = isStatic

    override fun isIconVisible(): Boolean = showIcons

    /**
     * Elvis binds tighter than the comparison, so this reads (length ?: 0) > 0: a null field or a
     * missing first value gives 0 > 0, which is false.
     */
    override fun isFilled(): Boolean {
        return field?.valueField?.getOrNull(0)?.length ?: 0 > 0
    }

    override fun getDynamicFieldId(): String = selectorField.fieldId

    override fun setupView() {

        binding.menuContainer.isEnabled = if (!isEditable) {
            isEditable
        } else {
            isEditable
        }

        binding.innerMenu.isEnabled = if (!isEditable) {
            isEditable
        } else {
            isEditable
        }

        // The watcher is attached before the preset text is set, so that preset text also passes
        // through it.
        setupTextObserver()
        setupTitle()
        setPresetValues()
        setOptions()
    }


    private fun setupTextObserver() {
        binding.innerMenu.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(text: Editable?) {
                if (text.toString().isEmpty()) {
                    binding.menuContainer.setEndIconOrDefaultClear(
                        com.google.android.material.R.drawable.mtrl_dropdown_arrow,
                        TextInputLayout.END_ICON_DROPDOWN_MENU
                    )
                    // Clearing the text drops the selection, so isFilled turns false.
                    field = null
                } else {
                    binding.menuContainer.setEndIconOrDefaultClear(
                        iconMode = TextInputLayout.END_ICON_DROPDOWN_MENU
                    )
                    binding.menuContainer.isErrorEnabled = false
                }
            }
        })
    }


    override fun getValueString(): String = binding.innerMenu.text.toString()

    override fun isValueValid(): Boolean {
        return if (isEditable) {
            // Only editable, required fields can fail, and failing shows the not-filled error on
            // the container.
            if (isRequired && !isFilled()) {
                binding.menuContainer.error = resources.getString(R.string.field_is_not_filled)
                false
            } else {
                binding.menuContainer.isErrorEnabled = false
                true
            }
        } else {
            binding.menuContainer.isErrorEnabled = false
            true
        }
    }

    private fun setPresetValues() {

        selectorField.valueField?.multiValue?.forEach { multiValue ->
            availableValues.add(multiValue.valueField)
        }

        // the first option whose id is among the preset values gets selected
        selectorField.chooseField?.manyChooseValue?.forEach { manyChooseValue ->
            if (availableValues.contains(manyChooseValue.id.toString())) {
                binding.innerMenu.setText(
                    manyChooseValue.chooseValue
                )
                // field is assigned after setText, so the watcher's empty-text branch cannot clear
                // it here.
                field = Field(
                    selectorField.fieldId,
                    arrayListOf(manyChooseValue.id.toString())
                )
                return
            }
        }
    }

    private fun setOptions() {

        val chooseFieldValues = selectorField.chooseField?.manyChooseValue

        val options = mutableListOf<String>()
        chooseFieldValues?.forEach {
            options.add(it.chooseValue)
        }

        // Labels keep the order of manyChooseValue, so an adapter position is also an index into
        // chooseFieldValues.
        val adapter = ArrayAdapter(
            context,
            R.layout.material_selector_field_list_item,
            options
        )

        binding.innerMenu.setAdapter(adapter)

        binding.innerMenu.setOnItemClickListener { parent, view, position, id ->
            field = Field(
                selectorField.fieldId,
                if (chooseFieldValues?.getOrNull(position)?.id != null) {
                    // If the option at that position has a null id, the value list stays empty and
                    // isFilled reports false.
                    arrayListOf(chooseFieldValues?.get(position)?.id.toString())
                } else {
                    arrayListOf()
                }
            )
        }
    }

    private fun setupTitle() {
        // The asterisk depends on selectorField.isRequired, not on the isRequired passed to the
        // constructor.
        val title = if (selectorField.isRequired) {
            "${selectorField.title}*"
        } else {
            selectorField.title
        }

        binding.menuContainer.hint = title
    }

    override fun initVisibleToAll() {}
}
