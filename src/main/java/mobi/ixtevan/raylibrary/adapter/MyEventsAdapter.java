/*
 * Shows the user's event occurrences as a list, one row per occurrence, with a date bar above rows
 * flagged as starting a new date. onBindViewHolder fills the image, title and location, where the
 * location is parsed from a JSON string, along with the start and end hours. It then picks either
 * the date bar or a plain divider from the occurrence's new-date flag. A tap looks up the parent
 * event through S.prefs by event id and the archived flag, then opens EventDetailsActivity. The
 * list is kept by reference, and the caller prepares it, including the new-date flags, which this
 * adapter does not compute.
 */
package mobi.ixtevan.raylibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.EventDetailsActivity;
import mobi.ixtevan.raylibrary.object.Event;
import mobi.ixtevan.raylibrary.object.EventOccurrence;
import mobi.ixtevan.raylibrary.utils.RoundedImageView;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.rayui.FFTextView;

import org.json.JSONException;
import org.json.JSONObject;

public class MyEventsAdapter extends RecyclerView.Adapter<MyEventsAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<EventOccurrence> myOccurrencesArrayList;
    /**
     * Selects which stored set of events the tap lookup searches, archived or current.
     */
    private boolean isArchived;

    public MyEventsAdapter(Context context, ArrayList<EventOccurrence> arrayList, boolean isArchived) {
        mContext = context;
        this.myOccurrencesArrayList = arrayList;
        this.isArchived = isArchived;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_event,
                parent, false);
        return new ViewHolder(v);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Final so the click lambda below can capture this occurrence.
        final EventOccurrence occurrence = myOccurrencesArrayList.get(position);

        FFTextView startingHourTextView = holder.startingHourTextView;
        FFTextView endingHourTextView = holder.endingHourTextView;
        RoundedImageView iconImageView = holder.iconImageView;
        FFTextView titleTextView = holder.titleTextView;
        View divider = holder.divider;
        FFTextView dateBarTextView = holder.dateBarTextView;
        FFTextView locationTextView = holder.locationTextView;
        ConstraintLayout mainLayout = holder.mainLayout;

        iconImageView.setImageUrl(occurrence.getUrl());
        titleTextView.setText(occurrence.getTitle());

        // The field is cleared before parsing so that a null location, or a JSONObject constructor
        // that throws, never leaves a recycled row showing another occurrence's location.
        try {
            // Location is stored as a JSON string; only its "location_name" is shown. A null or
            // malformed location shows no text.
            locationTextView.setText("");
            if (occurrence.getLocation() != null) {
                JSONObject jsonObject = new JSONObject(occurrence.getLocation());
                // optString returns an empty string when the key is missing, so a location without
                // a name shows blank.
                locationTextView.setText(jsonObject.optString("location_name"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // My events and archived events hand the times over in milliseconds.
        startingHourTextView.setText(S.utils.getFormattedTimeString(occurrence.getStartTime(), "h:mm a"));
        endingHourTextView.setText(S.utils.getFormattedTimeString(occurrence.getEndTime(), "h:mm a"));

        // Flagged rows show the date bar and hide the divider; every other row shows only the
        // divider.
        if (occurrence.isNewDate()) {
            // Start time is compared in milliseconds: "today" means starting within the next 86400
            // seconds (60 * 60 * 24 * 1000 ms), not on the calendar day. Past starts fall through to the
            // full date.
            if (occurrence.getStartTime() - System.currentTimeMillis() < 60 * 60 * 24 * 1000L && occurrence.getStartTime() - System.currentTimeMillis() > 0) {
                dateBarTextView.setText(mContext.getResources().getString(R.string.today));
                dateBarTextView.setTextColor(mContext.getResources().getColor(R.color.color_app));
            } else {
                dateBarTextView.setText(S.utils.getFormattedTimeString(occurrence.getStartTime(), "dd MMM, yyyy"));
            }
            // Visibility is set in both branches because rows are recycled between flagged and
            // unflagged occurrences.
            dateBarTextView.setVisibility(View.VISIBLE);
            divider.setVisibility(View.GONE);
        } else {
            dateBarTextView.setVisibility(View.GONE);
            divider.setVisibility(View.VISIBLE);
        }
        mainLayout.setOnClickListener(view -> {
            // The event is looked up at tap time, not at bind time, so it reflects the stored
            // events at that moment. If no event matches, the tap does nothing.
            Event eventByID = S.prefs.getEventByID(occurrence.getEventId(), isArchived);
            if (eventByID != null) {
                EventDetailsActivity.openEvent(mContext, eventByID);
            }
        });
    }

    @Override
    public int getItemCount() {
        return myOccurrencesArrayList.size();
    }

    /**
     * Caches the row's views, looked up once when the row is inflated.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public FFTextView startingHourTextView;
        public FFTextView endingHourTextView;
        public RoundedImageView iconImageView;
        public FFTextView titleTextView;
        public FFTextView locationTextView;
        public FFTextView dateBarTextView;
        private ConstraintLayout mainLayout;
        private View divider;

        public ViewHolder(View itemView) {
            super(itemView);
            startingHourTextView = itemView.findViewById(R.id.textView_starting_hour);
            endingHourTextView = itemView.findViewById(R.id.textView_ending_hour);
            iconImageView = itemView.findViewById(R.id.imageView_event_icon);
            titleTextView = itemView.findViewById(R.id.textView_event_title);
            locationTextView = itemView.findViewById(R.id.textView_event_location);
            dateBarTextView = itemView.findViewById(R.id.textView_date_bar);
            mainLayout = itemView.findViewById(R.id.layout_main);
            divider = itemView.findViewById(R.id.divider);
        }
    }
}
