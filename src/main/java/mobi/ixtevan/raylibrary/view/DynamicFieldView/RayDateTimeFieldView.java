package mobi.ixtevan.raylibrary.view.DynamicFieldView;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.text.format.DateFormat;

import java.util.Calendar;

import mobi.ixtevan.raylibrary.object.DynamicFields.TextField;

/**
 * Date and time row of a dynamic form: shown as "dd MMM, yyyy h:mm a", picked with a date dialog
 * followed by a time dialog, kept as epoch seconds.
 */
public class RayDateTimeFieldView extends RayDateFieldView {

    public RayDateTimeFieldView(Context mContext) {
        super(mContext);
    }

    public RayDateTimeFieldView(Context mContext, TextField textField, boolean isEditable, boolean showIcons, boolean isRequired) {
        super(mContext, textField, isEditable, showIcons, isRequired);
    }

    @Override
    protected void pick(Calendar calendar) {
        // The time dialog opens only once a date is set. Cancelling either dialog leaves the value
        // unchanged.
        new DatePickerDialog(getContext(), (view, year, month, dayOfMonth) -> {
            calendar.set(year, month, dayOfMonth);
            new TimePickerDialog(getContext(), (timeView, hourOfDay, minute) -> {
                // Only hour and minute are set; the seconds already in the calendar, from the old
                // value or from now, stay in the stored value.
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                calendar.set(Calendar.MINUTE, minute);
                setPickedTime(calendar);
            }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), DateFormat.is24HourFormat(getContext())).show();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    protected String getDisplayFormat() {
        return DATE_FORMAT + " " + TIME_FORMAT;
    }
}
