package mobi.ixtevan.raylibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.MeetingRoomProfileActivity;
import mobi.ixtevan.raylibrary.object.RoomIntervalTime;
import mobi.ixtevan.rayui.FFTextView;

/**
 * Lets the user pick meeting-room time slots that must stay contiguous. Tapping a slot with no
 * chosen neighbour starts a fresh selection.
 */
public class IntervalTimeAdapter extends RecyclerView.Adapter<IntervalTimeAdapter.ViewHolder> {

    ArrayList<RoomIntervalTime> intervalTimes = new ArrayList<>();
    private OnTimeSetListener onTimeSetListener;
    Context mContext;

    // Pass in the interval time list into the constructor
    public IntervalTimeAdapter(Context mContext, ArrayList<RoomIntervalTime> intervalTimes) {
        this.mContext = mContext;
        // The slots are copied into a new list, so later changes to the caller's list do not reach
        // the adapter. The slot objects themselves are still shared.
        this.intervalTimes.addAll(intervalTimes);
    }

    // Usually involves inflating a layout from XML and returning the holder
    @Override
    public IntervalTimeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        // Inflate the custom layout
        View contactView = inflater.inflate(R.layout.item_interval_time, parent, false);

        // Return a new holder instance
        ViewHolder viewHolder = new ViewHolder(contactView);
        return viewHolder;
    }

    // Involves populating data into the item through holder
    @Override
    public void onBindViewHolder(final IntervalTimeAdapter.ViewHolder holder, final int position) {

        final RoomIntervalTime data = intervalTimes.get(position);

        holder.intervalTimeTextView.setTag(data);
        holder.intervalTimeTextView.setActivated(true);
        holder.intervalTimeTextView.setText(data.getDisplayName());
        holder.intervalTimeTextView.setSelected(data.isChosen());
        // Disabled slots get no click listener, so they can never be chosen from this screen.
        if(data.getDisabled() == 1) {
            holder.intervalTimeTextView.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.intervalTimeTextView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rounded_grey));
        } else {
            holder.intervalTimeTextView.setOnClickListener(view -> {

                if(!data.isChosen()) {

                    // At the two ends only one neighbour exists, so those cases are checked first
                    // to avoid an index out of range. For example, with 5 slots chosen at 1 and 2,
                    // tapping 4 clears them and selects only 4.
                    if (intervalTimes.size() > 1 && position == 0) {
                        if(!intervalTimes.get(position + 1).isChosen()) {
                            removeAllChosenIntervals();
                        }
                    }
                    else if (intervalTimes.size() > 1 && position == intervalTimes.size() - 1) {
                        if (!intervalTimes.get(position - 1).isChosen()) {
                            removeAllChosenIntervals();
                        }
                    }
                    else if (intervalTimes.size() > 2
                            && !intervalTimes.get(position - 1).isChosen()
                            && !intervalTimes.get(position + 1).isChosen()) {
                        removeAllChosenIntervals();
                    }
                    data.setChosen(true);

                }
                else if (intervalTimes.size() > 1
                        && position != 0
                        && position != intervalTimes.size() - 1
                        && intervalTimes.get(position - 1).isChosen()
                        && intervalTimes.get(position + 1).isChosen()) {
                    removeAllChosenIntervals();
                    data.setChosen(false);
                }

                else {
                    data.setChosen(!data.isChosen());
                }

                ((MeetingRoomProfileActivity)mContext).addAmenitiesField.setText("");
                // The listener must be set before any tap on an enabled slot, or this call throws
                // a NullPointerException.
                onTimeSetListener.onTimeSetListener(position);
                notifyDataSetChanged();

            });
        }
    }

    private void removeAllChosenIntervals() {
        for (RoomIntervalTime intervalTime : intervalTimes) {
            intervalTime.setChosen(false);
        }
    }

    // Return the total count of items
    @Override
    public int getItemCount() {
        return intervalTimes.size();
    }

    public void setOnTimeSetListener(OnTimeSetListener onTimeSetListener) {
        this.onTimeSetListener = onTimeSetListener;
    }

    /**
     * Returns the chosen slots in list order, which is an empty list when none are chosen.
     */
    public ArrayList<RoomIntervalTime> getSelectedIntervalTime() {
        ArrayList<RoomIntervalTime> selectedIntervalTime = new ArrayList<>();

        for (RoomIntervalTime intervalTime : intervalTimes) {
            if (intervalTime.isChosen()) {
                selectedIntervalTime.add(intervalTime);
            }
        }
        return selectedIntervalTime;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public interface OnTimeSetListener {
        void onTimeSetListener(int position);
    }

    // Provide a direct reference to each of the views within a data item
    // Used to cache the views within the item layout for fast access
    public static class ViewHolder extends RecyclerView.ViewHolder {
        // Your holder should contain a member variable
        // for any view that will be set as you render a row

        FFTextView intervalTimeTextView;

        // We also create a constructor that accepts the entire item row
        // and does the view lookups to find each subview
        public ViewHolder(View itemView) {
            // Stores the itemView in a public final member variable that can be used
            // to access the context from any ViewHolder instance.
            super(itemView);
            intervalTimeTextView = (FFTextView) itemView.findViewById(R.id.textView_interval_time);
        }
    }

}
