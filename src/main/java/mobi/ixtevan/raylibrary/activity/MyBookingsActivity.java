/*
 * Shows the user's bookings under two tabs, upcoming and history, each with its own RecyclerView
 * and adapter, sharing one "no items" label. Upcoming bookings come from the intent extra or from
 * the list cached in prefs, and preGUI writes that choice back to prefs so later reloads match it.
 * History is fetched from the server only the first time its tab opens, with a progress bar that
 * stays up until the request ends. onResume refreshes whichever tab was last selected, and it
 * relies on upcomingsAdapter, which GUI creates.
 */
package mobi.ixtevan.raylibrary.activity;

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
import mobi.ixtevan.raylibrary.adapter.MeetingRoomAdapter;
import mobi.ixtevan.raylibrary.base.PetitionListener;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.comm.Petition;
import mobi.ixtevan.raylibrary.comm.handlers.BookingsAndAmenitiesHandler;
import mobi.ixtevan.raylibrary.object.Booking;
import mobi.ixtevan.raylibrary.utils.RayTabs;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.rayui.FFTextView;

public class MyBookingsActivity extends RayBaseActivity {

    private RayTabs tabsView;
    private int featureCustomization;

    private RecyclerView upcomingsList, historyList;
    /**
     * Not final because preGUI may replace it with the intent's list; GUI hands whichever list
     * exists then to upcomingsAdapter, so a later reassignment would leave the adapter showing a
     * stale list.
     */
    private ArrayList<Booking> upcomingsArray = new ArrayList<>();
    /**
     * Final and only refilled in place, so historyAdapter keeps rendering the same list across
     * fetches.
     */
    private final ArrayList<Booking> historyArray = new ArrayList<>();
    private MeetingRoomAdapter upcomingsAdapter, historyAdapter;
    private FFTextView noResultsFound;

    private ProgressBar historyLoader;
    /**
     * Becomes true after the first successful history response, so showHistory does not refetch on
     * every switch to that tab.
     */
    private boolean getHistory;
    /**
     * Page passed to the history request; showHistory only starts a fetch while this is 1.
     */
    private int currentHistoryPage = 1;
    /**
     * True while the upcoming tab is selected; set by the tab listener and read by onResume to
     * pick what to refresh.
     */
    private boolean upcomingOrHistory = true;

    @Override
    public void preGUI(Bundle savedInstance) {
        super.preGUI(savedInstance);

        // Defaults to 0 when the extra is absent; both adapters receive the same value.
        featureCustomization = getIntent().getIntExtra("FEATURE_CUSTOMIZATION",0);

        // A list passed in the intent takes precedence over the cached one.
        if (getIntent() != null && getIntent().hasExtra("upcoming_bookings")) {
            upcomingsArray = (ArrayList<Booking>) getIntent().getSerializableExtra("upcoming_bookings");
        } else {
            upcomingsArray.clear();
            upcomingsArray.addAll(S.prefs.getUpcomingBookings());
        }

        // Saving it back keeps prefs in step with an intent-supplied list, because onResume
        // reloads upcoming bookings from prefs.
        S.prefs.setUpcomingBookings(upcomingsArray);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The upcoming tab reloads from prefs to pick up changes saved elsewhere; the history tab
        // refetches, which replaces historyArray wholesale.
        if (upcomingOrHistory) {
            upcomingsArray.clear();
            upcomingsArray.addAll(S.prefs.getUpcomingBookings());
            upcomingsAdapter.notifyDataSetChanged();
        }
        else {
            getHistoryBookings(currentHistoryPage);
        }
    }

