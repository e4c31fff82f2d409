/*
 * Custom view that renders one stay's group of orders: a header with the stay reference, then one
 * accounting row per order, sorted by consumed date. Rows are appended to the container, so
 * rendering the same view twice adds a second set of rows, while the header only shows the latest
 * reference. Amount formatting and order names come from the shared trip booking utilities.
 */
package mobi.ixtevan.raylibrary.features.tripbookings.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.data.api.model.trip_bookings.balance.MewsOrderItem;
import mobi.ixtevan.raylibrary.data.api.model.trip_bookings.balance.TripBookingOrderItems;
import mobi.ixtevan.raylibrary.features.tripbookings.utils.TripBookingUtils;

public class TripBookingBalanceStayItem extends FrameLayout {

    private LinearLayoutCompat llContent;
    private TextView tvReference;

    public TripBookingBalanceStayItem(Context context) {
        super(context);
        init(context);
    }

    public TripBookingBalanceStayItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TripBookingBalanceStayItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.item_trip_booking_balance_stay, this);

        llContent = findViewById(R.id.llContent);
        tvReference = findViewById(R.id.tvReference);
    }

    public void renderStayOrders(TripBookingOrderItems tripOrderItem, String strMewsCurrency) {
        ArrayList<MewsOrderItem> arrayOrderItems = tripOrderItem.getArrayOrderItems();
        // Sorts the group's own list in place, so the stored order changes as well. Dates are
        // compared as strings, which matches time order only for a format such as year-month-day,
        // and a null date makes the comparison throw.
        Collections.sort(arrayOrderItems, Comparator.comparing(MewsOrderItem::getStrConsumedDate));

        String stayReference = tripOrderItem.getStayReference();
        // The stay reference is inserted into the header text through the string resource's format
        // argument.
        String strReference = getContext().getString(R.string.trip_booking__balance_trip_ref, stayReference);
        tvReference.setText(strReference);

        for (MewsOrderItem item : arrayOrderItems) {
            // A fresh row is inflated for each order, detached at first, and added in sorted order
            // at the end of the loop body.
            View vAccounting = LayoutInflater.from(getContext()).inflate(R.layout.item_trip_booking_balance_stay_accounting, llContent, false);

            double amount = item.getAmount();
            String strAmount = TripBookingUtils.parseAmountToString(amount, strMewsCurrency, false);

            TextView tvAmount = vAccounting.findViewById(R.id.tvAmount);
            tvAmount.setText(strAmount);

            String strName = TripBookingUtils.generateOrderName(getContext(), item);

            TextView tvName = vAccounting.findViewById(R.id.tvName);
            tvName.setText(strName);

            llContent.addView(vAccounting);
        }
    }
}
