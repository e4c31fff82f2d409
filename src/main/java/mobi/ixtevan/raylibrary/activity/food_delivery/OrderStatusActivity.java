/*
 * Shows the signed-in user's food orders in two paged lists, current orders and history, switched
 * by two tabs, or shows a single order when opened through openOrderStatus. GUI reads the intent
 * extras, connects both RecyclerViews to adapters over ordersArray and historyArray, and sends the
 * first request. Each list's scroll listener asks for the next page when the end of the list is
 * reached. Request callbacks append to the backing list, refresh the adapter, store the server's
 * hasMore flag and set the empty-state label. Both lists share one progress bar, and page counters
 * roll back on failure so the same page is asked for again.
 */
package mobi.ixtevan.raylibrary.activity.food_delivery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mobi.ixtevan.http.Inquiry;
import mobi.ixtevan.http.TalabParser;
import mobi.ixtevan.mockframework.MockFooPetition;
import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.adapter.OrdersAdapter;
import mobi.ixtevan.raylibrary.base.PetitionListener;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.comm.Petition;
import mobi.ixtevan.raylibrary.comm.handlers.FoodOrderHandler;
import mobi.ixtevan.raylibrary.object.FoodOrder;
import mobi.ixtevan.raylibrary.utils.RayTabs;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.rayui.FFTextView;

public class OrderStatusActivity extends RayBaseActivity {

    /**
     * Extra keys read back in GUI; a launch without them opens the tabbed list mode.
     */
    private static final String ARG_ORDER_ID = "ARG_ORDER_ID";
    private static final String ARG_IS_SINGLE_ORDER_MODE = "ARG_IS_SINGLE_ORDER_MODE";
    private FFTextView historyLabelTextView;
    private FFTextView ordersLabelTextView;
    private RecyclerView ordersList;
    private RecyclerView historyList;
    private OrdersAdapter ordersAdapter;
    private OrdersAdapter historyAdapter;
    private LinearLayoutManager ordersLayoutManager;
    private LinearLayoutManager historyLayoutManager;
    private ArrayList<FoodOrder> ordersArray = new ArrayList<>();
    private ArrayList<FoodOrder> historyArray = new ArrayList<>();
    private RayTabs tabsView;
    /**
     * These flags gate the scroll listeners: each is set from a response's hasMore, cleared when a
     * page is requested, and set again on failure so scrolling can retry.
     */
    private boolean hasMoreHistory;
    private boolean hasMoreOrder;
    private ProgressBar historyLoader;
    /**
     * Next history page to fetch. The history fetch paths use the current value and then add one,
     * so once page 1 has been requested it holds 2.
     */
    private int currentHistoryPage = 1;
    /**
     * Last orders page asked for; loadMoreOrdersItems adds one before the request and the failure
     * path steps it back.
     */
    private int currentOrderPage = 1;
    private boolean isSingleOrderMode = false;
    /**
     * -1 until it is read from the intent, and it stays -1 if the extra is absent.
     */
    private int orderId = -1;

