/*
 * Hosts the trip bookings screen: it sets the activity layout and, when GUI runs, places a new
 * TripBookingsFragment through replaceFragment. It supplies no toolbar configuration of its own.
 */
package mobi.ixtevan.raylibrary.features.tripbookings;

import android.os.Bundle;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;

public class TripBookingsActivity extends RayBaseActivity {

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_trip_bookings;
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        replaceFragment(new TripBookingsFragment(), false, false);
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return null;
    }
}
