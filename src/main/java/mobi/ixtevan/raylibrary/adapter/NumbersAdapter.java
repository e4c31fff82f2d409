package mobi.ixtevan.raylibrary.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Locale;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.object.Number;

/**
 * Lists the frequent-contact numbers of one tab (services or emergency) of FrequentContactsFragment:
 * each row shows the number's title and the number, and tapping it opens the dialer with the number.
 * The fragment fills the list it passed in and calls notifyDataSetChanged; getFilter narrows the
 * shown rows to those whose title or number contains the searched text, and an empty search shows
 * the whole list again.
 */
public class NumbersAdapter extends RecyclerView.Adapter<NumbersAdapter.ViewHolder> implements Filterable {

    private final Context mContext;
    private final ArrayList<Number> numbers;
    /**
     * Rows matching the last non-empty search. Only read while filtered is true.
     */
    private ArrayList<Number> filteredNumbers;
    /**
     * True from a non-empty search until an empty one clears it.
     */
    private boolean filtered = false;

    public NumbersAdapter(Context context, ArrayList<Number> numbers) {
        this.mContext = context;
        // Kept, not copied: the fragment fills this same list later, and its rows show while no
        // filter is active.
        this.numbers = numbers;
        this.filteredNumbers = new ArrayList<>();
    }

    /**
     * The fragment's own list while no search is active, so rows it adds later show up.
     */
    private ArrayList<Number> shown() {
        return filtered ? filteredNumbers : numbers;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_number, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Number number = shown().get(position);
        holder.titleTextView.setText(number.getTitle());
        holder.numberTextView.setText(number.getNumber());
        holder.itemView.setOnClickListener(view -> {
            // A row without a number does nothing on tap instead of opening the dialer with only
            // "tel:".
            if (number.getNumber() != null && !number.getNumber().isEmpty()) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL only fills in the dialer and leaves the call to the user, so no call
                // permission is needed.
                intent.setData(Uri.parse("tel:" + number.getNumber()));
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return shown().size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                ArrayList<Number> matches = new ArrayList<>();
                // Trimmed and lower-cased in the device locale, as contains does to each field, so
                // matching ignores case; e.g. " Fire " finds "Fire Brigade".
                String query = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.getDefault());
                if (!query.isEmpty()) {
                    // Always searches the full list, never the previous matches, so each search
                    // starts from every row.
                    for (Number number : numbers) {
                        if (contains(number.getTitle(), query) || contains(number.getNumber(), query)) {
                            matches.add(number);
                        }
                    }
                }
                // null tells publishResults to show the full list again. An empty list means a
                // search with no matches, which shows no rows.
                results.values = query.isEmpty() ? null : matches;
                results.count = matches.size();
                return results;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                filtered = results.values != null;
                // The cast holds because performFiltering only ever puts an ArrayList<Number> in
                // values.
                filteredNumbers = filtered ? (ArrayList<Number>) results.values : new ArrayList<>();
                notifyDataSetChanged();
            }
        };
    }

    private static boolean contains(String value, String query) {
        // A missing title or number never matches.
        return value != null && value.toLowerCase(Locale.getDefault()).contains(query);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView titleTextView;
        private final TextView numberTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            titleTextView = itemView.findViewById(R.id.textView_title);
            numberTextView = itemView.findViewById(R.id.textView_number);
        }
    }
}
