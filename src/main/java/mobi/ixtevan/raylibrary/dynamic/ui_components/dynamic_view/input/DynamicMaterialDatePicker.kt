/*
 * A date input for dynamic forms. It opens a Material date picker limited to today and later. It
 * stores the chosen day as a timestamp in seconds in a Field. The picker's UTC selection is kept
 * in selectedDateLong so the next opening starts on it. The value is shifted into the active
 * domain's timezone, or UTC, before being converted to seconds. The text box shows either a
 * placeholder string or the formatted date, and a text watcher swaps the end icon to match.
 */
package mobi.ixtevan.raylibrary.dynamic.ui_components.dynamic_view.input

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.fragment.app.FragmentManager

import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker

import java.util.Calendar
import java.util.Date

import mobi.ixtevan.raylibrary.Domain.DomainManager
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.databinding.DynamicDatePickerBinding
import mobi.ixtevan.raylibrary.dynamic.api.post_body.Field
import mobi.ixtevan.raylibrary.dynamic.ui_components.dynamic_view.DynamicFieldView
import mobi.ixtevan.raylibrary.dynamic.ui_components.dynamic_view.setEndIconOrDefaultClear
import mobi.ixtevan.raylibrary.dynamic.ui_components.model.TextField
import mobi.ixtevan.raylibrary.utils.date_time.DateManipulationHelper
import mobi.ixtevan.raylibrary.utils.date_time.StringDateConverter

class DynamicMaterialDatePicker : DynamicFieldView {

    lateinit var binding: DynamicDatePickerBinding

    private var field: Field? = null
    /**
     * Raw picker selection in UTC milliseconds; kept so a reopened picker preselects the last
     * chosen day, and reset on cancel.
     */
    private var selectedDateLong: Long? = null

    var convertToDomainTimeZone: Boolean = true // If set to false we use UTC instead of the domain timezone
    private lateinit var textField: TextField
    private var showIcons: Boolean = false
    private var isEditable: Boolean = false
    /**
     * Only the FragmentManager in first is read, to show the picker; second is not used here.
     */
    private lateinit var fragmentTransitionData: Pair<FragmentManager, Int>

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(
        context: Context,
        isRequired: Boolean,
        textField: TextField,
        showIcons: Boolean,
        isEditable: Boolean,
        isStatic: Boolean,
        fragmentTransitionData: Pair<FragmentManager, Int>
    ) : this(context) {
        setRequired(isRequired)
        setStatic(isStatic)
        this.textField = textField
        this.showIcons = showIcons
        this.isEditable = isEditable
        this.fragmentTransitionData = fragmentTransitionData

        binding = DynamicDatePickerBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        init()
    }

    override fun getFieldValue(): Field = field ?: Field(textField.fieldId, arrayListOf(""))
    override fun getDynamicField(): TextField = textField
    override fun isStaticRequired(): Boolean = isStatic()
    override fun isIconVisible(): Boolean = showIcons

    override fun isFilled(): Boolean {
        return !field?.valueField?.getOrNull(0).isNullOrEmpty()
    }

    override fun setupView() {
        setupTitle()
        setupTextObserver()
        setupClickListeners()
        // Disabling both views stops the click listener from firing, so a non-editable field never
        // opens the picker.
        binding.selectDateInput.isEnabled = isEditable
        binding.selectDateText.isEnabled = isEditable
    }

    private fun setupClickListeners() {
        binding.selectDateText.setOnClickListener {
            val constraintsBuilder = CalendarConstraints.Builder()
                .setValidator(DateValidatorPointForward.now())

            val picker = MaterialDatePicker.Builder.datePicker()
                .setTitleText(textField.title)
                .setCalendarConstraints(constraintsBuilder.build())
                .setSelection(selectedDateLong)
                .build()


            // The dialog cannot be dismissed by back or an outside tap, so it closes through one
            // of the two buttons.
            picker.isCancelable = false

            picker.addOnNegativeButtonClickListener {
                // The negative button acts as "clear": value and preselection are dropped and
                // setupTitle puts the placeholder text back.
                field = null
                selectedDateLong = null
                binding.selectDateInput.setEndIconOrDefaultClear(R.drawable.ic_time_outlined_material)
                setupTitle()
            }

            picker.addOnPositiveButtonClickListener {
                selectedDateLong = it
                // The visible text is formatted from the raw UTC milliseconds, while the stored
                // value below uses the timezone-shifted milliseconds, so the two can differ.
                binding.selectDateText.setText(
                    DateManipulationHelper.timestampToUtcFormat(
                        selectedDateLong!!,
                        StringDateConverter.API_DATE_ONLY_FORMAT
                    )
                )

                // Convert from UTC to specific TZ (depends on the domain)
                val tZDate = Date(selectedDateLong!!)

                val timezone = if (convertToDomainTimeZone) {
                    // A domain without a timezone falls back to "UTC", as does
                    // convertToDomainTimeZone = false.
                    DomainManager.getActiveDomain().timezone ?: "UTC"
                } else "UTC"

                val computedSelectedDateLong = DateManipulationHelper.millisFromUtcToSpecificTimezone(
                    tZDate,
                    timezone
                )

                field = Field(
                    textField.fieldId,
                    arrayListOf(
                        computedSelectedDateLong.div(1000L).toString() // timestamp in seconds
                    )
                )
                isValueValid()
            }

            picker.show(fragmentTransitionData.first, "datePicker")
        }
    }

    override fun getValueString(): String {
        // This returns the current time in seconds on every call, whatever date was picked; the
        // picked value is only available through getFieldValue.
        return (Calendar.getInstance().time.time / 1000).toString() // current timestamp in seconds
    }

    override fun isValueValid(): Boolean {
        return when {
            !isEditable -> {
                binding.selectDateInput.isErrorEnabled = false
                true
            }
            isRequired() -> {
                when {
                    isFilled() -> {
                        binding.selectDateInput.isErrorEnabled = false
                        true
                    }
                    else -> {
                        binding.selectDateInput.error = resources.getString(R.string.field_is_not_filled)
                        // The error text is shown without the error icon, which leaves the end
                        // icon in place.
                        binding.selectDateInput.setErrorIconDrawable(null)
                        false
                    }
                }
            }
            else -> {
                binding.selectDateInput.isErrorEnabled = false
                true
            }
        }
    }


    override fun getDynamicFieldId(): String {
        return textField.fieldId
    }

    private fun setupTextObserver() {
        binding.selectDateText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                when {
                    s.toString().isEmpty() -> {
                        //emptyField
                        binding.selectDateInput.setEndIconOrDefaultClear(R.drawable.ic_date_outlined_material)
                        field = null
                        // setupTitle refills the text with the placeholder, which re-enters this
                        // watcher but hits no branch, so there is no loop.
                        setupTitle()
                    }
                    // setupTitle writes the placeholder, which matches neither branch, so
                    // resetting the title leaves the icon alone; only a real formatted date
                    // switches to the default clear icon.
                    binding.selectDateText.text.toString() != resources.getString(R.string.select_date) -> {
                        binding.selectDateInput.setEndIconOrDefaultClear()
                    }
                }
            }
        })
    }

    private fun setupTitle() {
        if (isRequired()) {
            binding.selectDateInput.hint = "${textField.title}*"
        } else {
            binding.selectDateInput.hint = textField.title
        }
        // The placeholder is written on every title refresh, so setupView and a cancel both leave
        // the box showing it rather than a stale date.
        binding.selectDateText.setText(resources.getString(R.string.select_date))
    }

    override fun initVisibleToAll() {
        //doNothing
    }
}
