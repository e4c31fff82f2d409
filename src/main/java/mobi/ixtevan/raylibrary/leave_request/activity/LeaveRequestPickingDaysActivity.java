/*
 * Lets the user pick a date range on a calendar for a leave request, choose full or half days for
 * the first and last day, and submit it. preGUI reads the entitlement from the intent, GUI binds
 * the views, and postGUI sets the calendar, loads days off for the shown month and attaches every
 * listener; the listeners and status methods rely on the views from GUI and on countAvailable and
 * isLimited from preGUI. Day clicks and calendar layout changes update selectedDays and the
 * UTC-midnight bounds. Option taps then ask the server for a day count, which drives the remaining
 * label, the progress bar and the submit button. Days off, fetched per month, disable whole days
 * on the calendar and limit the half-day options.
 */
package mobi.ixtevan.raylibrary.leave_request.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.viewpager.widget.ViewPager;

import com.applandeo.materialcalendarview.CalendarView;
import com.applandeo.materialcalendarview.EventDay;
import com.applandeo.materialcalendarview.exceptions.OutOfDateRangeException;
import com.applandeo.materialcalendarview.listeners.OnCalendarPageChangeListener;
import com.applandeo.materialcalendarview.listeners.OnDayClickListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import mobi.ixtevan.http.Inquiry;
import mobi.ixtevan.mockframework.MockFooPetition;
import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity;
import mobi.ixtevan.raylibrary.base.PetitionListener;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.comm.Petition;
import mobi.ixtevan.raylibrary.comm.handlers.LeaveRequestCountDaysHandler;
import mobi.ixtevan.raylibrary.comm.handlers.LeaveRequestDaysOffHandler;
import mobi.ixtevan.raylibrary.common.ui.SuccessFragment;
import mobi.ixtevan.raylibrary.object.DayOff;
import mobi.ixtevan.raylibrary.object.Entitlement;
import mobi.ixtevan.raylibrary.dynamic.ui_components.model.RayImage;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.rayui.FFButton;
import mobi.ixtevan.rayui.FFTextView;

public class LeaveRequestPickingDaysActivity extends RayBaseActivity {

    public ArrayList<RayImage> images = new ArrayList<>();

    /**
     * Number of calendar cells currently selected, with 0 meaning none. It is compared with the
     * calendar's own selection size to detect changes, and it picks the one-day or multi-day path
     * everywhere.
     */
    private double selectedDays = 0;
    /**
     * Days the user may still take, parsed from the entitlement. It is the cap when isLimited is
     * set and the progress bar maximum (truncated to int).
     */
    private double countAvailable = 0;
    /**
     * UTC midnight of the first and last selected day in milliseconds. Requests send them divided
     * by 1000, as seconds.
     */
    private long startDayInMillis;
    private long endDayInMillis;
    /**
     * Display strings in "dd MMM, yyyy" form; they are parsed back to get startDayInMillis and
     * endDayInMillis.
     */
    private String firstDay;
    private String lastDay;
    private boolean isLimited;
    /**
     * Days off keyed by "dd MMM, yyyy" strings. It is null until the first days-off response
     * arrives and is replaced by each later response.
     */
    private HashMap<String, DayOff> dayOffHashMap;
    private Entitlement entitlement;

