/*
 * Builds a Material date-range picker that blocks past days and days marked unavailable, then
 * checks the chosen range before handing it to a DateRangeListener. setup must run before
 * showDialog, because showDialog uses the lateinit picker. Once the dialog is shown, a delayed
 * task finds the picker's confirm button by reflection and sends its clicks through validateRange.
 * An invalid range then shows a toast and keeps the dialog open. The UnavailableDaysValidator
 * points back to this helper so it can enable that button once a start date exists.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Button
import android.widget.Toast
import androidx.core.util.Pair
import androidx.fragment.app.FragmentManager
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.features.coworking.model.Availability
import mobi.ixtevan.raylibrary.features.coworking.utils.getDayDifference
import mobi.ixtevan.raylibrary.utils.date.StringDateConverter

class DateRangePickerHelper(
    private val context: Context,
    private val dateRangeListener: DateRangeListener,
    private val availabilityList: List<Availability>?,
    private val minDays: Int,
    private val maxDays: Int,
    private val timezone: String
) {

    /**
     * Stays null until the delayed lookup in showDialog finds the button.
     */
    private var confirmButton: Button? = null
    /**
     * Reading this before setup throws, so the validator checks isInitialized first.
     */
    private lateinit var dateRangePicker: MaterialDatePicker<Pair<Long, Long>>

    /**
     * Holds the UTC-midnight values of unavailable days. The validator gets this same list object,
     * and validateRange reads it. Each setup call appends again, but duplicates do not change any
     * result.
     */
    private val disabledDays = mutableListOf<Long>()

    private fun initDateValidators(): List<CalendarConstraints.DateValidator> {
        //Allow to select since yesterday
        val calendarMinDate = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) }
        // The point is now minus 24 hours and includes later days. At 15:00 on day 10 in UTC, the
        // point is 15:00 on day 9, so day 9's midnight fails and day 10 is the first selectable
        // day.
        val minDateValidator = DateValidatorPointForward.from(calendarMinDate.timeInMillis)

        val validators = mutableListOf<CalendarConstraints.DateValidator>(minDateValidator)

        availabilityList?.let { list ->
            if (list.isNotEmpty()) {
                for (days in list) {
                    if (!days.isAvailable) {
                        // Parses the API date-only string, reformats it, then converts it from UTC
                        // to the given timezone.
                        val date: Date =
                            StringDateConverter.dateObjFromStrWithTimezones(
                                StringDateConverter.dateToFormatWithUSLocalFormat(
                                    StringDateConverter.dateObjFromApiWithFormat(
                                        days.date,
                                        StringDateConverter.API_DATE_ONLY_FORMAT
                                    ), StringDateConverter.API_DATE_FORMAT
                                ),
                                StringDateConverter.API_DATE_FORMAT,
                                "UTC",
                                timezone
                            )
                        dateToCalendar(date).timeInMillis.also {
                            disabledDays.add(it)
                        }
                    }

                }
            }
        }
        // The helper is set after construction because it is not parcelled.
        validators.add(UnavailableDaysValidator(disabledDays).also { it.helper = this })

        return validators
    }

    /**
     * Rejects the unavailable days. The days go into the parcel, so a picker restored after a
     * rotation keeps them; the helper does not, so a restored picker's confirm button keeps the
     * picker's own rule.
     */
    @Parcelize
    class UnavailableDaysValidator(private val days: List<Long>) : CalendarConstraints.DateValidator {
        @IgnoredOnParcel
        var helper: DateRangePickerHelper? = null

        /**
         * The picker calls this for each day, so enabling the button here happens as a side effect
         * of drawing the calendar.
         */
        override fun isValid(date: Long): Boolean {
            // Enables the confirm button once a start date has been picked
            val selection = helper?.let { if (it::dateRangePicker.isInitialized) it.dateRangePicker.selection else null }
            // Only a start date is needed, so the button can be enabled for an incomplete range;
            // validateRange makes the final decision on click.
            if (selection?.first != null) {
                helper?.confirmButton?.isEnabled = true
            }
            return !days.contains(date)
        }
    }

    fun setup() {

        val validators = initDateValidators()
        val title =
            "Minimum days: ${minDays}, " +
                    "Maximum days: ${maxDays}"
        val builder = MaterialDatePicker.Builder.dateRangePicker()
        builder.setTitleText(title)
        builder.setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR)
        // allOf accepts a day only if every validator in the list accepts it.
        builder.setCalendarConstraints(
            CalendarConstraints.Builder()
                .setValidator(
                    CompositeDateValidator.allOf(validators)
                )
                .build()
        )
        dateRangePicker = builder.build()

    }

    /**
     * Returns true only for a non-null selection whose length lies within minDays..maxDays
     * inclusive and that holds no disabled day. Each failure shows its own toast, and a null
     * selection returns false with no toast.
     */
    private fun validateRange(selection: Pair<Long, Long>?): Boolean {
        var isSelectionValid = false
        selection?.let {
            // The +1 counts both end days, so a difference of 2 gives 3 days. A missing end date
            // gives 1.
            val days = (selection.second?.let { getDayDifference(it - selection.first) } ?: 0) + 1
            when {
                days < minDays -> {
                    Toast.makeText(
                        context,
                        context.getString(R.string.min_day_duration, minDays.toString()),
                        Toast.LENGTH_LONG
                    ).show()
                }
                days > maxDays -> {
                    Toast.makeText(
                        context,
                        context.getString(R.string.max_day_duration, maxDays.toString()),
                        Toast.LENGTH_LONG
                    ).show()
                }
                else -> {
                    if (disabledDays.isNotEmpty()) {
                        // Both range ends are inclusive, so an unavailable first or last day also
                        // rejects the range.
                        disabledDays.forEach { day ->
                            if (selection.second != null
                                && day in selection.first..selection.second!!
                            ) {
                                Toast.makeText(
                                    context,
                                    context.getString(R.string.coworking__wrong_date_range_selection),
                                    Toast.LENGTH_LONG
                                ).show()
                                // Leaves at the first disabled day it finds, returning false.
                                return isSelectionValid
                            }
                        }
                    }
                    isSelectionValid = true
                }
            }
        }

        return isSelectionValid
    }

    fun showDialog(manager: FragmentManager) {
        // Skips the call while the picker is already attached, so it is not shown twice.
        if (!dateRangePicker.isAdded) {
            // Takes over the picker's private confirm button once it has been created
            Handler(Looper.getMainLooper()).postDelayed({
                // Runs 500 ms later, once the dialog has created its button. If the field is
                // missing or is not a Button, confirmButton stays null and the picker keeps its
                // own confirm handling.
                val field = dateRangePicker.javaClass.declaredFields.find {
                    it.name == "confirmButton"
                }
                confirmButton = field?.run {
                    isAccessible = true
                    get(dateRangePicker) as? Button
                }

                // Replaces the picker's handler, so the dialog closes and the listener fires only
                // for a valid range.
                confirmButton?.setOnClickListener {
                    val selection = dateRangePicker.selection as Pair<Long, Long>
                    if (validateRange(selection)) {
                        dateRangeListener.onDateSelected(selection)
                        dateRangePicker.dismiss()
                    }
                }
            }, 500)

            dateRangePicker.show(manager, "dateRangePicker")
        }
    }

    private fun dateToCalendar(date: Date): Calendar {
        // Sets the hour to midnight in UTC so keys match the UTC day values the picker passes to
        // isValid; minutes, seconds and milliseconds are cleared as well.
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        calendar.time = date
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar
    }
}
