package mobi.ixtevan.raylibrary.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date picker dialog for the booking screens. It opens on the date last set (setYear/setMonth/
 * setDay, month counted from 0 as in Calendar), keeps the date chosen, and writes it into the text
 * view given with setTextView, so text watchers on that view learn of the change.
 */
public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    private static final String DATE_FORMAT = "dd MMM, yyyy";

    // Today until a date is set: the profile screen shows the current date before it sets one.
    private int year = Calendar.getInstance().get(Calendar.YEAR);
    private int month = Calendar.getInstance().get(Calendar.MONTH);
    private int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    private TextView textView;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Opens on the stored date, so reopening the dialog shows the last choice or the date set
        // by the caller.
        DatePickerDialog dialog = new DatePickerDialog(requireContext(), this, year, month, day);
        // Bookings are made for today or later.
        dialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        return dialog;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Stored before showDate so the view and getTimeStamp show the newly picked day; with no
        // view set only the fields change.
        this.year = year;
        this.month = month;
        this.day = dayOfMonth;
        showDate(textView);
    }

    /**
     * The view that shows the date once one is picked.
     */
    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    /**
     * Shows the current date (as set so far) in textView straight away.
     */
    public void setTextViewCurrent(TextView textView) {
        this.textView = textView;
        showDate(textView);
    }

    private void showDate(TextView target) {
        if (target != null) {
            target.setText(new SimpleDateFormat(DATE_FORMAT, Locale.getDefault()).format(getTimeStamp()));
        }
    }

    /**
     * The chosen day at midnight, in milliseconds.
     */
    public long getTimeStamp() {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time of day, so the result is midnight in the default time
        // zone, not the time of the call.
        calendar.clear();
        // Month counts from 0 (11 is December); Calendar is lenient by default, so day 32 of month
        // 0 becomes day 1 of month 1.
        calendar.set(year, month, day);
        return calendar.getTimeInMillis();
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }
}
