/*
 * Shows bookable rooms grouped into category tabs, with a collapsible filter panel for date, start
 * and end time, capacity and amenities, plus a toolbar text search. After the views are bound,
 * postGUI builds an empty pager and asks the server for categories, amenities and upcoming
 * bookings; each reply replaces the categories list and rebuilds the pager. Every filter control
 * ends in filterButtonListener, which runs searchBookingCategories only once a time has been set
 * and a date chosen. The filter state lives in shared fields (startTime, endTime, capacity,
 * amenitiesIDs, isFilter) that the listeners, clearFilter and the search read and reset. GUI must
 * run before postGUI, and createDatePicker before any time is read, since getTimeFromPicker takes
 * its date from the date picker fragment.
 */
package mobi.ixtevan.raylibrary.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.TimePicker;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import mobi.ixtevan.http.Inquiry;
import mobi.ixtevan.http.TalabParser;
import mobi.ixtevan.mockframework.MockFooPetition;
import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.MyBookingsActivity;
import mobi.ixtevan.raylibrary.activity.SelectOptionsActivity;
import mobi.ixtevan.raylibrary.adapter.CategoriesViewPager2Adapter;
import mobi.ixtevan.raylibrary.base.PetitionListener;
import mobi.ixtevan.raylibrary.base.RayBaseFragment;
import mobi.ixtevan.raylibrary.comm.Petition;
import mobi.ixtevan.raylibrary.comm.handlers.BookingsAndAmenitiesHandler;
import mobi.ixtevan.raylibrary.comm.handlers.CategoriesHandler;
import mobi.ixtevan.raylibrary.customviews.CustomImageView;
import mobi.ixtevan.raylibrary.customviews.search.SearchBar;
import mobi.ixtevan.raylibrary.inputfilter.InputFilterNumberRange;
import mobi.ixtevan.raylibrary.object.Booking;
import mobi.ixtevan.raylibrary.object.Category;
import mobi.ixtevan.raylibrary.object.Feature;
import mobi.ixtevan.raylibrary.object.RoomOption;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.rayui.FFTextView;

public class BookingCategoriesFragment extends RayBaseFragment implements SearchBar.Callback {

    /**
     * Keys for the arguments handed to each category page and for the extras sent to
     * MyBookingsActivity; the page and the activity read values back under the same strings.
     */
    public static final String ARG_BOOKINGS = "bookings",
            ARG_IS_AMENITIES = "is_amenities",
            ARG_IS_HISTORY = "is_history",
            ARG_FEATURE_CUSTOMIZATION = "FEATURE_CUSTOMIZATION",
            ARG_UPCOMING_BOOKINGS = "upcoming_bookings";

    /**
     * The request code ties the amenity chooser started in chooseAmenities to its result in
     * onActivityResult; the interval is the minute step the time pickers are narrowed to.
     */
    private static final int REQUEST_CODE_AMENITIES_RESULT = 201,
            TIME_PICKER_INTERVAL = 30;
    /**
     * The minutes one step of the minute spinner stands for: TIME_PICKER_INTERVAL once
     * setTimeInterval has narrowed it, else 1, as the picker then keeps plain minutes.
     */
    private int minuteStep = 1;
    protected ViewPager2 viewPager;
    protected TabLayout tabLayout;
    private Feature feature;
    protected ConstraintLayout upperTabLayout;
    protected FFTextView countTextView, upperTabTextView, labelTextView;
    private FFTextView chooseDateTextView, startTimeTextView, endTimeTextView;
    private CustomImageView timeClearButton, dateClearButton, capacityClearButton, amenitiesClearButton;
    private AppCompatEditText capacityEditText;
    private ConstraintLayout filterLayout, expandableLayout;
    private FFTextView amenitiesTextView;
    private TimePicker startTimePicker, endTimePicker;
    private FFTextView chooseAmenitiesTextView;
    private View amenitiesSeparator;
    private ConstraintLayout startTimeLayout, endTimeLayout;
    private DatePickerFragment datePickerFragment;
    private FFTextView setStartButton, setEndButton, cancelStartButton, cancelEndButton;
    private ImageView filterArrow, searchButton;
    private ProgressBar roomsLoader;
    /**
     * Epoch milliseconds of the chosen start and end, already snapped to a 30-minute boundary by
     * getTime; 0 means not set, and the search sends both divided by 1000.
     */
    private long startTime, endTime;
    /**
     * 0 means no capacity limit; filterButtonListener refreshes it from the text field right
     * before each search.
     */
    private int capacity;
    protected ArrayList<Category> categories = new ArrayList<>();
    /**
     * Search text of the last successful unfiltered load; the search bar callbacks compare against
     * it so the same query is not fetched twice.
     */
    protected String lastSearchedValue = "";
    /**
     * Becomes true when either Set button is pressed and false again on clearing;
     * filterButtonListener will not search while it is false.
     */
    private boolean isStartSet;

