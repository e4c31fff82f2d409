/*
 * Shows one leave entitlement as a card. setEntitlement stores the entitlement and a clickable
 * flag, then takes the limited or the unlimited branch depending on the type's isLimited() value.
 * Each branch parses the string counts into floats and fills the title, pending, remaining, total
 * and carry-over texts. It then adds a PieChartView of three stacked rings and wires the request
 * button and the card click, both of which open an activity with the entitlement under the extra
 * key "ENTITLEMENT_REQUEST". The constructor must inflate the layout and look up the child views
 * before setEntitlement runs, because every setter writes into those fields.
 */
package mobi.ixtevan.raylibrary.leave_request.custom_view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.List;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.leave_request.activity.LeaveRequestByTypeActivity;
import mobi.ixtevan.raylibrary.leave_request.activity.LeaveRequestPickingDaysActivity;
import mobi.ixtevan.raylibrary.leave_request.object.ProgressObject;
import mobi.ixtevan.raylibrary.object.Entitlement;
import mobi.ixtevan.raylibrary.object.EntitlementCarryOver;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.rayui.FFButton;
import mobi.ixtevan.rayui.FFTextView;

public class EntitlementItemView extends RelativeLayout {

    private FFTextView titleTextView;
    private FFTextView pendingDaysTextView;
    private FFTextView carryOverTextView;
    private FFTextView remainingDaysTextView;
    private FFTextView totalDaysTextView;
    private FFButton requestButton;
    private FFButton arrowButton;
    private LinearLayout leaveRequestItemLayout;
    private ConstraintLayout constraintLayout;
    /**
     * Kept so the click listeners, which run later, can put the same entitlement into the intent
     * extra.
     */
    private Entitlement entitlement;
    private FFTextView daysApprovedTextView;
    /**
     * When false, no card click listener is set and the arrow is hidden, but the request button is
     * still wired.
     */
    private boolean clickable;


    public EntitlementItemView(Context context) {
        this(context, null);
    }

