/*
 * A form field for choosing a date and then a time through Material pickers, saving the result as
 * a Field whose single value is a timestamp in seconds. Tapping the text runs doAction. That opens
 * a date picker limited to days from startDate, or from today when it is null. Confirming the date
 * opens a 12-hour time picker, and confirming the time writes the display text, the Calendar and
 * the Field. Cancelling either picker, or emptying the text, resets field, selectedDateLong and
 * finalDateCal and restores the placeholder. Only the seven-argument constructor sets binding,
 * textField and fragmentTransitionData, which the other members read.
 */
package mobi.ixtevan.raylibrary.dynamic.ui_components.dynamic_view.input

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import java.util.Calendar
import java.util.TimeZone

import kotlinx.coroutines.launch

import mobi.ixtevan.raylibrary.Domain.DomainManager
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.databinding.DynamicDateTimePickerBinding
import mobi.ixtevan.raylibrary.dynamic.api.post_body.Field
import mobi.ixtevan.raylibrary.dynamic.ui_components.dynamic_view.DynamicFieldView
import mobi.ixtevan.raylibrary.dynamic.ui_components.dynamic_view.setEndIconOrDefaultClear
import mobi.ixtevan.raylibrary.dynamic.ui_components.model.TextField
import mobi.ixtevan.raylibrary.utils.date_time.DateManipulationHelper
import mobi.ixtevan.raylibrary.utils.date_time.StringDateConverter

class DynamicMaterialDateTimePicker : DynamicFieldView {
    lateinit var binding: DynamicDateTimePickerBinding

    private lateinit var textField: TextField
    private lateinit var fragmentTransitionData: Pair<FragmentManager, Int>
    /**
     * Null means no value has been chosen, and getFieldValue then reports a single empty string
     * for this field id.
     */
    private var field: Field? = null
    private var parentContext: Context? = null

    /**
     * The date picker's last selection in epoch millis, passed back as the initial selection when
     * the picker is reopened.
     */
    private var selectedDateLong: Long? = null
    /**
     * A UTC Calendar holding the picked day, to which the picked hour and minute are added;
     * selectedDate exposes it.
     */
    private var finalDateCal: Calendar? = null
    /**
     * Epoch millis lower bound for selectable days; null means from today.
     */
    private var startDate: Long? = null

    private var isEditable: Boolean = false
    private var showIcons: Boolean = false
    private var hideRequiredStar: Boolean = false

    constructor(
        context: Context
    ) : super(context)

    constructor(
        context: Context, attrs: AttributeSet
    ) : super(context, attrs)

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    constructor(
        context: Context,
        isRequired: Boolean,
        showIcons: Boolean,
        textField: TextField,
        isEditable: Boolean,
        isStatic: Boolean,
        fragmentTransitionData: Pair<FragmentManager, Int>
    ) : this(context) {

        this.parentContext = context

        setStatic(isStatic)
        setRequired(isRequired)
        this.isEditable = isEditable
        this.textField = textField
        this.showIcons = showIcons
        this.fragmentTransitionData = fragmentTransitionData

        // The binding is inflated and attached to this view before super.init() runs, so anything
        // reached from init can use it.
        binding = DynamicDateTimePickerBinding.inflate(LayoutInflater.from(context), this, true)
        super.init()
    }

    fun setStartingDate(date: ZonedDateTime) {
        // The date's own calendar day, taken as UTC midnight like the picker's days, so that
        // whole day stays selectable.
        this.startDate =
            date.toLocalDate().atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
    }

    fun clearStartDate() {
        this.startDate = null
    }

    fun enableHideRequiredStar() {
        hideRequiredStar = true
        this.setupTitle()
    }

    fun selectedDate(): Calendar? {
        return finalDateCal
    }

    override fun getFieldValue(): Field {
        // Returns the Field set by the pickers or setField, otherwise a placeholder Field with one
        // empty string.
        return this.field ?: Field(this.textField.fieldId, arrayListOf(""))
    }

    override fun getDynamicField(): TextField {
        return this.textField
    }

    override fun isStaticRequired(): Boolean {
        return this.isStatic()
    }

