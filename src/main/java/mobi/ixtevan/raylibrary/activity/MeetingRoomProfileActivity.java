/*
 * Shows one meeting-room booking and lets the user create, edit or cancel it. GUI starts from
 * either a serialized Booking in the intent or a booking ID that is fetched first. Both paths run
 * setupBookingData, which copies the booking and its room into fields, and then initializeScreen,
 * which binds views, decides what is visible and wires the listeners. A room-availability request
 * fills a horizontal slot list, and setTime turns the picked slots into startTime and endTime for
 * the amenity and booking requests. Options, types, amenities and invitees are picked in other
 * activities and come back through onActivityResult into optionID, typeID, portableAmenitiesIDs,
 * inviteesIds and inviteesEmails. Each create, edit, fetch or cancel whose response parses
 * rewrites the list from S.prefs.getUpcomingBookings, and all of them except the fetch then close
 * the screen.
 */
package mobi.ixtevan.raylibrary.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.TimeZone;

import mobi.ixtevan.mockframework.MockBaseHandler;
import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.contacts.ContactsStore;
import mobi.ixtevan.raylibrary.adapter.IntervalTimeAdapter;
import mobi.ixtevan.raylibrary.base.PetitionListener;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.comm.Petition;
import mobi.ixtevan.raylibrary.comm.handlers.RoomAvailabilityTimeHandler;
import mobi.ixtevan.raylibrary.comm.handlers.RoomOptionsHandler;
import mobi.ixtevan.raylibrary.comm.handlers.SubscriptionHandler;
import mobi.ixtevan.raylibrary.customviews.CustomImageView;
import mobi.ixtevan.raylibrary.features.bookings.ui.addemails.AddEmailsActivity;
import mobi.ixtevan.raylibrary.features.bookings.ui.selectusers.SelectUsersActivity;
import mobi.ixtevan.raylibrary.fragment.DatePickerFragment;
import mobi.ixtevan.raylibrary.object.Booking;
import mobi.ixtevan.raylibrary.object.BookingInvitee;
import mobi.ixtevan.raylibrary.object.Feature;
import mobi.ixtevan.raylibrary.object.MeetingRoom;
import mobi.ixtevan.raylibrary.object.RoomIntervalTime;
import mobi.ixtevan.raylibrary.object.RoomOption;
import mobi.ixtevan.raylibrary.object.SubscriptionSelectorItem;
import mobi.ixtevan.raylibrary.utils.DialogUtils;
import mobi.ixtevan.raylibrary.utils.PaddingItemDecoration;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.rayui.FFButton;
import mobi.ixtevan.rayui.FFTextView;

import org.json.JSONException;

/**
 * Implements View.OnClickListener so one onClick handles the booking buttons, the option, type and
 * amenity fields and the date field; the two invitee fields use their own lambdas instead.
 */
public class MeetingRoomProfileActivity extends RayBaseActivity implements View.OnClickListener {

    /**
     * Request codes passed to startActivityForResult or to the invitee screens' newInstance.
     * onActivityResult switches on them to tell which picker returned, so each must stay distinct.
     */
    private static final int REQUEST_CODE_AMENITIES_RESULT = 83;
    private static final int REQUEST_CODE_OPTIONS_RESULT = 84;
    private static final int REQUEST_CODE_TYPES_RESULT = 85;
    private static final int REQUEST_CODE_INVITEES_USERS_RESULT = 86;
    private static final int REQUEST_CODE_INVITEES_EMAILS_RESULT = 87;

    /**
     * Intent extra key written by openBooking and read by GUI. Its presence selects the
     * fetch-by-ID path when no serialized booking is supplied.
     */
    private static final String ARG_BOOKING_ID = "ARG_BOOKING_ID";

    private CustomImageView profileImage;
    private FFTextView nameField, locationField, capacityField, amenitiesField, dateField, startHourTextView,
            endHourTextView, approvedStatusField, rejectionReasonField, optionsLabel, typesLabel, bookingTypeLabel,
            bookingOptionLabel, addedAmenitiesLabel, commentsLabel, bookingTitleField, textViewTitle,
            textViewTitleMandatory, dateValueTextView, bookingTypeField, bookingOptionField,
            bookedAmenitiesField, bookingCommentsField, selectInviteesTitle, selectInviteesEmailsTitle,
            inviteesLabel, inviteesEmailsLabel, inviteesTextView, inviteesEmailsTextView;
    public AppCompatEditText addAmenitiesField;
    private AppCompatEditText optionsField;
    private AppCompatEditText typesField;
    private AppCompatEditText edittextSelectInvitees;
    private AppCompatEditText edittextSelectInviteesEmails;
    private ImageView amenitiesImage;
    private FFButton bookFreeButton, cancelBookingButton, bookSubscriptionButton, editBookingButton;
    private LinearLayout fromToDateLayout, editDetailsLayout, fromToDateValueLayout;
    private RelativeLayout detailsLayout;
    /**
     * status and rejectionReason start as empty strings because setUpGui calls equals on them.
     * setupBookingData overwrites both from the booking, and an empty status is what puts the
     * screen into create mode.
     */
    private String name, location, status = "", amenities, imageUrl, comments, meetingTitle, rejectionReason = "";
    private AppCompatEditText meetingTitleField, commentsField;
    private Booking booking;
    /**
     * optionID and typeID use -1 for "nothing chosen": setUpGui marks the labels with an asterisk
     * while they are -1, and checkRequiredFields rejects a missing type while typeID is still -1.
     * bookingID comes from the intent on the fetch path and from the booking in setupBookingData.
     */
    private int roomID, capacity, bookingID, optionID = -1, typeID = -1, featureCustomization;
    /**
     * isEditMode is fixed from the status in setupBookingData. isEditing only turns true when the
     * edit button is pressed, and it routes the free-booking button to editBooking instead of
     * bookRoomFree.
     */
    private boolean isEditMode, isEditable = false, hideTitle, isEditing, isHistory, showInvitees;
    DatePickerFragment datePickerFragment;
    private long startTime, endTime;
    /**
     * The selection setTime saw last. It stays null until setTime first runs with an adapter, and
     * setTime detects a changed selection by comparing against it.
     */
    private ArrayList<RoomIntervalTime> intervalTimesSelected;
    /**
     * IDs of the chosen amenities, held as strings. setUpGui seeds them from the booking's booked
     * amenities, setTime clears them when the time selection changes after an earlier one,
     * onActivityResult rebuilds them, and all three booking requests send them.
     */
    private final ArrayList<String> portableAmenitiesIDs = new ArrayList<>();
    /**
     * Amenities offered for the current time range. setTime empties this list on a time change, so
     * the next tap on the amenity field requests them again through getAvailableAmenities.
     */
    private final ArrayList<RoomOption> availableAmenities = new ArrayList<>();
    private final ArrayList<RoomOption> bookedAmenities = new ArrayList<>();
    private ArrayList<RoomOption> optionsList, typesList;
    private View dateSeparator;
    private TextView selectTimeTextView, filterAmenitiesTextView, creditsModeTotalPrice, availableTimeTextView;
    private RecyclerView intervalTimesRecyclerView;
    /**
     * Replaced by the list from each availability response, which setTimeRecyclerView then wraps
     * in a new adapter.
     */
    private ArrayList<RoomIntervalTime> intervalTimes = new ArrayList<>();
    private IntervalTimeAdapter intervalTimeAdapter;
    private boolean showAmenities = false;
    /**
     * Invitee user IDs and email addresses picked in SelectUsersActivity and AddEmailsActivity.
     * setupBookingData creates them empty; new bookings send them, edits do not.
     */
    private ArrayList<String> inviteesIds, inviteesEmails;

