/*
 * Lists bookings in a vertical RecyclerView under a sub-type toolbar titled with the booking
 * string. preGUI reads the bookings, the amenities flag and the feature customization value from
 * the arguments. GUI finds the list view. postGUI attaches a BookingAdapter built from those three
 * values, so it relies on both earlier steps having run.
 */
package mobi.ixtevan.raylibrary.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.adapter.BookingAdapter;
import mobi.ixtevan.raylibrary.base.RayBaseFragment;
import mobi.ixtevan.raylibrary.object.Booking;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public class NewMeetingRoomFragment extends RayBaseFragment {

    /**
     * Defaults used when the arguments lack a "bookings" key: an empty list, amenities off and
     * customization 1.
     */
    private ArrayList<Booking> bookings = new ArrayList<>();
    private boolean showAmenities;
    private int featureCustomization = 1;

    private RecyclerView bookingRecyclerView;

    @Override
    public void preGUI(Bundle bundle) {
        super.preGUI(bundle);

        // All three values are read only when "bookings" is present. If that key exists but
        // FEATURE_CUSTOMIZATION does not, getInt yields 0, which replaces the default of 1.
        if (getArguments() != null &&
                getArguments().containsKey("bookings")) {
            bookings = (ArrayList<Booking>) getArguments().getSerializable("bookings");
            showAmenities = getArguments().getBoolean("is_amenities");
            featureCustomization = getArguments().getInt("FEATURE_CUSTOMIZATION");
        }
    }

    @Override
    public void GUI(Bundle bundle) {
        super.GUI(bundle);

        bookingRecyclerView = findViewById(R.id.meetingRoomList);
    }

    @Override
    public void postGUI(Bundle bundle) {
        super.postGUI(bundle);

        LinearLayoutManager llm = new LinearLayoutManager(requireActivity());
        bookingRecyclerView.setLayoutManager(llm);
        BookingAdapter adapter = new BookingAdapter(mContext, bookings, showAmenities, featureCustomization);
        // The adapter gets the list as it stands after preGUI; a missing "bookings" key gives an
        // empty list.
        bookingRecyclerView.setAdapter(adapter);
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getString(R.string.booking), RayToolbar.Type.SUB, true);
    }

    @Override
    public int getContentView(Bundle bundle) {
        return R.layout.fragment_meeting_room;
    }

    @Override
    public String getGAName() {
        return "New Meeting Room";
    }
}
