/*
 * Start/end date-time field. Tapping either date opens a date dialog followed by a time dialog,
 * and the chosen moment is written to that side as formatted text. Both pickers share one UTC
 * calendar, which starts each dialog at the last value picked. The text views are the only store
 * of the dates: getters parse them back and return seconds. Picking a start that lies after the
 * current end clears the end, and each change is reported to the listener.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.common.custom_views;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.utils.date.StringDateConverter;
import mobi.ixtevan.raylibrary.utils.language.LanguageHandler;

public class ToFromDateFieldView extends LinearLayout implements View.OnClickListener {
    /**
     * Shared by both pickers, so the end dialog opens at the last start picked, and the reverse.
     */
    private final TimeZone timeZone = TimeZone.getTimeZone("UTC");
    private final Calendar calendar = Calendar.getInstance(timeZone);
    /**
     * Used to both format and parse the date text, so the text round-trips to the same timestamp.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat(StringDateConverter.FULL_DATE_FORMAT,
            LanguageHandler.getCurrentLocale());
    /**
     * -1 means no lower bound is applied to picked times.
     */
    private long minFromTime = -1;
    private TextView tvFromDate;
    private TextView tvToDate;
    private OnCallbackListener datesListener;
    private TextView tvTo;
    private TextView tvFrom;

    public ToFromDateFieldView(Context context) {
        super(context);
        inflate();
    }

    public ToFromDateFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate();
    }

    public ToFromDateFieldView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate();
    }

    public void setMinTime(long minTime) {
        // Adds the device zone's raw offset, which ignores daylight saving, in milliseconds. For
        // example, 1,000,000 in a UTC+2 zone becomes 1,000,000 + 7,200,000 = 8,200,000.
        minFromTime = minTime + TimeZone.getDefault().getRawOffset();
    }

    private void inflate() {
        inflate(getContext(), R.layout.view_to_from_date_field, this);
        tvToDate = findViewById(R.id.tvToDate);
        tvFromDate = findViewById(R.id.tvFromDate);
        tvTo = findViewById(R.id.tvTo);
        tvFrom = findViewById(R.id.tvFrom);
    }

    /**
     * Without this call the dates are not clickable and no picker can open.
     */
    public void setup(final OnCallbackListener datesListener) {
        this.datesListener = datesListener;
        tvFromDate.setOnClickListener(this);
        tvToDate.setOnClickListener(this);
    }

    /**
     * Takes milliseconds, whereas setDates takes seconds.
     */
    public void setup(long fromDate, long toDate) {
        tvFromDate.setText(StringDateConverter.getDateWithFormat(fromDate, dateFormat));
        tvToDate.setText(StringDateConverter.getDateWithFormat(toDate, dateFormat));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tvFromDate) {
            openDatePicker(true);
        } else if (id == R.id.tvToDate) {
            openDatePicker(false);
        }
    }

    private void openDatePicker(final boolean isStartDate) {
        DatePickerDialog.OnDateSetListener onDateSetListener = (view, year, month, day) -> {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, day);
            TimePickerDialog.OnTimeSetListener onTimeSetListener = (view1, hour, minute) -> {
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, minute);
                // Raises any picked time below the minimum up to that minimum.
                if (minFromTime != -1 && minFromTime > calendar.getTimeInMillis()) {
                    calendar.setTimeInMillis(minFromTime);
                }
                // The text is updated before the listener runs, so a listener that calls
                // getFromDate or getToDate sees the new value.
                updateDateText(isStartDate);
                onDateChanged(isStartDate);
                if (isStartDate) {
                    validateToDate();
                }
            };
            TimePickerDialog timePickerDialog = new TimePickerDialog(getContext(), R.style.DatePickerTheme,
                    onTimeSetListener, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false);
            timePickerDialog.show();
        };

        DatePickerDialog dialog = new DatePickerDialog(getContext(), R.style.DatePickerTheme,
                onDateSetListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));

        // The date picker's lower bound is now. For the end picker it is the start plus 2 × 60 ×
        // 1000 = 120,000 ms, but only once a start has been set. setMinDate limits the selectable
        // days.
        long minTimeToSubmit = System.currentTimeMillis();
        if (!isStartDate && !TextUtils.isEmpty(tvFromDate.getText())) {
            minTimeToSubmit = StringDateConverter.dateToTimestamp(tvFromDate.getText().toString(),
                    dateFormat) + (2 * 60 * 1000L);
        }

        dialog.getDatePicker().setMinDate(minTimeToSubmit);
        dialog.show();
    }

    /**
     * Compares in seconds. When the start is later than the end, the end text is cleared and an
     * end change is reported.
     */
    private void validateToDate() {
        long startDate = getFromDate();
        long endDate = getToDate();
        if (startDate > endDate) {
            tvToDate.setText("");
            onDateChanged(false);
        }
    }

    private void updateDateText(final boolean isStartDate) {
        if (isStartDate) {
            tvFromDate.setText(StringDateConverter.getDateWithFormat(calendar.getTimeInMillis(), dateFormat));
        } else {
            tvToDate.setText(StringDateConverter.getDateWithFormat(calendar.getTimeInMillis(), dateFormat));
        }
    }

    /**
     * Does nothing until setup(listener) has been called.
     */
    private void onDateChanged(final boolean isStartDate) {
        if (datesListener != null) {
            if (isStartDate) {
                datesListener.onStartDateChanged();
            } else {
                datesListener.onEndDateChanged();
            }
        }
    }

    /**
     * Appends an asterisk to both labels on every call.
     */
    public void setRequired() {
        String toString = tvTo.getText().toString() + "*";
        String fromString = tvFrom.getText().toString() + "*";
        tvTo.setText(toString);
        tvFrom.setText(fromString);
    }

    /**
     * A time of 0 counts as unset and turns the label red; any other value restores the normal
     * colour.
     */
    public void highlightStartTime(long time) {
        if (time == 0) {
            tvFrom.setTextColor(getContext().getResources().getColor(R.color.warning_red));
        } else {
            tvFrom.setTextColor(getContext().getResources().getColor(R.color.color_4a4a4a));
        }
    }

    public void highlightEndTime(long time) {
        if (time == 0) {
            tvTo.setTextColor(getContext().getResources().getColor(R.color.warning_red));
        } else {
            tvTo.setTextColor(getContext().getResources().getColor(R.color.color_4a4a4a));
        }
    }

    public long getFromDate() {
        // Parses the displayed text and divides the milliseconds by 1000. For example,
        // 1,700,000,000,000 ms gives 1,700,000,000 s. The format's precision limits what survives
        // the round trip.
        return StringDateConverter.dateToTimestamp(tvFromDate.getText().toString(), dateFormat)/1000;
    }

    public long getToDate() {
        return StringDateConverter.dateToTimestamp(tvToDate.getText().toString(), dateFormat)/1000;
    }

    /**
     * Takes seconds and multiplies by 1000 for formatting. A 0 on either side clears that side's
     * text.
     */
    public void setDates(long fromDate, long toDate){
        if (fromDate!= 0) {
            tvFromDate.setText(StringDateConverter.getDateWithFormat(fromDate*1000, dateFormat));
        } else {
            tvFromDate.setText("");
        }

        if (toDate!= 0) {
            tvToDate.setText(StringDateConverter.getDateWithFormat(toDate*1000, dateFormat));
        } else {
            tvToDate.setText("");
        }
    }

    public interface OnCallbackListener {
        void onStartDateChanged();

        void onEndDateChanged();
    }
}