    private CalendarView calendarView;
    private FFTextView firstDayTextView;
    private FFTextView firstFullDayTextView;
    private FFTextView firstHalfDayAmTextView;
    private FFTextView firstHalfDayPmTextView;
    private FFTextView lastDayTextView;
    private FFTextView lastFullDayTextView;
    private FFTextView lastHalfDayAmTextView;
    private FFTextView lastHalfDayPmTextView;
    private FFTextView daysRequestingTextView;
    private FFTextView daysRemainingTextView;
    private FFButton leaveRequestButton;
    private ProgressBar leaveRequestProgressBar;

    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);

        // The entitlement must be passed under this extra key; everything below and toolbarConfig
        // dereference it.
        entitlement = ((Entitlement) getIntent().getSerializableExtra("ENTITLEMENT_REQUEST"));

        // The count arrives as a string and is parsed as a float then widened, so "2.5" becomes
        // 2.5; a non-numeric string throws NumberFormatException.
        countAvailable = Float.parseFloat(entitlement.getUserEntitlementCount().getCountAvailable());
        // Only a flag value of exactly 1 counts as limited; any other value is unlimited.
        isLimited = (entitlement.getType().isLimited() == 1) ? true : false;
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);

        calendarView = findViewById(R.id.calendarView);
        firstDayTextView = findViewById(R.id.textView_first_day);

        firstFullDayTextView = findViewById(R.id.textView_first_full_day);
        firstHalfDayAmTextView = findViewById(R.id.textView_first_half_day_am);
        firstHalfDayPmTextView = findViewById(R.id.textView_first_half_day_pm);
        lastDayTextView = findViewById(R.id.textView_last_day);
        lastFullDayTextView = findViewById(R.id.textView_last_full_day);
        lastHalfDayAmTextView = findViewById(R.id.textView_last_half_day_am);
        lastHalfDayPmTextView = findViewById(R.id.textView_last_half_day_pm);
        daysRequestingTextView = findViewById(R.id.textView_days_requesting);
        daysRemainingTextView = findViewById(R.id.textView_days_pending);
        leaveRequestButton = findViewById(R.id.button_leave_request);
        leaveRequestProgressBar = findViewById(R.id.progressbar_leave_request);

        // Unlimited entitlements have no remaining balance to show, so the remaining label is
        // hidden.
        if(isLimited == false){
            daysRemainingTextView.setVisibility(View.GONE);
        }

        // The right toolbar button closes the screen the same way as the back key.
        toolbar.setRightButton(R.drawable.ex2, view -> onBackPressed());
    }

    @Override
    public void postGUI(Bundle savedInstanceState) {
        super.postGUI(savedInstanceState);

        // setDate can throw OutOfDateRangeException, and then clearDays, getOffDays and
        // setMinimunDate are skipped because they sit in the same try block.
        try {
            Calendar calendar = Calendar.getInstance();
            calendarView.setDate(calendar);
            // Labels are reset before any selection exists, and days off are fetched for the page
            // setDate just showed.
            clearDays();
            getOffDays();
            setMinimunDate();
        } catch (OutOfDateRangeException e) {
            e.printStackTrace();
        }

        calendarView.setOnDayClickListener(new OnDayClickListener() {
            @Override
            public void onDayClick(EventDay eventDay) {

                // Disabled days are whole days off or days before the minimum date; tapping them
                // changes nothing.
                if (eventDay.isEnabled() == false) {
                    // return if day has a day off
                    return;
                }

                // A tap starts a new single-day selection when nothing or a range was selected.
                // With exactly one day selected, this listener does nothing and any change to the
                // calendar's selection is picked up by the layout listener below.
                if (selectedDays == 0 || selectedDays > 1) {
                    clearDays();
                    selectedDays = 1;

                    firstDay = S.utils.getFormattedTimeString(eventDay.getCalendar().getTimeInMillis(), "dd MMM, yyyy");
                    // Start and end are the same day, so a single-day request has equal bounds.
                    startDayInMillis = getTimeInUTC(firstDay);
                    endDayInMillis = getTimeInUTC(firstDay);
                    firstDayTextView.setText(String.format("%s - %s", getString(R.string.first_day), firstDay));
                    lastDayTextView.setText(getString(R.string.last_day));

                    enableOneDayStatus();
                    disableLastDayStatus();
                    setLeaveRequestProgressBar();
                }

            }
        });

        // Each page turn refetches days off for the month now shown, which replaces dayOffHashMap.
        calendarView.setOnPreviousPageChangeListener(new OnCalendarPageChangeListener() {
            @Override
            public void onChange() {
                // load the days off of the previous month
                getOffDays();
            }
        });

        calendarView.setOnForwardPageChangeListener(new OnCalendarPageChangeListener() {
            @Override
            public void onChange() {
                // load the days off of the next month
                getOffDays();
            }
        });

        // Runs on every layout pass of the calendar and only acts when the number of selected
        // dates differs from selectedDays.
        calendarView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    Log.v("OnLayoutChangeListener", "OnLayoutChangeListener");
                    List<Calendar> calendarList = calendarView.getSelectedDates();

                    if (selectedDays != calendarList.size()) {
                        // check if don`t have the same amount of days selected before
                        clearDays();
                        // The size is stored before the empty check, so clearing the selection
                        // leaves selectedDays at 0 and only the labels and progress bar are reset.
                        selectedDays = calendarList.size();
                        if (selectedDays != 0) {
                            // The first and last entries of the selection list are used as the
                            // range bounds.
                            firstDay = S.utils.getFormattedTimeString(calendarList.get(0).getTimeInMillis(), "dd MMM, yyyy");
                            lastDay = S.utils.getFormattedTimeString(calendarList.get(calendarList.size() - 1).getTimeInMillis(), "dd MMM, yyyy");
                            startDayInMillis = getTimeInUTC(firstDay);
                            endDayInMillis = getTimeInUTC(lastDay);

                            firstDayTextView.setText(String.format("%s - %s", getString(R.string.first_day), firstDay));
                            lastDayTextView.setText(String.format("%s - %s", getString(R.string.last_day), lastDay));

                            // One day enables the single-day options (full, AM, PM). Several days
                            // enable full or PM for the first day and full or AM for the last day.
                            if(selectedDays == 1) {
                                enableOneDayStatus();
                                disableLastDayStatus();
                            }else if(selectedDays > 1){
                                enableFirstDayStatus();
                                enableLastDayStatus();
                            }
                        }

                        // Runs even when the selection became empty, which sets the bar back to 0.
                        setLeaveRequestProgressBar();
                    }
                }
        });


        leaveRequestButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // request leave
                int halfDayPm = 0;
                int halfDayAm = 0;

                // Flags combine both ends. For example, a range with first day PM and last day
                // full sends halfDayPm=1 and halfDayAm=0.
                halfDayPm = (firstHalfDayPmTextView.isSelected() || lastHalfDayPmTextView.isSelected()) ? 1 : 0;
                halfDayAm = (firstHalfDayAmTextView.isSelected() || lastHalfDayAmTextView.isSelected()) ? 1 : 0;

                // Bounds are sent in seconds, the same values used for the count request in
                // getSelectedDaysValue.
                Petition.setLeaveRequest(DomainManager.getActiveDomainId(), entitlement.getLeaveTypeId(), startDayInMillis / 1000, endDayInMillis / 1000, halfDayPm, halfDayAm)
                        .setPetitionListener(new PetitionListener((Activity) mContext) {
                            @Override
                            public void onSuccessful(Object success, boolean fromCache) {
                                // On success the success screen opens and this activity finishes.
                                openLeaveRequestDetails();
                            }

                            @Override
                            public void onRequestError(Inquiry<String> inquiry) {
                                super.onRequestError(inquiry);
                            }
                        }).run();
            }
        });

        // The option buttons start disabled and deselected until a day is picked, and the submit
        // button stays off because clearDays disabled it.
        setListenerForFirstAndLastDayButtons();

        setLeaveRequestProgressBar();
        disableFirstDayStatus();
        disableLastDayStatus();
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        // The toolbar title is the entitlement type name, so it needs entitlement already read
        // from the intent.
        return new ToolbarConfig(entitlement.getType().getName(), RayToolbar.Type.SUB, false);
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_leave_request;
    }

    private void setMinimunDate() {
        Calendar calendar = Calendar.getInstance();
        // The minimum is now minus one second minus 86400000 ms (24 hours), so today stays
        // selectable. At 10:00:00 the minimum is 09:59:59 on the previous day.
        calendar.setTimeInMillis((System.currentTimeMillis() -1000) - 86400000);
        calendarView.setMinimumDate(calendar);
    }

    /**
     * Asks the server for days off from day 1 to the last day of the month on the calendar page,
     * keeping the current time of day, in seconds.
     */
    private void getOffDays(){
        Calendar from = Calendar.getInstance();

        // Calendar.set is resolved lazily, so setting the month before the day does not roll over
        // when today's day number exceeds the target month's length.
        from.set(Calendar.MONTH, calendarView.getCurrentPageDate().get(Calendar.MONTH));
        from.set(Calendar.YEAR, calendarView.getCurrentPageDate().get(Calendar.YEAR));

        from.set(Calendar.DAY_OF_MONTH, 1);
        long fromTimestamp =  from.getTimeInMillis() / 1000;

        // last day of the same month
        from.set(Calendar.DAY_OF_MONTH, from.getActualMaximum(Calendar.DAY_OF_MONTH));
        // For a 30-day month the end is day 30 at the same time of day as the start.
        long toTimestamp = from.getTimeInMillis() / 1000;

        Petition.getOffDays(mContext, DomainManager.getActiveDomainId(), fromTimestamp, toTimestamp)
                .setPetitionListener(new PetitionListener((Activity) mContext) {

                    @Override
                    public void onSuccessful(Object success, boolean fromCache) {
                        LeaveRequestDaysOffHandler daysOffHandler = (LeaveRequestDaysOffHandler) success;
                        setOffDays(daysOffHandler);
                    }

                    @Override
                    public void onRequestError(Inquiry<String> inquiry) {
                        super.onRequestError(inquiry);
                    }
                }).run();
    }

    /**
     * Walks every day off and disables a calendar day when both half flags are equal, either both
     * set or both clear. Days with only one half off stay selectable and are handled by the
     * option-enabling methods. Keys that fail to parse are skipped.
     */
    private void setOffDays(LeaveRequestDaysOffHandler leaveRequestDaysOffHandler) {
        dayOffHashMap = leaveRequestDaysOffHandler.getDayOffHashMap();
        List<Calendar> disabledDays = new ArrayList<>();

        Set set = dayOffHashMap.entrySet();
        Iterator iterator = set.iterator();

        while (iterator.hasNext()) {
            Map.Entry mentry = (Map.Entry)iterator.next();

            if (((DayOff)mentry.getValue()).isHalfDayStart() && ((DayOff)mentry.getValue()).isHalfDayEnd()
                    || !((DayOff)mentry.getValue()).isHalfDayStart() && !((DayOff)mentry.getValue()).isHalfDayEnd()) {
                try {
                    String str = (String) mentry.getKey();
                    // Keys are parsed in the default time zone, so each disabled day is the local
                    // calendar day of that key.
                    SimpleDateFormat format = new SimpleDateFormat("dd MMM, yyyy");
                    Date date = format.parse(str);

                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);

                    disabledDays.add(calendar);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }

        // Disabled days are replaced with this month's list, and the pager adapters are then
        // notified so already built pages redraw.
        calendarView.setDisabledDays(disabledDays);
        invalidateRecursive(this.calendarView);
    }

    /**
     * Walks the view tree depth first and calls notifyDataSetChanged on the adapter of each
     * ViewPager found, also descending into the pager's own children.
     */
    private void invalidateRecursive(ViewGroup viewGroup){
        final int childCount = viewGroup.getChildCount();

        for (int i=0;i<childCount;i++)
        {
            View child = viewGroup.getChildAt(i);
            if (child instanceof ViewPager)
            {
                ViewPager page = (ViewPager) child;
                if (page.getAdapter() != null)
                    page.getAdapter().notifyDataSetChanged();
            }
            if (child instanceof ViewGroup)
            {
                invalidateRecursive((ViewGroup) child);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Shows the submitted message in a fragment container and finishes this screen so back does
     * not return to the picker.
     */
    private void openLeaveRequestDetails(){

        FragmentContainerActivity.openFragment(mContext, SuccessFragment.newInstance(R.string.request_submitted));
        finish();
    }

    /**
     * Parses a "dd MMM, yyyy" string as midnight UTC of that date. On a parse failure the stack
     * trace is printed and 0 is returned.
     */
    private long getTimeInUTC(String timeInString){
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM, yyyy");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        long timeInMillis = 0;

        try {
            calendar.setTime(simpleDateFormat.parse(timeInString));
            timeInMillis = calendar.getTimeInMillis();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return timeInMillis;
    }

    /**
     * For a single day, full, AM and PM are mutually exclusive. For a range, the first day can
     * only be full or PM. A count is requested once the choice is complete.
     */
    private View.OnClickListener firstDaySelected = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final int id = v.getId();

            if(selectedDays == 1){

                if(id == R.id.textView_first_full_day){
                    selectOptionForOneDay(1,0,0);
                }else if(id == R.id.textView_first_half_day_am) {
                    selectOptionForOneDay(0,1,0);
                }else if (id == R.id.textView_first_half_day_pm){
                    selectOptionForOneDay(0,0,1);
                }

                if(isOneDaySelected()){
                    getSelectedDaysValue();
                }

            }else {

                // The two checks use distinct ids, so at most one applies; an AM tap on a range
                // changes nothing.
                if (id == R.id.textView_first_full_day) {
                    selectOptionsForFirstDay(1, 0);
                }if(id == R.id.textView_first_half_day_pm) {
                    selectOptionsForFirstDay(0, 1);
                }

                // The count is only requested once both the first and the last day have an option
                // chosen.
                if(isMultiDaysSelected()){
                    getSelectedDaysValue();
                }

            }
        }
    };

    /**
     * The last day of a range can be full or AM; a tap on PM selects nothing.
     */
    private View.OnClickListener lastDaySelected = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final int id = v.getId();

            // check if it is half day or full day
            if(id == R.id.textView_last_full_day){
                selectOptionsForLastDay(1,0);
            }else if(id == R.id.textView_last_half_day_am) {
                selectOptionsForLastDay(0,1);
            }

            if(isMultiDaysSelected()){
                getSelectedDaysValue();
            }
        }
    };

    /**
     * Greys the label and disables and deselects all three first-day options.
     */
    private void disableFirstDayStatus(){
        firstDayTextView.setTextColor(getResources().getColor(R.color.color_d5d5d5));

        firstFullDayTextView.setEnabled(false);
        firstHalfDayAmTextView.setEnabled(false);
        firstHalfDayPmTextView.setEnabled(false);

        firstFullDayTextView.setSelected(false);
        firstHalfDayAmTextView.setSelected(false);
        firstHalfDayPmTextView.setSelected(false);
    }

    /**
     * Same as disableFirstDayStatus for the last-day label and options.
     */
    private void disableLastDayStatus(){
        lastDayTextView.setTextColor(getResources().getColor(R.color.color_d5d5d5));

        lastFullDayTextView.setEnabled(false);
        lastHalfDayAmTextView.setEnabled(false);
        lastHalfDayPmTextView.setEnabled(false);

        lastFullDayTextView.setSelected(false);
        lastHalfDayAmTextView.setSelected(false);
        lastHalfDayPmTextView.setSelected(false);
    }

    /**
     * Enables the single-day options according to the half day off on the start day. A result
     * equal to "pm" leaves only AM, "am" leaves only PM, and anything else enables all three. All
     * options are deselected so the user chooses again.
     */
    private void enableOneDayStatus(){
        firstDayTextView.setTextColor(getResources().getColor(R.color.color_929292));
        String isHalfDay = checkIfFirstDaysIsHalfDayOff();

        if(isHalfDay!=null && isHalfDay.equals("pm")){
            firstFullDayTextView.setEnabled(false);
            firstHalfDayPmTextView.setEnabled(false);
            firstHalfDayAmTextView.setEnabled(true);
        }else if(isHalfDay!=null && isHalfDay.equals("am")){
            firstFullDayTextView.setEnabled(false);
            firstHalfDayPmTextView.setEnabled(true);
            firstHalfDayAmTextView.setEnabled(false);
        }else {
            firstFullDayTextView.setEnabled(true);
            firstHalfDayPmTextView.setEnabled(true);
            firstHalfDayAmTextView.setEnabled(true);
        }

        firstFullDayTextView.setSelected(false);
        firstHalfDayAmTextView.setSelected(false);
        firstHalfDayPmTextView.setSelected(false);
    }

    /**
     * For a range, the first day always allows full and never AM. PM is enabled unless the start
     * day's half-day result equals "pm".
     */
    private void enableFirstDayStatus(){
        firstDayTextView.setTextColor(getResources().getColor(R.color.color_929292));
        String isHalfDay = checkIfFirstDaysIsHalfDayOff();

        if(isHalfDay!=null && isHalfDay.equals("am")){
            firstHalfDayPmTextView.setEnabled(true);
        }else{
            firstHalfDayPmTextView.setEnabled(isHalfDay!=null && isHalfDay.equals("pm")?false:true);
        }

        firstFullDayTextView.setEnabled(true);
        firstHalfDayAmTextView.setEnabled(false);

        firstFullDayTextView.setSelected(false);
        firstHalfDayAmTextView.setSelected(false);
        firstHalfDayPmTextView.setSelected(false);
    }

    /**
     * Mirror of enableFirstDayStatus for the last day: full is always allowed and PM never is. AM
     * is enabled unless the end day's half-day result equals "am".
     */
    private void enableLastDayStatus(){
        lastDayTextView.setTextColor(getResources().getColor(R.color.color_929292));

        String isHalfDay = checkIfLastDaysIsHalfDayOff();

        if(isHalfDay!=null && isHalfDay.equals("pm")){
            lastHalfDayAmTextView.setEnabled(true);
        }else{
            lastHalfDayAmTextView.setEnabled(isHalfDay!=null && isHalfDay.equals("am")?false:true);
        }

        lastFullDayTextView.setEnabled(true);
        lastHalfDayPmTextView.setEnabled(false);

        lastFullDayTextView.setSelected(false);
        lastHalfDayAmTextView.setSelected(false);
        lastHalfDayPmTextView.setSelected(false);
    }

    private String checkIfFirstDaysIsHalfDayOff(){

        // startDayInMillis is UTC midnight, so it is formatted back here in UTC.
        // The resulting key must match the "dd MMM, yyyy" keys of dayOffHashMap, or no half day
        // off is found.
        String firstDayInUTC = formatDayInUTC(startDayInMillis);

        return getIfItIsHalfDay(firstDayInUTC);
    }

    private String checkIfLastDaysIsHalfDayOff(){

        // Formats endDayInMillis in UTC for the same key match as the start day.
        String lastDayInUTC = formatDayInUTC(endDayInMillis);

        return getIfItIsHalfDay(lastDayInUTC);
    }

    /**
     * Inverse of getTimeInUTC: it formats in UTC, so a UTC midnight gives back the same date
     * string.
     */
    private String formatDayInUTC(long timeInMillis){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM, yyyy");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return simpleDateFormat.format(new Date(timeInMillis));
    }

    /**
     * Returns the pm string resource when the day off has its half-day-start flag set, the am
     * resource when only half-day-end is set, and null when the map is not loaded, the day has no
     * entry or neither flag is set. Callers compare the result with the literals "pm" and "am".
     */
    private String getIfItIsHalfDay(String date){
        if(dayOffHashMap != null && dayOffHashMap.containsKey(date)) {
            if (dayOffHashMap.get(date).isHalfDayStart() == true) {
                return getString(R.string.pm);
            } else if (dayOffHashMap.get(date).isHalfDayStart() == true) {
                return getString(R.string.pm);
            } else if (dayOffHashMap.get(date).isHalfDayEnd() == true) {
                return getString(R.string.am);
            }
        }
        return null;
    }

    /**
     * Disables the button and swaps in the grey background.
     */
    private void disableSubmitButton(){
        leaveRequestButton.setEnabled(false);
        leaveRequestButton.setBackground(getResources().getDrawable(R.drawable.gray_button));
    }

    /**
     * Enables only when a complete one-day or range choice exists; otherwise the button keeps its
     * current state.
     */
    private void enableSubmitButton(){
        if(isOneDaySelected() || isMultiDaysSelected()){
            leaveRequestButton.setEnabled(true);
            leaveRequestButton.setBackground(getResources().getDrawable(R.drawable.default_button));
        }
    }

    /**
     * Both branches of the condition need more than one day and a complete choice, so the result
     * does not depend on isLimited.
     */
    private boolean isMultiDaysSelected() {
        boolean isSelected = isMultiDaysOptionSelected();
        if((selectedDays > 1 && isSelected && isLimited) || (selectedDays > 1 && isLimited == false && isSelected)){
            return true;
        }
        return false;
    }

    /**
     * A range is complete only when the first day has full or PM and the last day has full or AM.
     */
    private boolean isMultiDaysOptionSelected(){
        boolean enabled = (firstFullDayTextView.isSelected() || firstHalfDayPmTextView.isSelected()) && (lastFullDayTextView.isSelected() || lastHalfDayAmTextView.isSelected());
        return enabled;
    }

    private boolean isOneDaySelected() {
        boolean isSelected = isOneDayOptionSelected();
        if (selectedDays == 1 && isSelected) {

            return true;
        }
        return false;
    }

    /**
     * Any of the three first-day options counts, whatever selectedDays is.
     */
    private boolean isOneDayOptionSelected(){
        return firstFullDayTextView.isSelected() || firstHalfDayAmTextView.isSelected() || firstHalfDayPmTextView.isSelected();
    }

    /**
     * selectedDays here is the server's count, which may include halves (for example 2.5), not the
     * number of calendar cells. Over the limit the submit button is disabled.
     */
    private void setDaysRemaining(double selectedDays){
        if(isLimited && selectedDays > countAvailable){

            disableSubmitButton();
            daysRequestingTextView.setTextColor(getResources().getColor(R.color.color_red));
            daysRemainingTextView.setTextColor(getResources().getColor(R.color.color_red));
            leaveRequestProgressBar.setProgressDrawable(getResources().getDrawable(R.drawable.red_progress_bar_horizontal));
            // The message shows the available count, for example "2.5".
            daysRemainingTextView.setText(getString(R.string.you_can_only_request_v1_days, String.valueOf(countAvailable)));

        }else {

            daysRequestingTextView.setTextColor(getResources().getColor(R.color.gray));
            daysRemainingTextView.setTextColor(getResources().getColor(R.color.color_4a4a4a));
            leaveRequestProgressBar.setProgressDrawable(getResources().getDrawable(R.drawable.custom_progress_bar_horizontal));
            // For example, 10 available and a server count of 2.5 shows 7.5 remaining.
            double remaining = countAvailable-selectedDays;
            daysRemainingTextView.setText(getString(R.string.v1_days_remaining, String.valueOf(remaining)));
            checkToShowSubmitButton(selectedDays);
        }

        daysRequestingTextView.setVisibility(View.VISIBLE);
        daysRequestingTextView.setText(getString(R.string.requesting_v1_days_off, String.valueOf(selectedDays)));
    }

    /**
     * A count of 0 from the server keeps submit disabled.
     */
    private void checkToShowSubmitButton(double selectedDays) {
        if(selectedDays != 0){
            enableSubmitButton();
        }else{
            disableSubmitButton();
        }
    }

    /**
     * Resets the labels to the state with no selection: submit disabled, requesting label hidden,
     * remaining equal to the full availability. It does not change selectedDays or the option
     * buttons.
     */
    private void clearDays(){
        disableSubmitButton();
        daysRequestingTextView.setVisibility(View.GONE);
        daysRemainingTextView.setTextColor(getResources().getColor(R.color.color_4a4a4a));
        leaveRequestProgressBar.setProgressDrawable(getResources().getDrawable(R.drawable.custom_progress_bar_horizontal));
        daysRemainingTextView.setText(getString(R.string.v1_days_remaining, String.valueOf(countAvailable)));
    }

    /**
     * Sends the same bounds and half-day flags as the submit request to the count endpoint, and
     * setDaysRemaining applies the answer. Nothing is sent until at least one option is chosen.
     */
    private void getSelectedDaysValue(){
        int halfDayPm = 0;
        int halfDayAm = 0;

        if (isOneDayOptionSelected() || isMultiDaysOptionSelected()) {

            halfDayPm = (firstHalfDayPmTextView.isSelected() || lastHalfDayPmTextView.isSelected()) ? 1 : 0;
            halfDayAm = (firstHalfDayAmTextView.isSelected() || lastHalfDayAmTextView.isSelected()) ? 1 : 0;

            MockFooPetition misterPetitionObject = Petition.getCountDaysRequest(DomainManager.getActiveDomainId(), startDayInMillis / 1000, endDayInMillis / 1000, halfDayPm, halfDayAm)
                    .setPetitionListener(new PetitionListener((Activity) mContext) {
                        @Override
                        public void onSuccessful(Object success, boolean fromCache) {
                            LeaveRequestCountDaysHandler responseHandler = (LeaveRequestCountDaysHandler) success;
                            setDaysRemaining(responseHandler.getNbOfDays());
                        }

                        @Override
                        public void onRequestError(Inquiry<String> inquiry) {
                            super.onRequestError(inquiry);
                        }
                    });

            misterPetitionObject.setSilent(true);
            misterPetitionObject.run();
        }
    }

    /**
     * Uses the number of cells, not the server count, and truncates both values. For example, 7.5
     * available with 3 cells gives max 7 and progress 3.
     */
    private void setLeaveRequestProgressBar(){
        leaveRequestProgressBar.setMax((int) countAvailable);
        leaveRequestProgressBar.setProgress((int) selectedDays);
    }

    private void setListenerForFirstAndLastDayButtons() {
        firstFullDayTextView.setOnClickListener(firstDaySelected);
        firstHalfDayAmTextView.setOnClickListener(firstDaySelected);
        firstHalfDayPmTextView.setOnClickListener(firstDaySelected);

        lastFullDayTextView.setOnClickListener(lastDaySelected);
        lastHalfDayAmTextView.setOnClickListener(lastDaySelected);
        lastHalfDayPmTextView.setOnClickListener(lastDaySelected);
    }

    /**
     * Selects full or PM for the first day of a range and always clears AM, so at most one stays
     * selected.
     */
    private void selectOptionsForFirstDay(int fullDay, int halfDayPm) {
        firstFullDayTextView.setSelected((fullDay == 1) ? true : false);
        firstHalfDayAmTextView.setSelected(false);
        firstHalfDayPmTextView.setSelected((halfDayPm == 1) ? true : false);
    }

    /**
     * Selects exactly the options passed as 1; callers pass only one of them.
     */
    private void selectOptionForOneDay(int fullDay, int halfDayAm, int halfDayPm) {
        firstFullDayTextView.setSelected((fullDay == 1) ? true : false);
        firstHalfDayAmTextView.setSelected((halfDayAm == 1) ? true : false);
        firstHalfDayPmTextView.setSelected((halfDayPm == 1) ? true : false);
    }

    /**
     * Selects full or AM for the last day of a range and always clears PM.
     */
    private void selectOptionsForLastDay(int fullDay, int halfDayAm) {
        lastFullDayTextView.setSelected((fullDay == 1) ? true : false);
        lastHalfDayAmTextView.setSelected((halfDayAm == 1) ? true : false);
        lastHalfDayPmTextView.setSelected(false);
    }

}
