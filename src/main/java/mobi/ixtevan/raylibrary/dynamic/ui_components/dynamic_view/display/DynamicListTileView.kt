/*
 * Shows one dynamic field as a read-only tile with a title and a description, and picks how to
 * turn the stored value into text from the field's type. The data constructor stores the field,
 * inflates the binding into this view, calls the base init and then fills the tile; setupView
 * fills it again. Selector fields map stored ids to choice labels, date and time fields format a
 * timestamp in seconds, location fields join all their values, and other fields show their first
 * value. Every branch hides the whole tile when its text comes out empty. getFieldValue and
 * getValueString read back the displayed text.
 */
package mobi.ixtevan.raylibrary.dynamic.ui_components.dynamic_view.display

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import mobi.ixtevan.raylibrary.databinding.DynamicListTileViewBinding
import mobi.ixtevan.raylibrary.dynamic.api.post_body.Field
import mobi.ixtevan.raylibrary.dynamic.model.FieldValueField
import mobi.ixtevan.raylibrary.dynamic.ui_components.dynamic_view.DynamicFieldView
import mobi.ixtevan.raylibrary.dynamic.ui_components.model.DynamicField
import mobi.ixtevan.raylibrary.dynamic.ui_components.model.SelectorField
import mobi.ixtevan.raylibrary.dynamic.ui_components.model.TextField
import mobi.ixtevan.raylibrary.dynamic.utils.DynamicFieldType
import mobi.ixtevan.raylibrary.utils.language.LanguageHandler