    override fun isIconVisible(): Boolean {
        return showIcons
    }

    override fun isFilled(): Boolean {
        // True only when the first stored value is a non-empty string, so any value given to
        // setField counts as filled.
        return this.field?.valueField?.getOrNull(0)?.isNotEmpty() == true
    }

    override fun initVisibleToAll() {
        //DO NOTHING
    }


    override fun setupView() {
        // The title is set before the text watcher is added, so this first placeholder text does
        // not trigger afterTextChanged.
        this.setupTitle()
        this.setupTextObserver()
        this.setupClickListeners()

        // Non-editable fields can't be tapped, and isValueValid always passes them.
        binding.selectDateTimeInput.isEnabled = isEditable
        binding.selectDateTimeText.isEnabled = isEditable
    }

    private fun setupClickListeners() {
        binding.selectDateTimeText.setOnClickListener {
            doAction()
        }
    }

    /**
     * Stores the value as given, unlike the picker path, which stores seconds; the display text
     * and finalDateCal are left unchanged.
     */
    fun setField(fieldId: String, convertedDate: Long) {
        this.field = Field(
            fieldId = fieldId, arrayListOf(convertedDate.toString())
        )
    }

    fun doAction() {

        val calendarConstraint = CalendarConstraints.Builder()

        when (this.startDate) {
            null -> {
                calendarConstraint.setValidator(DateValidatorPointForward.now())
            }
            else -> {
                // Days before this point are disabled in the picker; the 0 fallback is never
                // reached because this branch only runs when startDate is non-null.
                calendarConstraint.setValidator(
                    DateValidatorPointForward.from(this.startDate ?: 0)
                )

            }
        }

        // The device's medium date pattern, used to render the picked day.
        val currentDatePattern =
            (DateFormat.getDateInstance(DateFormat.MEDIUM) as SimpleDateFormat).toPattern()

        val datePicker =
            MaterialDatePicker.Builder.datePicker().setTitleText(textField.title)
                .setCalendarConstraints(calendarConstraint.build()).setSelection(selectedDateLong)
                .build()


        // Let long titles wrap instead of being cut off once the picker view exists
        datePicker.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {

                datePicker.viewLifecycleOwnerLiveData.observe(owner) { viewOwner ->
                    viewOwner.lifecycleScope.launch {
                        datePicker.view?.findViewById<TextView>(com.google.android.material.R.id.mtrl_picker_title_text)?.apply {
                            setSingleLine(false)
                            maxLines = 3
                            ellipsize = null
                            setHorizontallyScrolling(false)
                        }
                    }
                }
            }
        })

        // With cancel disabled, the dialog closes only through its buttons, so every close goes
        // through one of the listeners below.
        datePicker.isCancelable = false
        datePicker.addOnNegativeButtonClickListener {
            // Cancelling clears the stored value and puts the placeholder text back through
            // setupTitle.
            this.field = null
            this.selectedDateLong = null
            this.finalDateCal = null
            binding.selectDateTimeInput.setEndIconOrDefaultClear(R.drawable.ic_time_outlined_material)

            this.setupTitle()
        }

        // The selection is epoch millis at UTC midnight of the picked day, so it is formatted in
        // UTC to avoid shifting the day.
        datePicker.addOnPositiveButtonClickListener {
            this.selectedDateLong = it

            binding.selectDateTimeText.setText(DateManipulationHelper.timestampToUtcFormat(it, currentDatePattern))
            // Setting hours on a UTC Calendar adds wall-clock time to that UTC day; for example,
            // day 0 with 14:30 gives 52,200,000 ms.
            val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            this.finalDateCal = calendar
            calendar.timeInMillis = it


            // CLOCK_12H only changes how the picker shows the time; hour still reads 0 to 23,
            // which HOUR_OF_DAY expects.
            val timePicker = MaterialTimePicker.Builder()
                .setTitleText(textField.title)
                .setTimeFormat(TimeFormat.CLOCK_12H)
                .build()

            timePicker.isCancelable = false
            timePicker.addOnPositiveButtonClickListener {
                this.finalDateCal?.set(Calendar.HOUR_OF_DAY, timePicker.hour)
                this.finalDateCal?.set(Calendar.MINUTE, timePicker.minute)

                // Builds text such as the date, the localized "at" word (or "At" when no context
                // is stored), then the time formatted in UTC, so the exact picked time is shown.
                val datetime = "${binding.selectDateTimeText.text} ${
                    parentContext?.getString(
                        R.string.at
                    ) ?: run {
                        "At"
                    }
                } ${
                    DateManipulationHelper.timestampToUtcFormat(
                        this.finalDateCal?.timeInMillis ?: 0,
                        StringDateConverter.DISPLAY_TIME_FORMAT
                    )
                }"

                binding.selectDateTimeText.setText(datetime)
                val finalSelectedDateInMillis = this.finalDateCal?.time

                // The UTC wall-clock value goes through the helper with the active domain's
                // timezone, or "UTC" when it has none. It is then divided by 1000, so the Field
                // holds seconds while selectedDateLong stays in millis.
                val correctedTimeStamp: Long =
                    DateManipulationHelper.millisFromUtcToSpecificTimezone(
                        finalSelectedDateInMillis,
                        DomainManager.getActiveDomain().timezone ?: "UTC"
                    ) / 1000

                field = Field(
                    fieldId = textField.fieldId, arrayListOf(correctedTimeStamp.toString())
                )

                // Run now so that a "not filled" error shown earlier is cleared once a value
                // exists.
                isValueValid()
            }
            // Cancelling the time also discards the date picked in the step before.
            timePicker.addOnNegativeButtonClickListener {
                this.field = null
                this.selectedDateLong = null
                this.finalDateCal = null
                binding.selectDateTimeInput.setEndIconOrDefaultClear(R.drawable.ic_time_outlined_material)

                this.setupTitle()
            }
            timePicker.show(fragmentTransitionData.first, "timePicker")
        }

        datePicker.show(
            fragmentTransitionData.first,
            "datePicker"
        )
    }

    /**
     * Returns the shown text, which may be the placeholder rather than a chosen date.
     */
    override fun getValueString(): String = binding.selectDateTimeText.text.toString()

    override fun isValueValid(): Boolean {
        // The error is shown only for editable, required fields with no value; in every other case
        // validation passes and any error is removed.
        return if (isEditable && isRequired() && !this.isFilled()) {
            binding.selectDateTimeInput.error = resources.getString(R.string.field_is_not_filled)
            binding.selectDateTimeInput.errorIconDrawable = null
            false
        } else {
            binding.selectDateTimeInput.isErrorEnabled = false
            true
        }
    }

    override fun getDynamicFieldId(): String {
        return this.textField.fieldId
    }

    private fun setupTextObserver() {
        binding.selectDateTimeText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Empty text is handled like a cancel, resetting all three selection fields and
            // restoring the placeholder.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isEmpty()) {
                    binding.selectDateTimeInput.setEndIconOrDefaultClear(R.drawable.ic_time_outlined_material)
                    this@DynamicMaterialDateTimePicker.field = null
                    this@DynamicMaterialDateTimePicker.selectedDateLong = null
                    this@DynamicMaterialDateTimePicker.finalDateCal = null

                    setupTitle()
                } else {
                    // The clear icon is shown only for real values; the placeholder text keeps the
                    // icon set earlier.
                    if (binding.selectDateTimeText.text.toString() != resources.getString(R.string.select_date_time)) {
                        binding.selectDateTimeInput.setEndIconOrDefaultClear()
                    }
                }
            }

        })
    }

    private fun setupTitle() {
        if (isRequired()) {
            // Required fields get a trailing "*" in the hint unless enableHideRequiredStar was
            // called.
            binding.selectDateTimeInput.hint = StringBuilder()
                .append(textField.title)
                .apply { if (!hideRequiredStar) append("*") }
                .toString()
        } else {
            binding.selectDateTimeInput.hint = textField.title
        }

        // This also resets the text to the placeholder. Once the watcher is attached, that runs
        // afterTextChanged, which sees non-empty placeholder text and leaves the icon alone.
        binding.selectDateTimeText.setText(resources.getString(R.string.select_date_time))
    }
}
