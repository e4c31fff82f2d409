/*
 * Loads a trip booking's open balance through the interactor and turns it into what the view
 * shows: order items grouped by stay reference, the payment list as received, and one outstanding
 * total. Starting or reloading shows a loading state and subscribes, and the response callback
 * either shows an error or runs the grouping pass. All subscriptions sit in one composite that
 * stopping the view clears, so a callback still pending at stop never arrives. onViewAttached must
 * run before the view is started, since every step writes to the stored view.
 */
package mobi.ixtevan.raylibrary.features.tripbookings.balance;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import mobi.ixtevan.raylibrary.base.RayApiPresenter;
import mobi.ixtevan.raylibrary.data.api.model.trip_bookings.balance.MewsOrderItem;
import mobi.ixtevan.raylibrary.data.api.model.trip_bookings.balance.MewsPaymentItem;
import mobi.ixtevan.raylibrary.data.api.model.trip_bookings.balance.TripBookingOpenBalance;
import mobi.ixtevan.raylibrary.data.api.model.trip_bookings.balance.TripBookingOrderItems;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;
import mobi.ixtevan.raylibrary.data.api.responses.trip_bookings.GetTripBookingBalanceApiResponse;

public class TripBookingBalancePresenter extends RayApiPresenter implements TripBookingBalanceContract.Presenter {

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private TripBookingBalanceContract.View view;
    private final TripBookingBalanceContract.Interactor interactor;

    public TripBookingBalancePresenter(TripBookingBalanceContract.Interactor interactor) {
        this.interactor = interactor;
    }

    //  Life cycle
    @Override
    public void onViewAttached(TripBookingBalanceContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void onViewStarted() {
        view.showContentLoading();
        getOutstandingBalance();
    }

    @Override
    public void onViewStopped() {
        // Clearing (not disposing) the composite lets a restart after stop add new subscriptions.
        compositeDisposable.clear();
    }

    //  Abstract
    @Override
    public void onReloadSelected() {
        // Reload reruns the whole start path, so it shows loading and adds a fresh subscription
        // next to any request still pending.
        onViewStarted();
    }

    //  Private
    private void getOutstandingBalance() {
        view.showContentLoading();
        compositeDisposable.add(
                interactor.getOutstandingBalance().subscribe((final ApiResponse apiResponse, final Throwable throwable) -> {
                    if (throwable != null) {
                        view.showContentError();
                    } else {
                        // The cast requires the interactor to emit a
                        // GetTripBookingBalanceApiResponse; any other response type would throw
                        // here.
                        processOutstandingBalance((GetTripBookingBalanceApiResponse) apiResponse);
                    }
                })
        );
    }

    private void processOutstandingBalance(GetTripBookingBalanceApiResponse apiResponse) {
        // A missing response or a missing balance is shown as an error, and nothing is grouped.
        if (apiResponse == null || apiResponse.getBalance() == null) {
            view.showContentError();
            return;
        }

        TripBookingOpenBalance openBalance = apiResponse.getBalance();
        ArrayList<MewsPaymentItem> arrayPaymentItems = openBalance.getArrayPaymentItems();
        ArrayList<MewsOrderItem> arrayOrderItems = openBalance.getArrayOrderItems();

        // Order amounts are added and payment amounts subtracted; for example, orders of 80 and 40
        // with one payment of 100 leave 20 outstanding.
        double amountOutstanding = 0f;
        ArrayList<TripBookingOrderItems> listItems = new ArrayList<>(arrayOrderItems.size());
        // Maps each stay reference to the index of its group in listItems, so each reference gets
        // exactly one group and groups keep the order in which references first appear.
        Map<String, Integer> stringIntegerMap = new HashMap<>(listItems.size());

        for (MewsOrderItem item : arrayOrderItems) {
            String key = item.getStayReference();
            if (key != null) {

                // Tracing references A, B, A gives the groups [A with 2 items, B with 1 item] and
                // the map A→0, B→1.
                Integer nKey = stringIntegerMap.get(key);
                if (nKey != null) {
                    TripBookingOrderItems items = listItems.get(nKey);
                    items.getArrayOrderItems().add(item);
                    stringIntegerMap.put(key, nKey);
                } else {
                    TripBookingOrderItems stayOrderItems = new TripBookingOrderItems(key);
                    stayOrderItems.addItem(item);

                    listItems.add(stayOrderItems);
                    // The new group was just appended, so its index is the last position in the
                    // list.
                    stringIntegerMap.put(key, listItems.size() - 1);
                }

                amountOutstanding += item.getAmount();
            } else {
                // An item without a stay reference is skipped; it is neither grouped nor counted
                // in the total, and the scan goes on with later items.
                continue;
            }
        }

        // Decrease payments
        for (MewsPaymentItem item : arrayPaymentItems) {
            // Every payment is subtracted whatever stay it belongs to, so the total goes negative
            // when payments exceed the counted orders.
            amountOutstanding -= item.getAmount();
        }

        // The currency symbol is fixed here, so every amount the view formats uses it.
        view.showContent(listItems, arrayPaymentItems, amountOutstanding, "€");
    }
}
