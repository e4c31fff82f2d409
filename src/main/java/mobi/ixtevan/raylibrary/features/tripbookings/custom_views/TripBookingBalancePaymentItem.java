/*
 * Custom view that inflates a container for payments and appends one accounting row for each
 * renderPayment call, showing a formatted amount and a payment name. The row uses the same layout
 * as stay order rows. A second call adds a second row instead of replacing the first.
 */
package mobi.ixtevan.raylibrary.features.tripbookings.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.data.api.model.trip_bookings.balance.MewsPaymentItem;
import mobi.ixtevan.raylibrary.features.tripbookings.utils.TripBookingUtils;

public class TripBookingBalancePaymentItem extends FrameLayout {

    private LinearLayoutCompat llContent;

    public TripBookingBalancePaymentItem(Context context) {
        super(context);
        init(context);
    }

    public TripBookingBalancePaymentItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TripBookingBalancePaymentItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.item_trip_booking_balance_payment, this);

        llContent = findViewById(R.id.llContent);
    }

    public void renderPayment(MewsPaymentItem paymentItem, String strMewsCurrency) {
        // The row is inflated against llContent without being attached, so it gets that
        // container's layout params and is then added at the end.
        View vAccounting = LayoutInflater.from(getContext()).inflate(R.layout.item_trip_booking_balance_stay_accounting, llContent, false);

        double amount = paymentItem.getAmount();
        String strAmount = TripBookingUtils.parseAmountToString(amount, strMewsCurrency, false);

        TextView tvAmount = vAccounting.findViewById(R.id.tvAmount);
        tvAmount.setText(strAmount);

        // Whether the amount is negative is passed to the name builder; for example, -20 passes
        // true, while 20 or 0 passes false.
        String strName = TripBookingUtils.generatePaymentName(getContext(), paymentItem, amount < 0f);

        TextView tvName = vAccounting.findViewById(R.id.tvName);
        tvName.setText(strName);

        llContent.addView(vAccounting);
    }
}
