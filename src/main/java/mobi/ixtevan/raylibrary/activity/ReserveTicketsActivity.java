/*
 * Builds one counter row for each ticket object in the intent's JSON and turns the summed counters
 * into a single RSVP request. preGUI parses the extras and sizes counts to match the ticket array.
 * postGUI inflates the rows, whose buttons write into counts by index, and reserve reads counts
 * back when the reserve button is pressed. The counts array is the only state the rows and reserve
 * share, so it must be sized before the rows are built. Only onSuccessful is overridden, and it
 * returns RESULT_OK and closes the screen.
 */
package mobi.ixtevan.raylibrary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import mobi.ixtevan.mockframework.MockBaseHandler;
import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.PetitionListener;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.comm.Petition;
import mobi.ixtevan.raylibrary.object.Event;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.rayui.FFButton;

/**
 * Ticket reservation for an event with tickets, opened by EventDetailsActivity for a result with
 * "event_id", "title" (the toolbar title) and "tickets" (the event's tickets as a JSON array of
 * objects with "type", "payment_currency" and "payment_amount"). Each ticket type gets a row with a
 * count the user raises or lowers. Reserving sends an attending RSVP for the event (Events/Rsvp,
 * status "yes") with the total number of tickets as the guests; the event returned by the server
 * gives the new attendee, interested and not-interested counts, which go back to the caller as
 * "result_attendees", "result_interested" and "result_not_interested" with RESULT_OK.
 */
public class ReserveTicketsActivity extends RayBaseActivity {

    /**
     * Sent unchanged as the event of the RSVP; it is read from the intent and not checked for
     * null.
     */
    private String eventId;
    private String title;
    private JSONArray tickets = new JSONArray();
    /**
     * One count per position in tickets, so counts[i] belongs to tickets[i]; it starts empty and
     * is replaced in preGUI.
     */
    private int[] counts = new int[0];

    private LinearLayout ticketsLayout;
    private FFButton reserveButton;

    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);
        eventId = getIntent().getStringExtra("event_id");
        title = getIntent().getStringExtra("title");
        String ticketsString = getIntent().getStringExtra("tickets");
        if (ticketsString != null) {
            try {
                // A malformed string is only logged and leaves tickets as the empty array, so no
                // rows appear and reserve always stops at the zero-total toast.
                tickets = new JSONArray(ticketsString);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Sized from tickets after parsing so that every row index the loop in postGUI uses is in
        // range; all entries start at zero.
        counts = new int[tickets.length()];
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        // Uses the title from the intent, falling back to the generic reserve tickets string when
        // none was sent.
        return new ToolbarConfig(title != null ? title : getString(R.string.reserve_tickets), RayToolbar.Type.SUB, true);
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_reserve_tickets;
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        ticketsLayout = findViewById(R.id.layout_tickets);
        reserveButton = findViewById(R.id.btn_reserve);
    }

    @Override
    public void postGUI(Bundle savedInstanceState) {
        super.postGUI(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(this);
        for (int i = 0; i < tickets.length(); i++) {
            JSONObject ticket = tickets.optJSONObject(i);
            // Non-object entries get no row, but their slot in counts stays at zero, so indices
            // still line up with the JSON array; with [object, 5, object] the rows use counts[0]
            // and counts[2].
            if (ticket == null) {
                continue;
            }
            // Copy of i that the click lambdas below can capture, since they need an effectively
            // final index.
            final int index = i;
            // Inflated with the parent only for layout params and not attached, because addView at
            // the end of the loop attaches it.
            View row = inflater.inflate(R.layout.item_reserve_ticket, ticketsLayout, false);
            ((TextView) row.findViewById(R.id.textView_ticket_type)).setText(ticket.optString("type"));
            ((TextView) row.findViewById(R.id.textView_ticket_price)).setText(String.format("%s %s",
                    ticket.optString("payment_currency"), ticket.optString("payment_amount")));
            final TextView countTextView = row.findViewById(R.id.textView_ticket_count);
            countTextView.setText(String.valueOf(counts[index]));
            row.findViewById(R.id.button_ticket_minus).setOnClickListener(v -> {
                // The minus button stops at zero so no count goes negative; the plus button has no
                // upper bound.
                if (counts[index] > 0) {
                    counts[index]--;
                    countTextView.setText(String.valueOf(counts[index]));
                }
            });
            row.findViewById(R.id.button_ticket_plus).setOnClickListener(v -> {
                counts[index]++;
                countTextView.setText(String.valueOf(counts[index]));
            });
            ticketsLayout.addView(row);
        }
        reserveButton.setOnClickListener(v -> reserve());
    }

    private void reserve() {
        // Guests are the sum over all ticket types, so counts {2, 0, 1} give 3, sent as the string
        // "3"; the split per ticket type is not sent.
        int total = 0;
        for (int count : counts) {
            total += count;
        }
        if (total == 0) {
            Toast.makeText(mContext, R.string.please_select_at_least_one_ticket, Toast.LENGTH_LONG).show();
            return;
        }
        // Posts one RSVP with status "yes" for the active domain; the listener is attached before
        // run is called.
        Petition.eventRsvp(mContext, DomainManager.getActiveDomainId(), eventId, "yes", String.valueOf(total))
                .setPetitionListener(new PetitionListener(this) {
                    @Override
                    public void onSuccessful(Object result, boolean isCache) {
                        // The result is cast to MockBaseHandler to reach its raw response JSON,
                        // whose "data" object is parsed as the updated event.
                        MockBaseHandler h = (MockBaseHandler) result;
                        Intent data = new Intent();
                        // A parse failure is only logged; the screen still returns RESULT_OK with
                        // whichever extras were put before the failure, so the caller may get some
                        // or none of the three counts.
                        try {
                            Event event = new Event(h.response.getJSONObject("data"));
                            data.putExtra("result_attendees", event.getAttendees());
                            data.putExtra("result_interested", event.getInterested());
                            data.putExtra("result_not_interested", event.getNotInterested());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        setResult(RESULT_OK, data);
                        finish();
                    }
                }).run();
    }

    @Override
    public String getGAName() {
        return "Event - Reserve Tickets";
    }
}