class DynamicListTileView : DynamicFieldView {
    private lateinit var dynamicField: DynamicField
    private var isNumber = false
    private var value: FieldValueField? = null
    lateinit var binding: DynamicListTileViewBinding

    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }

    /**
     * The field is stored and the binding inflated before setUpDynamicField runs, because that
     * method reads the lateinit dynamicField and writes into binding; reading either of them
     * earlier would throw.
     */
    constructor(context: Context, dynamicField: DynamicField, isNumber: Boolean) : this(context) {
        this.dynamicField = dynamicField
        this.isNumber = isNumber
        value = dynamicField.valueField

        val layoutInflater = LayoutInflater.from(context)
        binding = DynamicListTileViewBinding.inflate(layoutInflater, this, true)
        super.init()
        setUpDynamicField()
    }

    private fun setUpDynamicField() {

        when (dynamicField.fieldType) {
            DynamicFieldType.SELECTOR -> {
                // Collects the raw string values stored for this selector; each choice is matched
                // by comparing the string form of its id against them.
                val ids = ArrayList<String?>()
                val fieldView = dynamicField as SelectorField
                binding.titleText.text = dynamicField.displayName
                if (fieldView.valueField != null && fieldView.valueField!!.multiValue != null) {
                    for (v in fieldView.valueField!!.multiValue!!) {
                        ids.add(v.valueField)
                    }
                }
                var value = ""
                fieldView.chooseField?.let { chooseField ->
                    chooseField.manyChooseValue?.let { manyChooseValues ->
                        for (chooseValue in manyChooseValues) {
                            var strV = chooseValue.chooseValue
                            // In multi mode the labels of all matching choices are joined with ",
                            // " in choice-list order, e.g. ids ["2","5"] with choices 2 "Red" and
                            // 5 "Blue" give "Red, Blue"; in single mode the last matching choice
                            // wins.
                            if (fieldView.isMulti) {
                                if (ids.contains(chooseValue.id.toString())) {
                                    if (value.isNotEmpty()) {
                                        strV = ", $strV"
                                    }
                                    value += strV
                                }
                            } else {
                                if (ids.contains(chooseValue.id.toString())) value = strV
                            }
                        }
                    }
                }
                binding.descriptionText.text = value
                if (value.isEmpty()) binding.root.visibility = GONE
            }

            DynamicFieldType.DATE_TIME, DynamicFieldType.DATE, DynamicFieldType.TIME -> {
                // The cast throws ClassCastException if a date or time field is not a TextField.
                dynamicField = dynamicField as TextField
                binding.titleText.text = dynamicField.displayName
                val value = retrieveTime(dynamicField as TextField)
                if (value.isNotEmpty()) binding.descriptionText.text = value
                else binding.root.visibility = GONE
            }
            DynamicFieldType.LOCATION -> {
                val fieldView = dynamicField as TextField
                binding.titleText.text = dynamicField.title
                // let is called without ?., so a null multiValue still runs the block and gives an
                // empty string, which hides the tile; values such as ["Cairo", "Egypt"] become
                // "Cairo, Egypt".
                val value = fieldView.valueField?.multiValue.let {
                    var i = 0
                    var value = ""
                    it?.forEach { field ->
                        if (i++ == 0) value += field.valueField
                        else value += ", ${field.valueField}"
                    }
                    value
                }
                if (value.isNotEmpty()) binding.descriptionText.text = value
                else binding.root.visibility = GONE

            }

            else -> {
                dynamicField = dynamicField as TextField
                binding.titleText.text = dynamicField.displayName

                dynamicField.valueField?.multiValue?.let { values ->
                    if (values.isNotEmpty()) {
                        // Only the first value is shown, with surrounding whitespace trimmed; a
                        // blank first value, an empty list or a missing list all hide the tile.
                        val value = values[0].valueField.trim()
                        if (value.isNotEmpty()) binding.descriptionText.text = value.trim()
                        else binding.root.visibility = GONE
                    } else binding.root.visibility = GONE
                } ?: run { binding.root.visibility = GONE }
            }
        }
    }

    /**
     * Returns the displayed text rather than the raw stored value, so a date field yields its
     * formatted string and not the timestamp.
     */
    override fun getFieldValue(): Field {
        return Field(
            dynamicField.fieldId,
            arrayListOf(binding.descriptionText.text.toString())
        )
    }

    override fun getDynamicField(): DynamicField {
        return dynamicField
    }

    override fun initVisibleToAll() {

    }

    override fun setupView() {
        setUpDynamicField()
    }

    /**
     * The tile reports itself as filled and valid whatever it contains, and never as statically
     * required.
     */
    override fun isFilled() = true

    override fun getValueString() = binding.descriptionText.text.toString()

    override fun isValueValid() = true

    override fun getDynamicFieldId() = dynamicField.fieldId

    override fun isStaticRequired() = false

    override fun isIconVisible() = false


    @SuppressLint("SimpleDateFormat")
    private fun retrieveTime(field: TextField): String {

        val c: Calendar = Calendar.getInstance()

        return if ((field.valueField?.multiValue?.size ?: 0) >= 1) {
            if ((field.valueField?.multiValue?.get(0)?.valueField?.length ?: 0) > 0) {

                val time =
                    ((field.valueField?.multiValue?.get(0)?.valueField?.toDouble() ?: 0.0) * 1000).toLong()

                c.timeInMillis = time
                val dateTimestamp: Date = c.time


                // DATE uses "dd MMM, yyyy", TIME uses "h:mm a", and any other type, such as
                // DATE_TIME, joins both with a space; all of them use the locale from
                // LanguageHandler and the Calendar's default time zone.
                if (field.fieldType == DynamicFieldType.DATE) {

                    SimpleDateFormat(
                        "dd MMM, yyyy",
                        LanguageHandler.getCurrentLocale()
                    ).format(dateTimestamp)

                } else if (field.fieldType == DynamicFieldType.TIME) {

                    SimpleDateFormat(
                        "h:mm a",
                        LanguageHandler.getCurrentLocale()
                    ).format(dateTimestamp)

                } else {
                    SimpleDateFormat(
                        "dd MMM, yyyy",
                        LanguageHandler.getCurrentLocale()
                    ).format(dateTimestamp) + " " + SimpleDateFormat(
                        "h:mm a",
                        LanguageHandler.getCurrentLocale()
                    ).format(dateTimestamp)
                }


            } else ""
        } else ""

    }
}
