/*
 * Builds a month-and-year chooser from two NumberPickers placed side by side in an AlertDialog,
 * both starting at today's month and year. The listener set through setListener is called only
 * from OK; Cancel calls nothing. The listener is held in a plain field, so it must be set on this
 * fragment before OK is pressed.
 */
package mobi.ixtevan.raylibrary.view;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.Calendar;

import mobi.ixtevan.raylibrary.R;

/**
 * Picks a month and a year (no day): two wheels starting at the current month, years from ten
 * years back to this one. The listener gets the year, the zero-based month and day 1.
 */
public class MonthYearPickerDialog extends DialogFragment {

    /**
     * In year Y the year wheel runs from Y-10 to Y, eleven entries, so no future year can be
     * picked.
     */
    private static final int YEARS_BACK = 10;

    private DatePickerDialog.OnDateSetListener listener;

    public void setListener(DatePickerDialog.OnDateSetListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar now = Calendar.getInstance();

        NumberPicker monthPicker = new NumberPicker(getActivity());
        monthPicker.setMinValue(0);
        monthPicker.setMaxValue(11);
        // getShortMonths returns thirteen entries, the last one empty in the Gregorian calendar.
        // copyOf keeps the twelve that match values 0..11, so value 0 shows the first month's
        // short name.
        monthPicker.setDisplayedValues(Arrays.copyOf(new DateFormatSymbols().getShortMonths(), 12));
        monthPicker.setValue(now.get(Calendar.MONTH));

        NumberPicker yearPicker = new NumberPicker(getActivity());
        int year = now.get(Calendar.YEAR);
        yearPicker.setMinValue(year - YEARS_BACK);
        yearPicker.setMaxValue(year);
        yearPicker.setValue(year);

        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        layout.addView(monthPicker);
        layout.addView(yearPicker);

        return new AlertDialog.Builder(getActivity())
                .setView(layout)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (listener != null) {
                        // The DatePicker argument is null, so the listener must not use its view
                        // parameter. The month is zero-based like Calendar.MONTH: picking the
                        // third month gives 2.
                        listener.onDateSet(null, yearPicker.getValue(), monthPicker.getValue(), 1);
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
    }
}
