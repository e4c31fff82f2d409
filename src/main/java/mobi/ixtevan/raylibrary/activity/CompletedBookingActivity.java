package mobi.ixtevan.raylibrary.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.object.Feature;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;

/**
 * Confirms a room booking: its title ("TITLE"), the day and the time span ("START_TIME" and
 * "END_TIME" in seconds, as the room profile holds them), and whether it is confirmed or still waits for approval
 * ("is_approved"). Rooms whose feature hides titles (customization 8) show no room name. The
 * rooms screen reloads the user's bookings when it shows again (S.prefs' completed booking action).
 */
public class CompletedBookingActivity extends RayBaseActivity {

    @Override
    public void postGUI(Bundle savedInstanceState) {
        super.postGUI(savedInstanceState);
        boolean approved = getIntent().getBooleanExtra("is_approved", false);
        // Missing times default to 0 seconds and are shown as that moment rather than failing.
        long startTime = getIntent().getLongExtra("START_TIME", 0);
        long endTime = getIntent().getLongExtra("END_TIME", 0);
        String title = getIntent().getStringExtra("TITLE");
        // A missing customization extra passes 0.
        boolean hideTitle = Feature.hasCustomization(getIntent().getIntExtra("FEATURE_CUSTOMIZATION", 0), 8);

        TextView status = findViewById(R.id.completed_booking_status);
        TextView titleView = findViewById(R.id.completed_booking_title);
        TextView dateView = findViewById(R.id.completed_booking_date);
        TextView timeView = findViewById(R.id.completed_booking_time);

        status.setText(approved ? R.string.booking_confirmed : R.string.booking_pending_approval);
        // Only a null title hides the row; an empty title leaves an empty row showing.
        if (hideTitle || title == null) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
        }
        // Seconds to milliseconds in long arithmetic. Example: 1,700,000,000 s becomes
        // 1,700,000,000,000 ms.
        dateView.setText(S.utils.getDate(startTime * 1000));
        timeView.setText(S.utils.getTime(startTime * 1000) + " - " + S.utils.getTime(endTime * 1000));
        findViewById(R.id.completed_booking_done).setOnClickListener(v -> finish());
        // Set as soon as the screen is shown, so the bookings reload whether or not Done is
        // pressed.
        S.prefs.setCompletedBookingAction(true);
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_completed_booking;
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getString(R.string.booking_completed_title), RayToolbar.Type.SUB, true);
    }

    @Override
    public String getGAName() {
        return "CompletedBookingActivity";
    }
}