    /**
     * Amenities from the last unfiltered load; chooseAmenities marks their selection before
     * handing the list to the chooser.
     */
    private ArrayList<RoomOption> amenities = new ArrayList<>();
    private ArrayList<Booking> upcomingBookings = new ArrayList<>();
    /**
     * Ids of chosen amenities kept as strings; chooseAmenities compares them against "" + id, so
     * entries must use the same form.
     */
    private ArrayList<String> amenitiesIDs = new ArrayList<>();
    /**
     * showAmenities comes from the server reply and decides whether the amenity row is shown;
     * isFilter records that a filtered search has run, so clearFilter knows to reload the
     * unfiltered list.
     */
    private boolean showAmenities = false, isFilter = false;

    /**
     * Stores the feature under the "feature" key, which preGUI reads back into the feature field.
     */
    public static Fragment newInstance(Feature feature) {
        BookingCategoriesFragment fragment = new BookingCategoriesFragment();
        Bundle b = new Bundle();
        b.putSerializable("feature", feature);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);

        S.hideKeyboardNew(mContext, getView());

        // Without a "feature" argument the field stays null.
        if (getArguments() != null && getArguments().containsKey("feature")) {
            feature = (Feature) getArguments().getSerializable("feature");
        }

    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);

        filterLayout = findViewById(R.id.layout_filter);
        expandableLayout = findViewById(R.id.expandableLayout1);
        filterArrow = findViewById(R.id.arrow_down);
        // The arrow starts turned by 180 degrees, and each toggle of the filter panel adds another
        // 180, so its flip follows whether the panel is open.
        filterArrow.setRotationX(filterArrow.getRotationX() + 180);
        chooseDateTextView = findViewById(R.id.textView_choose_date);
        startTimeTextView = findViewById(R.id.textView_start_time);
        endTimeTextView = findViewById(R.id.textView_end_time);
        capacityEditText = findViewById(R.id.editText_capacity);
        amenitiesTextView = findViewById(R.id.textView_filter_amenities);
        chooseAmenitiesTextView = findViewById(R.id.textView_choose_amenities);
        startTimeLayout = findViewById(R.id.layout_start_time);
        endTimeLayout = findViewById(R.id.layout_end_time);
        startTimePicker = findViewById(R.id.timepicker_start);
        endTimePicker = findViewById(R.id.timepicker_end);
        amenitiesSeparator = findViewById(R.id.sixth_separator);
        roomsLoader = findViewById(R.id.progressbar_rooms);
        setStartButton = findViewById(R.id.btn_set_start);
        setEndButton = findViewById(R.id.btn_set_end);
        cancelStartButton = findViewById(R.id.btn_cancel_start);
        cancelEndButton = findViewById(R.id.btn_cancel_end);
        countTextView = findViewById(R.id.textView_count);
        upperTabLayout = findViewById(R.id.layout_upper_tab);
        upperTabTextView = findViewById(R.id.textView_upper_tab);
        labelTextView = findViewById(R.id.textView_label);
        tabLayout = findViewById(R.id.tabLayout_categories);
        viewPager = findViewById(R.id.viewpager);
        searchButton = findViewById(R.id.button_extra);
        timeClearButton = findViewById(R.id.time_clear_button);
        dateClearButton = findViewById(R.id.date_clear_button);
        capacityClearButton = findViewById(R.id.capacity_clear_button);
        amenitiesClearButton = findViewById(R.id.amenities_clear_button);
        startTimePicker.setIs24HourView(true);
        endTimePicker.setIs24HourView(true);
        // Blocking descendant focus keeps the spinners' inner text fields from taking focus, so
        // the soft keyboard does not open while a time is picked.
        startTimePicker.setDescendantFocusability(TimePicker.FOCUS_BLOCK_DESCENDANTS);
        endTimePicker.setDescendantFocusability(TimePicker.FOCUS_BLOCK_DESCENDANTS);
        // The filter panel starts collapsed; the filterLayout click listener opens it.
        expandableLayout.setVisibility(View.GONE);
        // Capacity input goes through a number-range filter with bounds 1 and 1000.
        capacityEditText.setFilters(new InputFilter[]{new InputFilterNumberRange(1, 1000)});

    }

    @Override
    public void postGUI(Bundle savedInstanceState) {
        super.postGUI(savedInstanceState);

        // categories is still empty here, so the pager starts with no pages until the first reply
        // from getAmenitiesAndBookings fills it.
        setupViewPager(viewPager);
        setUpperTabLayout();
        setToolbar();
        getAmenitiesAndBookings("");
        setListener();
        createDatePicker();
        // Both pickers are narrowed after the views exist; if the reflection fails, minuteStep
        // stays 1 and the pickers keep plain minutes.
        setTimeInterval(startTimePicker);
        setTimeInterval(endTimePicker);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the count stored in preferences, which each successful unfiltered load refreshes.
        countTextView.setText("" + S.prefs.getUpcomingBookings().size());

        // The flag is reset before the reload so the list is fetched once per completed booking
        // action and not on every later resume.
        if (S.prefs.getCompletedBookingAction()) {
            S.prefs.setCompletedBookingAction(false);
            getAmenitiesAndBookings("");
        }
    }

    /**
     * Looks up the platform TimePicker's minute spinner by its internal resource id through
     * reflection. It then shrinks the spinner to indices 0..3, shown as 00, 30, 00, 30. The list
     * is built twice so it has one label per index: 60 / 30 = 2 labels, doubled to 4. If the
     * internal id is missing, the exception is logged, the picker keeps plain minutes and
     * minuteStep stays 1.
     */
    private void setTimeInterval(TimePicker picker) {
        try {
            Class<?> classForid = Class.forName("com.android.internal.R$id");
            Field field = classForid.getField("minute");

            NumberPicker mMinuteSpinner = picker.findViewById(field.getInt(null));
            mMinuteSpinner.setMinValue(0);
            mMinuteSpinner.setMaxValue(3);

            ArrayList<String> displayedValues = new ArrayList<>();
            for (int i = 0; i < 60; i += TIME_PICKER_INTERVAL) {
                displayedValues.add(String.format("%02d", i));
            }
            for (int i = 0; i < 60; i += TIME_PICKER_INTERVAL) {
                displayedValues.add(String.format("%02d", i));
            }
            mMinuteSpinner.setDisplayedValues(displayedValues.toArray(new String[0]));
            // Set only after the spinner was narrowed, so minute conversions stay correct when the
            // reflection fails.
            minuteStep = TIME_PICKER_INTERVAL;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setListener() {
        // The search button's visibility stands for the panel state: visible means collapsed.
        // Opening hides it; closing shows it again and resets every filter through clearFilter.
        filterLayout.setOnClickListener(view -> {
            if (searchButton.getVisibility() == View.VISIBLE) {
                searchButton.setVisibility(View.GONE);
                expandableLayout.setVisibility(View.VISIBLE);
            } else {
                searchButton.setVisibility(View.VISIBLE);
                expandableLayout.setVisibility(View.GONE);
                clearFilter();
            }
            filterArrow.setRotationX(filterArrow.getRotationX() + 180);
            // Runs on every toggle, so the amenity row follows the latest showAmenities from the
            // server.
            checkToShowAmenities();
        });

        chooseDateTextView.setOnClickListener(v -> {
            // The date picker fragment receives the date text view, and the date watcher further
            // down reacts whenever that text changes.
            openCalendar();
        });

        // Opening a picker only shows its layout; nothing is stored until a Set button calls
        // getTimeFromPicker.
        startTimeTextView.setOnClickListener(v -> {
            startTimeLayout.setVisibility(View.VISIBLE);
            S.hideKeyboardNew(mContext, getView());
        });

        endTimeTextView.setOnClickListener(v -> {
            endTimeLayout.setVisibility(View.VISIBLE);
            S.hideKeyboardNew(mContext, getView());
        });

        chooseAmenitiesTextView.setOnClickListener(v -> chooseAmenities());

        amenitiesTextView.setOnClickListener(v -> chooseAmenities());

        // After the start time is set, if there is no end time or it is not later than the start,
        // the end time is moved to start + 30 min (1,800,000 ms). The end picker is synced to it.
        // Example: start 10:00 gives end 10:30. getMinutes() / minuteStep turns minutes 0 or 30
        // into spinner index 0 or 1, or keeps them on a picker of plain minutes.
        setStartButton.setOnClickListener(v -> {
            getTimeFromPicker(startTimeTextView, true, startTimePicker);
            // Both times are compared in whole seconds, so an end equal to the start also counts
            // as too early and is moved.
            if (endTime == 0 || (endTime / 1000) <= (startTime / 1000)) {
                endTime = startTime + 1800000;
                Date date = new Date();
                date.setTime(endTime);
                endTimePicker.setCurrentHour(date.getHours());
                endTimePicker.setCurrentMinute(date.getMinutes() / minuteStep);
                // getTime snaps endTime again; the start is already on a 30-minute boundary, so
                // start plus 30 minutes stays on one.
                endTimeTextView.setText(S.utils.getFormattedTimeString(getTime(endTime), "h:mm a"));
                timeClearButton.setVisibility(View.VISIBLE);
            }
            isStartSet = true;
            filterButtonListener();
        });

        // Mirror of the Set start logic: if there is no start, or it is not earlier than the end,
        // the start becomes end minus 30 minutes. Example: end 09:00 gives start 08:30.
        setEndButton.setOnClickListener(v -> {
            getTimeFromPicker(endTimeTextView, false, endTimePicker);
            if (startTime == 0 || (startTime / 1000) >= (endTime / 1000)) {
                startTime = endTime - 1800000;
                Date date = new Date();
                date.setTime(startTime);
                startTimePicker.setCurrentHour(date.getHours());
                startTimePicker.setCurrentMinute(date.getMinutes() / minuteStep);
                startTimeTextView.setText(S.utils.getFormattedTimeString(getTime(startTime), "h:mm a"));
                timeClearButton.setVisibility(View.VISIBLE);
            }
            isStartSet = true;
            filterButtonListener();
        });

        cancelStartButton.setOnClickListener(v -> {
            startTimeLayout.setVisibility(View.GONE);
        });

        cancelEndButton.setOnClickListener(v -> {
            endTimeLayout.setVisibility(View.GONE);
        });

        capacityEditText.setOnEditorActionListener((v, actionId, event) -> {
            // Fires on a key event other than ACTION_DOWN, such as the release of Enter, or on the
            // IME Done action; returning false leaves the default editor handling to the platform.
            if ((event != null && (event.getAction() != KeyEvent.ACTION_DOWN)) || actionId == EditorInfo.IME_ACTION_DONE) {
                if (!TextUtils.isEmpty(capacityEditText.getText().toString())) {
                    filterButtonListener();
                }
            }
            return false;
        });

        capacityEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only toggles the clear button; typing alone never starts a search.
                if (editable.toString().length() > 0) {
                    capacityClearButton.setVisibility(View.VISIBLE);
                } else {
                    capacityClearButton.setVisibility(View.GONE);
                }
            }
        });

        chooseAmenitiesTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any non-empty amenity text shows the clear button and tries a search; clearing
                // the text to empty does neither.
                if (!editable.toString().equals("")) {
                    amenitiesClearButton.setVisibility(View.VISIBLE);
                    filterButtonListener();
                }
            }
        });

        chooseDateTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A new date reads both pickers again so the stored times move onto the new day.
                // This runs only when both times already exist, and getTimeFromPicker also hides
                // both picker layouts.
                if (!editable.toString().equals("")) {
                    dateClearButton.setVisibility(View.VISIBLE);
                    if (startTime != 0 && endTime != 0) {
                        getTimeFromPicker(startTimeTextView, true, startTimePicker);
                        getTimeFromPicker(endTimeTextView, false, endTimePicker);
                        filterButtonListener();
                    }
                }
            }
        });

        // Clears the times without searching again; with isStartSet false, the next filter change
        // will not search until a time is set again.
        timeClearButton.setOnClickListener(v -> {
            startTimeTextView.setText("");
            endTimeTextView.setText("");
            startTime = 0;
            endTime = 0;
            isStartSet = false;
            timeClearButton.setVisibility(View.INVISIBLE);
        });

        dateClearButton.setOnClickListener(v -> {
            // The date watcher ignores empty text, so clearing the date neither searches nor
            // changes the stored times.
            chooseDateTextView.setText("");
            dateClearButton.setVisibility(View.INVISIBLE);
        });

        capacityClearButton.setOnClickListener(v -> {
            // setText("") fires the capacity watcher, which hides the clear button; the search
            // then runs with no capacity limit.
            capacityEditText.setText("");
            capacity = 0;
            filterButtonListener();
            capacityClearButton.setVisibility(View.INVISIBLE);
        });

        // Resets the amenity label and ids, then tries a search; the empty text set here does not
        // fire a second search from the watcher.
        amenitiesClearButton.setOnClickListener(v -> {
            amenitiesIDs.clear();
            amenitiesTextView.setText(getResources().getString(R.string.select_amenities));
            chooseAmenitiesTextView.setText("");
            amenitiesClearButton.setVisibility(View.INVISIBLE);
            filterButtonListener();
        });

    }

    /**
     * Resets every filter value and its view; isFilter is read before it is reset, so the
     * unfiltered list is loaded again only if a filtered search has replaced it.
     */
    private void clearFilter() {
        startTime = 0;
        endTime = 0;
        capacity = 0;
        amenitiesIDs.clear();
        isStartSet = false;
        if (isFilter) {
            getAmenitiesAndBookings("");
        }
        isFilter = false;
        // These setText calls fire the watchers: the empty date and amenity text start no search,
        // and the empty capacity hides its clear button.
        chooseDateTextView.setText("");
        startTimeTextView.setText("");
        endTimeTextView.setText("");
        capacityEditText.setText("");
        if (showAmenities) {
            amenitiesTextView.setText(getString(R.string.select_amenities));
            chooseAmenitiesTextView.setText("");
            amenitiesTextView.setTextColor(getResources().getColor(R.color.color_app));
        }

        dateClearButton.setVisibility(View.INVISIBLE);
        timeClearButton.setVisibility(View.INVISIBLE);
        capacityClearButton.setVisibility(View.INVISIBLE);
        amenitiesClearButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Gate for every filtered search: a time must have been set and a date chosen. Example:
     * capacity "12" with both set searches with capacity 12; an empty field searches with 0.
     */
    private void filterButtonListener() {
        S.hideKeyboardNew(mContext, getView());
        if (isStartSet && !chooseDateTextView.getText().toString().equals("")) {
            if (capacityEditText.getText().toString().equals("")) {
                capacity = 0;
            } else {
                capacity = Integer.parseInt(capacityEditText.getText().toString());
            }
            isFilter = true;
            searchBookingCategories();
        }
    }

    /**
     * Shows or hides the amenity label, chooser and separator together from showAmenities.
     */
    private void checkToShowAmenities() {
        if (showAmenities) {
            amenitiesTextView.setVisibility(View.VISIBLE);
            chooseAmenitiesTextView.setVisibility(View.VISIBLE);
            amenitiesSeparator.setVisibility(View.VISIBLE);
        } else {
            amenitiesTextView.setVisibility(View.GONE);
            chooseAmenitiesTextView.setVisibility(View.GONE);
            amenitiesSeparator.setVisibility(View.GONE);
        }
    }

    private void setToolbar() {
        toolbar.setupSearchAsSecondaryButton(this);
    }

    /**
     * Builds a new adapter with one NewMeetingRoomFragment per category, in list order, each given
     * its items, the amenity flag and the feature customization. The tab title lambda indexes
     * categories by position, so tabs and pages stay in the same order.
     */
    public void setupViewPager(ViewPager2 viewPager) {
        CategoriesViewPager2Adapter adapter = new CategoriesViewPager2Adapter(this);
        for (Category category : categories) {
            Fragment bookingsFragment = new NewMeetingRoomFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable(ARG_BOOKINGS, category.getItems());
            bundle.putBoolean(ARG_IS_AMENITIES, showAmenities);
            bundle.putInt(ARG_FEATURE_CUSTOMIZATION, feature.getFeatureCustomizations());
            bookingsFragment.setArguments(bundle);
            adapter.addFrag(bookingsFragment);
        }
        viewPager.setAdapter(adapter);
        // The mediator reads the categories field when it names the tabs, so it uses the list
        // current at that moment.
        new TabLayoutMediator(tabLayout, viewPager,
                (tab, position) -> tab.setText(categories.get(position).getTitle())
        ).attach();
    }

    public void setUpperTabLayout() {
        upperTabTextView.setText(getResources().getString(R.string.my_bookings));
        // The listener reads upcomingBookings at click time, so it passes the list from the latest
        // load.
        upperTabLayout.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, MyBookingsActivity.class);
            intent.putExtra(ARG_FEATURE_CUSTOMIZATION, feature.getFeatureCustomizations());
            intent.putExtra(ARG_UPCOMING_BOOKINGS, upcomingBookings);
            startActivity(intent);
        });
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(Feature.getDisplayNameByName("room_booking"), RayToolbar.Type.SUB, true);
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.fragment_booking_room;
    }

    /**
     * Seeds the date picker with today's year, zero-based month and day, so getTimeFromPicker has
     * a date even before the user picks one.
     */
    private void createDatePicker() {
        datePickerFragment = new DatePickerFragment();
        Calendar.getInstance();
        datePickerFragment.setYear(Calendar.getInstance().get(Calendar.YEAR));
        datePickerFragment.setMonth(Calendar.getInstance().get(Calendar.MONTH));
        datePickerFragment.setDay(Calendar.getInstance().get(Calendar.DATE));
    }

    /**
     * Converts a minute-spinner index to minutes. Example: index 1 with a 30-minute step gives
     * minute 30; index 3, shown as 30 again, gives 30 too. Plain minutes stay as they are.
     */
    private int getRoundedMinute(int minute) {
        return minute * minuteStep % 60;
    }

    /**
     * Hides the matching picker layout and builds epoch milliseconds from the date picker's year,
     * month and day plus the picker's hour and minute; getTime then snaps them. The text view
     * shows the snapped value in "h:mm a" format.
     */
    private void getTimeFromPicker(FFTextView timeTextView, boolean isStart, TimePicker timePicker) {
        int hour, minute;
        hour = timePicker.getCurrentHour();
        minute = getRoundedMinute(timePicker.getCurrentMinute());
        if (isStart) {
            startTimeLayout.setVisibility(View.GONE);
            startTime = getTime(datePickerFragment.getYear(), datePickerFragment.getMonth(), datePickerFragment.getDay(), hour, minute);
            timeTextView.setText(S.utils.getFormattedTimeString(startTime, "h:mm a"));
        } else {
            endTimeLayout.setVisibility(View.GONE);
            endTime = getTime(datePickerFragment.getYear(), datePickerFragment.getMonth(), datePickerFragment.getDay(), hour, minute);
            timeTextView.setText(S.utils.getFormattedTimeString(endTime, "h:mm a"));
        }
    }

    /**
     * Zeroes the seconds and snaps the minute to a 30-minute boundary. Remainders under 8 round
     * down, and the rest round up. Examples: 10:07 gives 10:00, 10:08 gives 10:30, 10:37 gives
     * 10:30, 10:52 gives 11:00. In the last case minute > 45 moves to the next whole hour.
     * Milliseconds are left as they were.
     */
    private long getTime(long timeStamp) {
        Date date = new Date();
        date.setTime(timeStamp);

        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        calendar.set(Calendar.SECOND, 0);
        int minute = calendar.get(Calendar.MINUTE);
        int i = minute % 30;
        if (minute > 45 && i >= 8) {
            calendar.set(Calendar.MINUTE, 0);
            calendar.add(Calendar.HOUR, 1);
        } else {
            calendar.add(Calendar.MINUTE, i < 8 ? -i : 30 - i);
        }
        return calendar.getTimeInMillis();
    }

    /**
     * Calendar.set leaves the current seconds and milliseconds in place; getTime(long) zeroes the
     * seconds and then snaps the minute.
     */
    private long getTime(int year, int month, int day, int hour, int minute) {
        Calendar calendar = new GregorianCalendar();
        calendar.set(year, month, day, hour, minute);
        return getTime(calendar.getTimeInMillis());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Rebuilds the amenity label as " name1, name2" and collects the ids. The trailing comma
        // is cut after the loop. Each setText on the chosen text view fires its watcher, and
        // non-empty text starts a search each time. No amenity chosen searches again without them.
        if (requestCode == REQUEST_CODE_AMENITIES_RESULT) {
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<RoomOption> selectedItems = (ArrayList<RoomOption>) data.getSerializableExtra("selected_amenities_ids");
                amenitiesIDs.clear();
                chooseAmenitiesTextView.setText("");
                if (selectedItems != null && !selectedItems.isEmpty()) {
                    for (int i = 0; i < selectedItems.size(); i++) {
                        amenitiesTextView.setText("");
                        // Each pass appends " name," to the text. Example: amenities A and B build
                        // " A, B," which the cut after the loop turns into " A, B".
                        chooseAmenitiesTextView.setText(chooseAmenitiesTextView.getText().toString() + " " + selectedItems.get(i).getName() + ",");
                        amenitiesIDs.add("" + selectedItems.get(i).getId());
                    }
                    chooseAmenitiesTextView.setText(chooseAmenitiesTextView.getText().toString().substring(0, chooseAmenitiesTextView.getText().toString().length() - 1));
                    amenitiesClearButton.setVisibility(View.VISIBLE);
                } else {
                    amenitiesTextView.setText(getString(R.string.select_amenities));
                    amenitiesClearButton.setVisibility(View.GONE);
                    filterButtonListener();
                }
            }
        }
    }

    /**
     * Shows the date dialog tagged with the select_date string and points it at the date text
     * view.
     */
    private void openCalendar() {
        datePickerFragment.setTextView(chooseDateTextView);
        datePickerFragment.show(getFragmentManager(), getString(R.string.select_date));
    }

    /**
     * Marks each known amenity selected when its id is in amenitiesIDs, so the chooser opens with
     * the previous choice; the result comes back in onActivityResult under
     * REQUEST_CODE_AMENITIES_RESULT.
     */
    private void chooseAmenities() {
        Intent intent = new Intent(mContext, SelectOptionsActivity.class);
        for (int i = 0; i < amenities.size(); i++) {
            amenities.get(i).setSelected(amenitiesIDs.contains("" + amenities.get(i).getId()));
        }
        intent.putExtra("amenities", amenities);
        startActivityForResult(intent, REQUEST_CODE_AMENITIES_RESULT);
    }

    private void hideRoomsLoader() {
        roomsLoader.setVisibility(View.GONE);
    }

    private void showRoomsLoader() {
        roomsLoader.setVisibility(View.VISIBLE);
    }

    /**
     * Loads categories, amenities and upcoming bookings for the active domain, filtered by
     * searchString, which is empty for the full list. On success it replaces those lists, stores
     * upcoming bookings in preferences for onResume and rebuilds the pager or shows an empty
     * label.
     */
    private void getAmenitiesAndBookings(final String searchString) {
        MockFooPetition petition = Petition.getBookings(mContext, DomainManager.getActiveDomainId(), searchString)
                .setPetitionListener(new PetitionListener(requireActivity()) {
                    @Override
                    public void onSuccessful(Object object, boolean changed) {
                        // The reply can arrive after the fragment has left its activity; returning
                        // here keeps it from touching views or resources.
                        if (!isAdded() || isDetached()) {
                            return;
                        }
                        BookingsAndAmenitiesHandler handler = (BookingsAndAmenitiesHandler) object;
                        amenities = handler.getAmenities();
                        upcomingBookings = handler.getUpcomingBookings();

                        S.prefs.getUpcomingBookings().clear();
                        S.prefs.setUpcomingBookings(upcomingBookings);

                        categories = handler.getCategories();
                        showAmenities = handler.isAmenities();
                        if (!categories.isEmpty()) {
                            setupViewPager(viewPager);
                            labelTextView.setText("");
                            labelTextView.setVisibility(View.GONE);
                            viewPager.setVisibility(View.VISIBLE);
                            tabLayout.setVisibility(View.VISIBLE);
                        } else {
                            // An empty result for a non-empty search shows "no results found"; an
                            // empty full list shows "no items available".
                            if (searchString.length() > 0) {
                                labelTextView.setVisibility(View.VISIBLE);
                                labelTextView.setText(getResources().getString(R.string.no_results_found));
                                labelTextView.setVisibility(View.VISIBLE);
                                viewPager.setVisibility(View.GONE);
                                tabLayout.setVisibility(View.GONE);
                            } else {
                                labelTextView.setText(getResources().getString(R.string.no_items_available));
                                labelTextView.setVisibility(View.VISIBLE);
                                viewPager.setVisibility(View.GONE);
                                tabLayout.setVisibility(View.GONE);
                            }
                        }
                        // The count is changed only when bookings come back, so an empty reply
                        // leaves the old number shown.
                        if (!upcomingBookings.isEmpty()) {
                            countTextView.setText("" + upcomingBookings.size());
                        }
                        // Stored only after a successful reply, so a failed request lets the same
                        // search text be tried again.
                        lastSearchedValue = searchString;

                        checkToShowAmenities();
                    }
                });
        petition.setShouldCache(true, true);
        petition.run();
    }

    /**
     * Runs the filtered search with capacity, amenity ids and the start and end times in epoch
     * seconds. It shows the loader and clears the pager first so old pages vanish while it waits;
     * each callback below hides the loader again.
     */
    private void searchBookingCategories() {
        showRoomsLoader();
        viewPager.setAdapter(null);
        MockFooPetition petition = Petition.searchBookingsByType(mContext, DomainManager.getActiveDomainId(), capacity, amenitiesIDs, startTime / 1000, endTime / 1000)
                .setPetitionListener(new PetitionListener(requireActivity()) {
                    @Override
                    public void onSuccessful(Object object, boolean changed) {
                        //categories to show
                        hideRoomsLoader();
                        // The loader is hidden before this check, so it also goes away when the
                        // fragment is no longer attached.
                        if (!isAdded() || isDetached()) return;
                        viewPager.setVisibility(View.VISIBLE);
                        CategoriesHandler categoriesHandler = (CategoriesHandler) object;

                        categories = categoriesHandler.getCategoriesArrayList();
                        tabLayout.setVisibility(View.VISIBLE);
                        if (!categories.isEmpty()) {
                            setupViewPager(viewPager);
                            labelTextView.setText("");
                            labelTextView.setVisibility(View.GONE);
                        } else {
                            labelTextView.setText(getResources().getString(R.string.no_items_available));
                            labelTextView.setVisibility(View.VISIBLE);
                            viewPager.setAdapter(null);
                            tabLayout.setVisibility(View.GONE);
                        }

                        // A single category needs no tabs; if that category has no items, the
                        // empty label shows and the pager is emptied.
                        if (categories.size() == 1) {
                            tabLayout.setVisibility(View.GONE);
                            if (categories.get(0).getItems().isEmpty()){
                                labelTextView.setText(getResources().getString(R.string.no_items_available));
                                labelTextView.setVisibility(View.VISIBLE);
                                viewPager.setAdapter(null);
                            }
                        }

                        // In filter mode the count appears in parentheses, while unfiltered loads
                        // show a bare number.
                        if (categoriesHandler.getCount() > 0) {
                            countTextView.setText("(" + categoriesHandler.getCount() + ")");
                        } else {
                            countTextView.setText("");
                        }
                    }

                    @Override
                    public void onRequestDone(Inquiry<String> inquiry, TalabParser<String> result, boolean changed) {
                        super.onRequestDone(inquiry, result, changed);
                        hideRoomsLoader();
                    }

                    @Override
                    public void onConnectionNotAvailable(Inquiry<String> inquiry) {
                        super.onConnectionNotAvailable(inquiry);
                        hideRoomsLoader();
                    }

                    @Override
                    public void onFailed() {
                        super.onFailed();
                        hideRoomsLoader();
                    }

                    @Override
                    public void onRequestError(Inquiry<String> inquiry) {
                        super.onRequestError(inquiry);
                        hideRoomsLoader();
                    }
                });
        petition.setSilent(true);
        petition.run();
    }

    @Override
    public void onSearchForText(String searchTerm) {
        if (!searchTerm.equals(lastSearchedValue))
            getAmenitiesAndBookings(searchTerm);
    }

    @Override
    public void onSearchCleared() {
        if (!lastSearchedValue.equals("")) {
            getAmenitiesAndBookings("");
        }
    }

    @Override
    public String getGAName() {
        return "Bookings Filter View";
    }

}
