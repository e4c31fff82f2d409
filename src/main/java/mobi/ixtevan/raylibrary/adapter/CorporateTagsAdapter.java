/*
 * Lists corporate tags in a RecyclerView, and a tap on a non-empty tag hands its name back to the
 * owning CorporateContactActivity through searchByTag. The activity is held apart from the Context
 * used for inflation and colour lookups, so the callback reaches that specific screen. Like the
 * email list, it keeps the caller's list by reference and hides the divider under the last row.
 */
package mobi.ixtevan.raylibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.CorporateContactActivity;
import mobi.ixtevan.raylibrary.object.CorporateTag;
import mobi.ixtevan.rayui.FFTextView;

public class CorporateTagsAdapter extends RecyclerView.Adapter<CorporateTagsAdapter.ViewHolder> {

    private ArrayList<CorporateTag> tags;
    private Context mContext;
    /**
     * Target of every tag click; each bound row's listener calls back into it.
     */
    private CorporateContactActivity corporateContactActivity;

    public CorporateTagsAdapter(CorporateContactActivity corporateContactActivity, Context context, ArrayList<CorporateTag> arrayList) {
        mContext = context;
        this.corporateContactActivity = corporateContactActivity;
        tags = arrayList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        View view = layoutInflater.inflate(R.layout.item_corporate_tags, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        final CorporateTag corporateTag = tags.get(position);
        final String tag = corporateTag.getName();

        // Same last-row test as the email list: with 4 tags only position 3 hides its divider. An
        // empty list never binds, so the comparison against a size minus one of -1 never runs.
        if (position >= tags.size() - 1) {
            holder.seperator.setVisibility(View.GONE);
        } else {
            holder.seperator.setVisibility(View.VISIBLE);
        }

        // Only a non-empty tag gets a click listener. Empty tags show "n/a" in grey and clear
        // any listener here.
        if (tag != null && !tag.equals("")) {
            holder.tagTextView.setText(tag);
            // The tag string is captured at bind time, so a recycled row always searches for the
            // tag it currently shows.
            holder.tagField.setOnClickListener(view -> {
                corporateContactActivity.searchByTag(tag);
            });
        } else {
            holder.tagTextView.setText(R.string.n_a);
            holder.tagField.setOnClickListener(null);
            // This branch does not clear the colour, so a recycled row may keep
            // it.
            holder.tagTextView.setTextColor(mContext.getResources().getColor(R.color.color_9b9b9b));
        }
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Static, so holders keep no reference to the adapter; the three views are resolved once from
     * item_corporate_tags.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout tagField;
        private FFTextView tagTextView;
        private View seperator;

        public ViewHolder(View itemView) {
            super(itemView);

            tagField = itemView.findViewById(R.id.relativeLayout_tags);
            seperator = itemView.findViewById(R.id.view_layout_info);
            tagTextView = itemView.findViewById(R.id.textView_tag);
        }
    }
}