    /**
     * Opens this screen for an existing booking by ID, so GUI takes the fetch path; a null context
     * does nothing. No FEATURE_CUSTOMIZATION extra is added, so setupBookingData reads the default
     * 0 for it.
     */
    public static void openBooking(Context context, int bookingId) {
        if (context == null) {
            return;
        }

        Intent intent = new Intent(context, MeetingRoomProfileActivity.class);
        intent.putExtra(ARG_BOOKING_ID, bookingId);
        context.startActivity(intent);
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        // Titles the toolbar with the display name that Feature returns for the room_booking
        // feature.
        return new ToolbarConfig(Feature.getDisplayNameByName("room_booking"),
                RayToolbar.Type.SUB, true);
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        // The two flag extras are read before either load path runs, so setupBookingData and
        // initializeScreen see them. A serialized booking wins over an ID when both are present;
        // with neither extra, no view is bound and no listener is set.
        super.GUI(savedInstanceState);
        showAmenities = getIntent().getBooleanExtra("is_amenities", false);
        isHistory = getIntent().getBooleanExtra("is_history", false);
        if (getIntent().hasExtra("bookings")) {
            booking = (Booking) getIntent().getSerializableExtra("bookings");
            setupBookingData();
            initializeScreen();
        } else if (getIntent().hasExtra(ARG_BOOKING_ID)) {
            // This path leaves the screen unbuilt until getBookingById's response arrives. A
            // missing or non-int extra gives -1, which is still passed on.
            bookingID = getIntent().getIntExtra(ARG_BOOKING_ID, -1);
            getBookingById(bookingID);
        }

    }

    /**
     * Copies the booking and its room into the fields the later setup steps read, so it must run
     * before initializeScreen. isEditable is true only for a pending or approved booking, matched
     * ignoring case, that is not in history. featureCustomization is tested with 8 for hideTitle
     * and 16 for showInvitees. The invitee lists are recreated empty here, so a refetched booking
     * starts with no picked invitees.
     */
    private void setupBookingData() {
        MeetingRoom room = booking.getRoom();
        roomID = booking.getRoomID();

        startTime = booking.getStartTime();
        endTime = booking.getEndTime();

        imageUrl = room.getImageUrl();
        name = room.getName();
        location = room.getLocation();
        capacity = room.getCapacity();
        amenities = room.getFixedAmenitiesNames();

        // addAll appends to the final lists rather than replacing their contents.
        availableAmenities.addAll(booking.getAvailableAmenities());
        bookedAmenities.addAll(booking.getBookedAmenities());

        optionsList = room.getOptionsList();
        typesList = room.getTypesList();

        status = booking.getStatus();

        isEditable = (status.equalsIgnoreCase("pending") || status.equalsIgnoreCase("approved"))
                && !isHistory;

        rejectionReason = booking.getRejectionReason();

        bookingID = booking.getId();
        featureCustomization = getIntent().getIntExtra("FEATURE_CUSTOMIZATION", 0);
        hideTitle = Feature.hasCustomization(featureCustomization, 8);
        showInvitees = Feature.hasCustomization(featureCustomization, 16);

        // An empty status makes setUpGui show the editable form through showEditFields; any other
        // status shows the read-only details through hideEditFields.
        isEditMode = status.equals("");

        inviteesIds = new ArrayList<>();
        inviteesEmails = new ArrayList<>();
    }

