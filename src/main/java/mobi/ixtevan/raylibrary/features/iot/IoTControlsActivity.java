package mobi.ixtevan.raylibrary.features.iot;

import android.os.Bundle;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;

/**
 * Shows the IoT controls of one room, opened from a stay's details with the room's id and name;
 * the fragment draws its own toolbar with a back button.
 */
public class IoTControlsActivity extends RayBaseActivity {

    private static final String ARG_ROOM_ID = "arg_room_id";
    private static final String ARG_ROOM_NAME = "arg_room_name";

    @Override
    public int getContentView(Bundle savedInstanceState) {
        // Uses the trip bookings layout as the container for the fragment.
        return R.layout.activity_trip_bookings;
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        // Either extra may be absent. A null id or name is passed on unchanged.
        String roomId = getIntent().getStringExtra(ARG_ROOM_ID);
        String roomName = getIntent().getStringExtra(ARG_ROOM_NAME);
        replaceFragment(IoTControlsFragment.newInstance(roomId, roomName, true), false, false);
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        // Null, so the activity sets no toolbar of its own.
        return null;
    }
}