    @Override
    public void GUI(Bundle savedInstance) {
        super.GUI(savedInstance);

        noResultsFound = findViewById(R.id.text_view_no_results_found);

        upcomingsList = findViewById(R.id.recyclerView_upcomings);
        historyList = findViewById(R.id.recyclerView_history);
        tabsView = findViewById(R.id.tabs);
        historyLoader = findViewById(R.id.progressbar_history);

        LinearLayoutManager upcomingLayoutManager = new LinearLayoutManager(this);
        LinearLayoutManager historyLayoutManager = new LinearLayoutManager(this);

        // The last argument is true only for the history adapter.
        upcomingsAdapter = new MeetingRoomAdapter(mContext, upcomingsArray, featureCustomization,false);
        historyAdapter = new MeetingRoomAdapter(mContext, historyArray, featureCustomization,true);

        upcomingsList.setLayoutManager(upcomingLayoutManager);
        historyList.setLayoutManager(historyLayoutManager);

        upcomingsList.setAdapter(upcomingsAdapter);
        historyList.setAdapter(historyAdapter);

        setTabs();

        // Starts on the upcoming tab, matching the default of upcomingOrHistory.
        tabsView.selectTab(0);
    }

    private void setTabs() {
        ArrayList<String> tabsTitles = new ArrayList<>();
        tabsTitles.add(getResources().getString(R.string.upcoming));
        tabsTitles.add(getResources().getString(R.string.history));

        tabsView.drawTabs(tabsTitles);
        tabsView.setOnTabClickListener(index -> {
            if (index == 0) {
                upcomingOrHistory = true;
                showUpcomings();
            }
            else if (index == 1) {
                upcomingOrHistory = false;
                // Reflects historyArray before any fetch; the request callback updates the label
                // again once results arrive.
                if (historyArray.isEmpty()) {
                    noResultsFound.setText(getResources().getString(R.string.no_items_available));
                    noResultsFound.setVisibility(View.VISIBLE);
                }
                else {
                    noResultsFound.setVisibility(View.GONE);
                }
                showHistory();
            }
        });
    }

    private void showHistory() {
        historyList.setVisibility(View.VISIBLE);
        upcomingsList.setVisibility(View.GONE);

        // Only fetches while no history response has succeeded yet.
        if (!getHistory && currentHistoryPage == 1) {
            historyLoader.setVisibility(View.VISIBLE);
            getHistoryBookings(currentHistoryPage);
        }
    }

    private void getHistoryBookings(int page) {
        MockFooPetition petition = Petition.getHistoryBookings(mContext,
                DomainManager.getActiveDomainId(),
                page)
                .setPetitionListener(new PetitionListener(this) {
            @Override
            public void onSuccessful(Object o, boolean fromCache) {
                BookingsAndAmenitiesHandler bookingsHandler = (BookingsAndAmenitiesHandler) o;
                // Set before the list is checked, so even an empty result counts as loaded and is
                // not fetched again by showHistory.
                getHistory = true;

                // Clearing first makes each response replace the list rather than append a page to
                // it.
                historyArray.clear();
                historyArray.addAll(bookingsHandler.getBookingsArray());

                if (historyArray.isEmpty()) {
                    noResultsFound.setText(getResources().getString(R.string.no_items_available));
                    noResultsFound.setVisibility(View.VISIBLE);
                }
                else {
                    noResultsFound.setVisibility(View.GONE);
                }

                historyAdapter.notifyDataSetChanged();
            }

            @Override
            public void onRequestDone(Inquiry<String> inquiry, TalabParser<String> parser, boolean responseChanged) {
                super.onRequestDone(inquiry, parser, responseChanged);

                historyLoader.setVisibility(View.GONE);
            }

            @Override
            public void onRequestError(Inquiry<String> inquiry) {
                super.onRequestError(inquiry);

                historyLoader.setVisibility(View.GONE);
            }
        });

        petition.setSilent(true);
        petition.run();
    }

    private void showUpcomings() {
        historyList.setVisibility(View.GONE);
        upcomingsList.setVisibility(View.VISIBLE);

        // Hides the loader in case a history request is still running when the user returns to
        // this tab.
        historyLoader.setVisibility(View.GONE);

        if (upcomingsArray.isEmpty()) {
            noResultsFound.setText(getResources().getString(R.string.no_items_available));
            noResultsFound.setVisibility(View.VISIBLE);
        }
        else {
            noResultsFound.setVisibility(View.GONE);
        }
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getString(R.string.my_bookings), RayToolbar.Type.SUB, true);
    }

    @Override
    public int getContentView(Bundle savedInstance) {
        return R.layout.activity_my_bookings;
    }

    @Override
    public String getGAName() {
        return "My Bookings";
    }
}
