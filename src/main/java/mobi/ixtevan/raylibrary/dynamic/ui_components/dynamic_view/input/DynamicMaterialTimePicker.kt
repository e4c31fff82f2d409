package mobi.ixtevan.raylibrary.dynamic.ui_components.dynamic_view.input

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.fragment.app.FragmentManager
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import java.util.Calendar
import java.util.TimeZone
import mobi.ixtevan.raylibrary.Domain.DomainManager
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.databinding.DynamicTimePickerBinding
import mobi.ixtevan.raylibrary.dynamic.api.post_body.Field
import mobi.ixtevan.raylibrary.dynamic.ui_components.dynamic_view.DynamicFieldView
import mobi.ixtevan.raylibrary.dynamic.ui_components.dynamic_view.setEndIconOrDefaultClear
import mobi.ixtevan.raylibrary.dynamic.ui_components.model.TextField
import mobi.ixtevan.raylibrary.utils.date_time.DateManipulationHelper
import mobi.ixtevan.raylibrary.utils.date_time.StringDateConverter

/**
 * A custom component that is used to receive time input from user.
 *
 * This component sets the value for [Field] when the user picks a time.
 * In the component, The time input is displayed on a [MaterialTimePicker] dialog.
 * It provides functionality to set the value and check its validity.
 *
 * @param context The context in which the component is to be used.
 * @param attrs The attributes for the component.
 */
class DynamicMaterialTimePicker : DynamicFieldView {

    lateinit var textField: TextField
    private var field: Field? = null
    private var isEditable = false
    private var showIcons = false
    private lateinit var binding: DynamicTimePickerBinding
    private lateinit var fragmentManager: FragmentManager

    /**
     * Constructor for programmatically creating the DynamicMaterialTimePicker.
     *
     * @param context The context of the activity.
     * @param isRequired Whether the field is required or not.
     * @param showIcons Whether the text field should show icon or not.
     * @param isEditable Whether the fields value can be changed by user or not.
     * @param textField The text field associated with the time.
     * @param fragmentManager Fragment manager supplied from ui module.
     * @param isStatic Whether the field is static or not.
     */
    @Suppress("LongParameterList")
    constructor(
        context: Context,
        isRequired: Boolean,
        showIcons: Boolean,
        isEditable: Boolean,
        textField: TextField,
        fragmentManager: FragmentManager,
        isStatic: Boolean
    ) : this(context) {
        this.setRequired(isRequired)
        this.isEditable = isEditable
        this.setStatic(isStatic)
        this.showIcons = showIcons
        this.textField = textField
        this.fragmentManager = fragmentManager
        // All properties and the binding are assigned before super.init(), so anything init
        // reaches can already use them.
        binding = DynamicTimePickerBinding.inflate(LayoutInflater.from(context), this, true)
        super.init()
    }

    /**
     * This and the attrs constructors leave textField, binding and fragmentManager unset. Calling
     * setupView or the getters on such an instance throws UninitializedPropertyAccessException.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun getFieldValue(): Field {
        // With nothing picked, this still returns a field carrying a single empty string rather
        // than an empty list.
        return field ?: Field(textField.fieldId, arrayListOf(""))
    }

    override fun getDynamicField(): TextField {
        return textField
    }

    override fun isStaticRequired(): Boolean {
        return isStatic()
    }

    override fun isIconVisible(): Boolean {
        return showIcons
    }

    /**
     * Checks if the field is filled.
     *
     * @return True if the field is filled, false otherwise.
     */
    override fun isFilled(): Boolean {
        // Filled is judged from the stored field, not the displayed text, because the placeholder
        // text is never empty.
        val value = field?.valueField?.getOrNull(0)
        return (value ?: "").isNotEmpty()
    }

    override fun setupView() {
        setupTitle()
        setupTextObserver()
        setupClickListeners()
        // Both the layout and the text are disabled when not editable, so the click listener that
        // opens the picker cannot fire.
        binding.selectTimeInput.isEnabled = isEditable
        binding.selectTimeText.isEnabled = isEditable
    }

    override fun initVisibleToAll() {

    }

    private fun setupClickListeners() {
        binding.selectTimeText.setOnClickListener {
            val picker =
                MaterialTimePicker.Builder()
                    .setTitleText(textField.title)
                    .setTimeFormat(TimeFormat.CLOCK_12H)
                    .build()

            picker.addOnPositiveButtonClickListener {

                // The calendar keeps today's UTC date and the current seconds and milliseconds.
                // Only the hour and minute come from the picker, and the display below is also
                // formatted in UTC, so the text shows exactly the picked time whatever the device
                // zone.
                val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                calendar[Calendar.HOUR_OF_DAY] = picker.hour
                calendar[Calendar.MINUTE] = picker.minute

                binding.selectTimeText.setText(
                    DateManipulationHelper.timestampToUtcFormat(
                        calendar.timeInMillis,
                        StringDateConverter.DISPLAY_TIME_FORMAT
                    )
                )

                // The stored value is whole seconds, not milliseconds, written as a string after
                // shifting into the active domain's timezone. It falls back to "UTC" when the
                // domain has none. For example, 1,700,000,000,123 ms is stored as "1700000000".
                field =
                    Field(
                        textField.fieldId,
                        arrayListOf(
                            DateManipulationHelper.millisFromUtcToSpecificTimezone(
                                calendar.time,
                                DomainManager.getActiveDomain().timezone ?: "UTC"
                            ).div(1000).toString()
                        )
                    )
                // Validating right after picking clears a "not filled" error shown before.
                isValueValid()
            }
            picker.show(fragmentManager, "timePicker")
        }
    }

    private fun setupTextObserver() {
        binding.selectTimeText.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(text: Editable?) {
                    if (text.toString().isEmpty()) {
                        binding.selectTimeInput.setEndIconOrDefaultClear(
                            iconRes = R.drawable.ic_time_outlined_material
                        )
                        // Clearing the text drops the picked value, so isFilled and getFieldValue
                        // stop reporting the old time.
                        field = null
                        setupTitle()
                    } else {
                        // setupTitle writes the select_time placeholder, which is non-empty, so it
                        // lands in this branch. Comparing against it keeps the clear icon away
                        // from the placeholder. This also ends the recursion: the empty branch
                        // calls setupTitle, which fires this watcher once more, but with non-empty
                        // text.
                        if (binding.selectTimeText.text.toString() !=
                            resources.getString(R.string.select_time)
                        ) {
                            binding.selectTimeInput.setEndIconOrDefaultClear()
                        }
                    }
                }
            }
        )
    }

    override fun getValueString(): String {
        return binding.selectTimeText.text.toString()
    }

    override fun isValueValid(): Boolean {
        // Fields that are non-editable or optional always pass. In that case any earlier error is
        // cleared below.
        if (isEditable && isRequired()) {
            if (!isFilled()) {
                binding.selectTimeInput.error = resources.getString(R.string.field_is_not_filled)
                binding.selectTimeInput.errorIconDrawable = null
                return false
            }
        }
        binding.selectTimeInput.isErrorEnabled = false
        return true
    }

    override fun getDynamicFieldId(): String? {
        return textField.fieldId
    }

    private fun setupTitle() {
        if (isRequired()) {
            binding.selectTimeInput.hint = "${textField.title}*"
        } else {
            binding.selectTimeInput.hint = textField.title
        }
        binding.selectTimeText.setText(resources.getString(R.string.select_time))
    }
}
