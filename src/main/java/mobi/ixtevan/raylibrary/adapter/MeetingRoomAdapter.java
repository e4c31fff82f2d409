/*
 * Binds a list of bookings to meeting-room cards in a RecyclerView, one card per booking.
 * onCreateViewHolder inflates the card, and the ViewHolder looks up its child views once.
 * onBindViewHolder then fills them from the booking's room and status, and wires a tap that opens
 * MeetingRoomProfileActivity with that booking. The bookings list is kept by reference, so the
 * caller owns it and must notify the adapter after changing it. The customization value and
 * history flag play no part in display here; they are only handed on to the profile screen.
 */
package mobi.ixtevan.raylibrary.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.MeetingRoomProfileActivity;
import mobi.ixtevan.raylibrary.object.Booking;
import mobi.ixtevan.raylibrary.object.MeetingRoom;
import mobi.ixtevan.raylibrary.utils.RoundedImageView;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.rayui.FFTextView;

public class MeetingRoomAdapter extends RecyclerView.Adapter<MeetingRoomAdapter.ViewHolder> {

    private final Context mContext;
    private final ArrayList<Booking> bookings;
    /**
     * Passed unchanged to the profile screen as the FEATURE_CUSTOMIZATION extra.
     */
    private final int featureCustomization ;
    /**
     * Passed to the profile screen as the is_history extra.
     */
    private final boolean isHistory;

