/*
 * Shows the user's attendance as a seven-row table, one row per day from Sunday to Saturday, and
 * lets them move between weeks, jump to a month and check in or out by hand. preGUI registers a
 * receiver for connectivity and location-provider changes. GUI builds the table, and postGUI
 * subscribes to AttendanceManager, loads the domain's attendance settings and either fills the
 * screen or asks for location permission. Records are loaded by setValues on an IO thread, stored
 * in dateRecords and drawn by fillAttendanceTable. When offline, fillEmptyTable draws dashes
 * instead. changedCalendar, bold, holidays, breaks and isLoading are shared across these calls;
 * onDestroy disposes pending requests, drops the delayed retry, unsubscribes and unregisters the
 * receiver.
 */
package mobi.ixtevan.raylibrary.features.attendance.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.MainFragment;
import mobi.ixtevan.raylibrary.customviews.LoaderView;
import mobi.ixtevan.raylibrary.data.api.errors.ApiErrorResponse;
import mobi.ixtevan.raylibrary.data.api.model.attendance.AttendanceRecord;
import mobi.ixtevan.raylibrary.data.api.requests.attendance.CheckinCheckoutApiAccess;
import mobi.ixtevan.raylibrary.data.api.requests.attendance.GetAttendanceRecordsApiAccess;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;
import mobi.ixtevan.raylibrary.data.api.responses.attendance.GetAttendanceRecordsApiResponse;
import mobi.ixtevan.raylibrary.data.location.GeofenceHandler;
import mobi.ixtevan.raylibrary.data.location.geofencing.model.RayGeofenceEvent;
import mobi.ixtevan.raylibrary.data.system_permissions.RayDeniedPermission;
import mobi.ixtevan.raylibrary.data.system_permissions.RayPermissionsUtility;
import mobi.ixtevan.raylibrary.features.attendance.management.AttendanceManager;
import mobi.ixtevan.raylibrary.features.attendance.receiver.AttendanceStatusBroadcastReceiver;
import mobi.ixtevan.raylibrary.features.attendance.settings.AttendanceSettings;
import mobi.ixtevan.raylibrary.features.attendance.settings.AttendanceSettingsStore;
import mobi.ixtevan.raylibrary.utils.DateTimeHelper;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.utils.connectivity.ConnectivityUtils;
import mobi.ixtevan.raylibrary.utils.language.LanguageHandler;
import mobi.ixtevan.raylibrary.utils.location.SystemLocationHelper;
import mobi.ixtevan.raylibrary.utils.logs.LogDisplayer;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public class AttendanceFragment extends MainFragment implements AttendanceManager.OnCallbackListener {
    /**
     * Row indices, 0 to 6, that fillAttendanceTable marked as holidays in the week on screen, kept
     * so resetHoliday can undo just those rows.
     */
    public ArrayList<Integer> holidays;
    /**
     * Row indices marked as non-working days with a gray background, kept so resetBackground can
     * restore only those rows.
     */
    public ArrayList<Integer> breaks;

    /**
     * Index of the row highlighted as today. It keeps its last value when the week on screen does
     * not contain today, and starts at 0.
     */
    public int bold;

    /**
     * Status values returned by getAttendanceStatus and checkWifiStatus and matched in
     * setWarningMessage. An empty string means there is nothing to warn about.
     */
    protected static final String STATUS_LOCATION = "location";
    protected static final String STATUS_BATTERY = "battery";
    protected static final String STATUS_WIFI = "wifi";

    /**
     * Today formatted with the same pattern as the week strings, so checkForToday can find today
     * by plain string equality.
     */
    public String currentDayInDateFormat;
    private String currentMonth, currentWeek, currentYear;
    private TextView textViewMonth, textViewWeek;
    /**
     * The current week's seven date strings, Sunday first. They are used whenever the screen
     * reloads the present week instead of the week being browsed.
     */
    private String[] daysOfThisWeek;

    private static final String TAG = "AttendanceFragment";

    /**
     * Values passed as the mode to the check-in/check-out request and used to pick which rule set
     * a manual action must meet.
     */
    private static final int MODE_CHECK_IN = 1;
    private static final int MODE_CHECK_OUT = 2;

    /**
     * Request code used when asking for the location permissions in postGUI.
     */
    protected static final int RC_LOCATION = 91;

    /**
     * Request code for the system dialog that asks the user to change location settings.
     */
    private final int REQUEST_CHECK_SETTINGS = 244;

    private TextView warningText, warningButton;
    private BroadcastReceiver receiver;
    private LinearLayout attendanceContent;
    private DateFormat dateFormat;
    private Calendar changedCalendar;
    /**
     * Set just before opening the app details settings, so onResume refreshes the warning once
     * when the user comes back.
     */
    private boolean didGoToSettings = false;
    /**
     * A TreeMap, so values() iterate in key order; fillAttendanceTable relies on that order to
     * place the i-th record in row i.
     */
    private TreeMap<String, AttendanceRecord> dateRecords;
    /**
     * True while the loader is showing, so repeated load or check-in calls don't show it again. It
     * is cleared in every result callback.
     */
    private boolean isLoading = false;
    private LoaderView loader;
    private AttendanceCustomRowView[] rows;
    private AttendanceSettings attendanceSettings;

    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Allows exactly one delayed retry of a geofence-only check-in before the failure toast is
     * shown.
     */
    private boolean isInRetryManualCheckInMode = false;
    /** Runs the manual check-in's delayed retry; onDestroy drops a retry still waiting. */
    private final Handler retryHandler = new Handler();

    @Override
    public void preGUI(Bundle arg0) {
        // The receiver listens for connectivity changes and location provider changes. It is built
        // around this fragment and is unregistered in onDestroy.
        super.preGUI(arg0);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        intentFilter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);
        receiver = new AttendanceStatusBroadcastReceiver(AttendanceFragment.this);
        if (getContext() != null) {
            getContext().registerReceiver(receiver, intentFilter);
        }
    }


    @Override
    public void GUI(Bundle arg0) {
        // The UI must exist before registering the receiver, because its callbacks write to the
        // warning views and the table.
        super.GUI(arg0);
        initializeAttendanceFragmentUI();
        registerBroadcastReceiver();
    }

    @Override
    public void postGUI(Bundle arg0) {
        super.postGUI(arg0);
        LogDisplayer.getInstance().displayLogMessage(TAG, "postgui attendance fragment");
        // Subscribing before fillAttendanceScreen means later sync-state changes also reach
        // onSyncStateChanged. Settings are loaded before any records request, because
        // onGetAttendanceRecordsSuccess reads attendanceSettings to choose the toolbar button.
        AttendanceManager.getInstance().subscribe(this);
        attendanceSettings = AttendanceSettingsStore.getAttendanceSettings(DomainManager.getActiveDomainId());
        if (RayPermissionsUtility.checkIfPermissionsGranted(getContext(), AttendanceManager.getLocationPermissions())) {
            fillAttendanceScreen();
        } else {
            // Without permission the table stays unloaded until onPermissionsGranted calls
            // fillAttendanceScreen.
            requestPermissions(RC_LOCATION, AttendanceManager.getLocationPermissions());
        }
        // Runs whatever the permission state, so the user can be asked to turn on high-accuracy
        // location right away.
        requestEnablingLocation();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Only a return from the app details settings triggers this. firstTime is false, so the
        // table is not overwritten with dashes.
        if (didGoToSettings) {
            didGoToSettings = false;
            setWarningMessage(getAttendanceStatus(getContext(), false));
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops any pending records or check-in callbacks from touching views after the
        // fragment is destroyed.
        compositeDisposable.dispose();
        retryHandler.removeCallbacksAndMessages(null);
        AttendanceManager.getInstance().unsubscribe(this);
        if (getContext() != null) {
            getContext().unregisterReceiver(receiver);
        }
    }


    private void setWarningMessage(String value) {
        LogDisplayer.getInstance().displayLogMessage(TAG, "setwarnging message: " + value);
        // Location is matched ignoring case, while battery and wifi need an exact match. Any other
        // value, including "", hides the text and the button.
        if (STATUS_LOCATION.equalsIgnoreCase(value)) {
            // With the permission granted, the problem can only be that location is off, so just
            // the text is shown. Without it, a button leads to the app's settings page.
            if (RayPermissionsUtility.checkIfPermissionsGranted(getContext(), AttendanceManager.getLocationPermissions())) {
                warningText.setText(R.string.attendance__turn_location_on);
                warningButton.setVisibility(View.GONE);
                warningText.setVisibility(View.VISIBLE);
            } else {
                warningText.setText(R.string.please_turn_on_location_permission);
                warningButton.setVisibility(View.VISIBLE);
                warningText.setVisibility(View.VISIBLE);
                warningButton.setOnClickListener(view -> {
                    // open the app's details settings so the user can grant the permission
                    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.parse("package:" + mContext.getPackageName()));
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Marked before starting the activity so onResume knows to recheck the status
                    // once the user returns.
                    didGoToSettings = true;
                    startActivity(intent);
                });
            }
        } else if (STATUS_BATTERY.equals(value)) {
            warningText.setText(R.string.attendance__turn_battery_optimization_off_message);
            warningText.setVisibility(View.VISIBLE);
            warningButton.setVisibility(View.GONE);
        } else if (STATUS_WIFI.equals(value)) {
            warningText.setText(R.string.attendance__turn_wifi_on);
            warningText.setVisibility(View.VISIBLE);
            warningButton.setVisibility(View.GONE);
        } else {
            warningText.setText("");
            warningText.setVisibility(View.GONE);
            warningButton.setVisibility(View.GONE);
        }
    }


    /**
     * Returns STATUS_LOCATION unless the location permission is granted and location is on (the GPS
     * or the network provider).
     */
    public String getAttendanceStatus(Context context, boolean firstTime) {
        LogDisplayer.getInstance().displayLogMessage(TAG, "getAttendanceStatus");

        if (RayPermissionsUtility.checkIfPermissionsGranted(context, AttendanceManager.getLocationPermissions())) {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            LogDisplayer.getInstance().displayLogMessage(TAG, "Location settings: GPS " + isGPSEnabled + ", NETWORK " + isNetworkEnabled);
            if (isGPSEnabled || isNetworkEnabled) {
                return checkWifiStatus(context, firstTime);
            }
        }
        return STATUS_LOCATION;
    }


    /**
     * Returns "" when a network is available and STATUS_WIFI otherwise. On the first call, being
     * offline also draws the current week with dash placeholders so the rows are not left blank.
     */
    public String checkWifiStatus(Context context, boolean firstTime) {
        LogDisplayer.getInstance().displayLogMessage(TAG, "checkWifiStatus");
        if (ConnectivityUtils.isNetworkAvailable(context)) {
            return "";
        } else {
            if (firstTime) {
                fillEmptyTable(daysOfThisWeek);
            }
            return STATUS_WIFI;
        }
    }


    public void makeWifiMessageSnackBar() {
        // The snackbar is attached to the table content. Its text view is looked up by the
        // Material library's id to set a white text color.
        Snackbar snackbar = Snackbar
                .make(attendanceContent, R.string.attendance__enable_wifi, Snackbar.LENGTH_LONG);
        TextView textView = (TextView) snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.white));
        snackbar.show();
    }


    /**
     * Runs from GUI and again from fillAttendanceScreen once syncing is done. Each run makes new
     * holiday and break lists and puts changedCalendar back on the current week.
     */
    private void initializeAttendanceFragmentUI() {
        LogDisplayer.getInstance().displayLogMessage(TAG, "initializeAttendanceFragmentUI");
        holidays = new ArrayList<>();
        breaks = new ArrayList<>();

        RelativeLayout leftArrow = (RelativeLayout) findViewById(R.id.relativeLayout_week_arrow_left);
        RelativeLayout rightArrow = (RelativeLayout) findViewById(R.id.relativeLayout_week_arrow_right);
        textViewMonth = (TextView) findViewById(R.id.textView_month);
        textViewWeek = (TextView) findViewById(R.id.textView_week);
        warningText = (TextView) findViewById(R.id.textView_warning);
        warningButton = (TextView) findViewById(R.id.button_click_warning);
        attendanceContent = (LinearLayout) findViewById(R.id.attendanceContent);
        loader = (LoaderView) findViewById(R.id.loader);

        AttendanceCustomRowView customRow0 = (AttendanceCustomRowView) findViewById(R.id.customRow0);
        AttendanceCustomRowView customRow1 = (AttendanceCustomRowView) findViewById(R.id.customRow1);
        AttendanceCustomRowView customRow2 = (AttendanceCustomRowView) findViewById(R.id.customRow2);
        AttendanceCustomRowView customRow3 = (AttendanceCustomRowView) findViewById(R.id.customRow3);
        AttendanceCustomRowView customRow4 = (AttendanceCustomRowView) findViewById(R.id.customRow4);
        AttendanceCustomRowView customRow5 = (AttendanceCustomRowView) findViewById(R.id.customRow5);
        AttendanceCustomRowView customRow6 = (AttendanceCustomRowView) findViewById(R.id.customRow6);
        AttendanceCustomRowView customRow7 = (AttendanceCustomRowView) findViewById(R.id.customRow7);
        // customRow0 is aligned to the bottom and labelled with the column titles below, unlike
        // the day rows.
        customRow0.setGravityBottom();

        // customRow0 is the header row; the seven day rows follow it
        rows = new AttendanceCustomRowView[7];
        rows[0] = customRow1;
        rows[1] = customRow2;
        rows[2] = customRow3;
        rows[3] = customRow4;
        rows[4] = customRow5;
        rows[5] = customRow6;
        rows[6] = customRow7;

        customRow0.setWeekRowArrived(getString(R.string.arrived));
        customRow0.setWeekRowLeft(getString(R.string.left));
        customRow0.setWeekRowHours(getString(R.string.hours_spent));

        // Each date string splits on '/' into five fields: month name, year, week of month, day of
        // month, weekday name. The fill methods read them by these indices.
        dateFormat = new SimpleDateFormat("MMMM/yyyy/W/d/EEEE", LanguageHandler.getCurrentLocale());

        Calendar calendarThisWeek = Calendar.getInstance(); // this takes current date
        // With Sunday as first day, setting DAY_OF_WEEK to SUNDAY moves to the Sunday of the same
        // week. From a Wednesday that is three days back.
        calendarThisWeek.setFirstDayOfWeek(Calendar.SUNDAY);
        calendarThisWeek.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);

        changedCalendar = Calendar.getInstance(); // this takes current date
        changedCalendar.setFirstDayOfWeek(Calendar.SUNDAY);
        changedCalendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);

        daysOfThisWeek = new String[7];

        Calendar today = Calendar.getInstance();
        currentDayInDateFormat = dateFormat.format(today.getTime());

        // Builds Sunday to Saturday by adding one day per step, seven steps in all.
        for (int a = 0; a < 7; a++) {

            daysOfThisWeek[a] = dateFormat.format(calendarThisWeek.getTime());
            calendarThisWeek.add(Calendar.DATE, 1);
        }

        // Tapping the month label opens the month/year picker in changeDate.
        textViewMonth.setOnClickListener(view -> changeDate());

        leftArrow.setOnClickListener(view ->
        {
            if (getContext() != null) {
                // Java evaluates arguments left to right, so changeWeekButton moves
                // changedCalendar before its time is read. The request therefore uses a moment in
                // the new week.
                if (ConnectivityUtils.isNetworkAvailable(getContext()))
                    setValues(changeWeekButton(-1), changedCalendar.getTimeInMillis(), false);
                else {
                    // Offline, the week still moves and its day labels are shown with dashes, and
                    // the snackbar asks for a connection.
                    fillEmptyTable(changeWeekButton(-1));
                    makeWifiMessageSnackBar();

                }
            }
        });
        // Same as the left arrow, one week forward.
        rightArrow.setOnClickListener(view ->
        {
            if (getContext() != null) {
                if (ConnectivityUtils.isNetworkAvailable(getContext()))
                    setValues(changeWeekButton(1), changedCalendar.getTimeInMillis(),
                            false);
                else {
                    fillEmptyTable(changeWeekButton(1));
                    makeWifiMessageSnackBar();
                }
            }
        });


    }

    /**
     * SYNCED rebuilds the UI and loads the current week with setValueButton true, so the toolbar
     * button is set as well. SYNCING_EVENTS shows the loader once. Any other state changes nothing
     * here.
     */
    public void fillAttendanceScreen() {
        AttendanceManager.SyncingState syncingState = AttendanceManager.getInstance().getSyncingState();
        LogDisplayer.getInstance().displayLogMessage(TAG, "fillAttendanceScreen state is: " + syncingState);
        if (syncingState == AttendanceManager.SyncingState.SYNCED) {
            hideLoader();
            isLoading = false;
            // The status check runs before the table is rebuilt. When offline, its first-time path
            // draws the dashed table, which the records load may then replace.
            setWarningMessage(getAttendanceStatus(getContext(), true));
            initializeAttendanceFragmentUI();
            setValues(daysOfThisWeek, Calendar.getInstance().getTimeInMillis(), true);
        } else if (syncingState == AttendanceManager.SyncingState.SYNCING_EVENTS) {
            if (!isLoading) {
                isLoading = true;
                showLoader();
            }
        }
    }

    /**
     * The loader and the table content are never visible together; these two methods swap them.
     */
    public void hideLoader() {
        loader.setVisibility(View.GONE);
        attendanceContent.setVisibility(View.VISIBLE);
    }

    public void showLoader() {
        loader.setVisibility(View.VISIBLE);
        attendanceContent.setVisibility(View.GONE);
    }


    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(R.string.attendance, RayToolbar.Type.SUB, "attendance");
    }

    @Override
    public int getContentView(Bundle arg0) {
        return R.layout.fragment_attendance;
    }


    /**
     * Replaces the toolbar's right button. onGetAttendanceRecordsSuccess chooses between this and
     * setCheckOutButton from the server's checked-in flag.
     */
    public void setCheckInButton() {
        toolbar.setRightButton(R.drawable.check_in, view -> {
            performManualCheckInOut(MODE_CHECK_IN);
        });
    }


    public void setCheckOutButton() {
        toolbar.setRightButton(R.drawable.check_out, view -> performManualCheckInOut(MODE_CHECK_OUT));
    }


    /**
     * Marks the row only when the date string equals today's. In any other week bold keeps its
     * last index.
     */
    private void checkForToday(String dateFormat, int row) {
        if (dateFormat.equals(currentDayInDateFormat)) {
            bold = row;
            rows[row].makeBold();
        }

    }

    /**
     * Clears the list after resetting, so the next week does not reset rows it never marked.
     */
    public void resetBackground() {
        for (int i = 0; i < breaks.size(); i++)
            rows[breaks.get(i)].resetBackground();
        breaks.clear();
    }

    public void resetHoliday() {
        for (int i = 0; i < holidays.size(); i++)
            rows[holidays.get(i)].resetHoliday();
        holidays.clear();
    }

    /**
     * Only the picked year and month are used, and the picked day is ignored. The calendar is set
     * to the first week of that month and then moved back to its Sunday. Example: a month whose
     * 1st is a Wednesday starts the shown week three days before the 1st, inside the previous
     * month.
     */
    public void changeDate() {
        AttendanceDatePickerFragment datePickerFragment = new AttendanceDatePickerFragment();
        datePickerFragment.setListener((view, year, month, dayOfMonth) -> {

            changedCalendar.set(Calendar.YEAR, year);
            changedCalendar.set(Calendar.MONTH, month);
            changedCalendar.set(Calendar.WEEK_OF_MONTH, 1);

            Calendar thisWeek = (Calendar) changedCalendar.clone();
            thisWeek.setFirstDayOfWeek(Calendar.SUNDAY);
            thisWeek.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);

            String[] newWeek = new String[7];

            for (int i = 0; i < 7; i++) {
                newWeek[i] = dateFormat.format(thisWeek.getTime());
                thisWeek.add(Calendar.DATE, 1);
            }


            // Clears the old today highlight, background and holiday marks before the new week is
            // drawn.
            rows[bold].resetColor();

            resetBackground();
            resetHoliday();
            if (getContext() != null) {
                if (ConnectivityUtils.isNetworkAvailable(getContext())) {
                    setValues(newWeek, changedCalendar.getTimeInMillis(),
                            false);
                } else {
                    fillEmptyTable(newWeek);
                    makeWifiMessageSnackBar();
                }
            }
        });
        datePickerFragment.show(getFragmentManager(), "AttendanceMonthYearPickerDialog");
    }


    /**
     * y is the number of weeks to move, -1 or 1 from the arrows. changedCalendar keeps the shift,
     * while the Sunday walk uses a clone so the browsed date itself is not moved back to Sunday.
     */
    public String[] changeWeekButton(int y) {
        rows[bold].resetColor();

        resetBackground();
        resetHoliday();
        String[] newWeek = new String[7];
        // Example: y = -1 moves changedCalendar 7 days back. The clone then steps back to that
        // week's Sunday and the loop lists Sunday to Saturday.
        changedCalendar.add(Calendar.DATE, 7 * y);

        Calendar thisWeek = (Calendar) changedCalendar.clone();
        thisWeek.setFirstDayOfWeek(Calendar.SUNDAY);
        thisWeek.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);


        for (int i = 0; i < 7; i++) {
            newWeek[i] = dateFormat.format(thisWeek.getTime());

            thisWeek.add(Calendar.DATE, 1);

        }
        return newWeek;
    }

    /**
     * Pairs the i-th record in dateRecords key order with dates[i] and row i, so the shown rows
     * depend on the server's keys sorting by day. A null record leaves that row with only its day
     * labels.
     */
    public void fillAttendanceTable(String[] dates) {

        int i = 0;
        for (AttendanceRecord attendanceRecord : dateRecords.values()) {

            checkForToday(dates[i], i);
            String[] date = dates[i].split("/");

            if (date.length > 1) {
                // The header month and week come from the Saturday entry. A week from Sunday the
                // 29th to Saturday the 4th of the next month is therefore labelled with the next
                // month.
                if (i == 6) {
                    currentMonth = date[0];
                    currentWeek = date[2];
                    currentYear = date[1];
                    textViewMonth.setText(currentMonth + " " + currentYear);
                    textViewWeek.setText(getResources().getString(R.string.week_v1, currentWeek));
                }
                rows[i].setWeekRowDay(date[4]);
                rows[i].setWeekRowNumber(date[3]);
            }

            if (attendanceRecord != null) {
                rows[i].setWeekRowLeft(attendanceRecord.getCheckoutTime());
                rows[i].setWeekRowHours(attendanceRecord.getWorkingDuration());
                rows[i].setWeekRowArrived(attendanceRecord.getCheckinTime());

                // A non-null tag both marks the row as a holiday and records the index for
                // resetHoliday.
                if (attendanceRecord.getTag() != null) {
                    holidays.add(i);
                    rows[i].makeHoliday(attendanceRecord.getTag());
                }

                // getIsWorking equal to "0" marks a non-working day in gray. The index is saved
                // for resetBackground.
                if (attendanceRecord.getIsWorking().equals("0")) {
                    breaks.add(i);
                    rows[i].setBackgroundGray();
                }
            }
            i++;
        }
    }


    /**
     * Draws the week without records: the same day and header labels as fillAttendanceTable, with
     * "-" in the arrived, left and hours columns.
     */
    public void fillEmptyTable(String[] dates) {

        for (int i = 0; i < dates.length; i++) {

            checkForToday(dates[i], i);
            String[] date = dates[i].split("/");

            if (i == 6) {
                currentMonth = date[0];
                currentWeek = date[2];
                currentYear = date[1];
                textViewMonth.setText(currentMonth + " " + currentYear);
                textViewWeek.setText(getString(R.string.week_v1, currentWeek));
            }
            rows[i].setWeekRowDay(date[4]);
            rows[i].setWeekRowNumber(date[3]);
            rows[i].setWeekRowLeft("-");
            rows[i].setWeekRowHours("-");
            rows[i].setWeekRowArrived("-");
        }
    }


    /**
     * The response is cast to GetAttendanceRecordsApiResponse. The toolbar button is only touched
     * when manual check-in mode is non-zero and this load is for the current week, so browsing
     * other weeks leaves it as it was.
     */
    private void onGetAttendanceRecordsSuccess(ApiResponse apiResponse, String[] weekRange, boolean setValueButton) {
        LogDisplayer.getInstance().displayLogMessage(TAG, "onGetAttendanceRecordsSuccess");
        GetAttendanceRecordsApiResponse getAttendanceRecordsApiResponse = (GetAttendanceRecordsApiResponse) apiResponse;
        dateRecords = getAttendanceRecordsApiResponse.getDateRecords();
        boolean isCheckedIn = getAttendanceRecordsApiResponse.isCheckedIn();
        if (attendanceSettings != null) {
            if (attendanceSettings.getManualCheckinMode() != 0 && setValueButton) {
                if (!isCheckedIn) {
                    setCheckInButton();
                } else {
                    setCheckOutButton();
                }
            }
        }
        fillAttendanceTable(weekRange);
    }


    /**
     * Shows the message as a short toast. The loader was already hidden by the caller.
     */
    private void onGetAttendanceRecordsFailed(String errorMessage) {
        LogDisplayer.getInstance().displayLogMessage(TAG, "onGetAttendanceRecordsFailed");
        Toast.makeText(getContext(), errorMessage, Toast.LENGTH_SHORT).show();
    }

    /**
     * The API takes seconds, so the millisecond timestamp is divided by 1000. The request runs on
     * the IO scheduler and its result is handled on the main thread, where views can be changed.
     */
    public void setValues(final String[] weekRange, final long timestamp, final boolean setValueButton) {
        if (!isLoading) {
            showLoader();
            isLoading = true;
        }
        compositeDisposable.add(
                new GetAttendanceRecordsApiAccess()
                        .requestAttendanceRecords(timestamp / 1000)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(getAttendanceRecordsApiResponse -> {
                                    // Both outcomes hide the loader and clear isLoading before
                                    // anything else, so a later call can show the loader again.
                                    hideLoader();
                                    isLoading = false;
                                    onGetAttendanceRecordsSuccess(getAttendanceRecordsApiResponse, weekRange, setValueButton);
                                },
                                throwable -> {
                                    hideLoader();
                                    isLoading = false;
                                    // An ApiErrorResponse gets the "get records" message. Any
                                    // other throwable, such as a network failure, gets the "load
                                    // records" message.
                                    if (throwable instanceof ApiErrorResponse) {
                                        onGetAttendanceRecordsFailed(getString(R.string.attendance__get_records_error));
                                    } else {
                                        onGetAttendanceRecordsFailed(getString(R.string.attendance__load_records_error));
                                    }
                                }
                        )
        );
    }

    private void performManualCheckInOut(final int mode) {
        // Any mode other than 1 to 4 does nothing. The button only appears when the mode is
        // non-zero.
        switch (attendanceSettings.getManualCheckinMode()) {
            case 1: // geofence only
                manualStartGeofenceOnly(mode);
                break;
            case 2: // beacon only
                manualStartBeaconOnly(mode);
                break;
            case 3: // geofence and beacon
                manualStartBeaconAndGeofence(mode);
                break;
            case 4: // unrestricted
                requestManualCheckinCheckout(mode, 0);
                break;
        }
    }


    /**
     * True as soon as any stored event is an ENTER. An empty map gives false.
     */
    private boolean containsEnterEvent(Map<String, RayGeofenceEvent> eventMap) {
        for (RayGeofenceEvent event : eventMap.values()) {
            if (event.getType() == RayGeofenceEvent.Type.ENTER) {
                return true;
            }
        }
        return false;
    }

    /**
     * Turned-off location only triggers the enable request; no check-in or check-out is sent. Both
     * branches send the in-geofence flag 1.
     */
    private void manualStartBeaconAndGeofence(final int mode) {
        if (SystemLocationHelper.isLocationTurnedOff()) {
            requestEnablingLocation();
        } else {
            if (mode == MODE_CHECK_IN) {
                final Map<String, RayGeofenceEvent> eventMap =
                        AttendanceManager.getInstance().getGeofenceEventMap(requireContext());
                // Check-in needs a non-empty geofence map with an ENTER event and at least one
                // stored beacon event.
                final boolean isEnteredGeofence = eventMap != null && !eventMap.isEmpty();
                if (isEnteredGeofence && containsEnterEvent(eventMap) && !S.prefs.getBeaconEvents().isEmpty()) {
                    requestManualCheckinCheckout(mode, 1);
                } else {
                    Toast.makeText(mContext, R.string.attendance__manual_checkin_beacon_geofence_issue, Toast.LENGTH_LONG).show();
                }
            } else if (mode == MODE_CHECK_OUT) {
                final Map<String, RayGeofenceEvent> eventMap =
                        AttendanceManager.getInstance().getGeofenceEventMap(requireContext());
                // Check-out is the reverse. It is allowed only when no ENTER event is stored and
                // no beacon events remain.
                boolean isEnteredGeofence = true;
                if (eventMap == null || eventMap.isEmpty() || !containsEnterEvent(eventMap)) {
                    isEnteredGeofence = false;
                }
                if (!isEnteredGeofence && S.prefs.getBeaconEvents().isEmpty()) {
                    requestManualCheckinCheckout(mode, 1);
                } else {
                    Toast.makeText(mContext, R.string.attendance__manual_checkout_beacon_geofence_issue, Toast.LENGTH_LONG).show();
                }
            }
        }
    }


    /**
     * Check-in needs a beacon event. Check-out is allowed only when there are no stored beacon
     * events.
     */
    private void manualStartBeaconOnly(final int mode) {
        if (mode == MODE_CHECK_IN) {
            if (!S.prefs.getBeaconEvents().isEmpty()) {
                requestManualCheckinCheckout(mode, 0);
            } else {
                Toast.makeText(mContext, R.string.attendance__manual_checkin_beacon_issue, Toast.LENGTH_LONG).show();
            }
        } else if (mode == MODE_CHECK_OUT) {
            if (S.prefs.getBeaconEvents().isEmpty()) {
                requestManualCheckinCheckout(mode, 0);
            } else {
                Toast.makeText(mContext, R.string.attendance__manual_checkout_beacon_issue, Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * Sends the current time in seconds along with the mode and the geofence flag. On success the
     * current week is reloaded; because isLoading is still true, that reload keeps the loader up
     * until records arrive.
     */
    private void requestManualCheckinCheckout(final int mode, int requestInGeofenceFlag) {
        LogDisplayer.getInstance().displayLogMessage(TAG, "requestManualCheckinCheckout");
        if (!isLoading) {
            showLoader();
            isLoading = true;
        }
        long timestampSec = DateTimeHelper.getCurrentTimestampSec();
        compositeDisposable.add(
                new CheckinCheckoutApiAccess()
                        .requestCheckinCheckout(mode, 0, timestampSec, requestInGeofenceFlag, null, null)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                checkinCheckoutApiResponse -> {
                                    LogDisplayer.getInstance().displayLogMessage(TAG, "requestManualCheckinCheckout onSuccess");
                                    onManualCheckinCheckoutSuccess(getContext());
                                },
                                throwable -> {
                                    LogDisplayer.getInstance().displayLogMessage(TAG, "requestManualCheckinCheckout onError");
                                    // An ApiErrorResponse's own message is shown. Any other error
                                    // shows the generic text.
                                    if (throwable instanceof ApiErrorResponse) {
                                        onManualCheckinCheckoutFailed(throwable.getMessage());
                                    } else {
                                        onManualCheckinCheckoutFailed("Oops");
                                    }
                                }
                        )
        );
    }


    /**
     * A failed geofence check-in is retried once. Location updates are requested, and after 5000
     * ms this method runs again. If the ENTER event is still missing, the toast is shown and the
     * retry flag is cleared. Check-out needs no geofence condition.
     */
    private void manualStartGeofenceOnly(final int mode) {
        if (SystemLocationHelper.isLocationTurnedOff()) {
            requestEnablingLocation();
        } else {
            if (mode == MODE_CHECK_IN) {
                final Map<String, RayGeofenceEvent> eventMap =
                        AttendanceManager.getInstance().getGeofenceEventMap(requireContext());
                if (eventMap != null && !eventMap.isEmpty() && containsEnterEvent(eventMap)) {
                    requestManualCheckinCheckout(mode, 1);
                } else {
                    if (isInRetryManualCheckInMode) {
                        isInRetryManualCheckInMode = false;
                        Toast.makeText(mContext, R.string.attendance__manual_checkin_geofence_issue, Toast.LENGTH_LONG).show();
                    } else {
                        isInRetryManualCheckInMode = true;
                        showLoader();
                        GeofenceHandler.get().requestLocationUpdates(getActivity());
                        // The delayed retry calls requireContext, so onDestroy removes it from
                        // retryHandler before the fragment is detached.
                        retryHandler.postDelayed(() -> {
                            manualStartGeofenceOnly(mode);
                            hideLoader();
                        }, 5000);
                    }
                }
            } else if (mode == MODE_CHECK_OUT) {
                requestManualCheckinCheckout(mode, 1);
            }
        }
    }


    /**
     * When location turns off the warning is set directly. When it turns on, the full status check
     * runs, because wifi may still be missing.
     */
    public void locationChanged(boolean isLocationOn) {
        LogDisplayer.getInstance().displayLogMessage(TAG, "locationChanged " + isLocationOn);
        if (isLocationOn) {
            setWarningMessage(getAttendanceStatus(getContext(), false));
        } else {
            setWarningMessage(STATUS_LOCATION);
        }
    }


    public void networkStateChanged(boolean isNetworkAvailable) {
        LogDisplayer.getInstance().displayLogMessage(TAG, "networkStateChanged " + isNetworkAvailable);
        // Back online, the warning is refreshed and the current week is reloaded with the toolbar
        // button. Offline only changes the warning, since firstTime is false and the table is
        // kept.
        if (isNetworkAvailable) {
            setWarningMessage(getAttendanceStatus(getContext(), false));
            setValues(daysOfThisWeek, Calendar.getInstance().getTimeInMillis(), true);
        } else {
            setWarningMessage(checkWifiStatus(getContext(), false));
        }
    }


    @Override
    protected void onActiveDomainDataSyncError() {
        LogDisplayer.getInstance().displayLogMessage(TAG, "broadcast received DOMAIN_DATA_SYNC_ERROR");
    }


    @Override
    protected void onActiveDomainDataSyncCompleted() {
        LogDisplayer.getInstance().displayLogMessage(TAG, "broadcast received DOMAIN_DATA_SYNC_COMPLETED");
        // The attendance manager is set up again after a domain sync, but only when location
        // permissions are already granted.
        if (getContext() != null && RayPermissionsUtility.checkIfPermissionsGranted(getContext(), AttendanceManager.getLocationPermissions())) {
            AttendanceManager.getInstance().init(getContext());
        }
    }

    @Override
    public void onSyncStateChanged(AttendanceManager.SyncingState state) {
        // Every sync-state change re-runs fillAttendanceScreen, which acts on SYNCED and
        // SYNCING_EVENTS.
        fillAttendanceScreen();
    }

    @Override
    public void onTrackingStateChanged(AttendanceManager.TrackingState stateTracking) {
        //not needed
    }

    @Override
    public void onPermissionsDenied(List<RayDeniedPermission> deniedPermissions, int idFeature) {
        LogDisplayer.getInstance().displayLogMessage(TAG, "onPermissionsDenied ");
        setWarningMessage(STATUS_LOCATION);
    }

    @Override
    public void onPermissionsGranted(int idFeature) {
        LogDisplayer.getInstance().displayLogMessage(TAG, "onPermissionsGranted ");
        // The manager is told about the new permissions before the screen is filled.
        AttendanceManager.getInstance().onPermissionsChanged(requireContext());
        fillAttendanceScreen();
    }

    @Override
    public void onPermissionsCancelled(int idFeature) {
        LogDisplayer.getInstance().displayLogMessage(TAG, "onPermissionsCancelled ");
        setWarningMessage(STATUS_LOCATION);
    }

    @Override
    public void onPermissionsError(int idFeature) {
        LogDisplayer.getInstance().displayLogMessage(TAG, "onPermissionsError ");
    }

    /**
     * Reloads the current week with setValueButton true, so the toolbar button switches between
     * check-in and check-out based on the new server state.
     */
    public void onManualCheckinCheckoutSuccess(Context context) {
        LogDisplayer.getInstance().displayLogMessage(TAG, "onManualCheckinCheckoutSuccess");
        setValues(daysOfThisWeek, Calendar.getInstance().getTimeInMillis(), true);
    }


    private void onManualCheckinCheckoutFailed(String errorMessage) {
        LogDisplayer.getInstance().displayLogMessage(TAG, "onManualCheckinCheckoutFailed");
        // Unlike success, no reload follows here, so the loader is hidden at this point.
        hideLoader();
        isLoading = false;
        Toast.makeText(getContext(), errorMessage, Toast.LENGTH_SHORT).show();
    }


    private void requestEnablingLocation() {
        // Asks whether the device settings allow a high-accuracy location request.
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(LocationRequest.create()
                        .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY));
        SettingsClient mSettingsClient = LocationServices.getSettingsClient(requireContext());
        Task<LocationSettingsResponse> task = mSettingsClient.checkLocationSettings(builder.build());

        task.addOnCompleteListener(task1 -> {
            try {
                task1.getResult(ApiException.class);
                // All location settings are satisfied.
            } catch (ApiException exception) {
                // Only RESOLUTION_REQUIRED is handled, by showing the system dialog with
                // REQUEST_CHECK_SETTINGS. Other status codes and success end with no action.
                switch (exception.getStatusCode()) {
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        // Location settings are not satisfied. But could be fixed by showing the
                        // user a dialog.
                        try {
                            // Cast to a resolvable exception.
                            ResolvableApiException resolvable = (ResolvableApiException) exception;
                            // Show the dialog by calling startResolutionForResult().
                            resolvable.startResolutionForResult(getActivity(), REQUEST_CHECK_SETTINGS);
                        } catch (IntentSender.SendIntentException e) {
                            // Ignore the error.
                        } catch (ClassCastException ex) {
                            // Ignore, should be an impossible error.
                        }
                        break;
                }
            }
        });
    }

    @Override
    public String getGAName() {
        return "Attendance Screen";
    }

}
