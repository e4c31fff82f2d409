/*
 * A form field that lets the user pick several options in a dialog and shows them as one
 * comma-separated text. The dialog's adapter edits newSelectedValues, which holds option display
 * texts. Confirm passes that list to setSelectedData, which writes the text and maps the texts
 * back to option ids in field. Cancel restores a snapshot taken when the dialog opened. setupView
 * must create field in setupClickListeners before setupPresetValues fills it. A text watcher
 * clears the selection when the text is emptied.
 */
package mobi.ixtevan.raylibrary.dynamic.ui_components.dynamic_view.input

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.databinding.MultiSelectorFieldMaterialLayoutBinding
import mobi.ixtevan.raylibrary.dynamic.api.post_body.Field
import mobi.ixtevan.raylibrary.dynamic.ui_components.adapter.MultipleChoiceAdapterListener
import mobi.ixtevan.raylibrary.dynamic.ui_components.adapter.MultipleSelectionAdapter
import mobi.ixtevan.raylibrary.dynamic.ui_components.dynamic_view.DynamicFieldView
import mobi.ixtevan.raylibrary.dynamic.ui_components.dynamic_view.setEndIconOrDefaultClear
import mobi.ixtevan.raylibrary.dynamic.ui_components.model.SelectorField
import mobi.ixtevan.raylibrary.features.coworking.utils.getLayoutInflater

class DynamicMaterialMultiSelect : DynamicFieldView {

    private var field: Field? = null
    /**
     * Holds option display texts (chooseValue), not ids, and is the list the dialog adapter and
     * its callback work on.
     */
    private var newSelectedValues: ArrayList<String> = ArrayList()
    /**
     * Copy taken each time the dialog opens, so Cancel can undo the changes made while it was
     * open.
     */
    private var oldSelection: ArrayList<String> = ArrayList()
    private lateinit var selectorField: SelectorField
    private var isEditable = false
    private var showIcons = false
    private var isMulti = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    lateinit var binding: MultiSelectorFieldMaterialLayoutBinding

    constructor(
        context: Context,
        selectorField: SelectorField,
        isEditable: Boolean,
        showIcons: Boolean,
        isRequired: Boolean,
        isMulti: Boolean = false,
        isStatic: Boolean
    ) : this(context) {
        this.isStatic = isStatic
        this.isEditable = isEditable
        this.selectorField = selectorField
        this.showIcons = showIcons
        this.isRequired = isRequired
        this.isMulti = isMulti


        binding = MultiSelectorFieldMaterialLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        super.init()
    }

    override fun getFieldValue(): Field {
        // Before setupClickListeners has run, field is null and an empty Field with this field's
        // id is returned.
        return field ?: Field(selectorField.fieldId, ArrayList())
    }

    override fun getDynamicField(): SelectorField {
        return selectorField
    }

    override fun isStaticRequired(): Boolean = isStatic


    override fun isIconVisible(): Boolean = showIcons


    /**
     * Filled only when the first stored id is a non-empty string: ["12"] gives true, while an
     * empty list gives false through getOrNull.
     */
    override fun isFilled(): Boolean = field?.valueField?.getOrNull(0)?.isNotEmpty() == true


    override fun setupView() {
        setupTitle()
        setupClickListeners()
        setupPresetValues()
        binding.multiSelectorText.isEnabled = isEditable
        binding.multiSelectorInput.isEnabled = isEditable
    }

    private fun setupClickListeners() {
        // Must run before setupPresetValues, because setSelectedData writes into field?.valueField
        // and would store nothing while field is null.
        field = Field(selectorField.fieldId, ArrayList())
        binding.multiSelectorText.setOnClickListener {


            oldSelection = ArrayList(newSelectedValues)
            val builder = MaterialAlertDialogBuilder(context)
            val dialogView: View =
                getLayoutInflater(context).inflate(R.layout.multiple_selection_dialog, null)
            builder.setView(dialogView)


            val listView =
                dialogView.findViewById<RecyclerView>(R.id.recycler_view)

            val manyChooseValue = selectorField.chooseField?.manyChooseValue
            if (manyChooseValue != null) {
                listView.adapter = MultipleSelectionAdapter(
                    manyChooseValue,
                    newSelectedValues,
                    MultipleChoiceAdapterListener { checked, manyChoose ->
                        if (checked) {
                            // The contains check keeps a value from being added twice if the
                            // adapter reports the same option as checked again.
                            if (!newSelectedValues.contains(manyChoose.chooseValue))
                                newSelectedValues.add(manyChoose.chooseValue)
                        } else {
                            newSelectedValues.remove(manyChoose.chooseValue)
                        }
                    }
                )
                listView.layoutManager = LinearLayoutManager(context)
            }

            builder.setTitle(selectorField.title)
            builder.setCancelable(false)
            builder.setPositiveButton(resources.getString(R.string.confirm)) { _, _ ->
                setSelectedData(newSelectedValues)
            }

            builder.setNegativeButton(resources.getString(R.string.cancel)) { _, _ ->
                newSelectedValues = ArrayList(oldSelection)
            }
            builder.create()
            builder.show()
        }

    }