    /**
     * Starts this screen for one order; a null context returns without starting anything.
     */
    public static void openOrderStatus(Context context, int orderId) {
        if(context == null){
            return;
        }
        Intent intent = new Intent(context, OrderStatusActivity.class);
        intent.putExtra(ARG_IS_SINGLE_ORDER_MODE, true);
        intent.putExtra(ARG_ORDER_ID, orderId);
        context.startActivity(intent);
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_order_status;
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        // Without the extras the defaults keep list mode and an order id of -1.
        if (getIntent() != null){
            isSingleOrderMode = getIntent().getBooleanExtra(ARG_IS_SINGLE_ORDER_MODE, false);
            orderId = getIntent().getIntExtra(ARG_ORDER_ID, -1);
        }

        ordersList = (RecyclerView) findViewById(R.id.recyclerView_orders);
        historyList = (RecyclerView) findViewById(R.id.recyclerView_history);
        historyLoader =(ProgressBar) findViewById(R.id.progressbar_history);
        historyLabelTextView = (FFTextView) findViewById(R.id.textView_history_label);
        ordersLabelTextView = (FFTextView) findViewById(R.id.textView_orders_label);
        tabsView = (RayTabs) findViewById(R.id.tabs);

        // Replaced with an empty list before ordersAdapter is built on it, so the adapter and the
        // request callbacks share this one instance.
        ordersArray = new ArrayList<>();
        ordersLayoutManager = new LinearLayoutManager(this);
        historyLayoutManager = new LinearLayoutManager(this);

        ordersList.setLayoutManager(ordersLayoutManager);
        historyList.setLayoutManager(historyLayoutManager);

        ordersAdapter = new OrdersAdapter(mContext, ordersArray, false);
        historyAdapter = new OrdersAdapter(mContext, historyArray, true);
        ordersList.setAdapter(ordersAdapter);
        historyList.setAdapter(historyAdapter);

        ordersList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int vcount = ordersLayoutManager.getChildCount();
                int total = ordersLayoutManager.getItemCount();
                int first = ordersLayoutManager.findFirstVisibleItemPosition();

                // Loads the next page when the last item comes into view: with 5 visible rows from
                // position 15 and 20 items, 5 + 15 >= 20. first is -1 while nothing is shown, so
                // the check on first >= 0 skips that case. The flag is cleared while a request is
                // pending, so more scrolling can't ask for the next page again.
                if (hasMoreOrder && (vcount + first) >= total && first >= 0) {
                    hasMoreOrder = false;
                    loadMoreOrdersItems();
                }
            }
        });

        historyList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int vcount = historyLayoutManager.getChildCount();
                int total = historyLayoutManager.getItemCount();
                int first = historyLayoutManager.findFirstVisibleItemPosition();

                // Same end-of-list check as the orders list, gated by hasMoreHistory.
                if (hasMoreHistory && (vcount + first) >= total && first >= 0) {
                    hasMoreHistory = false;
                    loadMoreHistoryItems();
                }
            }
        });

        // Single-order mode hides the tabs and asks for just the given order. Otherwise the first
        // orders page is loaded and the tabs are built with the orders tab selected. History is
        // fetched only when its tab is first opened.
        if (isSingleOrderMode){
            getSingleOrders(orderId);
            tabsView.setVisibility(View.GONE);
        }else {
            getOrders(currentHistoryPage);
            setTabs();
            tabsView.selectTab(0);
        }
    }

    private void loadMoreOrdersItems() {
        currentOrderPage ++;
        // The orders list also uses the history progress bar; the orders callbacks hide it again
        // on success or failure.
        historyLoader.setVisibility(View.VISIBLE);
        getOrders(currentOrderPage);
    }

    /**
     * Requests the page held in currentHistoryPage and then moves the counter on. With the counter
     * at 2, page 2 is asked for and the counter becomes 3; a failure puts it back to 2.
     */
    private void loadMoreHistoryItems() {
        historyLoader.setVisibility(View.VISIBLE);
        getHistoryOrders(currentHistoryPage);
        currentHistoryPage ++;
    }

    /**
     * Fetches one order by id into the orders list; the failure handler finishes the activity.
     */
    private void getSingleOrders(int orderId) {
        Petition.getSingleOrder(mContext, DomainManager.getActiveDomainId(), orderId).setPetitionListener(new PetitionListener(this) {
            @Override
            public void onSuccessful(Object results, boolean isCachedResults) {
                FoodOrderHandler foodOrderHandler = (FoodOrderHandler) results;
                OrderStatusActivity.this.hasMoreOrder = foodOrderHandler.hasMore;
                historyLoader.setVisibility(View.GONE);
                // Appends instead of replacing, so results add onto whatever ordersArray already
                // holds.
                ordersArray.addAll(foodOrderHandler.getFoodOrders());
                ordersAdapter.notifyDataSetChanged();
                // The label doubles as the empty-state message: it is blanked when the list has
                // rows and set to no_items_available when the list is empty.
                if (ordersArray.size() > 0){
                    ordersLabelTextView.setText("");
                }else{
                    ordersLabelTextView.setText(getResources().getString(R.string.no_items_available));
                }
            }

            @Override
            public void onFailed() {
                super.onFailed();
                finish();
            }
        }).run();
    }

    private void getOrders(int currentPage) {
        // The user id from the stored profile is sent as a string together with the page number.
        Petition.getOrders(mContext, DomainManager.getActiveDomainId(), S.prefs.getUserProfile().getId() + "", currentPage).setPetitionListener(new PetitionListener(this) {
            @Override
            public void onSuccessful(Object results, boolean isCachedResults) {
                FoodOrderHandler foodOrderHandler = (FoodOrderHandler) results;
                OrderStatusActivity.this.hasMoreOrder = foodOrderHandler.hasMore;
                historyLoader.setVisibility(View.GONE);
                ordersArray.addAll(foodOrderHandler.getFoodOrders());
                ordersAdapter.notifyDataSetChanged();
                if (ordersArray.size() > 0){
                    ordersLabelTextView.setText("");
                }else{
                    ordersLabelTextView.setText(getResources().getString(R.string.no_items_available));
                }
            }

            @Override
            public void onFailed() {
                super.onFailed();
                historyLoader.setVisibility(View.GONE);
                // Steps the counter back one page so the next scroll asks for the failed page
                // again. For example, page 3 fails, the counter becomes 2, and the next load
                // increments it to 3.
                OrderStatusActivity.this.currentOrderPage = currentPage - 1;
                // Re-enables the scroll trigger that was cleared before the request.
                OrderStatusActivity.this.hasMoreOrder = true;
            }
        }).run();
    }

    private void setTabs() {
        ArrayList<String> tabs = new ArrayList<>();
        tabs.add(getResources().getString(R.string.orders_status));
        tabs.add(getResources().getString(R.string.history));
        tabsView.drawTabs(tabs);
        // Tab 0 shows current orders and tab 1 the history; any other position does nothing.
        tabsView.setOnTabClickListener(selectedPostion->{
            if(selectedPostion == 0){
                showOrdersStatus();
            }else if (selectedPostion == 1){
                showHistory();
            }
        });
    }

    private void showHistory(){
        historyLabelTextView.setVisibility(View.VISIBLE);
        ordersLabelTextView.setVisibility(View.GONE);
        historyList.setVisibility(View.VISIBLE);
        ordersList.setVisibility(View.GONE);
        // Only the first visit fetches history, while the counter is still 1. After that the
        // counter is 2 or more, and later pages come from scrolling.
        if (currentHistoryPage == 1){
            getHistoryOrders(currentHistoryPage);
            currentHistoryPage ++;
        }
    }

    private void getHistoryOrders(int currentPage) {
        historyLoader.setVisibility(View.VISIBLE);
        // The request is built, marked silent, and only then run, so setSilent applies before it
        // starts.
        MockFooPetition mockFooPetition = Petition.getHistoryOrders(mContext, DomainManager.getActiveDomainId(), S.prefs.getUserProfile().getId() + "", currentPage).setPetitionListener(new PetitionListener(OrderStatusActivity.this) {
            @Override
            public void onSuccessful(Object results, boolean isCachedResults) {
                FoodOrderHandler foodOrderHandler = (FoodOrderHandler) results;
                historyArray.addAll(foodOrderHandler.getFoodOrders());
                historyAdapter.notifyDataSetChanged();
                hasMoreHistory = foodOrderHandler.hasMore;
                if (historyArray.size() > 0){
                    historyLabelTextView.setText("");
                }else{
                    historyLabelTextView.setText(getResources().getString(R.string.no_items_available));
                }
            }

            @Override
            public void onRequestDone(Inquiry<String> request, TalabParser<String> response, boolean isCachedResults) {
                super.onRequestDone(request, response, isCachedResults);
                // The history loader is hidden here and in onRequestError instead of in
                // onSuccessful.
                historyLoader.setVisibility(View.GONE);
            }

            @Override
            public void onRequestError(Inquiry<String> request) {
                super.onRequestError(request);
                historyLoader.setVisibility(View.GONE);
                // Resets the counter to the page that failed, undoing the increment made after the
                // request was issued, so the next load asks for that page again. For page 1 this
                // also lets showHistory fetch it on the next tab visit.
                currentHistoryPage = currentPage;
                hasMoreHistory = true;
            }
        });
        mockFooPetition.setSilent(true);
        mockFooPetition.run();
    }

    private void showOrdersStatus() {
        ordersLabelTextView.setVisibility(View.VISIBLE);
        historyLabelTextView.setVisibility(View.GONE);
        historyList.setVisibility(View.GONE);
        ordersList.setVisibility(View.VISIBLE);
        // The progress bar is shared, so switching to orders hides any history loading indicator.
        historyLoader.setVisibility(View.GONE);

    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getResources().getString(R.string.my_orders), RayToolbar.Type.SUB, true);
    }

    @Override
    public String getGAName() {
        return "Food Delivery My Orders";
    }
}