    /**
     * The order of these calls matters. setUpViews binds every view the later steps touch,
     * checkToShowOptions and setUpGui then set visibility and text, and createDatePicker must run
     * before the date TextWatcher is added because the watcher reads datePickerFragment.
     */
    private void initializeScreen() {
        setUpViews();

        checkToShowOptions();

        setUpGui();

        createDatePicker();

        // This sets dateField's text before the TextWatcher below is registered, so filling in an
        // existing booking's date does not fire an availability request.
        checkIfStartAndEndTimeAvailable();

        // Any booking that is not editable, including a create-mode one with an empty status,
        // loads slots for the current time in seconds right away. Pending or approved bookings
        // outside history skip this call.
        if (!isEditable) {
            getAvailableTimes((System.currentTimeMillis() / 1000L));
        }

        // set on click listeners
        editBookingButton.setOnClickListener(this);
        bookFreeButton.setOnClickListener(this);
        bookSubscriptionButton.setOnClickListener(this);
        cancelBookingButton.setOnClickListener(this);
        addAmenitiesField.setOnClickListener(this);
        optionsField.setOnClickListener(this);
        typesField.setOnClickListener(this);
        // Both invitee pickers receive the current lists so they open with the earlier picks;
        // their results come back under the invitee request codes.
        edittextSelectInvitees.setOnClickListener(view -> SelectUsersActivity.newInstance(this, inviteesIds, REQUEST_CODE_INVITEES_USERS_RESULT));
        edittextSelectInviteesEmails.setOnClickListener(view -> AddEmailsActivity.newInstance(this, inviteesEmails, REQUEST_CODE_INVITEES_EMAILS_RESULT));

        dateField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                getAvailableTimes(datePickerFragment.getTimeStamp() / 1000L);
            }
        });
    }

    /**
     * Hides rows whose data is missing or whose feature is off. Fixed amenities hide on null or
     * empty text, and types and options on a null or empty list. The add-amenities row hides
     * unless the is_amenities extra was true, and the title rows hide when hideTitle is set. The
     * invitee pickers are explicitly made visible when showInvitees is set and hidden otherwise.
     */
    private void checkToShowOptions() {
        if (amenities == null || amenities.equals("")) {
            amenitiesField.setVisibility(View.GONE);
            amenitiesImage.setVisibility(View.GONE);
        }
        if (typesList == null || typesList.isEmpty()) {
            typesLabel.setVisibility(View.GONE);
            typesField.setVisibility(View.GONE);
        }
        if (optionsList == null || optionsList.isEmpty()) {
            optionsLabel.setVisibility(View.GONE);
            optionsField.setVisibility(View.GONE);
        }
        if (!showAmenities) {
            addAmenitiesField.setVisibility(View.GONE);
            filterAmenitiesTextView.setVisibility(View.GONE);
        }
        if (hideTitle) {
            textViewTitleMandatory.setVisibility(View.GONE);
            meetingTitleField.setVisibility(View.GONE);
            nameField.setVisibility(View.GONE);
            bookingTitleField.setVisibility(View.GONE);
            textViewTitle.setVisibility(View.GONE);
        }

        if (showInvitees) {
            selectInviteesTitle.setVisibility(View.VISIBLE);
            selectInviteesEmailsTitle.setVisibility(View.VISIBLE);
            edittextSelectInvitees.setVisibility(View.VISIBLE);
            edittextSelectInviteesEmails.setVisibility(View.VISIBLE);
        } else {
            selectInviteesTitle.setVisibility(View.GONE);
            selectInviteesEmailsTitle.setVisibility(View.GONE);
            edittextSelectInvitees.setVisibility(View.GONE);
            edittextSelectInviteesEmails.setVisibility(View.GONE);
        }
    }

    /**
     * With both times set, the booked date and hours appear as fixed text and the slot picker is
     * hidden. The times are multiplied by 1000 before formatting, so they are held in seconds.
     * Otherwise the picker is shown, and only in that branch does dateField get this activity as
     * its click listener.
     */
    private void checkIfStartAndEndTimeAvailable() {
        if (startTime != 0 && endTime != 0) {
            dateField.setText(S.utils.getFormattedTimeString(startTime * 1000,
                    "dd MMM, yyyy"));
            startHourTextView.setText(S.utils.getFormattedTimeString(startTime * 1000,
                    "h:mm a"));
            endHourTextView.setText(S.utils.getFormattedTimeString(endTime * 1000,
                    "h:mm a"));
            fromToDateLayout.setVisibility(View.VISIBLE);
            fromToDateValueLayout.setVisibility(View.VISIBLE);
            selectTimeTextView.setVisibility(View.GONE);
            intervalTimesRecyclerView.setVisibility(View.GONE);
            dateSeparator.setVisibility(View.GONE);
        } else {
            fromToDateLayout.setVisibility(View.GONE);
            fromToDateValueLayout.setVisibility(View.GONE);
            selectTimeTextView.setVisibility(View.VISIBLE);
            dateSeparator.setVisibility(View.VISIBLE);
            intervalTimesRecyclerView.setVisibility(View.VISIBLE);

            dateField.setOnClickListener(this);
        }
    }

    /**
     * Builds a new adapter on every availability response, so slots picked for an earlier day are
     * not carried over, and setTime then sees a new selection.
     */
    private void setTimeRecyclerView() {
        LinearLayoutManager intervalTimesLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        intervalTimesRecyclerView.setLayoutManager(intervalTimesLayoutManager);
        intervalTimeAdapter = new IntervalTimeAdapter(mContext, intervalTimes);
        intervalTimesRecyclerView.setAdapter(intervalTimeAdapter);
        // Runs on each slot tap. Tapping the last visible slot scrolls so that the slot after the
        // first fully visible one sits at the start with a 30 px offset, which brings more slots
        // into view.
        intervalTimeAdapter.setOnTimeSetListener(position -> {
            if (intervalTimesLayoutManager.findLastVisibleItemPosition() == position) {
                intervalTimesLayoutManager.scrollToPositionWithOffset(intervalTimesLayoutManager.findFirstCompletelyVisibleItemPosition() + 1, 30);
            }
            // The credit total is recalculated only for rooms bookable by credits.
            if (booking.getRoom().isBookableByCredits()) {
                calculateBookingCredits();
            }
        });
        // availableTimeTextView is shown only when the day returned no slots.
        if (intervalTimes.isEmpty()) {
            availableTimeTextView.setVisibility(View.VISIBLE);
        } else {
            availableTimeTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the credit cost of the picked slots, or hides the price when none are picked. Unlike
     * setTime, it scans every picked slot for the earliest start and latest end, so the order in
     * which the adapter returns them does not matter.
     */
    private void calculateBookingCredits() {
        ArrayList<RoomIntervalTime> newTimeIntervals = intervalTimeAdapter.getSelectedIntervalTime();
        creditsModeTotalPrice.setVisibility(newTimeIntervals.isEmpty() ? View.GONE : View.VISIBLE);
        if (!newTimeIntervals.isEmpty()) {
            long bookingStartTime = newTimeIntervals.get(0).getStartTimestamp();
            long bookingEndTime = newTimeIntervals.get(0).getEndTimestamp();

            for (RoomIntervalTime intervalTime : newTimeIntervals) {
                if (intervalTime.getStartTimestamp() < bookingStartTime) {
                    bookingStartTime = intervalTime.getStartTimestamp();
                }
                if (intervalTime.getEndTimestamp() > bookingEndTime) {
                    bookingEndTime = intervalTime.getEndTimestamp();
                }
            }

            // number of whole fifteen-minute slots
            double bookingDuration = (bookingEndTime - bookingStartTime) / 60L / 15L;
            // Worked example: slots from 36000 to 37800 and from 37800 to 40500 seconds span 4500
            // s, which is 75 minutes or 5 slots; at 2 credits per slot the total is 10.0. The long
            // division truncates before the value becomes a double, so a 20-minute span counts as
            // 1 slot. Gaps between picked slots are counted too, since only the outer bounds are
            // used.
            double totalPrice = bookingDuration * booking.getRoom().getCreditsPerFifteenMinutes();
            creditsModeTotalPrice.setText(getString(R.string.bookings__total_price_message, totalPrice));
        }
    }

    /**
     * Requests the room's free slots for the day containing the given timestamp in seconds,
     * passing the device's default time-zone ID, and rebuilds the slot list from the response.
     */
    private void getAvailableTimes(Long timestampInSeconds) {
        TimeZone tz = TimeZone.getDefault();

        Petition.getRoomAvailabilityTime(mContext,
                DomainManager.getActiveDomainId(),
                roomID,
                timestampInSeconds,
                tz.getID()).setPetitionListener(new PetitionListener(this) {
            @Override
            public void onSuccessful(Object h, boolean fromCache) {
                RoomAvailabilityTimeHandler object = (RoomAvailabilityTimeHandler) h;
                intervalTimes = object.getIntervalTimeArray();
                setTimeRecyclerView();
            }
        }).run();
    }

    /**
     * Fills the header and, for an existing booking, the read-only detail rows, hiding each row
     * whose value is empty. It also copies the booked amenities into portableAmenitiesIDs and the
     * booking's type and option into typeID and optionID, which later edits and requests start
     * from.
     */
    private void setUpGui() {
        nameField.setText(name);
        locationField.setText(location);
        capacityField.setText(mContext.getString(R.string.v1_persons, String.valueOf(capacity)));

        if ((amenities != null) && (!amenities.equals(""))) {
            amenitiesField.setText(amenities);
        } else {
            amenitiesField.setVisibility(View.GONE);
        }

        profileImage.setImageUrl(imageUrl);

        if (!rejectionReason.equals("")) {
            rejectionReasonField.setVisibility(View.VISIBLE);
            rejectionReasonField.setText(rejectionReason);
        }

        // Chooses the editable form or the read-only details from isEditMode before the status
        // text is set.
        if (isEditMode) {
            showEditFields();
        } else {
            hideEditFields();
        }

        // The status is matched, ignoring case, against the localized status strings, replaced by
        // the exact resource text and given that status's background colour, then shown
        // upper-cased. A status that matches none keeps its raw text and the field's default
        // background. The rejected branch also shows the rejection-reason row even when the reason
        // is empty.
        if (status.equalsIgnoreCase(getString(R.string.pending))) {
            status = getString(R.string.pending);
            approvedStatusField.setBackgroundColor(getResources().getColor(R.color.color_f5a623));
        } else if (status.equalsIgnoreCase(getString(R.string.rejected))) {
            status = getString(R.string.rejected);
            approvedStatusField.setBackgroundColor(getResources().getColor(R.color.color_F84F50));
            rejectionReasonField.setVisibility(View.VISIBLE);
        } else if (status.equalsIgnoreCase(getString(R.string.canceled))) {
            status = getString(R.string.canceled);
            approvedStatusField.setBackgroundColor(getResources().getColor(R.color.color_929292));
        } else if (status.equalsIgnoreCase(getString(R.string.approved))) {
            status = getString(R.string.approved);
            approvedStatusField.setBackgroundColor(getResources().getColor(R.color.color_6BC048));
        }

        if (!status.equals("")) {
            approvedStatusField.setText(status.toUpperCase());
        }

        // The detail rows are filled only when a booking exists.
        if (booking != null) {
            for (RoomOption option : bookedAmenities) {
                portableAmenitiesIDs.add(option.getId() + "");
            }

            bookedAmenitiesField.setText("");

            // Each pass prefixes a space and suffixes a comma: for A and B the text becomes " A,"
            // and then " A, B,". The cut below removes the trailing comma, leaving " A, B" with
            // its leading space. With no amenities the text stays empty, and the row and its label
            // are hidden.
            for (int i = 0; i < bookedAmenities.size(); i++) {
                bookedAmenitiesField.setText(String.format("%s %s,", bookedAmenitiesField.getText().toString(), bookedAmenities.get(i).getName()));
            }
            if (bookedAmenitiesField.getText().toString().trim().equals("")) {
                bookedAmenitiesField.setVisibility(View.GONE);
                addedAmenitiesLabel.setVisibility(View.GONE);
            }
            // Drops the last character, which is the comma added after the final name.
            if (bookedAmenitiesField.getText().toString().length() > 0) {
                bookedAmenitiesField.setText(bookedAmenitiesField.getText().toString().substring(0, bookedAmenitiesField.getText().toString().length() - 1));
            }
            if (!booking.getComments().equals("")) {
                bookingCommentsField.setText(booking.getComments());
            } else {
                bookingCommentsField.setVisibility(View.GONE);
                commentsLabel.setVisibility(View.GONE);
            }

            if (TextUtils.isEmpty(booking.getTitle())) {
                textViewTitle.setVisibility(View.GONE);
                bookingTitleField.setVisibility(View.GONE);
            } else {
                bookingTitleField.setText(booking.getTitle());
            }

            // The type row is hidden when the booking has no type or when its name is blank after
            // trimming; the option row below follows the same rule.
            if (booking.getType() != null) {
                String bookingType = booking.getType().getName();
                if (!bookingType.trim().equals("")) {
                    bookingTypeField.setText(bookingType);
                } else {
                    bookingTypeField.setVisibility(View.GONE);
                    bookingTypeLabel.setVisibility(View.GONE);
                }
            } else {
                bookingTypeField.setVisibility(View.GONE);
                bookingTypeLabel.setVisibility(View.GONE);
            }
            // Runs only when both times are set. The date and hours shown here come from the
            // room's booking start and end times, scaled from seconds to milliseconds, not from
            // startTime and endTime.
            if (startTime != 0 && endTime != 0) {
                dateValueTextView.setText(String.format("%s | %s %s %s",
                        S.utils.getFormattedTimeString(booking.getRoom().getBookingStartTime() * 1000L,
                                "EEE, dd MMM, yyyy"),
                        S.utils.getFormattedTimeString(booking.getRoom().getBookingStartTime() * 1000L,
                                "h:mm a"),
                        getResources().getString(R.string.to),
                        S.utils.getFormattedTimeString(booking.getRoom().getBookingEndTime() * 1000L,
                                "h:mm a")));
            }

            if (booking.getOption() != null) {
                String bookingOption = booking.getOption().getName();
                if (!bookingOption.trim().equals("")) {
                    bookingOptionField.setText(bookingOption);
                } else {
                    bookingOptionField.setVisibility(View.GONE);
                    bookingOptionLabel.setVisibility(View.GONE);
                }
            } else {
                bookingOptionField.setVisibility(View.GONE);
                bookingOptionLabel.setVisibility(View.GONE);
            }

            // Invitees are split by whether they carry an email. Those with one are listed by
            // address; the rest are looked up in ContactsStore by user ID and listed by nickname.
            // Each list is joined with ", " and hides its own row when empty, so a booking with
            // only email invitees shows no user row.
            if (booking.getInvitees() != null && !booking.getInvitees().isEmpty()) {
                String commaIds = "";
                String commaEmails = "";
                for (BookingInvitee bookingInvitee : booking.getInvitees()) {
                    if (!TextUtils.isEmpty(bookingInvitee.getEmail())) {
                        if (!TextUtils.isEmpty(commaEmails)) {
                            commaEmails += ", ";
                        }
                        commaEmails += bookingInvitee.getEmail();
                    } else {
                        if (!TextUtils.isEmpty(commaIds)) {
                            commaIds += ", ";
                        }
                        // The ContactsStore lookup result is used directly, so each user ID of an
                        // invitee without an email is expected to be known to ContactsStore.
                        commaIds += ContactsStore.getInstance().getContactByUID(String.valueOf(bookingInvitee.getUserId())).getNickname();
                    }
                }
                if (TextUtils.isEmpty(commaIds)) {
                    inviteesLabel.setVisibility(View.GONE);
                    inviteesTextView.setVisibility(View.GONE);
                } else {
                    inviteesTextView.setText(commaIds);
                }
                if (TextUtils.isEmpty(commaEmails)) {
                    inviteesEmailsLabel.setVisibility(View.GONE);
                    inviteesEmailsTextView.setVisibility(View.GONE);
                } else {
                    inviteesEmailsTextView.setText(commaEmails);
                }
            } else {
                inviteesLabel.setVisibility(View.GONE);
                inviteesEmailsLabel.setVisibility(View.GONE);
                inviteesTextView.setVisibility(View.GONE);
                inviteesEmailsTextView.setVisibility(View.GONE);
            }

            // Seeds typeID and optionID from the booking, so the pickers open with them selected
            // and an edit sends them back unless the user changes them.
            if (booking.getType() != null) {
                typeID = booking.getType().getId();
            }

            if (booking.getOption() != null) {
                optionID = booking.getOption().getId();
            }
        }

        if (optionsList.isEmpty()) {
            optionsField.setVisibility(View.GONE);
            optionsLabel.setVisibility(View.GONE);
        }

        if (typesList.isEmpty()) {
            typesField.setVisibility(View.GONE);
            typesLabel.setVisibility(View.GONE);
        }

        // The asterisk marks a field as required only while nothing is chosen, so a booking that
        // already has an option or type shows the plain label. The time label always gets one.
        if (!optionsList.isEmpty() && optionID == -1) {
            optionsLabel.setText(String.format("%s*", optionsLabel.getText()));
        }

        if (!typesList.isEmpty() && typeID == -1) {
            typesLabel.setText(String.format("%s*", typesLabel.getText()));
        }

        selectTimeTextView.setText(String.format("%s*", selectTimeTextView.getText()));
    }

    /**
     * Read-only layout: the details and status are shown, the booking buttons and the edit form
     * are hidden, and cancel is offered unless the booking comes from history.
     */
    private void hideEditFields() {
        detailsLayout.setVisibility(View.VISIBLE);
        approvedStatusField.setVisibility(View.VISIBLE);
        bookFreeButton.setVisibility(View.GONE);
        bookSubscriptionButton.setVisibility(View.GONE);
        editDetailsLayout.setVisibility(View.GONE);
        cancelBookingButton.setVisibility(View.VISIBLE);

        if (isHistory) {
            cancelBookingButton.setVisibility(View.GONE);
        }
    }

    /**
     * Switches to the edit form and copies the read-only detail texts into the matching inputs, so
     * edits start from the current values; setUpGui must have filled those texts first. When not
     * editing an existing booking, the free button appears only if the room allows free bookings,
     * and its text says book for free only when a subscription button appears beside it.
     */
    private void showEditFields() {
        detailsLayout.setVisibility(View.GONE);
        approvedStatusField.setVisibility(View.GONE);

        if (isEditing) {
            bookFreeButton.setVisibility(View.VISIBLE);
            bookFreeButton.setText(getString(R.string.book_for_free));
            bookSubscriptionButton.setVisibility(View.GONE);
        } else {
            String bookFreeText;
            if (booking.getRoom().isAllowSubscriptionBooking()) {

                bookSubscriptionButton.setVisibility(View.VISIBLE);
                bookFreeText = getString(R.string.book_for_free);
            } else {
                bookSubscriptionButton.setVisibility(View.GONE);
                bookFreeText = getString(R.string.book);
            }

            bookFreeButton.setVisibility(booking.getRoom().isAllowsFreeBooking() ? View.VISIBLE : View.GONE);
            bookFreeButton.setText(bookFreeText);
        }

        editDetailsLayout.setVisibility(View.VISIBLE);

        meetingTitleField.setText(bookingTitleField.getText().toString());
        typesField.setText(bookingTypeField.getText().toString());
        optionsField.setText(bookingOptionField.getText().toString());
        // addAmenitiesField receives the comma-joined booked names built in setUpGui, whereas
        // amenity picks written by onActivityResult are joined with spaces.
        addAmenitiesField.setText(bookedAmenitiesField.getText().toString());
        commentsField.setText(bookingCommentsField.getText().toString());
    }

    /**
     * Binds every view field. All other setup reads these fields, so this must run first in
     * initializeScreen. The date and title labels get an asterisk appended to their resource text.
     */
    private void setUpViews() {
        FFTextView tvDate = findViewById(R.id.textView_date_mandatory);
        tvDate.setText(getString(R.string.date) + "*");
        textViewTitleMandatory = findViewById(R.id.textView_title_mandatory);
        textViewTitle = findViewById(R.id.title);
        String title = getString(R.string.title) + "*";
        textViewTitleMandatory.setText(title);
        profileImage = findViewById(R.id.imageView_header);
        nameField = findViewById(R.id.textView_title);
        locationField = findViewById(R.id.textView_location);
        capacityField = findViewById(R.id.textView_capacity);
        amenitiesField = findViewById(R.id.textView_amenities);
        amenitiesImage = findViewById(R.id.image_amenities);
        dateField = findViewById(R.id.textView_date);
        startHourTextView = findViewById(R.id.textView_starting_hr);
        endHourTextView = findViewById(R.id.textView_ending_hr);
        approvedStatusField = findViewById(R.id.textView_approved_status);
        rejectionReasonField = findViewById(R.id.textView_rejection_reason);

        bookingTitleField = findViewById(R.id.textView_booking_title);
        dateValueTextView = findViewById(R.id.textView_booking_date);
        bookingTypeField = findViewById(R.id.textView_booking_type);
        bookingOptionField = findViewById(R.id.textView_booking_option);
        bookedAmenitiesField = findViewById(R.id.textView_booking_amenities);
        bookingCommentsField = findViewById(R.id.textView_booking_comments);

        optionsLabel = findViewById(R.id.textView_options);
        typesLabel = findViewById(R.id.textView_type);
        bookingTypeLabel = findViewById(R.id.textView_booking_type_label);
        bookingOptionLabel = findViewById(R.id.textView_booking_option_label);
        addedAmenitiesLabel = findViewById(R.id.textView_added_amenities);
        commentsLabel = findViewById(R.id.textView_comments);

        editBookingButton = findViewById(R.id.button_edit_booking);
        bookFreeButton = findViewById(R.id.btn_book_room_free);
        bookSubscriptionButton = findViewById(R.id.btn_book_room_subscription);
        cancelBookingButton = findViewById(R.id.button_cancel_booking);

        meetingTitleField = findViewById(R.id.editText_meeting_title);
        addAmenitiesField = findViewById(R.id.editText_select_amenities);
        optionsField = findViewById(R.id.editText_options);
        typesField = findViewById(R.id.editText_type);
        commentsField = findViewById(R.id.editText_add_comments);

        detailsLayout = findViewById(R.id.layout_meeting_details);
        editDetailsLayout = findViewById(R.id.layout_edit_details);
        fromToDateLayout = findViewById(R.id.layout_from_to_date);
        fromToDateValueLayout = findViewById(R.id.layout_from_to_date_value);

        intervalTimesRecyclerView = findViewById(R.id.recyclerView_time);
        selectTimeTextView = findViewById(R.id.textView_select_time);
        filterAmenitiesTextView = findViewById(R.id.textView_filter_amenities);
        availableTimeTextView = findViewById(R.id.textView_available_time);
        dateSeparator = findViewById(R.id.first_separator);

        selectInviteesTitle = findViewById(R.id.select_invitees_title);
        edittextSelectInvitees = findViewById(R.id.edittext_select_invitees);
        selectInviteesEmailsTitle = findViewById(R.id.select_invitees_emails_title);
        edittextSelectInviteesEmails = findViewById(R.id.edittext_select_invitees_emails);
        inviteesLabel = findViewById(R.id.textView_booking_invitees_label);
        inviteesEmailsLabel = findViewById(R.id.textView_booking_invitees_emails_label);
        inviteesTextView = findViewById(R.id.textView_booking_invitees);
        inviteesEmailsTextView = findViewById(R.id.textView_booking_invitees_emails);

        creditsModeTotalPrice = findViewById(R.id.textview_credits_mode_total_price);

        intervalTimesRecyclerView.addItemDecoration(new PaddingItemDecoration(S.utils.dipToPixels(mContext, 8.0F)));
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_meeting_room_profile;
    }

    @Override
    public void onClick(View view) {

        int id = view.getId();

        meetingTitle = meetingTitleField.getText() == null ? "" : meetingTitleField.getText().toString();
        comments = commentsField.getText() == null ? "" : commentsField.getText().toString();

        if (id == R.id.btn_book_room_free) {
            // When editing, only comments, amenities, title, option and type are sent, so the
            // times and invitees stay as booked. Otherwise setTime runs first so that startTime
            // and endTime reflect the current slot picks.
            if (isEditing) {
                editBooking(booking.getId(), comments, portableAmenitiesIDs,
                        meetingTitle, optionID, typeID);
            } else {
                setTime();
                bookRoomFree(roomID, startTime, endTime, portableAmenitiesIDs,
                        meetingTitle, comments, optionID, typeID);
            }
        } else if (id == R.id.btn_book_room_subscription) {
            // The first subscription attempt sends no subscription ID. If the response reports
            // that one is needed, showSubscriptionsDialog retries with the chosen ID.
            setTime();
            bookRoomSubscription(roomID, startTime, endTime, portableAmenitiesIDs,
                    meetingTitle, comments, optionID, typeID, null);
        } else if (id == R.id.button_edit_booking) {
            // The isEditing flag is set before showEditFields, so that call takes the edit-mode
            // branch. The next lines then override the button text.
            isEditing = true;
            showEditFields();
            bookFreeButton.setText(getResources().getString(R.string.save_changes));
            cancelBookingButton.setVisibility(View.VISIBLE);
        } else if (id == R.id.button_cancel_booking) {
            // The booking is cancelled only after the user confirms in the dialog.
            DialogUtils.showConfirmationWithNegativeBtnDialog(mContext,
                    getString(R.string.confirm),
                    getString(R.string.are_you_sure_you_want_to_cancel_this_booking),
                    getString(R.string.cancel_booking),
                    () -> deleteBooking(bookingID));
        } else if (id == R.id.editText_select_amenities) {
            // setTime runs first because a changed time range empties availableAmenities, which
            // forces a fresh request for the new range. With no cached list and no time set, a
            // toast says a time is needed instead.
            setTime();
            if (availableAmenities.isEmpty()) {
                if (startTime != 0 && endTime != 0) {
                    getAvailableAmenities();
                } else {
                    Toast.makeText(mContext, R.string.time_field_is_required, Toast.LENGTH_LONG).show();
                }
            } else {
                Intent selectOptionsIntent = new Intent(mContext, SelectOptionsActivity.class);

                // Marks each cached amenity as selected when its ID, compared as a string, is in
                // portableAmenitiesIDs, so the picker opens with the current choices checked.
                for (int i = 0; i < availableAmenities.size(); i++) {
                    availableAmenities.get(i).setSelected(portableAmenitiesIDs.contains(availableAmenities.get(i).getId() + ""));
                }

                selectOptionsIntent.putExtra("amenities", availableAmenities);
                startActivityForResult(selectOptionsIntent, REQUEST_CODE_AMENITIES_RESULT);
            }
        } else if (id == R.id.editText_options) {
            Intent selectOptionsIntent = new Intent(mContext, SelectOptionsActivity.class);

            // Marks only the option whose ID equals optionID, so with optionID at -1 none is
            // marked. The types branch below does the same with typeID.
            for (int i = 0; i < optionsList.size(); i++) {
                optionsList.get(i).setSelected(optionID == optionsList.get(i).getId());
            }

            selectOptionsIntent.putExtra("options", optionsList);
            startActivityForResult(selectOptionsIntent, REQUEST_CODE_OPTIONS_RESULT);
        } else if (id == R.id.editText_type) {
            Intent selectOptionsIntent = new Intent(mContext, SelectOptionsActivity.class);

            for (int i = 0; i < typesList.size(); i++) {
                typesList.get(i).setSelected(typeID == typesList.get(i).getId());
            }

            selectOptionsIntent.putExtra("types", typesList);
            startActivityForResult(selectOptionsIntent, REQUEST_CODE_TYPES_RESULT);
        }

        if (id == R.id.textView_date) {
            openCalendar();
        }
    }

    /**
     * Fetches the amenities free between the current startTime and endTime, replaces the cached
     * list with them and opens the picker the same way the cached path in onClick does.
     */
    private void getAvailableAmenities() {
        Petition.getAvailableAmenities(mContext,
                DomainManager.getActiveDomainId(),
                roomID,
                startTime,
                endTime).setPetitionListener(new PetitionListener(this) {
            @Override
            public void onSuccessful(Object h, boolean fromCache) {
                RoomOptionsHandler object = (RoomOptionsHandler) h;
                availableAmenities.clear();
                availableAmenities.addAll(object.getAvailableAmenities());

                Intent selectOptionsIntent = new Intent(mContext, SelectOptionsActivity.class);

                for (int i = 0; i < availableAmenities.size(); i++) {
                    availableAmenities.get(i).setSelected(portableAmenitiesIDs.contains(availableAmenities.get(i).getId() + ""));
                }

                selectOptionsIntent.putExtra("amenities", availableAmenities);
                startActivityForResult(selectOptionsIntent, REQUEST_CODE_AMENITIES_RESULT);
            }
        }).run();
    }

    /**
     * Turns the adapter's picked slots into startTime and endTime. Before the first availability
     * response there is no adapter and nothing changes, so a booking's own times stay in place.
     */
    private void setTime() {
        if (intervalTimeAdapter == null) {
            return;
        }

        final ArrayList<RoomIntervalTime> newTimeIntervals = intervalTimeAdapter.getSelectedIntervalTime();
        // Each list is wrapped in a one-element array so Arrays.equals compares the two lists with
        // equals(), element by element, and also handles a null intervalTimesSelected on the first
        // call. A real change to the selection clears the cached amenities and the amenity text,
        // because amenity availability depends on the time range; a change from an earlier
        // selection also clears the picked amenity IDs (a booking's own stay on the first call).
        if (!Arrays.equals(new ArrayList[]{newTimeIntervals}, new ArrayList[]{intervalTimesSelected})) {
            availableAmenities.clear();
            addAmenitiesField.setText("");
            if (intervalTimesSelected != null)
                portableAmenitiesIDs.clear();

            // hadSelection is taken before the field is replaced, so the branch below can tell a
            // cleared selection from one that never existed.
            boolean hadSelection = intervalTimesSelected != null && !intervalTimesSelected.isEmpty();
            intervalTimesSelected = newTimeIntervals;

            // An empty selection replaces intervalTimesSelected, and clears startTime and endTime
            // when slots were selected before. Here the range runs from the first element's start to
            // the last element's end, so it assumes the adapter returns intervals in time order.
            // calculateBookingCredits, by contrast, scans for the bounds.
            if (!newTimeIntervals.isEmpty()) {
                startTime = intervalTimesSelected.get(0).getStartTimestamp();
                endTime = intervalTimesSelected.get(intervalTimesSelected.size() - 1).getEndTimestamp();
            } else if (hadSelection) {
                startTime = 0;
                endTime = 0;
            }
        }
    }

    /**
     * Applies results from the pickers. Amenity, option and type results apply only with
     * RESULT_OK, and their data intent is then read without a null check. Invitee results apply
     * whenever the data carries the expected extra, whatever the result code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_CODE_AMENITIES_RESULT:
                if (resultCode == RESULT_OK) {
                    // The extra named selected_amenities_ids holds RoomOption objects, not IDs.
                    // The IDs are rebuilt from them after the old ones are cleared, so an empty or
                    // missing list leaves no amenities chosen and restores the placeholder text in
                    // the app colour.
                    ArrayList<RoomOption> portableAmenities = (ArrayList<RoomOption>) data.getSerializableExtra("selected_amenities_ids");
                    portableAmenitiesIDs.clear();
                    if (portableAmenities != null && !portableAmenities.isEmpty()) {
                        addAmenitiesField.setTextColor(getResources().getColor(R.color.color_4a4a4a));

                        StringBuilder portableAmenitiesNames = new StringBuilder();
                        for (int i = 0; i < portableAmenities.size(); i++) {
                            if (i == 0) {
                                // Names are joined with single spaces: A, B and C become "A B C".
                                portableAmenitiesNames = new StringBuilder(portableAmenities.get(i).getName());
                            } else {
                                portableAmenitiesNames.append(" ").append(portableAmenities.get(i).getName());
                            }
                            portableAmenitiesIDs.add(portableAmenities.get(i).getId() + "");
                        }

                        addAmenitiesField.setText(portableAmenitiesNames);
                    } else {
                        addAmenitiesField.setTextColor(getResources().getColor(R.color.color_app));
                        addAmenitiesField.setText(R.string.select_amenities);
                    }
                }
                break;
            case REQUEST_CODE_OPTIONS_RESULT:
                if (resultCode == RESULT_OK) {
                    // A missing extra gives -1, which matches no option, so optionID becomes -1
                    // and the field keeps its old text.
                    optionID = data.getIntExtra("option_id", -1);
                    for (int i = 0; i < optionsList.size(); i++) {
                        if (optionsList.get(i).getId() == optionID) {
                            optionsField.setText(optionsList.get(i).getName());
                        }
                    }
                }
                break;
            case REQUEST_CODE_TYPES_RESULT:
                if (resultCode == RESULT_OK) {
                    // A missing extra gives 0 here; the field text changes only when a type's ID
                    // matches.
                    typeID = data.getIntExtra("type_id", 0);
                    for (int i = 0; i < typesList.size(); i++) {
                        if (typesList.get(i).getId() == typeID) {
                            typesField.setText(typesList.get(i).getName());
                        }
                    }
                }
                break;
            case REQUEST_CODE_INVITEES_USERS_RESULT:
                if (data != null && data.hasExtra("ARG_SELECTED_USERS")) {
                    // The chosen user IDs arrive as a HashSet, so their order in inviteesIds is
                    // not fixed, and the field shows only how many there are.
                    HashSet<String> users = (HashSet<String>) data.getSerializableExtra("ARG_SELECTED_USERS");
                    if (users != null) {
                        inviteesIds.clear();
                        inviteesIds.addAll(users);
                        edittextSelectInvitees.setText(getString(R.string.v1_selected, users.size()));
                    }
                }
                break;
            case REQUEST_CODE_INVITEES_EMAILS_RESULT:
                if (data != null && data.hasExtra("ARG_EMAILS")) {
                    ArrayList<String> emails = (ArrayList<String>) data.getSerializableExtra("ARG_EMAILS");
                    if (emails != null) {
                        inviteesEmails.clear();
                        inviteesEmails.addAll(emails);
                        // The field shows a one-email text for one address, a count text for more
                        // than one, and empty text for none.
                        int size = emails.size();
                        String result = "";
                        if (size == 1) {
                            result = getString(R.string.one_email);
                        } else if (size > 1) {
                            result = getString(R.string.v1_emails, size);
                        }
                        edittextSelectInviteesEmails.setText(result);
                    }
                }
                break;
        }
    }

    /**
     * Sends the edits for an existing booking. Option and type IDs are sent as strings, so an
     * unset one goes as "-1". On success, the stored copy with the same ID is replaced by the
     * returned booking, which is appended at the end of the list. The screen closes even if the
     * response cannot be parsed.
     */
    private void editBooking(final int bookingID,
                             String comments,
                             ArrayList<String> portableAmenitiesIDs,
                             String title,
                             int optionID,
                             int typeID) {
        Petition.editBooking(mContext,
                DomainManager.getActiveDomainId(),
                bookingID,
                comments,
                portableAmenitiesIDs,
                title,
                optionID + "",
                typeID + "").setPetitionListener(new PetitionListener(this) {
            @Override
            public void onSuccessful(Object objectHandler, boolean fromCache) {
                MockBaseHandler handler = (MockBaseHandler) objectHandler;

                try {
                    Booking editedBooking = new Booking(handler.response.getJSONObject("booking"));
                    ArrayList<Booking> upcomingBookings = S.prefs.getUpcomingBookings();

                    // Only the first entry with a matching ID is removed.
                    for (int i = 0; i < upcomingBookings.size(); i++) {
                        if (editedBooking.getId() == upcomingBookings.get(i).getId()) {
                            upcomingBookings.remove(i);
                            break;
                        }
                    }

                    upcomingBookings.add(editedBooking);
                    S.prefs.setUpcomingBookings(upcomingBookings);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                finish();
            }


        }).run();
    }

    /**
     * Cancels the booking, removes its first matching entry from the stored upcoming list and
     * closes the screen. A response that cannot be parsed still closes the screen but leaves the
     * list unchanged.
     */
    private void deleteBooking(int bookingID) {
        Petition.cancelBooking(mContext,
                DomainManager.getActiveDomainId(),
                bookingID).setPetitionListener(new PetitionListener(this) {
            @Override
            public void onSuccessful(Object objectHandler, boolean fromCache) {
                MockBaseHandler handler = (MockBaseHandler) objectHandler;

                try {
                    Booking cancelledBooking = new Booking(handler.response.getJSONObject("booking"));
                    ArrayList<Booking> upcomingBookings = S.prefs.getUpcomingBookings();

                    for (int i = 0; i < upcomingBookings.size(); i++) {
                        if (cancelledBooking.getId() == upcomingBookings.get(i).getId()) {
                            upcomingBookings.remove(i);
                            break;
                        }
                    }

                    S.prefs.setUpcomingBookings(upcomingBookings);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                finish();
            }
        }).run();
    }


    /**
     * Validates with checkRequiredFields and, if that passes, requests a booking without a
     * subscription (false flag, null subscription ID), sending the invitees from the fields. The
     * parameters shadow the fields of the same names but carry the same values from onClick.
     */
    private void bookRoomFree(int roomID,
                              final long startTime,
                              final long endTime,
                              ArrayList<String> portableAmenitiesIDs,
                              final String title,
                              String comments,
                              int optionID,
                              int typeID) {
        if (checkRequiredFields(title, typeID)) {
            Petition.bookRoom(mContext,
                    DomainManager.getActiveDomainId(),
                    roomID,
                    startTime,
                    endTime,
                    portableAmenitiesIDs,
                    title,
                    comments,
                    optionID + "",
                    typeID + "",
                    false,
                    null,
                    inviteesIds,
                    inviteesEmails).setPetitionListener(new PetitionListener(this) {
                @Override
                public void onSuccessful(Object objectHandler, boolean fromCache) {
                    MockBaseHandler handler = (MockBaseHandler) objectHandler;
                    // On success, the new booking is appended to the stored upcoming list, and
                    // CompletedBookingActivity opens with whether the booking came back approved,
                    // the booked times, the title and the customization flags. If parsing fails,
                    // the activity still opens, but without those extras.
                    Intent completedBookingIntent = new Intent(MeetingRoomProfileActivity.this, CompletedBookingActivity.class);
                    try {
                        Booking newBooking = new Booking(handler.response.getJSONObject("booking"));
                        completedBookingIntent.putExtra("is_approved", newBooking.getStatus().equalsIgnoreCase("approved"));
                        completedBookingIntent.putExtra("START_TIME", startTime);
                        completedBookingIntent.putExtra("END_TIME", endTime);
                        completedBookingIntent.putExtra("TITLE", title);
                        completedBookingIntent.putExtra("FEATURE_CUSTOMIZATION", featureCustomization);

                        ArrayList<Booking> upcomingBookings = S.prefs.getUpcomingBookings();
                        upcomingBookings.add(newBooking);
                        S.prefs.setUpcomingBookings(upcomingBookings);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    startActivity(completedBookingIntent);
                    overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                    finish();
                }


            }).run();
        }
    }

    /**
     * Does the same validation and request as bookRoomFree but with the subscription flag set. A
     * response that needs a subscription ID leads to a picker whose choice calls this method again
     * with that ID; any other response completes the booking as bookRoomFree does.
     */
    private void bookRoomSubscription(int roomID,
                                      final long startTime,
                                      final long endTime,
                                      ArrayList<String> portableAmenitiesIDs,
                                      final String title,
                                      String comments,
                                      int optionID,
                                      int typeID,
                                      String subscriptionID) {
        if (checkRequiredFields(title, typeID)) {
            Petition.bookRoom(mContext,
                    DomainManager.getActiveDomainId(),
                    roomID,
                    startTime,
                    endTime,
                    portableAmenitiesIDs,
                    title,
                    comments,
                    optionID + "",
                    typeID + "",
                    true,
                    subscriptionID,
                    inviteesIds,
                    inviteesEmails).setPetitionListener(new PetitionListener(this) {
                @Override
                public void onSuccessful(Object objectHandler, boolean fromCache) {
                    SubscriptionHandler handler = (SubscriptionHandler) objectHandler;
                    if (handler.getNeedsSubscriptionId()) {
                        showSubscriptionsDialog(handler);
                    } else {
                        onSuccessSubsctiption(handler, title);
                    }
                }
            }).run();
        }
    }

    /**
     * Completes a subscription booking the same way bookRoomFree's success handler does, but reads
     * startTime and endTime from the fields rather than from parameters. setTime set both before
     * the request, so the values match.
     */
    private void onSuccessSubsctiption(MockBaseHandler h, String title) {
        MockBaseHandler handler = h;
        Intent completedBookingIntent = new Intent(MeetingRoomProfileActivity.this, CompletedBookingActivity.class);

        try {
            Booking newBooking = new Booking(handler.response.getJSONObject("booking"));
            completedBookingIntent.putExtra("is_approved", newBooking.getStatus().equalsIgnoreCase("approved"));
            completedBookingIntent.putExtra("START_TIME", startTime);
            completedBookingIntent.putExtra("END_TIME", endTime);
            completedBookingIntent.putExtra("TITLE", title);
            completedBookingIntent.putExtra("FEATURE_CUSTOMIZATION", featureCustomization);

            ArrayList<Booking> upcomingBookings = S.prefs.getUpcomingBookings();
            upcomingBookings.add(newBooking);
            S.prefs.setUpcomingBookings(upcomingBookings);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        startActivity(completedBookingIntent);
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
        finish();

    }

    /**
     * Lists each selector item's display text in a dialog. The tapped index picks the same item
     * from the handler, and the booking is retried with its subscription ID, using the title and
     * comments saved at the last click.
     */
    private void showSubscriptionsDialog(SubscriptionHandler h) {
        // i first holds the item count that sizes the array and is then reused as the loop index.
        int i = h.getSubscriptionSelectorItems().size();
        String items[] = new String[i];
        for (i = 0; i < items.length; i++) {
            items[i] = h.getSubscriptionSelectorItems().get(i).getDisplay();
        }

        AlertDialog.Builder alertDialogBuilder2 = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
        alertDialogBuilder2.setTitle(getString(R.string.select_a_subscription));

        alertDialogBuilder2.setItems(items, (dialog, which) -> {
            SubscriptionSelectorItem item = h.getSubscriptionSelectorItems().get(which);
            bookRoomSubscription(roomID, startTime, endTime, portableAmenitiesIDs, meetingTitle, comments, optionID, typeID,
                    item.getSubscriptionId());

        });
        alertDialogBuilder2.show();

    }

    /**
     * Checks in a fixed order and stops at the first failure with a toast: a time range, then a
     * title unless hideTitle is set, then a type when the room offers types. title must be
     * non-null; onClick always passes a string.
     */
    private boolean checkRequiredFields(String title, int typeID) {
        if (startTime == 0 || endTime == 0) {
            Toast.makeText(mContext, R.string.time_field_is_required, Toast.LENGTH_LONG).show();
            return false;
        }

        if (!hideTitle && title.equals("")) {
            Toast.makeText(mContext, R.string.title_field_is_required, Toast.LENGTH_LONG).show();
            return false;
        }

        if (typesList.size() > 0 && typeID == -1) {
            Toast.makeText(mContext, R.string.type_is_required, Toast.LENGTH_LONG).show();
            return false;
        }

        return true;
    }

    /**
     * Starts the picker at today's year, month and day and links it to dateField.
     */
    private void createDatePicker() {
        datePickerFragment = new DatePickerFragment();
        datePickerFragment.setTextViewCurrent(dateField);
        datePickerFragment.setYear(Calendar.getInstance().get(Calendar.YEAR));
        datePickerFragment.setMonth(Calendar.getInstance().get(Calendar.MONTH));
        datePickerFragment.setDay(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
    }

    private void openCalendar() {
        datePickerFragment.setTextView(dateField);
        datePickerFragment.show(getSupportFragmentManager(), getString(R.string.select_date));
    }

    /**
     * Loads the booking by ID and builds the screen from it, the deferred half of GUI's ID path.
     * The stored upcoming list keeps a single entry for this ID by removing the first match and
     * appending the fresh copy, and it is saved only after the screen is built. A failed request
     * closes the screen; a response that cannot be parsed leaves it open and unbuilt.
     */
    private void getBookingById(int bookingID) {
        Petition.getBooking(mContext,
                DomainManager.getActiveDomainId(),
                bookingID)
                .setPetitionListener(new PetitionListener(this) {
                    @Override
                    public void onSuccessful(Object h, boolean fromCache) {
                        final MockBaseHandler handler = (MockBaseHandler) h;
                        try {
                            booking = new Booking(handler.response.getJSONObject("booking"));

                            // Store data on preference
                            ArrayList<Booking> upcomingBookings = S.prefs.getUpcomingBookings();

                            //Remove if there already
                            for (int i = 0; i < upcomingBookings.size(); i++) {
                                if (booking.getId() == upcomingBookings.get(i).getId()) {
                                    upcomingBookings.remove(i);
                                    break;
                                }
                            }

                            upcomingBookings.add(booking);

                            // setupBookingData must see the new booking before initializeScreen
                            // builds the views from it.
                            setupBookingData();

                            initializeScreen();

                            S.prefs.setUpcomingBookings(upcomingBookings);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed() {
                        super.onFailed();
                        finish();
                    }
                })
                .setSilent(false)
                .run();
    }

    @Override
    public String getGAName() {
        return "Booking Details";
    }
}
