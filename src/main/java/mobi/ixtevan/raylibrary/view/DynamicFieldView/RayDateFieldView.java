package mobi.ixtevan.raylibrary.view.DynamicFieldView;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import mobi.ixtevan.raylibrary.object.DynamicFields.TextField;
import mobi.ixtevan.raylibrary.object.FieldValue;
import mobi.ixtevan.raylibrary.utils.language.LanguageHandler;

/**
 * Date row of a dynamic form. The value is kept and sent as epoch seconds, as the server stores
 * it, and shown as "dd MMM, yyyy"; editable rows pick it with a date dialog instead of typing.
 */
public class RayDateFieldView extends RayTextFieldView {

    /**
     * SimpleDateFormat patterns under the app's current locale; the date-time row joins them, e.g.
     * "dd MMM, yyyy h:mm a".
     */
    protected static final String DATE_FORMAT = "dd MMM, yyyy";
    protected static final String TIME_FORMAT = "h:mm a";

    public RayDateFieldView(Context mContext) {
        super(mContext);
    }

    public RayDateFieldView(Context mContext, TextField textField, boolean isEditable, boolean showIcons, boolean isRequired) {
        super(mContext, textField, isEditable, showIcons, isRequired);
        // The text row has shown the raw seconds; show them formatted and pick on tap instead.
        showFormattedValue();
        // Not focusable, so a tap never raises the keyboard; the click opens the picker instead.
        editText.setFocusable(false);
        editText.setOnClickListener(v -> pick(getCalendar()));
    }

    /**
     * Opens the picker for this row's kind of value, starting from the current value or now.
     */
    protected void pick(Calendar calendar) {
        new DatePickerDialog(getContext(), (view, year, month, dayOfMonth) -> {
            // Setting year, month and day keeps the time of day already in the calendar; the month
            // is zero-based, as the dialog gives it.
            calendar.set(year, month, dayOfMonth);
            setPickedTime(calendar);
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    protected String getDisplayFormat() {
        return DATE_FORMAT;
    }

    protected Calendar getCalendar() {
        Calendar calendar = Calendar.getInstance();
        Long millis = getValueMillis();
        if (millis != null) {
            calendar.setTimeInMillis(millis);
        }
        return calendar;
    }

    protected void setPickedTime(Calendar calendar) {
        // Milliseconds to seconds, truncated: 1700000000123 ms is stored as "1700000000".
        valueField = String.valueOf(calendar.getTimeInMillis() / 1000);
        showFormattedValue();
    }

    /**
     * The stored value is epoch seconds as a decimal string, e.g. "1700000000"; anything else
     * counts as no value.
     */
    private Long getValueMillis() {
        if (TextUtils.isEmpty(valueField)) return null;
        try {
            // Parsed as a double, so "1700000000.5" is read too; the product is cut to whole
            // milliseconds.
            return (long) (Double.parseDouble(valueField) * 1000);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private void showFormattedValue() {
        Long millis = getValueMillis();
        // With no value or an unparsable one, the texts stay as they are.
        if (millis == null) return;
        String formatted = new SimpleDateFormat(getDisplayFormat(), LanguageHandler.getCurrentLocale()).format(millis);
        valueTextView.setText(formatted);
        editText.setText(formatted);
    }

    @Override
    public FieldValue getFieldValue() {
        ArrayList<String> values = new ArrayList<>();
        // An empty string stands for no value, so the list never holds null.
        values.add(valueField != null ? valueField : "");
        return new FieldValue(textField.getFieldId(), values);
    }
}
