/*
 * Builds one row per Booking from the list given to the constructor, which is held by reference.
 * onBindViewHolder fills the row from the booking's room, or from the booking's own title when it
 * has no room. The click listener reads the current row position, takes that booking from the same
 * list and adds the constructor's two flags before opening MeetingRoomProfileActivity. The adapter
 * never reads those flags itself.
 */
package mobi.ixtevan.raylibrary.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.MeetingRoomProfileActivity;
import mobi.ixtevan.raylibrary.object.Booking;
import mobi.ixtevan.raylibrary.object.MeetingRoom;
import mobi.ixtevan.raylibrary.utils.RoundedImageView;
import mobi.ixtevan.rayui.FFTextView;

/**
 * Rooms that can be booked for a new meeting. Each row is a Booking template carrying its room;
 * unlike MeetingRoomAdapter there is no date, time or approval state yet, only the room details, an
 * "available" label and an arrow. Tapping a row opens the room profile to make the booking, passing
 * on whether amenities may be picked and the feature customization.
 */
public class BookingAdapter extends RecyclerView.Adapter<BookingAdapter.ViewHolder> {

    private final Context mContext;
    private final ArrayList<Booking> bookings;
    private final boolean showAmenities;
    private final int featureCustomization;

    public BookingAdapter(Context context, ArrayList<Booking> bookings, boolean showAmenities, int featureCustomization) {
        this.mContext = context;
        // A null list is swapped for an empty one, so getItemCount and bookings.get never
        // dereference null.
        this.bookings = bookings == null ? new ArrayList<>() : bookings;
        // Only forwarded as the "is_amenities" extra on tap.
        this.showAmenities = showAmenities;
        // Only forwarded as the "FEATURE_CUSTOMIZATION" extra on tap.
        this.featureCustomization = featureCustomization;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent for its layout params but not attached, since RecyclerView adds
        // the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_meeting_room, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Booking booking = bookings.get(position);
        MeetingRoom room = booking.getRoom();

        // Recycled rows are reset: no booking-specific date, time or approval badge here.
        holder.approvedStatus.setVisibility(View.GONE);
        holder.date.setVisibility(View.GONE);
        holder.time.setVisibility(View.GONE);
        // The status and arrow are set on every bind rather than once in the holder.
        holder.status.setVisibility(View.VISIBLE);
        holder.status.setText(R.string.available);
        holder.arrow.setVisibility(View.VISIBLE);

        if (room != null) {
            holder.meetingRoomTitle.setText(room.getName());
            holder.location.setText(room.getLocation());
            // The capacity goes in as a string argument of v1_persons, so a capacity of 8 is
            // passed as "8".
            holder.capacity.setText(mContext.getString(R.string.v1_persons, String.valueOf(room.getCapacity())));
            String fixedAmenitiesNames = room.getFixedAmenitiesNames();
            // TextUtils.isEmpty is true for both null and "", and either one hides the amenities
            // line.
            if (TextUtils.isEmpty(fixedAmenitiesNames)) {
                holder.amenities.setVisibility(View.GONE);
            } else {
                holder.amenities.setVisibility(View.VISIBLE);
                holder.amenities.setText(fixedAmenitiesNames);
            }
            holder.image.setImageUrl(room.getImageUrl());
        } else {
            // With no room, the booking title stands in and the location and capacity are cleared,
            // so a recycled row does not show the previous room's values.
            holder.meetingRoomTitle.setText(booking.getTitle());
            holder.location.setText(null);
            holder.capacity.setText(null);
            holder.amenities.setVisibility(View.GONE);
        }

        holder.layoutMeetingRoom.setOnClickListener(view -> {
            // The position is read when the tap happens, not captured at bind time, so a row that
            // has moved still sends the right booking. NO_POSITION, for a row being removed or not
            // yet laid out, drops the tap.
            int adapterPosition = holder.getAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) return;
            Intent intent = new Intent(mContext, MeetingRoomProfileActivity.class);
            intent.putExtra("bookings", bookings.get(adapterPosition));
            intent.putExtra("is_amenities", showAmenities);
            // Fixed at false for every row this adapter opens.
            intent.putExtra("is_history", false);
            intent.putExtra("FEATURE_CUSTOMIZATION", featureCustomization);
            mContext.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return bookings.size();
    }

    /**
     * Looks up each child view once per inflated row, so binds do no findViewById calls.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final FFTextView meetingRoomTitle;
        final FFTextView location;
        final FFTextView status;
        final FFTextView approvedStatus;
        final FFTextView capacity;
        final FFTextView amenities;
        final FFTextView date;
        final FFTextView time;
        final RoundedImageView image;
        final ConstraintLayout layoutMeetingRoom;
        final ImageView arrow;

        ViewHolder(View itemView) {
            super(itemView);
            meetingRoomTitle = itemView.findViewById(R.id.textView_meeting_room_title);
            location = itemView.findViewById(R.id.textView_meeting_room_location);
            status = itemView.findViewById(R.id.textView_meeting_room_status);
            approvedStatus = itemView.findViewById(R.id.textView_approved_status);
            capacity = itemView.findViewById(R.id.textView_meeting_room_capacity);
            amenities = itemView.findViewById(R.id.textView_meeting_room_amenities);
            date = itemView.findViewById(R.id.textView_meeting_room_date);
            time = itemView.findViewById(R.id.textView_meeting_room_time);
            image = itemView.findViewById(R.id.room_image);
            layoutMeetingRoom = itemView.findViewById(R.id.relativeLayout_meeting_room_item);
            arrow = itemView.findViewById(R.id.arrow_right);
        }
    }
}
