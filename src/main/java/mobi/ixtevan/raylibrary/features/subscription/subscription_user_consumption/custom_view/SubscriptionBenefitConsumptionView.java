/*
 * Builds a horizontal row in code, with the benefit title on the left taking the spare width and
 * the quota text on the right, padded by 8dp above and below.
 */
package mobi.ixtevan.raylibrary.features.subscription.subscription_user_consumption.custom_view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionQuota;
import mobi.ixtevan.raylibrary.utils.S;

/**
 * One benefit of a subscription with its (first) quota; a benefit without quota shows "--".
 */
public class SubscriptionBenefitConsumptionView extends LinearLayout {

    public SubscriptionBenefitConsumptionView(@NonNull Context context, String title, SubscriptionQuota quota) {
        super(context);
        setOrientation(HORIZONTAL);
        int padding = S.utils.dipToPixels(context, 8);
        setPadding(0, padding, 0, padding);

        TextView tvTitle = new TextView(context);
        tvTitle.setText(title);
        // A zero width with weight 1 lets the title fill whatever width the quota text leaves.
        addView(tvTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        TextView tvQuota = new TextView(context);
        // The format receives the consumed amount, the limit and the quota's title in that order;
        // for example, 2.0 and 5.0 go in as "2" and "5".
        tvQuota.setText(quota != null ? context.getString(R.string.subscription__quota_used, amount(quota.getConsumed()), amount(quota.getLimit()), quota.getTitle()) : "--");
        addView(tvQuota, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** A whole amount without its decimals, as 3 rather than 3.0. */
    private static String amount(double value) {
        // Math.rint returns the nearest whole value, so 2.5 fails the test and stays "2.5", while
        // 4.0 passes and prints as "4".
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }
}
