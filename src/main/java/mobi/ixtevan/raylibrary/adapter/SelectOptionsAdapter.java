/*
 * Backs a list of room options. Each row shows a name, an optional description and a selection
 * mark whose colours and icon follow the option's selected flag. The list passed in is read
 * directly for the count, the items and each row's content, and positions double as item ids.
 */
package mobi.ixtevan.raylibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.object.RoomOption;
import mobi.ixtevan.rayui.FFTextView;

public class SelectOptionsAdapter extends BaseAdapter {
    private final Context mContext;
    private final ArrayList<RoomOption> optionsArray;

    public SelectOptionsAdapter(Context context, ArrayList<RoomOption> optionsArray) {
        this.mContext = context;
        this.optionsArray = optionsArray;
    }

    @Override
    public int getCount() {
        return optionsArray.size();
    }

    @Override
    public Object getItem(int position) {
        return optionsArray.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an option's id changes if the list is reordered.
        return position;
    }

    // inflate a new option row for each item referenced by the Adapter
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // The recycled view argument is not used. Every call inflates a new row, so no state from
        // an earlier row carries over.
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewHolder holder = new ViewHolder();
        View optionView = inflater.inflate(R.layout.item_option, parent, false);
        holder.selector = optionView.findViewById(R.id.imageView_amenity_selector);
        holder.name = optionView.findViewById(R.id.textView_title);
        holder.description = optionView.findViewById(R.id.textView_description);
        holder.mainLayout = optionView.findViewById(R.id.main_layout);
        holder.separator = optionView.findViewById(R.id.dashed_separator);
        optionView.setTag(holder);

        holder.name.setText(optionsArray.get(position).getName());
        // An empty description hides the text view. No reset to visible is needed because the row
        // is always new.
        if (optionsArray.get(position).getDescription().equals("")) {
            holder.description.setVisibility(View.GONE);
        }
        holder.description.setText(optionsArray.get(position).getDescription());
        // Selected options get the app colour and the checked icon. Others get the 4a4a4a colour
        // and the unchecked circle.
        if (optionsArray.get(position).isSelected()) {
            holder.name.setTextColor(mContext.getResources().getColor(R.color.color_app));
            holder.description.setTextColor(mContext.getResources().getColor(R.color.color_app));
            holder.selector.setBackground(ContextCompat.getDrawable(mContext, R.drawable.checked));
        } else {
            holder.name.setTextColor(mContext.getResources().getColor(R.color.color_4a4a4a));
            holder.description.setTextColor(mContext.getResources().getColor(R.color.color_4a4a4a));
            holder.selector.setBackground(ContextCompat.getDrawable(mContext, R.drawable.unchecked_circle));
        }
        return optionView;
    }

    /**
     * Plain holder filled by getView and stored as the row's tag.
     */
    public static class ViewHolder {
        public ConstraintLayout mainLayout;
        public FFTextView name;
        public FFTextView description;
        public ImageView selector;
        public View separator;
    }
}
