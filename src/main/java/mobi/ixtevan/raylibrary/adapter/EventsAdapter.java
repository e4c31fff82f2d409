/*
 * Binds one category's events into rows built from the shared my-events layout. It hides that
 * layout's hour and date-bar views and shows the divider on every bind. Each row's tap opens the
 * event it was bound with through EventDetailsActivity.openEvent.
 */
package mobi.ixtevan.raylibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.EventDetailsActivity;
import mobi.ixtevan.raylibrary.utils.RoundedImageView;
import mobi.ixtevan.raylibrary.object.Event;

/**
 * The events of one category: icon, title and place of each event; tapping one opens its
 * details. Rows use the same layout as the user's own events, without times or date bars.
 */
public class EventsAdapter extends RecyclerView.Adapter<EventsAdapter.ViewHolder> {

    private final Context mContext;
    private final ArrayList<Event> events;

    public EventsAdapter(Context context, ArrayList<Event> events) {
        this.mContext = context;
        // A null list becomes an empty one, so getItemCount and get never dereference null.
        this.events = events != null ? events : new ArrayList<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // item_my_event has hour and date-bar views that this list does not use, so
        // onBindViewHolder hides them.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_event, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Event event = events.get(position);
        holder.iconImageView.setImageUrl(event.getThumbnail());
        holder.titleTextView.setText(event.getTitle());
        holder.locationTextView.setText(event.getLocationName());
        // The hours and date bar are hidden on every bind rather than in the layout, so a recycled
        // row never shows them.
        holder.startingHourTextView.setVisibility(View.GONE);
        holder.endingHourTextView.setVisibility(View.GONE);
        holder.dateBarTextView.setVisibility(View.GONE);
        // The divider is made visible on every bind, so every event row shows a separator.
        holder.divider.setVisibility(View.VISIBLE);
        // The listener goes on layout_main rather than on itemView, and captures the event bound
        // now, so a rebound row opens its new event.
        holder.mainLayout.setOnClickListener(view -> EventDetailsActivity.openEvent(mContext, event));
    }

    @Override
    public int getItemCount() {
        return events.size();
    }

    /**
     * Caches the row's child views once per inflation. The fields are package-private so
     * onBindViewHolder can set them directly.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView startingHourTextView;
        final TextView endingHourTextView;
        final RoundedImageView iconImageView;
        final TextView titleTextView;
        final TextView locationTextView;
        final TextView dateBarTextView;
        final View mainLayout;
        final View divider;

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
