/*
 * Wraps one wdullaer DatePickerDialog that is created once, at construction, with the current
 * date, and passes the user's pick on to the Callback. showDialog can re-seed that same dialog
 * with a chosen date before showing it. setMinDate and setMaxDate turn epoch milliseconds into
 * calendars and bound that dialog, so they shape every later show.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import java.util.Calendar
import java.util.Date

/**
 * A helper class to show dialogs like a {@link DatePickerDialog}.
 */
class DatePickerHelper(private val context: Context, private val callback: Callback) {

    interface Callback {
        fun onDateSelected(dayofMonth: Int, month: Int, year: Int)
    }

    private val dialog: DatePickerDialog
    /**
     * Reorders the library's arguments to day, month, year. monthOfYear is passed on unchanged.
     */
    private val listener = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
        callback.onDateSelected(dayOfMonth, monthOfYear, year)
    }

    init {
        dialog = DatePickerDialog.newInstance(
            listener, Calendar.getInstance()
        )
    }

    fun showDialog(manager: FragmentManager, selectedDate: Calendar? = null) {
        // A null date leaves the dialog's current date in place.
        selectedDate?.let {
            dialog.initialize(
                listener, it
            )
        }
        dialog.show(manager, null)
    }

    /**
     * minDate is in epoch milliseconds and is read in the device's default time zone.
     */
    fun setMinDate(minDate: Long) {
        val minCal = Calendar.getInstance()
        minCal.timeInMillis = minDate
        dialog.minDate = minCal
    }


    fun setMaxDate(maxDate: Long) {
        val maxCal = Calendar.getInstance()
        maxCal.timeInMillis = maxDate
        dialog.maxDate = maxCal
    }

    private fun dateToCalendar(date: Date): Calendar {
        val calendar = Calendar.getInstance()
        calendar.time = date
        return calendar
    }
}