    private fun setSelectedData(valuesArr: ArrayList<String>) {
        // The watcher is detached so that clearing the text on the next line does not wipe field
        // and newSelectedValues.
        binding.multiSelectorText.removeTextChangedListener(textWatcher)
        binding.multiSelectorText.text?.clear()
        valuesArr.forEachIndexed { index, item ->
            binding.multiSelectorText.setText(String.format("%s%s", binding.multiSelectorText.text, item))
            if (index != valuesArr.size - 1) {
                binding.multiSelectorText.append(", ")
            }
        }

        // Ids come out in the order of manyChooseValue, not the order of selection. If two options
        // share a chooseValue, both ids are included.
        val valuesIdArr = selectorField.chooseField?.manyChooseValue?.filter {
            valuesArr.contains(it.chooseValue)
        }?.map {
            it.id.toString()
        }

        field?.valueField?.clear()
        field?.valueField?.addAll(valuesIdArr.orEmpty())


        if (binding.multiSelectorText.text?.isNotEmpty() == true) {
            binding.multiSelectorInput.setEndIconOrDefaultClear()
            binding.multiSelectorInput.isErrorEnabled = false
        } else {
            // setupTitle puts the placeholder text back. No reset happens here because the watcher
            // is still detached.
            setupTitle()
            binding.multiSelectorInput.setEndIconOrDefaultClear(null)
        }
        // The watcher is attached again only after field has been updated.
        binding.multiSelectorText.addTextChangedListener(textWatcher)
    }

    fun setupPresetValues() {
        val valuesIdArr = ArrayList<String>()
        val valuesTextArr = ArrayList<String>()
        // Preset ids come from multiValue and are matched against option ids as strings.
        selectorField.valueField?.multiValue?.forEach {
            valuesIdArr.add(it.valueField)
        }


        selectorField.chooseField?.manyChooseValue?.forEach {
            if (valuesIdArr.contains(it.id.toString())) {
                valuesTextArr.add(it.chooseValue)
            }
        }

        if (valuesTextArr.isNotEmpty()) {
            // newSelectedValues and setSelectedData's argument become the same list instance.
            newSelectedValues = valuesTextArr
            setSelectedData(valuesTextArr)
        }
    }

    override fun getValueString(): String {
        return binding.multiSelectorText.text.toString()
    }

    override fun isValueValid(): Boolean {
        // Only an editable, required field with nothing chosen fails. Any other case clears the
        // error and passes.
        return if (isEditable && isRequired && !isFilled) {
            binding.multiSelectorInput.error = resources.getString(R.string.field_is_not_filled)
            binding.multiSelectorInput.setErrorIconDrawable(null)
            false
        } else {
            binding.multiSelectorInput.isErrorEnabled = false
            true
        }
    }

    override fun getDynamicFieldId(): String {
        return selectorField.fieldId
    }

    private fun setupTitle() {
        binding.multiSelectorInput.setHint(
            StringBuilder().apply {
                append(selectorField.title)
                if (isRequired) {
                    append("*")
                }
            }.toString()
        )
        // When nothing is picked, the text field shows this placeholder, and getValueString
        // returns it.
        binding.multiSelectorText.setText(resources.getString(R.string.pick_values))
    }

    val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(text: Editable?) {
            // Clearing the text resets the selection
            if (text.toString().isEmpty()) {
                binding.multiSelectorInput.setEndIconOrDefaultClear(null)

                field = Field(selectorField.fieldId, ArrayList())
                newSelectedValues.clear()



                setupTitle()
            }

        }

    }

    override fun initVisibleToAll() {
    }
}
