/*
 * Overrides the two hooks of RayDateFieldView that choose the picker and the display format, and
 * inherits everything else, so a time row builds, stores and shows its value the way a date row
 * does.
 */
package mobi.ixtevan.raylibrary.view.DynamicFieldView;

import android.app.TimePickerDialog;
import android.content.Context;
import android.text.format.DateFormat;

import java.util.Calendar;

import mobi.ixtevan.raylibrary.object.DynamicFields.TextField;

/**
 * Time row of a dynamic form: shown as "h:mm a", picked with a time dialog, kept as epoch
 * seconds.
 */
public class RayTimeFieldView extends RayDateFieldView {

    public RayTimeFieldView(Context mContext) {
        super(mContext);
    }

    public RayTimeFieldView(Context mContext, TextField textField, boolean isEditable, boolean showIcons, boolean isRequired) {
        super(mContext, textField, isEditable, showIcons, isRequired);
    }

    @Override
    protected void pick(Calendar calendar) {
        // The dialog opens at the calendar's current hour and minute and uses a 24-hour clock when
        // the device setting asks for it. Only hour and minute are set on the passed calendar, so
        // its date part is kept, and the updated calendar goes to setPickedTime.
        new TimePickerDialog(getContext(), (view, hourOfDay, minute) -> {
            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            calendar.set(Calendar.MINUTE, minute);
            setPickedTime(calendar);
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), DateFormat.is24HourFormat(getContext())).show();
    }

    @Override
    protected String getDisplayFormat() {
        // This format applies only to how the value is shown; picking and storing go through the
        // inherited code.
        return TIME_FORMAT;
    }
}
