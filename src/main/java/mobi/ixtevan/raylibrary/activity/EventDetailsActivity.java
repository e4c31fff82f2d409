/*
 * Shows the details of one event and lets the user RSVP and copy the event into the device
 * calendar. The event arrives either as a serialized object in the intent or is fetched by ID
 * through a petition, and fillUiFromEvent then copies its fields, parses its occurrence and ticket
 * JSON and binds every view. RSVP buttons send a status to the server, refresh the counts and
 * selection, broadcast the result locally and may offer to add or remove the calendar entry. The
 * calendar button toggles: it inserts one provider row per occurrence after the calendar
 * permissions are granted, or deletes them again. Inserted row IDs are kept per event in a static
 * map that is loaded from and saved back to preferences. fillUiFromEvent must run before any
 * click, since it fills the occurrences and, through setUpRsvpLogic, the alert texts that the
 * click paths read.
 */
package mobi.ixtevan.raylibrary.activity;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.text.Spanned;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import mobi.ixtevan.mockframework.MockBaseHandler;
import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.adapter.OccurrencesAdapter;
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig;
import mobi.ixtevan.raylibrary.base.DardashaActivity;
import mobi.ixtevan.raylibrary.base.PetitionListener;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.comm.Petition;
import mobi.ixtevan.raylibrary.comm.handlers.EventsHandler;
import mobi.ixtevan.raylibrary.customviews.attachmentsview.AttachmentsView;
import mobi.ixtevan.raylibrary.data.system_permissions.RayDeniedPermission;
import mobi.ixtevan.raylibrary.object.Event;
import mobi.ixtevan.raylibrary.object.EventOccurrence;
import mobi.ixtevan.raylibrary.object.Feature;
import mobi.ixtevan.raylibrary.utils.DownloadingInterface;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.utils.html.HtmlUtils;
import mobi.ixtevan.raylibrary.view.HeaderImageView;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.rayui.FFTextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventDetailsActivity extends DardashaActivity implements View.OnClickListener, DownloadingInterface {

    /**
     * Intent extra keys. ARG_EVENT carries a serializable Event, and ARG_EVENT_ID carries the ID
     * as a String. preGUI checks ARG_EVENT first.
     */
    public static final String ARG_EVENT = "ARG_EVENT";
    public static final String ARG_EVENT_ID = "ARG_EVENT_ID";

    /**
     * Outer-instance reference handed to the PetitionListener constructors inside the anonymous
     * listener classes.
     */
    private final RayBaseActivity activity = EventDetailsActivity.this;
    private FFTextView eventAttendeesField, eventInterestedField, eventNotInterestedField, rsvpField, deadlineTextView, rsvpBeforeField;
    private FFTextView attendingBtn, interestedBtn, notInterestedBtn;
    private String eventDescription, phoneNumber, imageUrl;
    /**
     * RSVP deadline in seconds since the epoch. Every comparison multiplies it by 1000 before
     * checking it against System.currentTimeMillis().
     */
    private long rsvpBefore;
    private int attendees, interested, notInterested;
    private FloatingActionButton fabAddToCalendar;
    /**
     * Set to the calendar query result in queryCalendars, then cleared in addEvent once the
     * calendar IDs have been copied out.
     */
    private Cursor cursor;
    /**
     * Assigned in addEvent just before queryCalendars runs. Column 0 is the calendar ID and column
     * 1 is the account name, which is the order queryCalendars reads them in.
     */
    private String[] projection;
    /**
     * Filled once in fillUiFromEvent from occurrencesJSON. addEvent writes one calendar row for
     * each entry.
     */
    private final ArrayList<EventOccurrence> occurrences = new ArrayList<>();
    /**
     * Collects the provider row IDs that addEvent inserts. eventsIDs stores this same list object
     * under the event's ID.
     */
    private final ArrayList<Long> occurrencesIDs = new ArrayList<>();
    /**
     * Maps an event ID string to the calendar row IDs inserted for it. It is static, loaded from
     * preferences when the class initializes and shared by every instance. The key's presence
     * decides whether the calendar button adds or removes.
     */
    public static HashMap<String, ArrayList<Long>> eventsIDs = S.prefs.getEventsIDs();
    /**
     * Request codes that tell onRequestPermissionsResult where to resume: the plain button path,
     * the path started from a dialog, or the READ_CALENDAR check inside addEvent.
     */
    private static final int REQUEST_CODE_ASK_WRITE_CALENDAR_PERMISSIONS = 105;
    private static final int REQUEST_CODE_ASK_WRITE_CALENDAR_PERMISSIONS_FROM_ALERT = 106;
    private static final int REQUEST_CODE_ASK_READ_CALENDAR_PERMISSIONS = 107;
    /**
     * Request code that routes the ReserveTicketsActivity result to onActivityResult.
     */
    private static final int REQUEST_CODE_RESERVE_TICKET = 108;
    /**
     * All four texts start empty and setUpRsvpLogic fills some of them depending on the RSVP
     * flags. Each caller checks length() > 0, so an empty text suppresses its dialog.
     */
    private String addToCalendarAlertText = "", yesOrMaybeAlertText = "", noAlertText = "", removeFromCalendarAlertText = "";
    /**
     * Calendar IDs from the calendar provider, in query order
     */
    private int[] calIds;
    /**
     * Only assigned when the event has a tickets string. If the occurrences JSON fails to parse
     * first, the tickets JSON is never parsed either, because both sit in the same try block.
     */
    private JSONArray ticketsJSON;
    private JSONArray occurrencesJSON;
    private String eventName;
    private String eventID;
    private String eventUrl;
    /**
     * Flags copied from the Event in fillUiFromEvent. They decide which RSVP, ticket and
     * registration views appear.
     */
    private boolean allowRsvp, showRsvp, isWithTickets, containsDiscussion, hasRegistrationLink, hideNumbers;
    private LinearLayout rsvpLayout, rsvpBeforeLayout, rsvpCountLayout;
    private View contentContainer;
    private String nodeName;
    private Event event;
    private String eventStatus;
    private String registrationLink;

    /**
     * Opens the screen by numeric ID. The ID is stored as a String because preGUI reads it with
     * getStringExtra. A null context does nothing.
     */
    public static void openEvent(Context context, int id) {
        if (context == null) return;
        Intent i = new Intent(context, EventDetailsActivity.class);
        i.putExtra(ARG_EVENT_ID, String.valueOf(id));
        context.startActivity(i);
    }

    /**
     * Opens the screen with a full Event, so GUI fills the views straight away without a network
     * request.
     */
    public static void openEvent(Context context, Event event) {
        if (context == null) return;
        Intent i = new Intent(context, EventDetailsActivity.class);
        i.putExtra(ARG_EVENT, event);
        context.startActivity(i);
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        // The toolbar title is the display name configured for the "events" feature.
        return new ToolbarConfig(Feature.getDisplayNameByName("events"), RayToolbar.Type.SUB, true);
    }

    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);
        if (getIntent().hasExtra(ARG_EVENT)) {
            event = (Event) getIntent().getSerializableExtra(ARG_EVENT);
        } else if (getIntent().hasExtra(ARG_EVENT_ID)) {
            eventID = getIntent().getStringExtra(ARG_EVENT_ID);
        }
    }

    @Override
    public void GUI(Bundle extras) {
        super.GUI(extras);

        contentContainer = findViewById(R.id.layout);
        if (event != null) {
            fillUiFromEvent();
        } else {
            contentContainer.setVisibility(View.GONE);
            Petition.getEvents(mContext, DomainManager.getActiveDomainId(), eventID,
                            -1)
                    .setPetitionListener(new PetitionListener(activity) {
                        @Override
                        public void onSuccessful(Object result, boolean isCache) {
                            // Set up UI using handler object.
                            EventsHandler h = (EventsHandler) result;
                            // The fetched event replaces the null field, so fillUiFromEvent can
                            // read it exactly as it would an event passed in the intent.
                            event = h.getEvent();
                            fillUiFromEvent();
                        }

                        @Override
                        public void onFailed() {
                            super.onFailed();
                            // A failed fetch closes the screen rather than leaving the content
                            // hidden.
                            finish();
                        }
                    })
                    .run();
        }
    }

    private void fillUiFromEvent() {
        // Made visible again because GUI hides the container while the event is being fetched.
        contentContainer.setVisibility(View.VISIBLE);

        if (event != null) {
            eventID = String.valueOf(event.getId());
            eventName = event.getTitle();
            attendees = event.getAttendees();
            interested = event.getInterested();
            notInterested = event.getNotInterested();
            eventDescription = event.getDescription();
            rsvpBefore = event.getRsvpDeadline();
            allowRsvp = event.isAllowRsvp();
            showRsvp = event.isShowRsvp();
            eventUrl = event.getUrl();
            phoneNumber = event.getPhoneNumber();
            imageUrl = event.getImage();
            isWithTickets = event.isWithTickets();
            containsDiscussion = event.isContainsDiscussion();
            hasRegistrationLink = event.isRegistrationLink();
            registrationLink = event.getRegistrationLink();
            hideNumbers = event.isHideNumbers();
            eventStatus = event.getStatus();
            // The discussion node name is read only for events that contain a discussion. If the
            // thread JSON fails to parse, nodeName stays null.
            if (containsDiscussion) {
                try {
                    JSONObject discussionJSON = new JSONObject(event.getDiscussionThread());
                    nodeName = discussionJSON.optString("node_name");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            try {
                occurrencesJSON = new JSONArray(event.getOccurrences());
                if (event.getTickets() != null) {
                    ticketsJSON = new JSONArray(event.getTickets());
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        AttachmentsView attachmentsView = findViewById(R.id.attachmentsView);
        FFTextView eventNameField = findViewById(R.id.textField_event_name);
        eventAttendeesField = findViewById(R.id.textView_event_attendees);
        eventInterestedField = findViewById(R.id.textView_event_interested);
        eventNotInterestedField = findViewById(R.id.textView_event_not_interested);
        FFTextView eventDescriptionField = findViewById(R.id.textView_event_description);
        rsvpField = findViewById(R.id.textView_rsvp);
        rsvpBeforeField = findViewById(R.id.textView_rsvp_before);
        FFTextView eventTicketsPrice = findViewById(R.id.textView_tickets_price);
        FFTextView eventTickets = findViewById(R.id.textView_tickets);
        FFTextView eventLinkField = findViewById(R.id.textView_event_link);
        FFTextView phoneField = findViewById(R.id.textView_phone);
        HeaderImageView headerImageView = findViewById(R.id.imageView_header);
        fabAddToCalendar = findViewById(R.id.fabAddToCalendar);
        rsvpLayout = findViewById(R.id.layout_rsvp);
        rsvpBeforeLayout = findViewById(R.id.layout_rsvp_before);
        LinearLayout registerButtonLayout = findViewById(R.id.register_button);

        rsvpCountLayout = findViewById(R.id.layout_rsvp_count);
        interestedBtn = findViewById(R.id.btn_interested);
        attendingBtn = findViewById(R.id.btn_attending);
        deadlineTextView = findViewById(R.id.textView_deadline);
        notInterestedBtn = findViewById(R.id.btn_not_interested);

        RecyclerView occurencesList = findViewById(R.id.listView_occurences);

        // Each element of the occurrences array becomes an EventOccurrence. An element that throws
        // JSONException is skipped and the rest are kept.
        int occurrencesSize = occurrencesJSON.length();
        // The calendar button is shown for every event, whatever the RSVP settings.
        fabAddToCalendar.setVisibility(View.VISIBLE);
        for (int i = 0; i < occurrencesSize; i++) {
            try {
                occurrences.add(new EventOccurrence((JSONObject) occurrencesJSON.get(i)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        occurencesList.setLayoutManager(new LinearLayoutManager(this));
        occurencesList.setAdapter(new OccurrencesAdapter(mContext, occurrences));
        headerImageView.setImageUrl(imageUrl);
        eventNameField.setText(eventName);


        updateStatusText();
        // The deadline is converted from seconds to milliseconds and formatted with the pattern
        // "dd MMM, yyyy h:mm a".
        rsvpBeforeField.setText(getString(R.string.before_v1, S.utils.getFormattedTimeString(Long.parseLong(String.valueOf(rsvpBefore)) * 1000, "dd MMM, yyyy h:mm a")));
        eventLinkField.setText(eventUrl);
        // An empty event URL hides the link row.
        if (eventUrl.equals("")) {
            eventLinkField.setVisibility(View.GONE);
        }
        if (phoneNumber.equals("")) {
            phoneField.setVisibility(View.GONE);
        } else {
            phoneField.setText(phoneNumber);
            // Tapping the number opens the dialer with a "tel:" URI. ACTION_DIAL pre-fills the
            // number without placing the call.
            phoneField.setOnClickListener(v -> {
                Uri phoneNumberUri = Uri.parse("tel:".concat(phoneNumber));
                Intent dialPhoneIntent = new Intent(Intent.ACTION_DIAL, phoneNumberUri);
                startActivity(dialPhoneIntent);
            });
        }
        Spanned description = HtmlUtils.htmlToString(eventDescription);
        // A null result from htmlToString hides the description view.
        if (description == null) {
            eventDescriptionField.setVisibility(View.GONE);
        } else {
            eventDescriptionField.setVisibility(View.VISIBLE);
            eventDescriptionField.setText(description);
        }


        // Builds the price list by appending one line per ticket to whatever the view already
        // shows. For example, with empty text, type "Adult", currency "USD" and amount "10", the
        // view reads "- Adult USD 10\n", and the next ticket adds its own line below that.
        if (event.getTickets() != null) {
            int ticketsSize = ticketsJSON.length();
            for (int i = 0; i < ticketsSize; i++) {
                try {
                    JSONObject ticketObj = (JSONObject) ticketsJSON.get(i);
                    String ticketType = ticketObj.optString("type");
                    String priceCurrency = ticketObj.optString("payment_currency");
                    String price = ticketObj.optString("payment_amount");
                    String display = String.format("%s- %s %s %s\n", eventTicketsPrice.getText().toString(), ticketType, priceCurrency, price);
                    eventTicketsPrice.setText(display);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // Ticket views are hidden when the event is not ticketed, even if ticket JSON is present.
        if (!isWithTickets) {
            eventTickets.setVisibility(View.GONE);
            eventTicketsPrice.setVisibility(View.GONE);
        }
        fabAddToCalendar.setOnClickListener(this);

        // The server status string selects one button: "yes", "maybe" or "no". Any other value
        // leaves all three unselected.
        attendingBtn.setSelected(eventStatus.equals("yes"));
        interestedBtn.setSelected(eventStatus.equals("maybe"));
        notInterestedBtn.setSelected(eventStatus.equals("no"));

        // If calendar rows were already stored for this event, the button starts in its remove
        // styling.
        if (EventDetailsActivity.eventsIDs.containsKey(eventID)) {
            showRemoveCalendar();
        }

        // Decides RSVP visibility and sets the alert texts. This must run before addEvent or
        // sendRsvp can be triggered, because both read those texts.
        setUpRsvpLogic();

        // A registration link replaces the RSVP area with a register button that opens the link in
        // WebViewActivity. hideNumbers hides only the register, deadline and count layouts, and
        // leaves rsvpLayout as it is.
        if (hasRegistrationLink) {
            deadlineTextView.setVisibility(View.GONE);
            registerButtonLayout.setVisibility(View.VISIBLE);
            rsvpLayout.setVisibility(View.GONE);
            rsvpBeforeLayout.setVisibility(View.GONE);
            rsvpCountLayout.setVisibility(View.GONE);

            registerButtonLayout.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("TITLE", getString(R.string.register));
                intent.putExtra("LINK", registrationLink);
                startActivity(intent);
            });
        } else if (hideNumbers) {
            registerButtonLayout.setVisibility(View.GONE);
            rsvpBeforeLayout.setVisibility(View.GONE);
            rsvpCountLayout.setVisibility(View.GONE);
        }

        // This activity is passed as the DownloadingInterface, so attachment downloads show and
        // hide the loader through downloading and doneDownloading.
        attachmentsView.setAttachments(this, event.getAttachments(), this);

        // Tapping the header opens the image in the zoom screen, titled with the events feature
        // name.
        headerImageView.setOnClickListener(v -> ImageZoomInOutActivity.openImage(mContext, Feature.getDisplayNameByName("events"), imageUrl));
    }



    @Override
    public void onPause() {
        super.onPause();
        // Persists the shared calendar map, so stored row IDs survive after this screen is closed.
        if (eventsIDs != null) {
            S.prefs.setEventsIDs(eventsIDs);
        }
    }

    /**
     * Four cases come from allowRsvp and showRsvp. With neither, all RSVP views are hidden and
     * only the plain calendar prompts are set. With show only, the counts stay read-only and a
     * deadline notice appears once the deadline has passed. With allow only, the counts are hidden
     * and the plain prompts are set. With both, the buttons work until the deadline and the
     * attend-linked prompts are set.
     */
    private void setUpRsvpLogic() {
        if (!allowRsvp && !showRsvp) {
            rsvpField.setVisibility(View.GONE);
            rsvpBeforeField.setVisibility(View.GONE);
            deadlineTextView.setVisibility(View.GONE);
            rsvpLayout.setVisibility(View.GONE);
            rsvpBeforeLayout.setVisibility(View.GONE);
            rsvpCountLayout.setVisibility(View.GONE);
            addToCalendarAlertText = getResources().getString(R.string.events__do_you_want_to_add);
            removeFromCalendarAlertText = getResources().getString(R.string.events__do_you_want_to_remove);
        } else if (!allowRsvp) {
            // For example, rsvpBefore = 1700000000 becomes 1700000000000 ms. The notice appears
            // only if that is earlier than now; otherwise the view keeps its layout visibility.
            if (rsvpBefore * 1000 < System.currentTimeMillis()) {
                deadlineTextView.setVisibility(View.VISIBLE);
            }
        } else if (!showRsvp) {
            addToCalendarAlertText = getResources().getString(R.string.events__do_you_want_to_add);
            removeFromCalendarAlertText = getResources().getString(R.string.events__do_you_want_to_remove);
            rsvpField.setVisibility(View.GONE);
            rsvpBeforeField.setVisibility(View.GONE);
            rsvpLayout.setVisibility(View.GONE);
            rsvpBeforeLayout.setVisibility(View.GONE);
            rsvpCountLayout.setVisibility(View.GONE);
        } else {
            // The buttons get listeners only while the deadline is still ahead. After it, nothing
            // in this class reacts to taps on them.
            if (rsvpBefore * 1000 > System.currentTimeMillis()) {
                attendingBtn.setOnClickListener(this);
                interestedBtn.setOnClickListener(this);
                notInterestedBtn.setOnClickListener(this);
            }
            // yesOrMaybeAlertText and noAlertText are set only in this branch, so sendRsvp offers
            // calendar changes only when RSVP is both allowed and shown.
            yesOrMaybeAlertText = getResources().getString(R.string.entity__ask_calendar_add);
            noAlertText = getResources().getString(R.string.entity__ask_calendar_remove);
            addToCalendarAlertText = getResources().getString(R.string.entity__ask_for_attend);
            removeFromCalendarAlertText = getResources().getString(R.string.entity__ask_stop_attending);
        }
    }

    @Override
    public int getContentView(Bundle extras) {
        return R.layout.activity_event_details;
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // On API 23 and later, WRITE_CALENDAR is requested asynchronously and the add resumes in
        // onRequestPermissionsResult. On older versions the add runs immediately.
        if (id == R.id.fabAddToCalendar) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{android.Manifest.permission.WRITE_CALENDAR}, REQUEST_CODE_ASK_WRITE_CALENDAR_PERMISSIONS);
                } else {
                    addEvent(false);
                }
            } else {
                addEvent(false);
            }
        } else if (id == R.id.btn_interested) {
            // Tapping the button that is already selected sends nothing, so the same status is not
            // posted twice.
            if (!interestedBtn.isSelected()) {
                sendRsvp("maybe", false);
            }
        } else if (id == R.id.btn_attending) {
            if (!attendingBtn.isSelected()) {
                // Ticketed events go to ReserveTicketsActivity with the event ID, title and
                // tickets JSON. The outcome comes back through onActivityResult rather than
                // through sendRsvp.
                if (isWithTickets) {
                    Intent intent = new Intent(this, ReserveTicketsActivity.class);
                    intent.putExtra("event_id", eventID);
                    intent.putExtra("title", eventName);
                    intent.putExtra("tickets", ticketsJSON.toString());
                    startActivityForResult(intent, REQUEST_CODE_RESERVE_TICKET);
                } else {
                    sendRsvp("yes", false);
                }
            }
        } else if (id == R.id.btn_not_interested) {
            if (!notInterestedBtn.isSelected()) {
                sendRsvp("no", false);
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Both WRITE_CALENDAR cases resume addEvent without reading grantResults. addEvent
            // returns before inserting any row while WRITE_CALENDAR is still missing.
            case REQUEST_CODE_ASK_WRITE_CALENDAR_PERMISSIONS:
                addEvent(false);
                break;

            case REQUEST_CODE_ASK_WRITE_CALENDAR_PERMISSIONS_FROM_ALERT:
                addEvent(true);
                break;

            case REQUEST_CODE_ASK_READ_CALENDAR_PERMISSIONS:
                // Resumes only when READ_CALENDAR was granted. It passes true because addEvent
                // already showed its RSVP prompt before asking for this permission, so the prompt
                // is not shown a second time.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    addEvent(true);
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }


    /**
     * Toggles the event in the device calendar. If rows are stored for eventID it deletes them.
     * Otherwise it queries the calendars and inserts one row per occurrence, then records the new
     * row IDs under eventID. fromAlert suppresses the RSVP prompt when the call itself came from a
     * dialog or a permission callback.
     */
    private void addEvent(boolean fromAlert) {
        if (eventsIDs.containsKey(eventID)) {
            // Offers to withdraw attendance only when the current status is "yes". The deletion on
            // the next line runs whatever the dialog answer is, because the dialog only concerns
            // the RSVP.
            if (removeFromCalendarAlertText.length() > 0 && eventStatus.equals("yes") && !fromAlert) {
                showRsvpAlert(removeFromCalendarAlertText, "no");
            }
            deleteEvent(eventID);
            return;
        }
        // Offers to attend only when the user is not already attending and the deadline is still
        // ahead. The dialog does not block, so the calendar insert below continues straight away.
        if (addToCalendarAlertText.length() > 0 && !eventStatus.equals("yes") && !fromAlert && rsvpBefore * 1000 > System.currentTimeMillis()) {
            showRsvpAlert(addToCalendarAlertText, "yes");
        }

        // This projection is read by queryCalendars, so it has to be assigned before that call.
        projection = new String[]{
                CalendarContract.Calendars._ID,            // 0
                CalendarContract.Calendars.ACCOUNT_NAME,};   // 1

        // On API 23 and later, the READ_CALENDAR request is asynchronous. The add resumes from
        // onRequestPermissionsResult once the permission is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{android.Manifest.permission.READ_CALENDAR}, REQUEST_CODE_ASK_READ_CALENDAR_PERMISSIONS);
                return;
            } else {
                queryCalendars();

            }

        } else {
            queryCalendars();
        }

        // The calendar IDs have already been copied into calIds by this point, so the field is
        // simply cleared.
        cursor = null;
        ContentResolver cr = mContext.getContentResolver();

        try {
            for (int i = 0; i < occurrences.size(); i++) {
                ContentValues values = new ContentValues();
                // Create the new event
                long startTime = occurrences.get(i).getStartTime();
                // Occurrence times are in seconds, since DTSTART below multiplies startTime by
                // 1000. Each occurrence is written as one instance spanning its full duration.
                long durationSeconds = occurrences.get(i).getEndTime() - startTime;
                // The location is a JSON string whose "location_name" becomes the calendar
                // location. A parse failure jumps to the catch, which shows the error toast and
                // leaves eventsIDs unchanged.
                JSONObject locationObject = new JSONObject(occurrences.get(i).getLocation());
                String location = locationObject.optString("location_name");
                // One calendar instance is written per occurrence.
                String recurrenceRule = "FREQ=DAILY;COUNT=1";
                // The full duration in seconds. For 5400 seconds (90 minutes) that is "PT5400S".
                String duration = "PT" + durationSeconds + "S";
                values.put(CalendarContract.Events.DTSTART, startTime * 1000);
                values.put(CalendarContract.Events.DURATION, duration);
                values.put(CalendarContract.Events.RRULE, recurrenceRule);

                // Uses the occurrence title unless it is null, empty or the literal text "null",
                // and falls back to the event name otherwise.
                if (occurrences.get(i).getTitle() != null && !occurrences.get(i).getTitle().equals("") && !occurrences.get(i).getTitle().equals("null")) {
                    values.put(CalendarContract.Events.TITLE, occurrences.get(i).getTitle());
                } else {
                    values.put(CalendarContract.Events.TITLE, eventName);
                }

                values.put(CalendarContract.Events.DESCRIPTION, eventDescription);
                // Every row goes into the first calendar the provider returned, in query order.
                values.put(CalendarContract.Events.CALENDAR_ID, calIds[0]);
                values.put(CalendarContract.Events.EVENT_LOCATION, location);
                // Times are tagged with the device's default time zone ID.
                values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());

                // Checked for each occurrence. Returning here skips the success toast and the map
                // update.
                if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                // The returned URI ends with the new row ID. A null URI, or one without a last
                // segment, records 0 for that occurrence.
                Uri uri = cr.insert(CalendarContract.Events.CONTENT_URI, values);

                // get the event ID that is the last element in the Uri
                long eventID = 0;
                if (uri != null) {
                    if (uri.getLastPathSegment() != null) {
                        eventID = Long.parseLong(uri.getLastPathSegment());
                    }
                }
                occurrencesIDs.add(eventID);
            }
            Toast.makeText(mContext, getResources().getString(R.string.event_added_successfully), Toast.LENGTH_SHORT).show();
            // Uses this.eventID because the local eventID declared inside the loop shadows the
            // field.
            eventsIDs.put(this.eventID, occurrencesIDs);
            // Switches the button to remove styling, so the next tap on it deletes the rows.
            showRemoveCalendar();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(mContext, R.string.an_error_has_occurred, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The confirm button sends the given status with fromAlert true, so sendRsvp does not open a
     * calendar dialog on top of this one. The cancel button does nothing.
     */
    private void showRsvpAlert(String alertText, final String status) {
        AlertDialog.Builder alertDialog;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            alertDialog = new AlertDialog.Builder(mContext, R.style.AlertDialogTheme);
        } else {
            alertDialog = new AlertDialog.Builder(mContext, R.style.AlertDialogTheme);
        }
        alertDialog.setMessage(alertText).setPositiveButton(android.R.string.yes, (dialog, id) -> sendRsvp(status, true)).setNegativeButton(android.R.string.no, (dialog, id) -> {// User cancelled the dialog

        }).setIcon(android.R.drawable.ic_dialog_alert);
        AlertDialog dialog = alertDialog.create();
        // Drops the dialog title. It has to be called before show().
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
    }

    /**
     * The confirm button maps "add" to addEventToCalendar and "remove" to deleteEvent. Any other
     * status does nothing.
     */
    private void showCalendarAlert(String alertText, final String status) {
        AlertDialog.Builder alertDialog;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            alertDialog = new AlertDialog.Builder(mContext, R.style.AlertDialogTheme);
        } else {
            alertDialog = new AlertDialog.Builder(mContext, R.style.AlertDialogTheme);
        }

        alertDialog.setMessage(alertText).setPositiveButton(android.R.string.yes, (dialog, id) -> {
                    if (status.equals("add")) {
                        addEventToCalendar();
                    } else if (status.equals("remove")) {
                        deleteEvent(eventID);
                    }
                }).setNegativeButton(android.R.string.no, (dialog, id) -> {// User cancelled the dialog

        }).setIcon(android.R.drawable.ic_dialog_alert);
        AlertDialog dialog = alertDialog.create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
    }

    /**
     * Uses the FROM_ALERT request code, so a permission callback resumes with addEvent(true) and
     * does not prompt for an RSVP again.
     */
    private void addEventToCalendar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{android.Manifest.permission.WRITE_CALENDAR}, REQUEST_CODE_ASK_WRITE_CALENDAR_PERMISSIONS_FROM_ALERT);
            } else {
                addEvent(true);
            }

        } else {
            addEvent(true);
        }
    }

    private void showRemoveCalendar() {
        // setTooltipText exists only from API 26, so older devices get the colour change alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            fabAddToCalendar.setTooltipText(getResources().getString(R.string.remove_from_calendar));
        }
        // Error-container colours mark the button as "remove from calendar". showAddToCalendar
        // restores the primary-container colours.
        fabAddToCalendar.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.md_theme_light_errorContainer)));
        fabAddToCalendar.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.md_theme_light_onErrorContainer)));
    }

    private void showAddToCalendar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            fabAddToCalendar.setTooltipText(getResources().getString(R.string.add_to_calendar));
        }
        fabAddToCalendar.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.md_theme_light_primaryContainer)));
        fabAddToCalendar.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.md_theme_light_onPrimaryContainer)));
    }

    /**
     * The parameter shadows the field of the same name. Each stored row ID is deleted through the
     * Events URI. The map entry is then removed and saved at once, and the button is restyled. An
     * ID with no entry produces no toast and no change.
     */
    private void deleteEvent(String eventID) {
        if (eventsIDs.containsKey(eventID)) {
            ArrayList<Long> occurrencesIDs = eventsIDs.get(eventID);
            if (occurrencesIDs != null) {
                for (int i = 0; i < occurrencesIDs.size(); i++) {
                    Uri deleteUri;
                    deleteUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, occurrencesIDs.get(i));
                    getContentResolver().delete(deleteUri, null, null);
                }

            }
            Toast.makeText(mContext, getResources().getString(R.string.event_removed_successfully), Toast.LENGTH_LONG).show();
            eventsIDs.remove(eventID);
            S.prefs.setEventsIDs(eventsIDs);
            showAddToCalendar();

        }
    }

    private void queryCalendars() {
        // Without READ_CALENDAR this returns early, and calIds keeps whatever it held before.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        cursor = mContext.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI, projection, null, null, null);
        // Copies every calendar row into calIds in query order. Column indexes 0 and 1 follow the
        // projection set in addEvent.
        if (cursor != null && cursor.moveToFirst()) {
            final String[] calNames = new String[cursor.getCount()];
            calIds = new int[cursor.getCount()];
            for (int i = 0; i < calNames.length; i++) {
                calIds[i] = cursor.getInt(0);
                calNames[i] = cursor.getString(1);
                cursor.moveToNext();
            }
        }

    }


    /**
     * Posts the status and, on success, reads the event returned under "data" to refresh the three
     * counts and the button selection. It then broadcasts the outcome locally so other screens can
     * update, and may offer to change the calendar entry. eventStatus changes only on success.
     */
    private void sendRsvp(final String status, final boolean fromAlert) {
        Petition.eventRsvp(mContext, DomainManager.getActiveDomainId(), eventID, status, "-1")
                .setPetitionListener(new PetitionListener(activity) {
                    @Override
                    public void onSuccessful(Object result, boolean isCache) {
                        // Set up UI using handler object.
                        MockBaseHandler h = (MockBaseHandler) result;
                        try {
                            JSONObject data = h.response.getJSONObject("data");
                            Event event = new Event(data);
                            attendees = event.getAttendees();
                            interested = event.getInterested();
                            notInterested = event.getNotInterested();

                            // Any status other than "maybe" or "no" is treated as attending.
                            if (status.equalsIgnoreCase("maybe")) {
                                interestedBtn.setSelected(true);
                                notInterestedBtn.setSelected(false);
                                attendingBtn.setSelected(false);
                            } else if (status.equalsIgnoreCase("no")) {
                                notInterestedBtn.setSelected(true);
                                interestedBtn.setSelected(false);
                                attendingBtn.setSelected(false);
                            } else {
                                attendingBtn.setSelected(true);
                                interestedBtn.setSelected(false);
                                notInterestedBtn.setSelected(false);
                            }
                            // The local broadcast carries the status, the event ID and the three
                            // new counts under the "result_" keys.
                            Intent intent = new Intent("mobi.ixtevan.foochat.action.ACTION_RSVP");
                            intent.putExtra("status", status);
                            intent.putExtra("event_id", eventID);
                            intent.putExtra("result_attendees", attendees);
                            intent.putExtra("result_interested", interested);
                            intent.putExtra("result_not_interested", notInterested);
                            LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(mContext);
                            broadcastManager.sendBroadcast(intent);
                            updateStatusText();

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Offers to add the event after a "yes" or "maybe" only if it is not yet
                        // in the calendar. Offers to remove it after a "no" only if it is. Neither
                        // dialog appears when this RSVP itself came from a dialog.
                        if ((status.equals("yes") || status.equals("maybe")) && yesOrMaybeAlertText.length() > 0 && !fromAlert) {
                            if (!eventsIDs.containsKey(eventID)) {
                                showCalendarAlert(yesOrMaybeAlertText, "add");
                            }

                        } else if (status.equals("no") && noAlertText.length() > 0) {
                            if (eventsIDs.containsKey(eventID) && !fromAlert) {
                                if (eventsIDs.containsKey(eventID)) {
                                    showCalendarAlert(noAlertText, "remove");
                                }
                            }
                        }

                        // Assigned even when the response JSON failed to parse. addEvent reads
                        // this value to decide which prompt to show.
                        eventStatus = status;
                    }
                })
                .run();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            // A successful reservation returns the new counts as extras, defaulting to 0 if one is
            // missing. It marks the user as attending without another RSVP request.
            case (REQUEST_CODE_RESERVE_TICKET): {
                if (resultCode == Activity.RESULT_OK) {
                    attendees = intent.getIntExtra("result_attendees", 0);
                    interested = intent.getIntExtra("result_interested", 0);
                    notInterested = intent.getIntExtra("result_not_interested", 0);
                    attendingBtn.setSelected(true);
                    interestedBtn.setSelected(false);
                    notInterestedBtn.setSelected(false);
                    updateStatusText();
                }
                break;
            }
        }
    }

    private void updateStatusText() {
        // Formats each count into its string resource. For example, attendees = 12 fills
        // R.string.v1_attending with "12".
        eventAttendeesField.setText(getString(R.string.v1_attending, String.valueOf(attendees)));
        eventInterestedField.setText(getString(R.string.v1_maybe, String.valueOf(interested)));
        eventNotInterestedField.setText(getString(R.string.v1_not_interested, String.valueOf(notInterested)));
    }

    @Override
    public void downloading() {
        // Called by the attachments view, so the loader is shown while a file downloads and hidden
        // by doneDownloading.
        showLoader();
    }

    @Override
    public void doneDownloading() {
        hideLoader();
    }

    @Override
    public void onPermissionsDenied(List<RayDeniedPermission> deniedPermissions, int requestCode) {
        // Every denial shows the same message, with the app name filled in, whatever the request
        // code.
        Toast.makeText(mContext, getString(R.string.permission__to_save_files, AppConfig.appName), Toast.LENGTH_LONG).show();
    }

    @Override
    public String getGAName() { return "Event Details"; }
}