    public MeetingRoomAdapter(Context context, ArrayList<Booking> bookings, int featureCustomization, boolean isHistory) {
        mContext = context;
        this.bookings = bookings;
        this.featureCustomization = featureCustomization;
        this.isHistory = isHistory;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_meeting_room,
                parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The room can be null; the else branch below blanks the card's fields for that case.
        MeetingRoom room = bookings.get(position).getRoom();
        FFTextView meetingRoomTitle = holder.meetingRoomTitle;
        FFTextView location = holder.location;
        FFTextView status = holder.status;
        FFTextView approvedStatus = holder.approvedStatus;
        FFTextView capacity = holder.capacity;
        FFTextView date = holder.date;
        FFTextView time = holder.time;
        ImageView arrow = holder.arrow;
        RoundedImageView image = holder.image;
        ConstraintLayout layoutMeetingRoom = holder.layoutMeetingRoom;
        FFTextView amenities = holder.amenities;

        // Cards are recycled, so every bind first resets these visibilities before the branches
        // below set their own. Without this, a card could keep the state of a booking bound to it
        // earlier.
        approvedStatus.setVisibility(View.GONE);
        status.setVisibility(View.GONE);
        arrow.setVisibility(View.GONE);
        date.setVisibility(View.VISIBLE);
        time.setVisibility(View.VISIBLE);
        if (room != null) {
            // Copies the booking's start and end times onto the room; the formatting lines below
            // read them back from the room.
            room.setBookingStartTime(bookings.get(position).getStartTime());
            room.setBookingEndTime(bookings.get(position).getEndTime());

            // Booking times are in seconds and are multiplied by 1000L to milliseconds before
            // formatting. For example, 1700000000 becomes 1700000000000. The long literal keeps
            // the product from overflowing an int.
            date.setText(S.utils.getFormattedTimeString(room.getBookingStartTime()  * 1000L, "dd MMM, yyyy"));
            time.setText(S.utils.getFormattedTimeString(room.getBookingStartTime() * 1000L, "h:mm a"));
            // The time line reads as start, then " - ", then end, for example "9:00 AM - 10:30
            // AM".
            time.append(" - " + S.utils.getFormattedTimeString(room.getBookingEndTime() * 1000L, "h:mm a"));

            meetingRoomTitle.setText(room.getName());
            location.setText(room.getLocation());
            capacity.setText(mContext.getString(R.string.v1_persons, String.valueOf(room.getCapacity())));
            String fixedAmenitiesNames = room.getFixedAmenitiesNames();
            // TextUtils.isEmpty treats null and the empty string alike, so either one hides the
            // amenities row.
            if (TextUtils.isEmpty(fixedAmenitiesNames)) {
                amenities.setVisibility(View.GONE);
            } else {
                amenities.setVisibility(View.VISIBLE);
                amenities.setText(fixedAmenitiesNames);
            }
            image.setVisibility(View.VISIBLE);
            image.setImageUrl(room.getImageUrl());
        } else {
            meetingRoomTitle.setText("");
            location.setText("");
            capacity.setText("");
            date.setText("");
            time.setText("");
            amenities.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the image's space, so the blank card keeps the same
            // shape as a filled one.
            image.setVisibility(View.INVISIBLE);
        }

        // The status badge shows for every booking, with or without a room. setApprovedStatus only
        // restyles it for four known statuses; any other value leaves the text and colors it had
        // before.
        approvedStatus.setVisibility(View.VISIBLE);
        setApprovedStatus(bookings.get(position).getStatus(), approvedStatus);

        status.setText(R.string.available);
        // The listener keeps the bind-time position and reads the booking at that index when
        // tapped.
        layoutMeetingRoom.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, MeetingRoomProfileActivity.class);
            intent.putExtra("bookings", bookings.get(position));
            intent.putExtra("FEATURE_CUSTOMIZATION", featureCustomization);
            intent.putExtra("is_history", isHistory);
            mContext.startActivity(intent);
        });
    }

    /**
     * Matches case-insensitively, so "Approved" and "APPROVED" both pick the green style. The
     * checks run in order, and only the first match applies.
     */
    private void setApprovedStatus(String status, FFTextView approvedStatus) {
        if (status.equalsIgnoreCase("approved")) {
            approvedStatus.setTextColor(mContext.getResources().getColor(R.color.color_6BC048));
            approvedStatus.setBackgroundResource(R.drawable.bordered_dashed_green);
            approvedStatus.setText(R.string.approved);
        } else if (status.equalsIgnoreCase("rejected")) {
            approvedStatus.setTextColor(mContext.getResources().getColor(R.color.color_F84F50));
            approvedStatus.setBackgroundResource(R.drawable.bordered_dashed_red);
            approvedStatus.setText(R.string.rejected);
        } else if (status.equalsIgnoreCase("pending")) {
            approvedStatus.setTextColor(mContext.getResources().getColor(R.color.color_f5a623));
            approvedStatus.setBackgroundResource(R.drawable.bordered_dashed_orange);
            approvedStatus.setText(R.string.pending);
        } else if (status.equalsIgnoreCase("canceled")) {
            approvedStatus.setTextColor(mContext.getResources().getColor(R.color.color_929292));
            approvedStatus.setBackgroundResource(R.drawable.bordered_dashed_grey);
            approvedStatus.setText(R.string.canceled);
        }
    }

    @Override
    public int getItemCount() {
        return bookings.size();
    }

    /**
     * Returns the room of the booking at position, which may be null.
     */
    public MeetingRoom getItem(int position) {
        return bookings.get(position).getRoom();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Holds the card's child views so that each bind reuses them instead of searching the layout
     * again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        FFTextView meetingRoomTitle;
        FFTextView location;
        FFTextView status;
        private FFTextView approvedStatus;
        FFTextView capacity;
        RoundedImageView image;
        ConstraintLayout layoutMeetingRoom;
        FFTextView amenities;
        private FFTextView date;
        private FFTextView time;
        private AppCompatImageView arrow;

        public ViewHolder(View itemView) {
            super(itemView);
            meetingRoomTitle = itemView.findViewById(R.id.textView_meeting_room_title);
            location = itemView.findViewById(R.id.textView_meeting_room_location);
            status = itemView.findViewById(R.id.textView_meeting_room_status);
            approvedStatus = itemView.findViewById(R.id.textView_approved_status);
            capacity = itemView.findViewById(R.id.textView_meeting_room_capacity);
            image = itemView.findViewById(R.id.room_image);
            layoutMeetingRoom = itemView.findViewById(R.id.relativeLayout_meeting_room_item);
            amenities = itemView.findViewById(R.id.textView_meeting_room_amenities);
            date = itemView.findViewById(R.id.textView_meeting_room_date);
            time = itemView.findViewById(R.id.textView_meeting_room_time);
            arrow = itemView.findViewById(R.id.arrow_right);
        }
    }
}
