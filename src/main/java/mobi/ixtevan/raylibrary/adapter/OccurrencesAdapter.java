/*
 * Binds each EventOccurrence to a row with two texts: the day it starts, and the span from its
 * start time to its end time. The list is held as given and read by position, so getItemCount and
 * onBindViewHolder always agree on its size.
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
import mobi.ixtevan.raylibrary.object.EventOccurrence;
import mobi.ixtevan.raylibrary.utils.S;

/**
 * The dates an event takes place on, each with its start and end time.
 */
public class OccurrencesAdapter extends RecyclerView.Adapter<OccurrencesAdapter.ViewHolder> {

    private final Context mContext;
    private final ArrayList<EventOccurrence> occurrences;

    public OccurrencesAdapter(Context context, ArrayList<EventOccurrence> occurrences) {
        this.mContext = context;
        // A null list becomes an empty one, so getItemCount returns 0 and nothing needs a null
        // check.
        this.occurrences = occurrences != null ? occurrences : new ArrayList<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_occurrence, parent, false));
    }

    /**
     * Times come in seconds, as on the user's event list, and are formatted the same way.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        EventOccurrence occurrence = occurrences.get(position);
        // Only the start time gives the date, so an occurrence that ends on a later day still
        // shows its start day.
        holder.date.setText(S.utils.getFormattedTimeString(occurrence.getStartTime() * 1000, "dd MMM, yyyy"));
        // Start and end are each formatted as a 12-hour time and joined with a dash, for example
        // "9:00 AM - 5:30 PM".
        holder.time.setText(S.utils.getFormattedTimeString(occurrence.getStartTime() * 1000, "h:mm a")
                + " - " + S.utils.getFormattedTimeString(occurrence.getEndTime() * 1000, "h:mm a"));
    }

    @Override
    public int getItemCount() {
        return occurrences.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView date;
        final TextView time;

        /**
         * The views are found once, when the holder is built, and reused on every bind.
         */
        ViewHolder(@NonNull View itemView) {
            super(itemView);
            date = itemView.findViewById(R.id.occurrence_date);
            time = itemView.findViewById(R.id.occurrence_time);
        }
    }
}
