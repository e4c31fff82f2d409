/*
 * Reads the guest list from the intent extras in GUI and renders one inflated row per guest,
 * showing the name and email, into llCompanions. When the list is missing or empty, it hides the
 * list and shows a message instead. The screen only displays what it was handed and makes no
 * request of its own.
 */
package mobi.ixtevan.raylibrary.features.tripbookings.companions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.data.api.model.trip_bookings.TripBookingTenant;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;

/**
 * The guests of a stay (the booker and the companions), as the details screen hands them over in
 * its extras (the booking id under ARG_ROOM_BOOKING_ID, the guests under ARG_LIST_TENANTS).
 */
public class TripBookingCompanionsActivity extends RayBaseActivity {

    public static final String ARG_ROOM_BOOKING_ID = "arg_room_booking_id";
    public static final String ARG_LIST_TENANTS = "arg_list_tenants";

    /**
     * Null when the intent has no extras or no list under ARG_LIST_TENANTS; renderTenants treats
     * null the same as an empty list.
     */
    private ArrayList<TripBookingTenant> tenants;

    private TextView vMessage;
    private LinearLayout llCompanions;

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_trip_booking_companions;
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getString(R.string.trip_booking__companions), RayToolbar.Type.SUB, true);
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Reading the list this way requires TripBookingTenant to be Parcelable.
            tenants = extras.getParcelableArrayList(ARG_LIST_TENANTS);
        }

        vMessage = findViewById(R.id.vMessage);
        llCompanions = findViewById(R.id.llCompanions);

        // Must come after the view lookups above, because renderTenants uses both views.
        renderTenants();
    }

    private void renderTenants() {
        // Cleared first, so calling this again does not stack rows on the old ones.
        llCompanions.removeAllViews();
        if (tenants == null || tenants.isEmpty()) {
            llCompanions.setVisibility(View.GONE);
            vMessage.setVisibility(View.VISIBLE);
            vMessage.setText(R.string.trip_booking__no_companions);
            return;
        }

        vMessage.setVisibility(View.GONE);
        llCompanions.setVisibility(View.VISIBLE);
        LayoutInflater inflater = LayoutInflater.from(this);
        for (TripBookingTenant tenant : tenants) {
            // Inflating with the parent but without attaching it gives the row llCompanions'
            // layout params; the row is then added explicitly below.
            View row = inflater.inflate(R.layout.item_trip_booking_companion, llCompanions, false);
            ((TextView) row.findViewById(R.id.tvName)).setText(tenant.getFullName());
            ((TextView) row.findViewById(R.id.tvEmail)).setText(tenant.getEmail());
            llCompanions.addView(row);
        }
    }

    @Override
    public String getGAName() {
        return "Trip Companions Screen";
    }
}
