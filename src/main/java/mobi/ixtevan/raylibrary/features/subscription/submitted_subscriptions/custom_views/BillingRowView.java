/*
 * A reusable row that inflates view_billing_row into itself and shows a title next to an amount.
 * One setup overload fills the amount with a price or the upper-cased "free" string, and the other
 * fills it with a formatted next billing date.
 */
package mobi.ixtevan.raylibrary.features.subscription.submitted_subscriptions.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionPrice;
import mobi.ixtevan.raylibrary.utils.date.StringDateConverter;

public class BillingRowView extends FrameLayout {
    private TextView tvTitle;
    private TextView tvAmount;

    public BillingRowView(Context context) {
        super(context);
        inflate();
    }

    public BillingRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate();
    }

    public BillingRowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate();
    }

    /**
     * Every constructor calls this, so tvTitle and tvAmount are bound before either setup method
     * can run.
     */
    private void inflate() {
        inflate(getContext(), R.layout.view_billing_row, this);
        tvTitle = findViewById(R.id.tvTitle);
        tvAmount = findViewById(R.id.tvAmount);
    }

    /**
     * When isFree is true, price is never read, so it may be null in that case; otherwise it must
     * be non-null.
     */
    public void setup(String title, SubscriptionPrice price, boolean isFree) {
        tvTitle.setText(title);
        if (isFree) {
            tvAmount.setText(getContext().getString(R.string.free).toUpperCase());
        } else {

            String currency = price.getCurrency();

            // String.valueOf gives the plain default text of the value, with no locale or currency
            // formatting applied.
            String value = String.valueOf(price.getValue());

            tvAmount.setText(getContext()
                    .getString(R.string.price_v1_v2, currency, value));
        }

    }

    /**
     * nextDate is read as epoch milliseconds and turned into display text by StringDateConverter.
     */
    public void setup(long nextDate) {
        tvTitle.setText(getContext().getString(R.string.next_billing_date));
        String date = StringDateConverter.getDateFromMillis(nextDate);
        tvAmount.setText(date);
    }
}
