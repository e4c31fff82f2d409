/*
 * The balance screen shows one of three states: a loader, a tappable error message or the content.
 * GUI finds the views first and then starts a presenter built with a TripBookingBalanceInteractor.
 * showContent rebuilds the stay and payment rows from scratch and prints the outstanding amount in
 * the given currency. The presenter field is filled only through setPresenter, and both the retry
 * tap and onDestroy use that field.
 */
package mobi.ixtevan.raylibrary.features.tripbookings.balance;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.customviews.LoaderView;
import mobi.ixtevan.raylibrary.data.api.model.trip_bookings.balance.MewsPaymentItem;
import mobi.ixtevan.raylibrary.data.api.model.trip_bookings.balance.TripBookingOrderItems;
import mobi.ixtevan.raylibrary.features.tripbookings.custom_views.TripBookingBalancePaymentItem;
import mobi.ixtevan.raylibrary.features.tripbookings.custom_views.TripBookingBalanceStayItem;
import mobi.ixtevan.raylibrary.features.tripbookings.utils.TripBookingUtils;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;

/**
 * The stays balance screen: the open orders of each stay, the payments made and the amount still
 * outstanding. Loader, error or content show as the presenter directs.
 */
public class TripBookingBalanceActivity extends RayBaseActivity implements TripBookingBalanceContract.View {

    /**
     * Filled only by setPresenter, not by initPresenter's local variable, so onDestroy checks it
     * for null.
     */
    private TripBookingBalanceContract.Presenter presenter;

    private LoaderView vLoader;
    private TextView vMessage;
    private ScrollView vContent;
    private LinearLayout llStays, llPayments;
    private TextView tvAmountOutstanding;

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_trip_booking_balance;
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getString(R.string.balance), RayToolbar.Type.SUB, true);
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);

        initViews();
        // Must follow initViews, because the presenter may call the show methods as soon as
        // onViewStarted runs, and the view fields would still be null.
        initPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tells the presenter the view is gone, after the base class has finished its teardown.
        if (presenter != null) presenter.onViewStopped();
    }

    private void initViews() {
        vLoader = findViewById(R.id.vLoader);
        vMessage = findViewById(R.id.vMessage);
        vContent = findViewById(R.id.vContent);

        llStays = findViewById(R.id.llStays);
        llPayments = findViewById(R.id.llPayments);
        tvAmountOutstanding = findViewById(R.id.tvAmountOutstanding);
    }

    private void initPresenter() {
        // This local variable hides the field of the same name and is not stored in it.
        TripBookingBalancePresenter presenter = new TripBookingBalancePresenter(new TripBookingBalanceInteractor());
        presenter.onViewAttached(this);
        presenter.onViewStarted();
    }

    @Override
    public void setPresenter(TripBookingBalanceContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showContentLoading() {
        // In each state exactly one of the loader, content and message is visible.
        vLoader.setVisibility(View.VISIBLE);
        vContent.setVisibility(View.GONE);
        vMessage.setVisibility(View.GONE);
    }

    @Override
    public void showContentError() {
        vLoader.setVisibility(View.GONE);
        vContent.setVisibility(View.GONE);
        vMessage.setVisibility(View.VISIBLE);

        vMessage.setText(R.string.trip_booking__loading_failed);
        // The error text doubles as a retry button. The tap goes through the presenter field, so
        // setPresenter must have run by then.
        vMessage.setOnClickListener(view -> presenter.onReloadSelected());
    }

    @Override
    public void showContent(ArrayList<TripBookingOrderItems> stayOrderItems, ArrayList<MewsPaymentItem> paymentItems,
                            double amountOutstanding, String currency) {
        vLoader.setVisibility(View.GONE);
        vContent.setVisibility(View.VISIBLE);
        vMessage.setVisibility(View.GONE);

        // Cleared before refilling, so a reload does not stack rows on the old ones.
        llStays.removeAllViews();
        for (TripBookingOrderItems items : stayOrderItems) {
            TripBookingBalanceStayItem stayItem = new TripBookingBalanceStayItem(this);
            // Each row is formatted with the single currency passed in, as are the payments and
            // the total below.
            stayItem.renderStayOrders(items, currency);
            llStays.addView(stayItem);
        }

        llPayments.removeAllViews();
        for (MewsPaymentItem item : paymentItems) {
            TripBookingBalancePaymentItem paymentItem = new TripBookingBalancePaymentItem(this);
            paymentItem.renderPayment(item, currency);
            llPayments.addView(paymentItem);
        }

        tvAmountOutstanding.setText(TripBookingUtils.parseAmountToString(amountOutstanding, currency, false));
    }
}
