/*
 * Builds a vertical stack of plain TextView rows from a list of Leave entries, and rebuilds the
 * whole stack on each call to setLeaveRequestLayout. Each entry is sent by its type to titleRow,
 * carryOverRow or requestRow. The last two both go through row, which stacks a 14sp main line, an
 * optional 12sp subtitle and an optional 12sp coloured state line. The three flags of one call
 * apply to every request row of that call.
 */
package mobi.ixtevan.raylibrary.leave_request.custom_view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.List;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.leave_request.object.LeaveRequestStatus;
import mobi.ixtevan.raylibrary.object.EntitlementCarryOver;
import mobi.ixtevan.raylibrary.object.LeaveRequest;
import mobi.ixtevan.raylibrary.utils.S;

/**
 * Draws a list of leave rows: section titles (type 0), carry-overs (type 1) and leave requests
 * (type 2). A request row shows its dates, its number of days and its state, and optionally the
 * requester (team lists) and the leave type (lists that mix types).
 */
public class LeaveRequestLayout extends LinearLayout {

    /**
     * Values of Leave.type. An entry with any other value is skipped by setLeaveRequestLayout and
     * adds no row.
     */
    public static final int TYPE_TITLE = 0;
    public static final int TYPE_CARRY_OVER = 1;
    public static final int TYPE_REQUEST = 2;

    /**
     * Date pattern handed to S.changeDateFormat for carry-over expiry dates and for request start
     * and end dates.
     */
    private static final String DATE_FORMAT = "dd MMM, yyyy";

    public LeaveRequestLayout(Context context) {
        this(context, null);
    }

    public LeaveRequestLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Rows are stacked top to bottom in the order of the list.
        setOrientation(VERTICAL);
    }

    /**
     * @param showRequester shows who asked for each request (team requests)
     * @param showType      shows each request's leave type
     * @param isArchive     rows of archived requests, shown without emphasis
     */
    public void setLeaveRequestLayout(List<Leave> leaves, boolean showRequester, boolean showType, boolean isArchive) {
        // Old rows are cleared before the null check, so a null list leaves the layout empty
        // rather than showing stale rows.
        removeAllViews();
        if (leaves == null) return;
        for (Leave leave : leaves) {
            switch (leave.type) {
                case TYPE_TITLE:
                    addView(titleRow(leave.title));
                    break;
                case TYPE_CARRY_OVER:
                    // A carry-over or request entry whose object is null is dropped without a row,
                    // just as an unknown type is.
                    if (leave.carryOver != null) addView(carryOverRow(leave.carryOver));
                    break;
                case TYPE_REQUEST:
                    if (leave.leaveRequest != null) addView(requestRow(leave.leaveRequest, showRequester, showType, isArchive));
                    break;
            }
        }
    }

    private TextView titleRow(String title) {
        TextView textView = text(title, 16);
        textView.setPadding(dp(16), dp(16), dp(16), dp(4));
        return textView;
    }

    private View carryOverRow(EntitlementCarryOver carryOver) {
        // The day count falls back to an empty string when the carry-over has no entitlement
        // count, so the main line is blank instead of failing. Carry-over rows pass no state, so
        // they never get a state line.
        String days = carryOver.getEntitlementCount() != null ? carryOver.getEntitlementCount().getCountAvailable() : "";
        String expiry = S.changeDateFormat(carryOver.getExpiryDate(), DATE_FORMAT);
        return row(days, expiry, null);
    }

    private View requestRow(LeaveRequest request, boolean showRequester, boolean showType, boolean isArchive) {
        StringBuilder title = new StringBuilder();
        // The main line joins the requester and the leave type with " - ". Each part is added only
        // when its flag is set and its value is non-null: both present give "name - type", and
        // only the type gives "type".
        if (showRequester && request.getUserName() != null) title.append(request.getUserName());
        if (showType && request.getType() != null) {
            if (title.length() > 0) title.append(" - ");
            title.append(request.getType().getName());
        }
        String dates = S.changeDateFormat(request.getStartDate(), DATE_FORMAT) + " - " + S.changeDateFormat(request.getEndDate(), DATE_FORMAT);
        // With neither part, the date range moves up to be the main line and the subtitle is
        // dropped, so the dates never appear twice.
        if (title.length() == 0) {
            title.append(dates);
            dates = null;
        }
        // When this state is null, row adds no state line.
        LeaveRequestStatus.State state = LeaveRequestStatus.getState(request.getState());
        View row = row(title.toString(), dates, state);
        // Archived rows are drawn at 70% opacity and keep their content.
        if (isArchive) row.setAlpha(0.7f);
        return row;
    }

    private View row(String title, String subtitle, LeaveRequestStatus.State state) {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(VERTICAL);
        // Padding values are in dp and are turned into pixels through dp before setPadding, which
        // takes pixels.
        row.setPadding(dp(16), dp(8), dp(16), dp(8));
        row.addView(text(title, 14));
        if (subtitle != null) row.addView(text(subtitle, 12));
        if (state != null) {
            TextView stateView = text(state.getName(), 12);
            // The state's colour is a resource id, resolved against this view's context.
            stateView.setTextColor(ContextCompat.getColor(getContext(), state.getColor()));
            row.addView(stateView);
        }
        return row;
    }

    private TextView text(String value, int sp) {
        TextView textView = new TextView(getContext());
        textView.setText(value);
        // Sizes are in scaled pixels, so the text follows the user's font-size setting.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return textView;
    }

    private int dp(int value) {
        return S.utils.dipToPixels(getContext(), value);
    }

    /**
     * One row of the list: type 0 (title, with its text), 1 (a carry-over) or 2 (a request).
     */
    public static class Leave {
        /**
         * Only the field that matches type is read: title for 0, carryOver for 1 and leaveRequest
         * for 2. The other fields may be null.
         */
        public final int type;
        public final String title;
        public final EntitlementCarryOver carryOver;
        public final LeaveRequest leaveRequest;

        public Leave(int type, String title, EntitlementCarryOver carryOver, LeaveRequest leaveRequest) {
            this.type = type;
            this.title = title;
            this.carryOver = carryOver;
            this.leaveRequest = leaveRequest;
        }
    }
}
