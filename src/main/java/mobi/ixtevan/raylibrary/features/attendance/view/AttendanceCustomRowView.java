/*
 * A table row that inflates its own layout into itself and keeps the inner row, its containers and
 * six text views in public fields. Callers fill in a day's number, weekday, arrival, leave and
 * hours text through the setters. They restyle the row by switching the text colour between two
 * resource colours, swapping the inner row's background and showing or hiding a holiday label.
 * Both constructors inflate, so every field is set before any other method can run.
 */
package mobi.ixtevan.raylibrary.features.attendance.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import mobi.ixtevan.raylibrary.R;

public class AttendanceCustomRowView extends TableRow {
    public LinearLayout fullRow;
    public TableRow tableRow;
    public RelativeLayout relativeLayoutWeekDay;
    public TextView weekRowNumber;
    public TextView weekRowDay;
    public TextView weekRowArrived;
    public TextView weekRowLeft;
    public TextView weekRowHoliday;
    public TextView weekRowHours;


    public AttendanceCustomRowView(Context context) {
        super(context);
        inflate();
    }

    public AttendanceCustomRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate();
    }

    /**
     * Inflating with this view as the root attaches the layout's views as children, and the
     * findViewById calls then search that subtree. If an id is missing from the layout, its field
     * stays null and the matching setter or style method would throw a NullPointerException.
     */
    private void inflate() {
        inflate(getContext(), R.layout.layout_attendance_custom_row, this);
        tableRow = findViewById(R.id.tableRow1);
        fullRow = findViewById(R.id.fullRow);
        relativeLayoutWeekDay = findViewById(R.id.relative_layout_week_day);
        weekRowNumber = findViewById(R.id.day1_number);
        weekRowDay = findViewById(R.id.day1);
        weekRowArrived = findViewById(R.id.day1_arrived);
        weekRowLeft = findViewById(R.id.day1_left);
        weekRowHoliday = findViewById(R.id.attendance_holiday);
        weekRowHours = findViewById(R.id.day1_hours_spent);

    }

    /**
     * Only the text colour changes, not the typeface. The holiday label is left as it is.
     */
    public void makeBold() {
        weekRowNumber.setTextColor(getResources().getColor(R.color.color_4a4a4a));
        weekRowDay.setTextColor(getResources().getColor(R.color.color_4a4a4a));
        weekRowArrived.setTextColor(getResources().getColor(R.color.color_4a4a4a));
        weekRowLeft.setTextColor(getResources().getColor(R.color.color_4a4a4a));
        weekRowHours.setTextColor(getResources().getColor(R.color.color_4a4a4a));
    }

    /**
     * This undoes makeBold on the same five text views, so a recycled row can be switched back and
     * forth.
     */
    public void resetColor() {
        weekRowNumber.setTextColor(getResources().getColor(R.color.color_9b9b9b));
        weekRowDay.setTextColor(getResources().getColor(R.color.color_9b9b9b));
        weekRowArrived.setTextColor(getResources().getColor(R.color.color_9b9b9b));
        weekRowLeft.setTextColor(getResources().getColor(R.color.color_9b9b9b));
        weekRowHours.setTextColor(getResources().getColor(R.color.color_9b9b9b));
    }

    /**
     * The label is made visible first and then given the caller's text, so an empty string still
     * shows an empty label.
     */
    public void makeHoliday(String shift) {
        weekRowHoliday.setVisibility(VISIBLE);
        weekRowHoliday.setText(shift);

    }

    /**
     * GONE also removes the label's space from the layout. The label's text is kept and reappears
     * on the next makeHoliday.
     */
    public void resetHoliday() {
        weekRowHoliday.setVisibility(GONE);
    }

    /**
     * This restyles the inner tableRow found in the layout, not this outer view. It is the
     * counterpart of setBackgroundGray.
     */
    public void resetBackground() {
        tableRow.setBackground(getResources().getDrawable(R.color.white));
    }

    public void setWeekRowNumber(String date) {
        weekRowNumber.setText(date);
    }

    public void setWeekRowDay(String day) {
        weekRowDay.setText(day);
    }

    public void setWeekRowArrived(String arrivedShift) {
        weekRowArrived.setText(arrivedShift);
    }

    public void setWeekRowLeft(String leftShift) {
        weekRowLeft.setText(leftShift);
    }

    public void setWeekRowHours(String hours) {
        weekRowHours.setText(hours);
    }

    public void setBackgroundGray() {
        tableRow.setBackground(getResources().getDrawable(R.color.color_f5f5f5));
    }

    /**
     * This acts on the inner tableRow, so it aligns that row's children to the bottom and leaves
     * this outer view's own gravity unchanged.
     */
    public void setGravityBottom(){
        tableRow.setGravity(Gravity.BOTTOM);
        tableRow.setVerticalGravity(Gravity.BOTTOM);
    }
}
