/*
 * Keeps two lists: allItems, the full set copied in the constructor, and shownItems, the rows the
 * RecyclerView draws. getFilter returns a new Filter on each call. Its performFiltering builds a
 * fresh list from allItems, and its publishResults swaps that list into shownItems and redraws.
 * Binding and getItemCount read only shownItems, so after a search the positions refer to the
 * filtered list.
 */
package mobi.ixtevan.raylibrary.common.searchablelistpicker.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import mobi.ixtevan.raylibrary.common.searchablelistpicker.model.SearchablePickerItem;

/**
 * Lists picker items by title; the filter keeps the items whose title contains the searched text,
 * ignoring case. A tap reports the item to the callback.
 */
public class SearchableListPickerAdapter extends RecyclerView.Adapter<SearchableListPickerAdapter.ViewHolder> implements Filterable {

    /**
     * Every filter pass starts from this full list, so narrowing a query and then widening it
     * brings items back. It is filled only in the constructor.
     */
    private final List<SearchablePickerItem> allItems = new ArrayList<>();
    /**
     * Only the constructor and publishResults change this list. It stays final, and publishResults
     * refills it in place rather than replacing it.
     */
    private final List<SearchablePickerItem> shownItems = new ArrayList<>();
    private final CallBack callBack;

    /**
     * A null list gives an empty adapter. Otherwise both lists get the same items in the same
     * order, so everything shows before the first search.
     */
    public SearchableListPickerAdapter(List<? extends SearchablePickerItem> items, CallBack callBack) {
        if (items != null) {
            allItems.addAll(items);
            shownItems.addAll(items);
        }
        this.callBack = callBack;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SearchablePickerItem item = shownItems.get(position);
        holder.title.setText(item.getTitle());
        // The listener captures the item bound at this position. With a null callback, taps do
        // nothing.
        holder.itemView.setOnClickListener(v -> {
            if (callBack != null) {
                callBack.onItemSelected(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return shownItems.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<SearchablePickerItem> filtered = new ArrayList<>();
                // The query is lowercased with the default locale and trimmed. A null or blank
                // constraint becomes "", which keeps every item. For example, "  FR " becomes "fr"
                // and matches "France" and "Africa".
                String query = constraint == null ? "" : constraint.toString().toLowerCase(Locale.getDefault()).trim();
                for (SearchablePickerItem item : allItems) {
                    String title = item.getTitle();
                    // A null title can match only the empty query, so such items vanish as soon as
                    // anything is typed.
                    if (query.isEmpty() || (title != null && title.toLowerCase(Locale.getDefault()).contains(query))) {
                        filtered.add(item);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = filtered;
                results.count = filtered.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                shownItems.clear();
                shownItems.addAll((List<SearchablePickerItem>) results.values);
                // No per-item difference is computed, so every row is rebound.
                notifyDataSetChanged();
            }
        };
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(android.R.id.text1);
        }
    }

    public interface CallBack {
        void onItemSelected(SearchablePickerItem item);
    }
}
