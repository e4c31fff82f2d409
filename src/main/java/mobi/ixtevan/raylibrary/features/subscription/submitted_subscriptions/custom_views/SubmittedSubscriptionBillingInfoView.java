/*
 * Shows the billing block of a submitted subscription: a first row that comes from the layout,
 * plus views added in code. setup stores the price, date, flags and state, then setElements picks
 * between two layouts. An auto-renewing subscription that is not POSTED gets a "next bill" row, a
 * 1 dp separator and a second BillingRowView holding the next date. Every other case gets a "bill"
 * row and a zero-height separator.
 */
package mobi.ixtevan.raylibrary.features.subscription.submitted_subscriptions.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionDetails;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionPrice;

public class SubmittedSubscriptionBillingInfoView extends LinearLayout {

    private LinearLayout llBillingInfo;
    private BillingRowView vFirstRow;
    private SubscriptionPrice price;
    private long nextDate;
    private boolean isFree;
    private boolean isAutoRenewable;
    private SubscriptionDetails.SubscriptionState state;


    public SubmittedSubscriptionBillingInfoView(Context context) {
        super(context);
        inflate();
    }

    public SubmittedSubscriptionBillingInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate();
    }

    public SubmittedSubscriptionBillingInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate();
    }

    private void inflate() {

        inflate(getContext(), R.layout.view_submitted_subscriptiom_billing_info, this);
        llBillingInfo = findViewById(R.id.llBillingInfo);
        vFirstRow = findViewById(R.id.vFirstRow);
    }

    /**
     * Each call appends views to llBillingInfo and never removes earlier ones, so the number of
     * added rows grows with the number of calls.
     */
    public void setup(SubscriptionPrice price, long nextDate, boolean isFree, boolean isAutoRenewable, SubscriptionDetails.SubscriptionState state) {
        this.price = price;
        this.nextDate = nextDate;
        this.isFree = isFree;
        this.isAutoRenewable = isAutoRenewable;
        this.state = state;
        setElements();
    }

    private void setElements() {
        // A POSTED subscription takes the single-row branch even when isAutoRenewable is true.
        if (isAutoRenewable && !(state == SubscriptionDetails.SubscriptionState.POSTED)) {
            vFirstRow.setup(getContext().getString(R.string.next_bill), price, isFree);
            addViewSeparator(1);
            addSecondRow(nextDate);
        } else {
            vFirstRow.setup(getContext().getString(R.string.bill), price, isFree);
            // With dp 0 the separator is still added as a child of llBillingInfo, just with zero
            // height.
            addViewSeparator(0);
        }

    }

    private void addViewSeparator(int dp) {
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        // pixels per dp, truncated to a whole number
        int pxPerDp = (metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT);

        // The height is dp times the whole-number ratio. For example, 420 dpi gives 420 / 160 = 2,
        // so a 1 dp separator is 2 px, and 240 dpi gives 1 px.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                dp * (pxPerDp));
        View separator = new View(getContext());
        separator.setLayoutParams(layoutParams);
        separator.setBackgroundColor(getResources().getColor(R.color.color_f5f5f5));
        llBillingInfo.addView(separator);
    }

    private void addSecondRow(long nextDate) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        // The second row is built in code at full width and gets its date only after it has been
        // added to llBillingInfo.
        BillingRowView secondRow = new BillingRowView(getContext());
        secondRow.setLayoutParams(layoutParams);
        llBillingInfo.addView(secondRow);

        secondRow.setup(nextDate);
    }


}