    public EntitlementItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EntitlementItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates item_leave_request with this view as the parent, so the findViewById calls
        // below find its children; they must come after this line.
        inflate(getContext(), R.layout.item_leave_request, this);
        this.leaveRequestItemLayout = findViewById(R.id.layout_leave_request_item);
        this.titleTextView = findViewById(R.id.textView_leave_request_title);
        this.pendingDaysTextView = findViewById(R.id.textView_pending_days);
        this.carryOverTextView = findViewById(R.id.textView_carry_over);
        this.remainingDaysTextView = findViewById(R.id.textView_days_remaining);
        this.totalDaysTextView = findViewById(R.id.textView_days_total);
        this.requestButton = findViewById(R.id.button_request);
        this.arrowButton = findViewById(R.id.arrow_button);
        this.constraintLayout = findViewById(R.id.constraintLayout);
        this.daysApprovedTextView = findViewById(R.id.textView_days_approved);
    }

    /**
     * Callers must pass a non-null entitlement that has a type, because getType() is read at once.
     */
    public void setEntitlement(Entitlement entitlement, boolean clickable) {
        this.entitlement = entitlement;
        this.clickable = clickable;
        checkIfEntitlementIsLimited(entitlement);
    }

    private void checkIfEntitlementIsLimited(Entitlement entitlement) {
        // Only the value 1 counts as limited; any other value takes the unlimited branch.
        if (entitlement.getType().isLimited() == 1) {
            setLimitedViewValue();
        } else {
            setUnlimitedViewValue();
        }
    }

    private void setUnlimitedViewValue() {
        float pendingCount;
        float remainingDays;
        // Starts at 1 so that an empty or zero total still gives the rings a non-zero max.
        float totalDays = 1;
        carryOverTextView.setVisibility(View.GONE);

        // A null, "0" or "0.0" total leaves totalDays at 1 and shows zero remaining and pending.
        // Any other total, and the requested count, must parse as a float or parseFloat throws.
        if (entitlement.getUserEntitlementCount().getCountTotal() == null
                || entitlement.getUserEntitlementCount().getCountTotal().equals("0")
                || entitlement.getUserEntitlementCount().getCountTotal().equals("0.0")) {
            remainingDays = 0;
            pendingCount = 0;
        } else {
            totalDays = Float.parseFloat(entitlement.getUserEntitlementCount().getCountTotal());
            pendingCount = Float.parseFloat(entitlement.getUserEntitlementCount().getCountRequested());
            // Example: a total of "5" and a requested count of "2" give remainingDays 3.0, which
            // String.valueOf shows as "3.0".
            remainingDays = totalDays - pendingCount;
        }

        setPendingCount(pendingCount);
        remainingDaysTextView.setText(String.valueOf(remainingDays));
        // Unlimited types show no "/total" text and label the number with days_used.
        totalDaysTextView.setVisibility(View.GONE);
        daysApprovedTextView.setText(R.string.days_used);
        titleTextView.setText(entitlement.getType().getName());

        drawMultiProgressBar(totalDays, pendingCount, remainingDays);
        checkToShowIfLeaveRequestClickable();
        // The request button is always enabled here, without the remaining-days check that the
        // limited branch uses.
        enableRequestButton();
    }

    private void setLimitedViewValue() {
        // Each carry-over sum is 0 for an empty list; the three sums are added to the matching
        // base counts below.
        float totalCarryOver = getTotalOfCarryOver(entitlement.getCarryOvers());
        float requestedTotalCarryOver = getRequestedTotalCarryOver(entitlement.getCarryOvers());
        float availableTotalCarryOver = getAvailableTotalCarryOver(entitlement.getCarryOvers());

        // Example: a countTotal of "10" with carry-overs totalling 3 gives totalDays 13.0, which
        // is shown as "/13.0".
        float totalDays = Float.parseFloat(entitlement.getUserEntitlementCount().getCountTotal()) + totalCarryOver;
        float remainingDays = Float.parseFloat(entitlement.getUserEntitlementCount().getCountAvailable()) + availableTotalCarryOver;
        float pendingCount = Float.parseFloat(entitlement.getUserEntitlementCount().getCountRequested()) + requestedTotalCarryOver;

        // A zero total is raised to 1 so the rings get a non-zero max, and pending is cleared;
        // remainingDays keeps its parsed value.
        if (totalDays == 0) {
            totalDays = 1;
            pendingCount = 0;
        }

        setCarryOverValue(availableTotalCarryOver, entitlement.getCarryOvers());
        setPendingCount(pendingCount);
        daysApprovedTextView.setText(R.string.days_remaining);
        remainingDaysTextView.setText(String.valueOf(remainingDays));
        totalDaysTextView.setText(String.format("/%s", totalDays));
        titleTextView.setText(entitlement.getType().getName());

        drawMultiProgressBar(totalDays, pendingCount, remainingDays);
        // Disables the button only when remainingDays is exactly 0; any other value, negative
        // included, enables it.
        checkToShowRequestButton(remainingDays);
        checkToShowIfLeaveRequestClickable();
    }

    /**
     * Hides the pending line when the count is exactly 0; otherwise formats the float into the
     * string resource.
     */
    private void setPendingCount(float pendingCount) {
        if (pendingCount == 0) {
            this.pendingDaysTextView.setVisibility(View.GONE);
        } else {
            this.pendingDaysTextView.setVisibility(View.VISIBLE);
            this.pendingDaysTextView.setText(getString(R.string.v1_days_pending_approval, pendingCount));
        }
    }

    /**
     * Passes the float as the only format argument of the string resource.
     */
    private String getString(int resource_id, float value) {
        return getContext().getResources().getString(resource_id, value);
    }

    private void checkToShowIfLeaveRequestClickable() {
        if (clickable) {
            // The listener goes on the inner item layout, not on this view, and reads the
            // entitlement field at click time.
            leaveRequestItemLayout.setOnClickListener(view -> {
                Intent intent = new Intent(getContext(), LeaveRequestByTypeActivity.class);
                intent.putExtra("ENTITLEMENT_REQUEST", entitlement);
                getContext().startActivity(intent);
            });
        } else {
            arrowButton.setVisibility(View.GONE);
        }
    }

    private void checkToShowRequestButton(float remainingDays) {
        if (remainingDays == 0) {
            disableRequestButton();
        } else {
            enableRequestButton();
        }
    }

    /**
     * Only the first carry-over's available count and expiry date go into the message, while the
     * first number is the available total over all carry-overs.
     */
    private void setCarryOverValue(float availableTotal, ArrayList<EntitlementCarryOver> entitlementCarryOverList) {
        if (entitlement.getCarryOvers().size() > 0) {
            EntitlementCarryOver carryOver = entitlementCarryOverList.get(0);
            String message = getContext().getResources().getString(R.string.leaverequest__v1_days_carry_over_v2_days_expire_on_v3, availableTotal, carryOver.getEntitlementCount().getCountAvailable(), S.changeDateFormat(carryOver.getExpiryDate(), "dd MMM, yyyy"));
            carryOverTextView.setText(message);
            carryOverTextView.setVisibility(View.VISIBLE);
        } else {
            carryOverTextView.setVisibility(View.GONE);
        }
    }

    private void disableRequestButton() {
        this.requestButton.setEnabled(false);
        this.requestButton.setBackground(getResources().getDrawable(R.drawable.gray_button));
    }

    private void enableRequestButton() {
        this.requestButton.setEnabled(true);
        this.requestButton.setBackground(getResources().getDrawable(R.drawable.default_button));
        // Each call replaces the button's earlier listener with a new one.
        this.requestButton.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), LeaveRequestPickingDaysActivity.class);
            intent.putExtra("ENTITLEMENT_REQUEST", entitlement);
            getContext().startActivity(intent);
        });
    }

    /**
     * Sums the total counts of all carry-overs; each count must parse as a float. The float result
     * is boxed to Float on return.
     */
    private Float getTotalOfCarryOver(ArrayList<EntitlementCarryOver> carryOverArrayList) {
        float total = 0;

        for (EntitlementCarryOver carryOver : carryOverArrayList) {
            total += Float.parseFloat(carryOver.getEntitlementCount().getCountTotal());
        }

        return total;
    }

    private Float getRequestedTotalCarryOver(ArrayList<EntitlementCarryOver> carryOverArrayList) {
        float total = 0;

        for (EntitlementCarryOver carryOver : carryOverArrayList) {
            total += Float.parseFloat(carryOver.getEntitlementCount().getCountRequested());
        }

        return total;
    }

    private Float getAvailableTotalCarryOver(ArrayList<EntitlementCarryOver> carryOverArrayList) {
        float total = 0;

        for (EntitlementCarryOver carryOver : carryOverArrayList) {
            total += Float.parseFloat(carryOver.getEntitlementCount().getCountAvailable());
        }

        return total;
    }

    /**
     * Builds a new PieChartView on each call and adds it to constraintLayout at wrap-content size.
     */
    private void drawMultiProgressBar(float totalDays, float pendingCount, float remainingDays) {
        PieChartView pieChartView = new PieChartView(getContext());
        pieChartView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        pieChartView.drawListOfProgressBar(getProgressObjects(totalDays, pendingCount, remainingDays));
        constraintLayout.addView(pieChartView);
    }

    /**
     * The three rings share totalDays as their max and are drawn in list order, so later rings sit
     * on top: a full background ring without animation, then a ring to remaining plus pending,
     * then a ring to remaining. Only the part of the second ring beyond the third stays visible,
     * which is the pending share. Example: total 20, pending 3 and remaining 12 give rings at 20,
     * 15 and 12, leaving a 3-day arc in color_FF9305.
     */
    private List<ProgressObject> getProgressObjects(float totalDays, float pendingCount, float remainingDays) {
        List<ProgressObject> objects = new ArrayList<>();
        objects.add(new ProgressObject(totalDays, totalDays, 0, R.color.color_f4f4f4, false));
        objects.add(new ProgressObject(totalDays, remainingDays + pendingCount, 0, R.color.color_FF9305, true));
        objects.add(new ProgressObject(totalDays, remainingDays, 0, R.color.color_app, true));
        return objects;
    }
}
